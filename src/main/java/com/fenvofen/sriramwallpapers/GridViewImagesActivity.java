/*
 * Shows a scrollable grid of wallpaper thumbnails, with a banner ad and one interstitial loaded
 * per creation. Tapping a cell opens PageViewImages with the tapped index and the full image
 * array, then finishes this screen. Back navigation, from the system or the on-screen button, goes
 * through onBackPressed. If an interstitial has loaded and not yet been shown, onBackPressed shows
 * it and leaves navigation to its callbacks. Otherwise it goes straight to MainActivity. The field
 * mInterstitialAd is the state shared between the load callback, the show callbacks and
 * onBackPressed.
 */
package com.fenvofen.sriramwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class GridViewImagesActivity extends AppCompatActivity {


    GridView gridView;
    /**
     * Ninety entries: sriram1 to sriram30 listed three times in order. Slot p therefore shows
     * sriram((p mod 30)+1); for example, slot 45 gives 45 mod 30 = 15, so it shows sriram16.
     */
    int[] images = {R.mipmap.sriram1, R.mipmap.sriram2, R.mipmap.sriram3, R.mipmap.sriram4, R.mipmap.sriram5, R.mipmap.sriram6, R.mipmap.sriram7, R.mipmap.sriram8, R.mipmap.sriram9,
            R.mipmap.sriram10, R.mipmap.sriram11, R.mipmap.sriram12, R.mipmap.sriram13, R.mipmap.sriram14, R.mipmap.sriram15, R.mipmap.sriram16, R.mipmap.sriram17, R.mipmap.sriram18,
            R.mipmap.sriram19, R.mipmap.sriram20, R.mipmap.sriram21, R.mipmap.sriram22, R.mipmap.sriram23, R.mipmap.sriram24, R.mipmap.sriram25, R.mipmap.sriram26, R.mipmap.sriram27,
            R.mipmap.sriram28, R.mipmap.sriram29, R.mipmap.sriram30, R.mipmap.sriram1, R.mipmap.sriram2, R.mipmap.sriram3, R.mipmap.sriram4, R.mipmap.sriram5, R.mipmap.sriram6,
            R.mipmap.sriram7, R.mipmap.sriram8, R.mipmap.sriram9, R.mipmap.sriram10, R.mipmap.sriram11, R.mipmap.sriram12, R.mipmap.sriram13, R.mipmap.sriram14, R.mipmap.sriram15,
            R.mipmap.sriram16, R.mipmap.sriram17, R.mipmap.sriram18, R.mipmap.sriram19, R.mipmap.sriram20, R.mipmap.sriram21, R.mipmap.sriram22, R.mipmap.sriram23,
            R.mipmap.sriram24, R.mipmap.sriram25, R.mipmap.sriram26, R.mipmap.sriram27, R.mipmap.sriram28, R.mipmap.sriram29, R.mipmap.sriram30, R.mipmap.sriram1,
            R.mipmap.sriram2, R.mipmap.sriram3, R.mipmap.sriram4, R.mipmap.sriram5, R.mipmap.sriram6, R.mipmap.sriram7, R.mipmap.sriram8, R.mipmap.sriram9,
            R.mipmap.sriram10, R.mipmap.sriram11, R.mipmap.sriram12, R.mipmap.sriram13, R.mipmap.sriram14, R.mipmap.sriram15, R.mipmap.sriram16, R.mipmap.sriram17,
            R.mipmap.sriram18, R.mipmap.sriram19, R.mipmap.sriram20, R.mipmap.sriram21, R.mipmap.sriram22, R.mipmap.sriram23, R.mipmap.sriram24, R.mipmap.sriram25,
            R.mipmap.sriram26, R.mipmap.sriram27, R.mipmap.sriram28, R.mipmap.sriram29, R.mipmap.sriram30

            };
    /**
     * Index of the tapped cell, sent to the pager as the "id" extra.
     */
    int image_position ;

    ImageButton back_btn;
    private AdView bannerAd_view;
    /**
     * Null until a load succeeds, and null again once the ad has shown or failed to show;
     * onBackPressed treats null as no ad and navigates directly.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view_images);
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new GridImageAdapter(this, images));
        back_btn = findViewById(R.id.back_btn);

        // banner advertisement
        bannerAd_view = this.findViewById(R.id.banner_ad);
        // The banner uses its own default request, separate from the interstitial's.
        AdRequest ad_request = new AdRequest.Builder().build();
        bannerAd_view.loadAd(ad_request);

        // INTERTIAL ADVERTISMENT
        str_interstialad = getResources().getString(R.string.full_screen_ad);
        // The completion listener is empty, and the interstitial load below is issued without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        createPersonalizedAd();
        // intertial advertisment ends

        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new GridImageAdapter(this, images));
        back_btn = findViewById(R.id.back_btn);
        // The on-screen button reuses onBackPressed, so it passes through the same interstitial
        // check.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                image_position = position ;
                // The pager receives both the start index and the whole array; this screen then
                // finishes, so coming back from the pager builds a new grid.
                Intent intent = new Intent(GridViewImagesActivity.this, PageViewImages.class);
                intent.putExtra("id",image_position);
                intent.putExtra("img",images);
                startActivity(intent);
                finish();

            }
        });
    }
    /**
     * Ad unit id read from the full_screen_ad string resource in onCreate; it must be set before
     * createPersonalizedAd runs, because the load reads it.
     */
    String str_interstialad ;
    /**
     * Builds a default request and starts the interstitial load; it is called once per onCreate,
     * so each instance holds at most one interstitial.
     */
    private void createPersonalizedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        createInterstialAd(adRequest);

    }

    private void createInterstialAd(AdRequest adRequest) {
        InterstitialAd.load(this, str_interstialad, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // The content callback is attached as soon as the ad arrives, before
                        // onBackPressed can show it, so closing the ad completes the back
                        // navigation to MainActivity.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Intent intent = new Intent(GridViewImagesActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            // If showing fails, the ad is dropped and back navigation goes on
                            // without it.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.e("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.e("TAG", "The ad was shown.");
                            }
                        });
                    }

                    // After a failed load the field stays null, and back goes straight to
                    // MainActivity.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // With an ad ready, this method only shows it; MainActivity is started later by the
        // dismiss or show-failure callback.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

        } else {
            Intent intent = new Intent(GridViewImagesActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

}
