/*
 * Coordinates one interstitial at a time through static state: an Audience Network interstitial is
 * requested first, and on any error an AdMob interstitial is requested in its place.
 * loadANAMInterstitialAdLoaded only preloads, while loadANAMInterstitialAd shows whichever ad has
 * loaded and otherwise just records the destination. When a shown ad is closed, the listener
 * starts the next Audience Network request and opens DestinationActivity from SourceActivity,
 * unless FinishTag is "Fail". All callers share the same fields, so the most recent call decides
 * where a later dismissal navigates.
 */
package com.pelbevex.otgforallandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ANAMInterstitial {

    static InterstitialAd AMInterstitial;
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;

    private static Activity SourceActivity;
    private static Class DestinationActivity;


    /**
     * True while a request is pending or a loaded ad is waiting to be shown. It blocks new
     * requests and is cleared after an ad is shown or when the AdMob fallback fails.
     */
    private static boolean LoadedFlag = false;
    private static String FinishTag = "";
    /**
     * Public status for callers: "Req" while requesting, "Loaded" once an ad is ready, and "Close"
     * after a dismissal started a new request.
     */
    public static String RequestFail = "";
    /**
     * True from the moment a request starts until an ad loads.
     */
    public static boolean RequestFlag = false;


    private static Context mContext;

    public static void loadANAMInterstitialAdLoaded(Context context, Activity sourceactivity, Class destinationactivity, String finishTag) {
        mContext = context;
        // Preloads only when nothing is pending, so repeated calls do not stack requests or
        // overwrite the stored destination.
        if (!LoadedFlag) {
            SourceActivity = sourceactivity;
            DestinationActivity = destinationactivity;
            FinishTag = finishTag;
            LoadedFlag = true;
            RequestFlag = true;
            RequestFail = "Req";
            loadFBInterstitialAd();
        }

    }


    public static void loadANAMInterstitialAd(Context context, Activity sourceactivity, Class destinationactivity, String finishTag) {
        mContext = context;
        // Exceptions in this branch, such as from an AdMob interstitial that was never created,
        // are printed and leave LoadedFlag true.
        if (LoadedFlag) {
            try {
                if (ANInterstitialAd.isAdLoaded()) {
                    SourceActivity = sourceactivity;
                    DestinationActivity = destinationactivity;
                    FinishTag = finishTag;
                    ANInterstitialAd.show();
                    LoadedFlag = false;
                } else if (AMInterstitial.isLoaded()) {
                    SourceActivity = sourceactivity;
                    DestinationActivity = destinationactivity;
                    FinishTag = finishTag;
                    AMInterstitial.show();
                    LoadedFlag = false;
                } else {
                    SourceActivity = sourceactivity;
                    DestinationActivity = destinationactivity;
                    FinishTag = finishTag;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            SourceActivity = sourceactivity;
            DestinationActivity = destinationactivity;
            FinishTag = finishTag;
            LoadedFlag = true;
            RequestFlag = true;
            RequestFail = "Req";
            loadFBInterstitialAd();
        }

    }

    /**
     * Builds a new interstitial on every call, replacing the previous one. The listener reads the
     * static fields when it fires, so it uses whatever destination the latest call stored.
     */
    private static void loadFBInterstitialAd() {
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, AllAdvertisementKey.BG_Intertitial_KEY);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Preloads the next ad and then opens the destination, using mContext to start an
                // intent built from SourceActivity.
                if (!FinishTag.equals("Fail")) {
                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";
                    loadFBInterstitialAd();
                    Intent intent = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                // Falls back to AdMob on any error. LoadedFlag stays true, so in the meantime
                // further calls go through the show branch.
                loadAdMobInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                RequestFlag = false;
                RequestFail = "Loaded";
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        ANInterstitialAd.loadAd();
    }

    /**
     * Creation errors are printed, and the request below then fails into the empty catch.
     */
    private static void loadAdMobInterstitialAd() {
        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(AllAdvertisementKey.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdvertisementKey.TestDeviceID).build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    RequestFlag = false;
                    RequestFail = "Loaded";
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");
                    // Clearing the flag lets the next loadANAMInterstitialAd call restart the
                    // chain with Audience Network.
                    LoadedFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Handled the same way as the Audience Network dismissal, so the next request
                    // again starts with Audience Network.
                    if (!FinishTag.equals("Fail")) {
                        LoadedFlag = true;
                        RequestFlag = true;
                        RequestFail = "Close";
                        loadFBInterstitialAd();
                        Intent intent = new Intent(SourceActivity, DestinationActivity);
                        mContext.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
        }

    }
}
