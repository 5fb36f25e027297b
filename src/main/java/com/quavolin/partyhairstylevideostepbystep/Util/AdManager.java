/*
 * All state here is static and shared by every screen. count tallies opened videos through
 * increaseCount. interstitialAd holds the one ad built by the latest setUpInterstial call, and
 * showInterstial shows it only once count has reached INTERSTITIAL_INTERVAL and the ad has loaded.
 * The banner and native calls each build a new ad view and replace whatever the given layout held.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Places the app's ads: a banner in each screen, a native ad in each list slot, and an
 * interstitial shown once every INTERSTITIAL_INTERVAL opened videos.
 */
public class AdManager {
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Package-private so AdManagerTest can loop by the same interval the code checks.
     */
    static final int INTERSTITIAL_INTERVAL = 3;

    private static InterstitialAd interstitialAd;
    /**
     * With the interval at 3, increaseCount calls move it 1, 2, 3, and the next showInterstial
     * shows the ad. The check is >= rather than ==, so if the ad is still loading at 3, later
     * calls past 3 show it as soon as it is ready. count is reset only when an ad is shown.
     */
    private static int count = 0;

    public static void admobBannerCall(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        // Clearing first leaves exactly one child after repeated calls, which MainActivityTest and
        // ListsTest count.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void nativeAds(final Activity activity, final LinearLayout layout) {
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        adView.addView(headline);
                        // The headline view is registered before setNativeAd, so the ad is bound
                        // to a view that already holds its headline asset; the headline is the ad
                        // view's first child, where ListsTest looks.
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(unifiedNativeAd);
                        // The slot is cleared only when an ad arrives, so if loading fails it
                        // keeps what it held.
                        layout.removeAllViews();
                        layout.addView(adView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial for the given screen, replacing the one loaded before.
     */
    public static void setUpInterstial(Activity activity) {
        // Replacing the field drops an earlier ad even if it was never shown; count is left as it
        // is, so the tally carries across screens.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void increaseCount() {
        count++;
    }

    /**
     * Shows the loaded interstitial once the count reaches the interval, then counts again from 0.
     */
    public static void showInterstial() {
        if (count >= INTERSTITIAL_INTERVAL && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            count = 0;
        }
    }
}
