/*
 * Shows a static history page with a banner ad and a back button, and loads one interstitial per
 * creation. Back navigation, from the system or the on-screen button, runs through onBackPressed.
 * If an interstitial is loaded and unshown, onBackPressed shows it, and the ad's dismiss or
 * show-failure callback then starts MainActivity and finishes this screen. Otherwise it goes to
 * MainActivity at once. The mInterstitialAd field links the load callback, the show callbacks and
 * onBackPressed.
 */
package com.fenvofen.sriramwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class HistoryActivity extends AppCompatActivity {


    ImageButton back_btn;

    private AdView bannerAd_view;
    /**
     * Null until a load succeeds, and cleared after the ad shows or fails to show, so a second
     * back press never reuses a spent ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // banner advertisement
        bannerAd_view = this.findViewById(R.id.banner_ad);
        AdRequest ad_request = new AdRequest.Builder().build();
        bannerAd_view.loadAd(ad_request);

        // INTERTIAL ADVERTISMENT
        str_interstialad = getResources().getString(R.string.full_screen_ad);
        // The listener is empty; the interstitial load below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        createPersonalizedAd();
        // intertial advertisment ends


        back_btn = findViewById(R.id.back_btn);
        // Routes the on-screen back button through the same interstitial check as the system back
        // key.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    /**
     * Ad unit id taken from the full_screen_ad string in onCreate; the load reads it, so it must
     * be assigned first.
     */
    String str_interstialad ;
    /**
     * Issues a single interstitial load with a default request; there is no reload here.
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

                        mInterstitialAd = interstitialAd;
                        // The callback is installed before the ad can be shown, so closing it
                        // completes the pending back navigation.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Intent intent = new Intent(HistoryActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            // On a show failure the ad is dropped and the deferred back
                            // navigation completes without it.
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

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad, and back then goes straight to MainActivity.
                        mInterstitialAd = null;

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A ready ad defers navigation to its callbacks; without one, MainActivity opens now.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

        } else {
            Intent intent = new Intent(HistoryActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

}
