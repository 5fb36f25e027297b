// A plain stand-in for the Google Mobile Ads service (play-services-ads, not served here): no network,
// placeholders that show the word "Ad"; only what the app calls.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A full-screen ad: once loaded, show() opens a plain dialog that a tap closes. */
public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once; the real ad loads later, asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An interstitial is shown once; it has to be loaded again before the next show. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = AdView.placeholder(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
