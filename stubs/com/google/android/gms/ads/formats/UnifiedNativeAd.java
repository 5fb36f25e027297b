// A plain stand-in for the Google Mobile Ads service (play-services-ads, not served here): no network,
// placeholders that show the word "Ad"; only what the app calls.
package com.google.android.gms.ads.formats;

/** A native ad's content, which the app lays out itself; the stand-in's headline is the word "Ad". */
public class UnifiedNativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
