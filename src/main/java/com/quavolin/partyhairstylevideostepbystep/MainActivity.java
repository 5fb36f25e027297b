/*
 * Wires the home screen: onCreate fills the banner slot, binds each of the three buttons to start
 * its list screen, then creates the consent helper and runs it. The helper gets this activity both
 * as its screen and as its callback. The menu's update_consent item clears the stored choice and
 * runs the helper again. hideMenu, called back through the helper's interface, turns
 * showConsentMenu off and rebuilds the menu, so onCreateOptionsMenu hides that item.
 */
package com.quavolin.partyhairstylevideostepbystep;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavolin.partyhairstylevideostepbystep.Util.AdManager;
import com.quavolin.partyhairstylevideostepbystep.Util.CustomGdprHelper;

/**
 * Home screen: one button to each video list, the banner, and the EU consent check with a menu
 * item to change the choice, hidden outside the EEA.
 */
public class MainActivity extends AppCompatActivity implements CustomGdprHelper.removeMenuToUpdateConsent {
    private CustomGdprHelper gdprHelper;
    /**
     * Starts true so the consent item shows until the helper calls hideMenu; ConsentTest clicks it
     * under a German locale.
     */
    private boolean showConsentMenu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdManager.admobBannerCall(this, findViewById(R.id.adView));
        openOnClick(R.id.btnOnline, OnlineActivity.class);
        openOnClick(R.id.btnOffline, OfflineActivity.class);
        openOnClick(R.id.btnFavorite, FavoriteActivity.class);

        gdprHelper = new CustomGdprHelper(this, this);
        gdprHelper.initialise();
    }

    /**
     * The target class is final because the anonymous listener captures it; each call gives its
     * button its own target.
     */
    private void openOnClick(int buttonId, final Class<?> activity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, activity));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.update_consent).setVisible(showConsentMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.update_consent) {
            // The stored choice is cleared before initialise, so the helper finds no choice and
            // shows the dialog again instead of returning at once.
            gdprHelper.resetConsent();
            gdprHelper.initialise();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideMenu() {
        showConsentMenu = false;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which reads
        // the flag that was just cleared.
        invalidateOptionsMenu();
    }
}
