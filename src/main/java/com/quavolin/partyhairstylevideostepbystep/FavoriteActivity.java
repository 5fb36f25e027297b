/*
 * Shows the saved favorite videos from the favorit table of the local SQLite database as a
 * two-column grid, or a placeholder image when the table has no rows. onCreate builds the toolbar,
 * ads, grid and database helper once. onResume sets up the interstitial and then calls loadData,
 * so the list is rebuilt from the database each time the screen comes to the front. Each reload
 * turns the cursor rows into MainFavorit objects and hands them to a FavoritAdapter.
 */
package com.quavolin.partyhairstylevideostepbystep;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.partyhairstylevideostepbystep.Adapter.FavoritAdapter;
import com.quavolin.partyhairstylevideostepbystep.Model.MainFavorit;
import com.quavolin.partyhairstylevideostepbystep.Util.AdManager;
import com.quavolin.partyhairstylevideostepbystep.Util.DatabaseHandler;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {
    /**
     * Rebuilt from the database on each loadData call and passed to a new FavoritAdapter.
     */
    private List<MainFavorit> mainFavorits;
    private RecyclerView recyclerView;
    /**
     * Used only inside loadData, which closes it before returning.
     */
    protected Cursor cursor;
    private DatabaseHandler databaseHandler;
    private ImageView rlt_default;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        setToolbar(findViewById(R.id.toolbar));

        // The completion callback is empty, so nothing waits for initialization before the banner
        // request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdManager.admobBannerCall(this,findViewById(R.id.adView));

        rlt_default = findViewById(R.id.rlt_default);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        databaseHandler = new DatabaseHandler(this);
        mainFavorits = new ArrayList<>();

    }

    /**
     * Reads every row of the favorit table and copies its title, url, image and type columns onto
     * a MainFavorit. With rows, the grid is shown and the placeholder hidden; with zero rows, only
     * the two visibilities are swapped.
     */
    private void loadData() {
        SQLiteDatabase database = databaseHandler.getReadableDatabase();
        cursor = database.rawQuery("SELECT * FROM favorit",null);
        cursor.moveToFirst();
        if(cursor.getCount()>0) {
            // Without this, each onResume would append the same rows again.
            mainFavorits.clear();
            for (int i=0; i<cursor.getCount();i++){

                recyclerView.setVisibility(View.VISIBLE);
                rlt_default.setVisibility(View.GONE);

                cursor.moveToPosition(i);
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String image = cursor.getString(cursor.getColumnIndex("image"));
                String type = cursor.getString(cursor.getColumnIndex("type"));

                MainFavorit mainFavorit = new MainFavorit();
                mainFavorit.setTitle(title);
                mainFavorit.setUrl(url);
                mainFavorit.setImage(image);
                mainFavorit.setType(type);
                mainFavorits.add(mainFavorit);
                // A new adapter is set on every pass, so after the last row the grid shows the
                // complete list.
                FavoritAdapter mAdapter = new FavoritAdapter(mainFavorits, this);
                recyclerView.setAdapter(mAdapter);
            }

        }else {
            rlt_default.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        cursor.close();
    }
    private void setToolbar(Toolbar toolbar) {
        toolbar.setTitle("Favorite Videos");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // The up arrow acts like the back button, and super is still called afterwards.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.setUpInterstial(this);
        // Loading here rather than in onCreate refreshes the favorites on every return to this
        // screen.
        loadData();
    }
}
