/*
 * Robolectric test of the interstitial pacing in AdManager, observing each shown interstitial as
 * the latest Dialog.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Records one opened video and asks for the interstitial, the same order a video screen would
     * use.
     */
    private static Dialog openVideo() {
        AdManager.increaseCount();
        AdManager.showInterstial();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void interstitialShowsWhenTheCountReachesTheIntervalAndNotBefore() {
        AdManager.setUpInterstial(Robolectric.buildActivity(Activity.class).setup().get());
        Dialog shown = null;
        // count is static and may not start at zero, so videos are opened until an ad shows, which
        // resets count to 0.
        for (int i = 0; i < AdManager.INTERSTITIAL_INTERVAL && shown == null; i++) {
            shown = openVideo();
        }

        AdManager.setUpInterstial(Robolectric.buildActivity(Activity.class).setup().get());
        // With a new ad loaded and an interval of 3, the next two opens bring count to 1 and 2 and
        // show nothing, so the latest dialog is unchanged.
        for (int i = 1; i < AdManager.INTERSTITIAL_INTERVAL; i++) {
            assertSame(shown, openVideo());
        }
        // The third open brings count to 3, so the new ad must show.
        Dialog next = openVideo();
        assertNotSame(shown, next);
        assertTrue(next.isShowing());
    }
}
