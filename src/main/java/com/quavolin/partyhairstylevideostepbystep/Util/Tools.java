/*
 * Static window helpers for video playback. hideSystemPlayerUi sets the window fullscreen flag and
 * hides the status and navigation bars. On API 19 and up, sticky immersive mode keeps the bars
 * hidden; on older versions, a visibility listener hides them again after they reappear.
 * setSystemBarTransparent makes the status bar transparent from API 21.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Tools {
    public static void hideSystemPlayerUi(Activity activity, boolean isFullscreen) {
        // Default delay of 5000 ms, which matters only on the pre-API-19 path.
        hideSystemPlayerUi(activity, isFullscreen, 5000);
    }

    public static void hideSystemPlayerUi(final Activity activity, final boolean isFullscreen, final int delayMillis) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View decorView = activity.getWindow().getDecorView();

        int visibilityFlags;
        // Greater than JELLY_BEAN_MR2 means API 19 or later, where the immersive flags exist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            visibilityFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            // Bound to the main looper so the re-hide runs on the UI thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            visibilityFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // Without immersive mode the bars come back on touch, so hide them again
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(final int visibility) {
                    // Equality with SYSTEM_UI_FLAG_VISIBLE, which is 0, fires only when every hide
                    // flag has been cleared. For example, with isFullscreen false and the default
                    // delay, the bars stay visible for 5000 ms before they are hidden again.
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Recursion keeps isFullscreen and delayMillis, and a new
                                // listener replaces the old one.
                                hideSystemPlayerUi(activity, isFullscreen, delayMillis);
                            }
                        };
                        if (isFullscreen)
                            mainHandler.post(runnable);
                        else
                            mainHandler.postDelayed(runnable, delayMillis);
                    }
                }
            });
        }
        // Applied on both paths; on the older path the listener is installed first.
        decorView.setSystemUiVisibility(visibilityFlags);
    }

    public static void setSystemBarTransparent(Activity activity){
        // Below API 21 nothing changes; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status
        // bar colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
