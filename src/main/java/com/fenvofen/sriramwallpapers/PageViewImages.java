/*
 * Shows the chosen wallpaper set in a swipeable pager, starting at the page given by the launching
 * intent. It offers two buttons: one sets the current page's drawable as the device wallpaper, and
 * one shares that page as a gallery image plus a store link. The intent must carry the "id" start
 * index and the "img" resource array; both buttons index that array by the pager's current page.
 * Back navigation either shows a loaded interstitial, whose dismiss or show-failure callback opens
 * GridViewImagesActivity, or opens that grid directly. The ad field links the load callback, the
 * show callbacks and onBackPressed.
 */
package com.fenvofen.sriramwallpapers;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PageViewImages extends AppCompatActivity {

    Button wallpaper_btn, share_btn;

    ViewPager pager;
    /**
     * Resource ids from the "img" extra; pages, wallpaper and share all index this one array.
     */
    int []images_arr ;
    /**
     * Start page from the "id" extra, applied to the pager at the end of onCreate.
     */
    int position ;

    private AdView bannerAd_view;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_view_images);

        // banner advertisement
        bannerAd_view = this.findViewById(R.id.banner_ad);
        AdRequest ad_request = new AdRequest.Builder().build();
        bannerAd_view.loadAd(ad_request);

        // INTERTIAL ADVERTISMENT
        str_interstialad = getResources().getString(R.string.full_screen_ad);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        createPersonalizedAd();
        // intertial advertisment ends


        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        wallpaper_btn = findViewById(R.id.wallpaper_btn);
        share_btn = findViewById(R.id.share_btn);
        Intent intent = getIntent();
        // getExtras() returns null for an intent with no extras, which would throw here, so
        // callers must supply "id" and "img" as the grid does.
        position = intent.getExtras().getInt("id");
        images_arr = intent.getIntArrayExtra("img");
        wallpaper_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pager is assigned later in onCreate, but this runs only on a click after
                // onCreate has returned, so it is set by then.
                int currentPosition = pager.getCurrentItem();
                WallpaperManager manager = WallpaperManager.getInstance(PageViewImages.this);
                // The success toast is shown only once the wallpaper is set.
                try {
                    // The page index is used directly as an array index, so pages must match array
                    // entries one to one; opened from the grid, page 45 sets sriram16.
                    manager.setResource(images_arr[currentPosition]);
                    Toast.makeText(PageViewImages.this, "Wallpaper Successfully Arranged", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(PageViewImages.this, "Wallpaper could not be set", Toast.LENGTH_LONG).show();
                }
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = pager.getCurrentItem();
                // Decodes the current page's drawable into a full bitmap for storing in the
                // gallery.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), images_arr[index]);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage adds a new gallery entry on every share; it returns null when the
                // image can't be stored, and then nothing is shared.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
                if (path == null) {
                    Toast.makeText(PageViewImages.this, "Image could not be shared", Toast.LENGTH_LONG).show();
                    return;
                }
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                // The text extra carries a store listing link built from this app's package name.
                String play_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, "" + play_url);
                startActivity(Intent.createChooser(share, "Select"));
            }
        });


        // The adapter must be set before setCurrentItem so the start page from the extras can be
        // selected.
        pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PageViewImageAdapter(this, images_arr));
        pager.setCurrentItem(position);
        pager.setCurrentItem(position);

    }

    /**
     * Ad unit id read from the full_screen_ad string in onCreate, before the load that uses it.
     */
    String str_interstialad ;
    private void createPersonalizedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        createInterstialAd(adRequest);

    }

    /**
     * Loads a single interstitial for this screen; there is no reload after it is shown.
     */
    private void createInterstialAd(AdRequest adRequest) {
        InterstitialAd.load(this, str_interstialad, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // The callback is attached on arrival, so closing the ad finishes the back
                        // navigation to the grid.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Intent intent = new Intent(PageViewImages.this, GridViewImagesActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            // A show failure clears the ad and reuses the dismiss handler, so back
                            // navigation still reaches the grid.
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
                        // With no ad loaded, back goes straight to the grid.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back always ends on a new grid screen, either now or once the ad closes, because the
        // grid finished itself when this screen opened.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

        } else {
            Intent intent = new Intent(PageViewImages.this, GridViewImagesActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
