// A plain stand-in for the Google Mobile Ads service (play-services-ads, not served here): no network,
// placeholders that show the word "Ad"; only what the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
