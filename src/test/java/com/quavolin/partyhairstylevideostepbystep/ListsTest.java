/*
 * Robolectric test of the online list. It checks that the banner is placed, that ad slots (view
 * type 1) span both grid columns while video cards span one, and that an ad slot gets the native
 * ad view AdManager.nativeAds builds.
 */
package com.quavolin.partyhairstylevideostepbystep;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void onlineListHoldsVideosAndFullWidthAdSlotsWithNativeAds() {
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adView)).getChildCount());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        int ads = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            boolean ad = list.getAdapter().getItemViewType(i) == 1;
            ads += ad ? 1 : 0;
            assertEquals(ad ? 2 : 1, spans.getSpanSize(i));
        }
        // 62 items with 8 ad slots leaves 54 video cards.
        assertEquals(62, list.getAdapter().getItemCount());
        assertEquals(8, ads);

        RecyclerView.ViewHolder slot = list.getAdapter().createViewHolder(list, 1);
        // Position 6 is an ad slot, so binding it with view type 1 triggers the native ad load.
        list.getAdapter().bindViewHolder(slot, 6);
        // The ad slot's LinearLayout holds the native ad view as its only child, and that view's
        // first child is the headline TextView added in AdManager.nativeAds.
        UnifiedNativeAdView nativeAd = (UnifiedNativeAdView) ((LinearLayout) slot.itemView).getChildAt(0);
        assertEquals("Ad", ((TextView) nativeAd.getChildAt(0)).getText().toString());
    }
}
