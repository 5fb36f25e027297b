/*
 * Shows a two-column grid of 54 hard-coded online hairstyle videos with full-width ad cards mixed
 * in, plus a banner ad and an interstitial setup on each resume. onCreate first builds the grid
 * and adapter over the videos list, then fills that same list through loadVideos, which calls
 * inputData once per entry, and finally loadNativeAds. loadNativeAds mixes ad markers into the
 * list and is the only place that tells the adapter the data changed. The one ArrayList made in
 * the constructor is the shared state: the adapter, the span lookup and both loaders all work on
 * it, so the adapter sees each change once notified.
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

public class OnlineActivity extends AppCompatActivity {

    /**
     * Kept as a field so the span lookup and loadNativeAds can reach the adapter after onCreate
     * has built it.
     */
    private MainAdapter mAdapter;
    /**
     * Mixes video entries and ad markers in display order. Each entry's view type decides its span
     * in the grid.
     */
    private List<MainCategory> videos;

    public OnlineActivity() {
        // Created here, before onCreate runs, so the reference handed to the adapter is the same
        // list the loaders later fill.
        this.videos = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);

        // setNavigationBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default navigation bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // The completion callback is empty, so nothing here waits for the ads SDK to finish
        // starting before the banner call below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Hands the banner view from activity_online to AdManager, which loads the banner.
        AdManager.admobBannerCall(this, findViewById(R.id.adView));

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        // Two spans per row: a video card fills one span, so two videos sit side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list while it is still empty. Entries appear only after
        // loadNativeAds calls notifyDataSetChanged.
        this.mAdapter = new MainAdapter(this, this.videos);
        recyclerView.setAdapter(this.mAdapter);

        // Set after the adapter is attached, because getSpanSize asks mAdapter for each position's
        // view type.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mAdapter.getItemViewType(position)) {
                    case MainAdapter.MENU_ITEM_VIEW_TYPE:
                        // A video card takes one of the two spans, so it shares its row with the
                        // next video.
                        return 1;
                    case MainAdapter.UNIFIED_NATIVE_AD_VIEW_TYPE:
                        // An ad marker takes both spans, so it fills a whole row. With the layout
                        // built below, six videos fill three rows and then one ad row follows.
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        // loadVideos must run before loadNativeAds, because the ad positions are worked out from
        // the size of the list that loadVideos has filled.
        loadVideos();
        loadNativeAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the interstitial is set
        // up again each time the activity comes back to the foreground.
        AdManager.setUpInterstial(this);
    }

    //Card Data
    private void loadVideos() {
        // Each call appends one entry: the thumbnail image URL, the title shown on the card, and
        // the HLS playlist (.m3u8) URL of the video. List order is display order before the ads go
        // in.
        inputData(
                "https://i.pinimg.com/564x/51/76/3e/51763e16d35f3065a20d17bd281c4201.jpg",
                "Party Hairstyles 1",
                "https://v.pinimg.com/videos/mc/hls/8a/b6/f4/8ab6f47013adf0d5ddfff5ded1fa3ea6.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/9b/d1/f7/9bd1f7e49cdfa2d6d3c3529af7a0820e.jpg",
                "Party Hairstyles 2",
                "https://v.pinimg.com/videos/mc/hls/a4/b4/d1/a4b4d1bc48d0caf57ebc7af663a10d08.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/1e/fb/7a/1efb7a8a7fbafc592c70db856b423aab.jpg",
                "Party Hairstyles 3",
                "https://v.pinimg.com/videos/mc/hls/2c/fa/e7/2cfae77cd8f89573c7c8ed1937e1924b.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/bd/45/01/bd4501ae5a762063bc434889bfe5b0aa.jpg",
                "Party Hairstyles 4",
                "https://v.pinimg.com/videos/mc/hls/d1/b2/19/d1b2199342099c8934e96dd188ecd04d.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/5c/2c/4a/5c2c4aa79b9671defcad7b0c41c83e3d.jpg",
                "Party Hairstyles 5",
                "https://v.pinimg.com/videos/mc/hls/27/bf/15/27bf152665dc156fbe6371a0a83e35c9.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/bf/34/2f/bf342f43b9813ec18535903240eeb789.jpg",
                "Party Hairstyles 6",
                "https://v.pinimg.com/videos/mc/hls/b9/9c/57/b99c57231916aaf78a1d86e576566bc4.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/2a/63/d1/2a63d1edc9008c9ef95081af28111d33.jpg",
                "Party Hairstyles 7",
                "https://v.pinimg.com/videos/mc/hls/49/2f/d6/492fd67309d2bf86c015f73e0aa2780b.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/27/3d/fc/273dfc0740e59da30c262d8514c51f73.jpg",
                "Party Hairstyles 8",
                "https://v.pinimg.com/videos/mc/hls/05/3e/ac/053eac58546e2ab0e70bf34aec0d0879.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/da/f1/b8/daf1b88c8c22620a86d33253bbe91a25.jpg",
                "Party Hairstyles 9",
                "https://v.pinimg.com/videos/mc/hls/df/fd/b2/dffdb23a042efad9038a536130be3dc9.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/ae/7d/83/ae7d83625e2169c87440647222eaa192.jpg",
                "Party Hairstyles 10",
                "https://v.pinimg.com/videos/mc/hls/ef/8b/6c/ef8b6cfb35bc4dd29cc574236e1871da.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/a2/80/60/a28060d472e880733e3460577cfb81d7.jpg",
                "Party Hairstyles 11",
                "https://v.pinimg.com/videos/mc/hls/93/99/f7/9399f7234a33b1abad9d6717976d79ed.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/52/e6/11/52e611fbd3c405162f59613753290bed.jpg",
                "Party Hairstyles 12",
                "https://v.pinimg.com/videos/mc/hls/08/10/25/08102598d7c99d8ab1642becefccdbaa.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/cd/8a/c1/cd8ac10755dfea4002c88074eb68603c.jpg",
                "Party Hairstyles 13",
                "https://v.pinimg.com/videos/mc/hls/a1/7e/e4/a17ee41975564cb7f5ffbe763629b86d.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/9b/eb/c0/9bebc08e0ac767b34ec51c5700ea397e.jpg",
                "Party Hairstyles 14",
                "https://v.pinimg.com/videos/mc/hls/1b/62/79/1b6279391db05b63b040e07ec4128a1a.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/b0/19/bf/b019bfe54d3027e48eaa6ea517774bc8.jpg",
                "Party Hairstyles 15",
                "https://v.pinimg.com/videos/mc/hls/8b/f6/53/8bf6538572a73dae521cce374c927d5e.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/0a/45/e6/0a45e623b7f077aaddef0ea08f36bb8e.jpg",
                "Party Hairstyles 16",
                "https://v.pinimg.com/videos/mc/hls/a3/c5/ca/a3c5ca1bf27f060c1da5d630c3f6c302.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/ce/a2/7c/cea27ce0bf0ee3e059bf15a56bbfff5a.jpg",
                "Party Hairstyles 17",
                "https://v.pinimg.com/videos/mc/hls/b1/a1/16/b1a116883370b410b10bd0cf757210ea.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/9e/f3/ed/9ef3ed191313c13a95c357a9cb55682a.jpg",
                "Party Hairstyles 18",
                "https://v.pinimg.com/videos/mc/hls/11/65/69/1165690a9bc1ad9c92d84c19faaef91d.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/de/16/7b/de167b9264726a710d8753d1f58c6b4d.jpg",
                "Party Hairstyles 19",
                "https://v.pinimg.com/videos/mc/hls/65/a0/ae/65a0aea9945ca6004ff0d1d81766bd56.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/e8/bd/d8/e8bdd8aa9d6eaa43550e79220445b231.jpg",
                "Party Hairstyles 20",
                "https://v.pinimg.com/videos/mc/hls/58/d3/5f/58d35fb59e6be121f445c7f475bfce30.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/ba/8a/77/ba8a77cbef76b9645443c97e2c9465b3.jpg",
                "Party Hairstyles 21",
                "https://v.pinimg.com/videos/mc/hls/f5/30/15/f53015e592f4412cc1b05b8a80f7934b.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/62/45/99/62459949b9598c2779ebc097e835872f.jpg",
                "Party Hairstyles 22",
                "https://v.pinimg.com/videos/v2/hls/9b/e3/a3/9be3a367dd1d09f9580e1402a990b57e_mobile.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/b2/53/01/b253012594daa69f0b8b3cdb8b97680b.jpg",
                "Party Hairstyles 23",
                "https://v.pinimg.com/videos/mc/hls/28/ec/b6/28ecb65505258f6840fbc73963378c39.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/12/4b/89/124b8956b4583356a5a5256e284536be.jpg",
                "Party Hairstyles 24",
                "https://v.pinimg.com/videos/mc/hls/54/4b/7f/544b7f8c844e4fc0a71f0fa5fc226f18.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/a7/c5/96/a7c59652b4fe9c9f1c9a8d8f3e2d26c6.jpg",
                "Party Hairstyles 25",
                "https://v.pinimg.com/videos/mc/hls/1e/a3/06/1ea3065349e9ebef98f224c9e6ee3e1c.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/83/9b/76/839b76082df6ae607fa99e939641a109.jpg",
                "Party Hairstyles 26",
                "https://v.pinimg.com/videos/mc/hls/2f/f4/24/2ff42418359de26f52c779c97761ca8c.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/6d/a6/f4/6da6f40598d1cddecf28a5e52a7e85c6.jpg",
                "Party Hairstyles 27",
                "https://v.pinimg.com/videos/mc/hls/f7/fe/55/f7fe55183ec2ce3a31d333ce48768ee3.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/37/0c/7a/370c7a963e0616509883160db84dcc16.jpg",
                "Party Hairstyles 28",
                "https://v.pinimg.com/videos/mc/hls/22/9b/02/229b02a9f9dfe52b3c7d0e6b83df16c2.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/09/6c/c8/096cc89b14b113ec30c7dbe0b420ec73.jpg",
                "Party Hairstyles 29",
                "https://v.pinimg.com/videos/mc/hls/f6/bf/28/f6bf286e625bbe8dd31dde0e77a930b7.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/e8/62/c6/e862c6cc36150392d41142f498daa30c.jpg",
                "Party Hairstyles 30",
                "https://v.pinimg.com/videos/mc/hls/71/95/32/719532d99a9b8756aadbca8d5e083a25.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/e6/3e/39/e63e3930a4cf7c73c732b54a93ca605f.jpg",
                "Party Hairstyles 31",
                "https://v.pinimg.com/videos/mc/hls/e4/25/dd/e425dd92fee18ebcf621b6e9717ced33.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/3b/23/5f/3b235f9fbdb92531618cf0405501e688.jpg",
                "Party Hairstyles 32",
                "https://v.pinimg.com/videos/mc/hls/4a/00/f5/4a00f599a9e4facfed22552c0b9b08a2.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/b1/e3/7c/b1e37c7cded2688a61b2665eaefd7674.jpg",
                "Party Hairstyles 33",
                "https://v.pinimg.com/videos/mc/hls/b8/2a/d5/b82ad5d21b2e627dff5a6aa2f59c1028.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/3c/a8/9a/3ca89a76783f09328ca7611e7f372fbd.jpg",
                "Party Hairstyles 34",
                "https://v.pinimg.com/videos/mc/hls/57/6b/05/576b05a49fe33d5fce58a0da950e6e55.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/48/34/af/4834af315b012796c878f8e9db6f162a.jpg",
                "Party Hairstyles 35",
                "https://v.pinimg.com/videos/mc/hls/6e/16/1d/6e161dae18fd2a48efccb5199e49adbc.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/88/67/50/886750302428f90a1a301b0e307cceca.jpg",
                "Party Hairstyles 36",
                "https://v.pinimg.com/videos/mc/hls/d0/5c/2a/d05c2a3e120d6cc9f76d940b7611d7b1.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/4d/28/45/4d284532d8b06916c729edb30744d6ad.jpg",
                "Party Hairstyles 37",
                "https://v.pinimg.com/videos/mc/hls/48/dd/b1/48ddb1146d16e4268a7e8dc362f4bddc.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/ef/60/82/ef6082333d8fcecbe58e527a3fe16d44.jpg",
                "Party Hairstyles 38",
                "https://v.pinimg.com/videos/mc/hls/06/53/eb/0653ebe95d76e4ca0aafa558b99e94b1.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/86/78/e7/8678e7c8db9436263947a736f257bbf6.jpg",
                "Party Hairstyles 39",
                "https://v.pinimg.com/videos/mc/hls/75/d0/47/75d047ff82d430cfb672ad8bd306800f.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/08/75/f3/0875f33985457a1687d30ff671bf64df.jpg",
                "Party Hairstyles 40",
                "https://v.pinimg.com/videos/mc/hls/01/5e/cc/015ecccb47d88bcf56aad6ee548d8c52.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/a7/c5/11/a7c5115ff7877d8b955beaaedc5c7206.jpg",
                "Party Hairstyles 41",
                "https://v.pinimg.com/videos/mc/hls/66/93/24/6693246fa90ef4517ac1cadf8ca73eaf.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/2b/7e/ce/2b7ece6f405411734666f1d475bf151c.jpg",
                "Party Hairstyles 42",
                "https://v.pinimg.com/videos/mc/hls/f4/08/cb/f408cb7efde5d347fc3be53cb9199efd.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/87/1c/50/871c50e5e2ceef365130a5df65fe8a07.jpg",
                "Party Hairstyles 43",
                "https://v.pinimg.com/videos/mc/hls/82/69/5f/82695ffaa2df63ae12a3b6dc5f74dd59.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/b9/96/11/b9961191d09fd27ecdc626fdcb493a86.jpg",
                "Party Hairstyles 44",
                "https://v.pinimg.com/videos/mc/hls/da/2a/17/da2a17567657fcc617b20248bf278943.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/10/82/f1/1082f1ba1012003d5737258c7dc29dbc.jpg",
                "Party Hairstyles 45",
                "https://v.pinimg.com/videos/mc/hls/eb/c7/81/ebc781ad0e29ebb51bbc5996f1ca77c7.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/f6/3c/fd/f63cfd459bb4abe05352ad66b6605375.jpg",
                "Party Hairstyles 46",
                "https://v.pinimg.com/videos/mc/hls/ad/a0/5a/ada05add28477dd0d8011a9aaa0354f2.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/94/bf/eb/94bfeb49b0bbc0572a0ed88d22e23551.jpg",
                "Party Hairstyles 47",
                "https://v.pinimg.com/videos/mc/hls/de/59/d8/de59d856e62c73b5a25bfa9a6557048a.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/39/ef/5e/39ef5e2e7a614b9ec7c6b36ddd0a49c5.jpg",
                "Party Hairstyles 48",
                "https://v.pinimg.com/videos/mc/hls/df/9e/48/df9e482e672f65121d8ffe589fd9982f.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/82/dd/ad/82ddad2c0a50e5446f24d32f76b54e42.jpg",
                "Party Hairstyles 49",
                "https://v.pinimg.com/videos/mc/hls/c3/01/8c/c3018c4193d90c0e695cf1565bef5e39.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/4b/ea/b7/4beab76efa2481b1fdf9437562a9caaf.jpg",
                "Party Hairstyles 50",
                "https://v.pinimg.com/videos/mc/hls/cf/2a/3d/cf2a3d0b6d50147fb1ed0892a58d9833.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/8e/e1/70/8ee1708131202ca0205d65b21cb96aa1.jpg",
                "Party Hairstyles 51",
                "https://v.pinimg.com/videos/mc/hls/78/9b/68/789b687a7ed78cfa94c507d75ec8e7f0.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/f3/47/b8/f347b892262f33066ebc85dba8775573.jpg",
                "Party Hairstyles 52",
                "https://v.pinimg.com/videos/mc/hls/2b/6c/bb/2b6cbbf04f0d30f077f7529e7ac5e394.m3u8"
        );
        inputData(
                "https://i.pinimg.com/564x/40/95/82/40958224b4f100179ac72fea0de3be32.jpg",
                "Party Hairstyles 53",
                "https://v.pinimg.com/videos/mc/hls/02/af/3a/02af3a314b04e291e98b256305bfcd3d.m3u8"
        );
        // This is the 54th and last entry, so videos holds 54 items before loadNativeAds runs.
        inputData(
                "https://i.pinimg.com/564x/7e/1b/2e/7e1b2eca18d0c2c5b08659d2bdfe76ed.jpg",
                "Party Hairstyles 54",
                "https://v.pinimg.com/videos/v2/hls/df/0e/b1/df0eb1206ebdc7ce7fa5135e3f60ed27_mobile.m3u8"
        );
    }

    // insert full-width ad cards (view type 1) every 7 positions
    private void loadNativeAds() {
        // A single MainCategory instance is reused for every ad slot. Only its view type is set,
        // so it carries no title or URLs.
        MainCategory mainCategory = new MainCategory();
        mainCategory.setViewType(MainAdapter.UNIFIED_NATIVE_AD_VIEW_TYPE);
        // Adds a temporary marker at index 0, which shifts every video one place down. The loop
        // below then counts positions from this shifted list.
        this.videos.add(0, mainCategory);
        // The bound size()/7 is checked again on each pass, and each insert grows the list. Traced
        // with 54 videos: the list starts at 55 items, and ads go in at 7, 14, 21, 28, 35, 42, 49
        // and 56, leaving 63 items. At i=8 the bound is 63/7=9 but index 63 is not below 63, and
        // at i=9 the loop ends.
        for (int i = 0; i < this.videos.size() / 7; i++) {
            int index = (i + 1) * 7;
            // This check stops an insert at or past the end. That is why no ad goes in at 63 in
            // the trace above.
            if (index < this.videos.size()) {
                this.videos.add(index, mainCategory);
            }
        }
        // Removes the temporary marker. Every later ad shifts back one place, so ads land at 6,
        // 13, 20, …, 55, each one after a group of six videos, giving 62 items in all.
        this.videos.remove(0);
        // This one call is what makes the grid show both the videos and the ads. Nothing earlier
        // notifies the adapter of the additions.
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one grid entry from its three strings and appends it to the end of videos. Entries
     * therefore keep the order of the calls in loadVideos.
     */
    private void inputData(String imageUrl, String title, String videoUrl) {
        MainCategory obj = new MainCategory();
        obj.setmFileName(imageUrl);
        obj.setmTitle(title);
        obj.setmFile(videoUrl);
        // Every entry made here gets the same type string "Online Video", so all cards in this
        // grid share it.
        obj.setmType("Online Video");
        // Marks the entry as a video card, which the span lookup gives one column. Ad entries get
        // UNIFIED_NATIVE_AD_VIEW_TYPE instead.
        obj.setViewType(MainAdapter.MENU_ITEM_VIEW_TYPE);
        this.videos.add(obj);
    }
}
