/*
 * Shows an audio settings screen whose two checkboxes only log, plus one ad slot in
 * BannerContainer. onCreate starts an Audience Network native ad, and NativeAdd attaches its
 * listener. On success the ad is rendered into the container and the imgFreeApp image is hidden.
 * On error, NativeAdvanceAdd requests an AdMob medium rectangle that replaces the container's
 * content once it loads. onDestroy releases the native ad and, when the fallback ran, the banner.
 */
package com.pelbevex.otgforallandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AudioActivity extends AppCompatActivity {

    CheckBox codec, echo;
    ImageView background;
    boolean nativeAdLoaded;
    Activity activity;
    NativeAd nativeAd;
    /**
     * Set only by the fallback path, so it stays null when the native ad succeeds.
     */
    AdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        nativeAd = new NativeAd(this, AllAdvertisementKey.BG_Native_KEY);
        nativeAd.loadAd();
        try {
            activity = this;
            FrameLayout BannerContainer = (FrameLayout) findViewById(R.id.BannerContainer);
            // Failures while wiring up the ad are printed, and the screen still opens.
            NativeAdd(this, BannerContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        codec = (CheckBox) findViewById(R.id.codec_cb);
        echo = (CheckBox) findViewById(R.id.echo_cb);
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checks codec first, so with both boxes checked only the codec line is logged,
                // and toggling echo while codec is checked still logs the codec line.
                if (codec.isChecked()) {
                    Log.e("CODEC","Codec Checked");
                } else if (echo.isChecked()) {
                    Log.e("ECHO","Echo Checked");
                }
            }
        };
        codec.setOnCheckedChangeListener(checkedChangeListener);
        echo.setOnCheckedChangeListener(checkedChangeListener);

    }

    @Override
    protected void onDestroy() {
        // nativeAd always exists after onCreate; the banner exists only when the fallback ran.
        nativeAd.destroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }


    public void NativeAdd(final Context context, final FrameLayout BannerContainer) {
        try {
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    nativeAdLoaded = false;
                    background = (ImageView) findViewById(R.id.imgFreeApp);

                    // The context is cast to Activity because NativeAdvanceAdd builds an AdView
                    // from it; here it is this activity.
                    NativeAdvanceAdd((Activity) context, BannerContainer, background);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    nativeAdLoaded = true;
                    // Renders the ad with the fixed HEIGHT_300 template before adding it to the
                    // container.
                    View adView = NativeAdView.render(AudioActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    BannerContainer.addView(adView);
                    background = (ImageView) findViewById(R.id.imgFreeApp);
                    // The placeholder image is hidden only once an ad is shown.
                    background.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
        } catch (Exception e) {
        }
    }

    public void NativeAdvanceAdd(final Activity activity, final FrameLayout BannerContainer, final ImageView imgFree) {

        try {
            final AdView adView = new AdView(activity);
            // Kept in a field so onDestroy can destroy it.
            bannerAdView = adView;
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(AllAdvertisementKey.MEDIUM_RECTANGLE);

            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdvertisementKey.TestDeviceID).build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // Clears anything already in the container so only this banner remains.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                        imgFree.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // On failure the container and the placeholder image are left unchanged.
                    super.onAdFailedToLoad(i);


                }
            });

        } catch (Exception e) {

        }
    }


}
