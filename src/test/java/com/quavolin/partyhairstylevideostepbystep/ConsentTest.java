/*
 * Robolectric tests of the EU consent flow under a German locale. MainActivity is started, its
 * consent dialog is answered through its buttons, and the stored status is read back from
 * ConsentInformation. The tests check that a stored choice stops the dialog, that the menu item
 * asks again, and that the learn-more dialog lists the providers, links the privacy policy and
 * closes on back.
 */
package com.quavolin.partyhairstylevideostepbystep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.GridView;
import android.widget.TextView;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * de-rDE gives the locale country DE, which is in ConsentInformation's EEA list, so the consent
 * dialog is due on launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class ConsentTest {

    @Test
    public void inTheEeaTheDialogAsksUntilAChoiceIsStoredAndTheMenuAsksAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnConsentYes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, storedStatus());

        // A second launch with a choice stored must show no new dialog, so the latest dialog is
        // still the first one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // The menu path resets the choice and starts the helper again, so a fresh dialog must
        // appear and be showing.
        shadowOf(activity).clickMenuItem(R.id.update_consent);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.btnConsentNo).performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedStatus());
    }

    @Test
    public void learnMoreListsTheProvidersWithThePrivacyLinkAndBackCloses() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each test starts with empty preferences under Robolectric, so the consent dialog shows
        // here too, and its learn-more link opens the second dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConsentMoreLearnMore).performClick();
        Dialog more = ShadowDialog.getLatestDialog();

        GridView providers = more.findViewById(R.id.gridNetworkProviders);
        AdProvider provider = (AdProvider) providers.getAdapter().getItem(0);
        // Item 0 must be rendered with its own name, which is how AdProviders fills each cell.
        assertEquals(provider.getName(), ((TextView) providers.getAdapter().getView(0, null, providers)).getText());
        // The link text must carry a URLSpan whose target is the link_privacy_policy string.
        Spanned link = (Spanned) ((TextView) more.findViewById(R.id.txtConsentMoreLearnMore)).getText();
        assertEquals(context().getString(R.string.link_privacy_policy),
                link.getSpans(0, link.length(), URLSpan.class)[0].getURL());

        more.findViewById(R.id.btnConsentMoreBack).performClick();
        assertFalse(more.isShowing());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static ConsentStatus storedStatus() {
        // A one-element array lets the anonymous listener hand back a value.
        // requestConsentInfoUpdate answers before returning, so status[0] is set by the time it is
        // read.
        final ConsentStatus[] status = new ConsentStatus[1];
        ConsentInformation.getInstance(context()).requestConsentInfoUpdate(new String[0],
                new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        status[0] = consentStatus;
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String reason) {
                    }
                });
        // Stays null if the failure callback is the one that runs.
        return status[0];
    }
}
