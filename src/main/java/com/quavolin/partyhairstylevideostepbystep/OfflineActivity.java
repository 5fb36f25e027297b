/*
 * Shows sixteen videos bundled in the app's assets as a two-column grid, with full-width native ad
 * entries placed in the same list. onCreate sets up the layout, Mobile Ads and the banner, then
 * attaches a MainAdapter to the videos list. loadVideos fills the list and loadNativeAds inserts
 * the ad entries, and this order matters because the ad positions are computed from the size of
 * the filled list. The span lookup asks the adapter for the view type at each position to decide
 * how many columns the cell takes.
 */
package com.quavolin.partyhairstylevideostepbystep;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.partyhairstylevideostepbystep.Adapter.MainAdapter;
import com.quavolin.partyhairstylevideostepbystep.Model.MainCategory;
import com.quavolin.partyhairstylevideostepbystep.Util.AdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class OfflineActivity extends AppCompatActivity {

    private MainAdapter mAdapter;
    /**
     * Filled after the adapter is created, so indexes in this list are grid positions, ads
     * included.
     */
    private List<MainCategory> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);

        // setNavigationBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdManager.admobBannerCall(this,findViewById(R.id.adView));

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new MainAdapter(this, videos);
        recyclerView.setAdapter(mAdapter);

        // Normal items take one column, ad placeholders span the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch(mAdapter.getItemViewType(position)){
                    case MainAdapter.MENU_ITEM_VIEW_TYPE:
                        return 1;
                    case MainAdapter.UNIFIED_NATIVE_AD_VIEW_TYPE:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        // Videos must be loaded first, because loadNativeAds places ads by list size.
        loadVideos();
        loadNativeAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.setUpInterstial(this);
    }

    /**
     * The call order is the grid order, and each call pairs a thumbnail and a video with the same
     * number.
     */
    private void loadVideos() {
        inputData("file:///android_asset/CATIMAGE/1.jpg", "Party Hairstyles 1","file:///android_asset/1.mp4");
        inputData("file:///android_asset/CATIMAGE/2.jpg", "Party Hairstyles 2","file:///android_asset/2.mp4");
        inputData("file:///android_asset/CATIMAGE/3.jpg", "Party Hairstyles 3","file:///android_asset/3.mp4");
        inputData("file:///android_asset/CATIMAGE/4.jpg", "Short Hairstyles 4","file:///android_asset/4.mp4");
        inputData("file:///android_asset/CATIMAGE/5.jpg", "Party Hairstyles 5","file:///android_asset/5.mp4");
        inputData("file:///android_asset/CATIMAGE/6.jpg", "Party Hairstyles 6","file:///android_asset/6.mp4");
        inputData("file:///android_asset/CATIMAGE/7.jpg", "Party Hairstyles 7","file:///android_asset/7.mp4");
        inputData("file:///android_asset/CATIMAGE/8.jpg", "Party Hairstyles 8","file:///android_asset/8.mp4");
        inputData("file:///android_asset/CATIMAGE/9.jpg", "Party Hairstyles 9","file:///android_asset/9.mp4");
        inputData("file:///android_asset/CATIMAGE/10.jpg", "Party Hairstyles 10","file:///android_asset/10.mp4");
        inputData("file:///android_asset/CATIMAGE/11.jpg", "Party Hairstyles 11","file:///android_asset/11.mp4");
        inputData("file:///android_asset/CATIMAGE/12.jpg", "Party Hairstyles 12","file:///android_asset/12.mp4");
        inputData("file:///android_asset/CATIMAGE/13.jpg", "Party Hairstyles 13","file:///android_asset/13.mp4");
        inputData("file:///android_asset/CATIMAGE/14.jpg", "Party Hairstyles 14","file:///android_asset/14.mp4");
        inputData("file:///android_asset/CATIMAGE/15.jpg", "Party Hairstyles 15","file:///android_asset/15.mp4");
        inputData("file:///android_asset/CATIMAGE/16.jpg", "Party Hairstyles 16","file:///android_asset/16.mp4");
    }

    /**
     * The temporary ad at index 0 shifts the offsets so that inserts at (i+1)*7 land after every
     * six videos. With 16 videos the size becomes 17 and the bound 17/7 = 2. The loop inserts at 7
     * (size 18) and at 14 (size 19), and the bound stays 2 when re-read. Removing index 0 then
     * leaves ads at positions 6 and 13, with videos 13 to 16 after them.
     */
    private void loadNativeAds() {
        // One MainCategory instance, carrying only the view type, is reused at every ad position.
        MainCategory categoryAds = new MainCategory();
        categoryAds.setViewType(MainAdapter.UNIFIED_NATIVE_AD_VIEW_TYPE);
        videos.add(0, categoryAds);
        for (int i = 0; i < videos.size() / 7; i++) {
            final int index = (i + 1) * 7;
            // An insert requires at least one item after it, so the list never ends with an ad.
            if (index < videos.size()) {
                videos.add(index, categoryAds);
            }
        }
        // Drops the temporary front entry, so the list starts with a video.
        videos.remove(0);
        // Items were added after the adapter was attached, so the grid must be told to rebind.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a one-column video entry of type "Offline Video" and appends it to the list.
     */
    private void inputData(String imageUrl, String title, String videoUrl) {
        MainCategory main = new MainCategory();
        main.setmFileName(imageUrl);
        main.setmTitle(title);
        main.setmFile(videoUrl);
        main.setmType("Offline Video");
        main.setViewType(MainAdapter.MENU_ITEM_VIEW_TYPE);
        videos.add(main);
    }
}
