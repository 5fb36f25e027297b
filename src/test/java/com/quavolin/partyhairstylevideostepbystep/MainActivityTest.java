/*
 * Robolectric tests of the home screen and of PrefManager. They check that the launcher intent
 * resolves to MainActivity and that each home button starts its list. They also check that outside
 * the EEA no consent dialog appears and the consent menu item is hidden, and that a stored
 * preference string survives into a new PrefManager.
 */
package com.quavolin.partyhairstylevideostepbystep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.LinearLayout;

import com.quavolin.partyhairstylevideostepbystep.Util.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenEachList() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest's launcher entry, so this checks
        // MainActivity is the one the device starts.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adView)).getChildCount());
        int[] buttons = {R.id.btnOnline, R.id.btnOffline, R.id.btnFavorite};
        Class<?>[] screens = {OnlineActivity.class, OfflineActivity.class, FavoriteActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes intents in the order they were started, so each click
            // is checked before the next.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void outsideTheEeaNoDialogAsksAndTheConsentMenuIsHidden() {
        // Without the de-rDE qualifier ConsentTest sets, Robolectric's default locale has a
        // country outside the EEA list, so no consent dialog is expected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // A PopupMenu supplies a real Menu to pass to onCreateOptionsMenu directly; the item must
        // already be hidden after the helper ran during setup.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.update_consent).isVisible());
    }

    @Test
    public void prefManagerReadsBackAStringAndAMissingKeyAsEmpty() {
        PrefManager prefManager = new PrefManager(RuntimeEnvironment.getApplication());
        prefManager.setString("status", "saved");
        // A second PrefManager reads the value, so it must be persisted and not only held in the
        // first instance.
        assertEquals("saved", new PrefManager(RuntimeEnvironment.getApplication()).getString("status"));
        // A key never set must read as an empty string, not null.
        assertEquals("", prefManager.getString("missing"));
    }
}
