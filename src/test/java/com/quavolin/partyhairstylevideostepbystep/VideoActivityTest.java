/*
 * Robolectric tests of VideoActivity, which receives its video through four intent extras. The
 * tests play an offline video picked from the offline list, open a source that cannot be opened,
 * check the share chooser, and toggle the favourite heart. The heart checks count rows in the
 * favorit table.
 */
package com.quavolin.partyhairstylevideostepbystep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quavolin.partyhairstylevideostepbystep.Util.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Builds the intent a list card would send. The image and type are fixed, so only title and
     * file change per test.
     */
    private static ActivityController<VideoActivity> open(String title, String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("IMAGE_NAME", "file:///android_asset/CATIMAGE/1.jpg")
                .putExtra("CATEGORY_NAME", title)
                .putExtra("FILE_NAME", file)
                .putExtra("TYPE_NAME", "Offline Video");
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    @Test
    public void offlineCardOpensThePlayerWhichBuffersThenPlays() throws Exception {
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        RecyclerView list = offline.findViewById(R.id.my_recycler_view);
        // 18 items with ad slots at 6 and 13 leaves 16 video cards.
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(6));
        assertEquals(1, list.getAdapter().getItemViewType(13));
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 0);
        // Position 7 is the first card after the ad slot at 6 and must open 7.mp4.
        list.getAdapter().bindViewHolder(card, 7);
        card.itemView.performClick();
        Intent intent = shadowOf(offline).getNextStartedActivity();
        assertEquals("file:///android_asset/7.mp4", intent.getStringExtra("FILE_NAME"));
        assertEquals("Offline Video", intent.getStringExtra("TYPE_NAME"));
        // Opening the thumbnail asset throws if no file sits at that path, so this checks the card
        // points at a real image.
        offline.getAssets().open(intent.getStringExtra("IMAGE_NAME").replace("file:///android_asset/", "")).close();

        // The list's spinning placeholders would otherwise move the clock on with every frame.
        ShadowChoreographer.setPaused(true);
        // Each source gets a 2000 ms length and a 100 ms preparation delay, so the player is still
        // buffering right after setup and the loader shows.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 100));
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        assertEquals("Party Hairstyles 7", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());

        // Moving the clock 200 ms passes the 100 ms delay, so the player must be ready and both
        // the loader and the error view hidden.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // player is a private field read by name, so renaming it breaks this test.
        SimpleExoPlayer player = ReflectionHelpers.getField(activity, "player");
        assertEquals(SimpleExoPlayer.STATE_READY, player.getPlaybackState());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linkerror).getVisibility());

        // Pausing the activity must clear playWhenReady.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        activity.findViewById(R.id.imageViewExit).performClick();
        assertTrue(activity.isFinishing());
        // After the exit button the player must have been released and the field set to null.
        assertNull(ReflectionHelpers.getField(activity, "player"));
    }

    @Test
    public void sourceThatCannotBeOpenedShowsTheLinkError() {
        String url = "https://v.example.com/missing.m3u8";
        // Registering an IOException for this URL's data source makes opening it fail.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new IOException("not found"));
        // The failed source must show the link error in place of the loader.
        VideoActivity activity = open("Missing", url).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linkerror).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void shareSendsTheAppsNameAndStoreLink() {
        VideoActivity activity = open("Party Hairstyles 2", "file:///android_asset/2.mp4").get();
        activity.findViewById(R.id.imageViewShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser whose title is the send_to string and which wraps an
        // ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.send_to), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.app_name)));
        // The shared text must name the app and hold the store listing path with this package id.
        assertTrue(text.contains("details?id=com.quavolin.partyhairstylevideostepbystep"));
    }

    @Test
    public void heartSavesWithOneTapAndRemovesWithOneTapReopenedOrNot() {
        View heart = open("Party Hairstyles 3", "file:///android_asset/3.mp4").get().findViewById(R.id.imageViewFavorite);
        // Each tap flips the state: the first saves one row, the second removes it.
        heart.performClick();
        assertEquals(1, favorites("Party Hairstyles 3"));
        heart.performClick();
        assertEquals(0, favorites("Party Hairstyles 3"));

        // The third tap saves again, so the reopened screen must read the saved row and show the
        // heart activated. A single tap there must remove the row.
        heart.performClick();
        View reopened = open("Party Hairstyles 3", "file:///android_asset/3.mp4").get().findViewById(R.id.imageViewFavorite);
        assertTrue(reopened.isActivated());
        reopened.performClick();
        assertEquals(0, favorites("Party Hairstyles 3"));
    }

    /**
     * Counts favourite rows with the given title through a fresh DatabaseHandler, the same table
     * FavoriteActivity lists.
     */
    private static long favorites(String title) {
        return DatabaseUtils.queryNumEntries(new DatabaseHandler(RuntimeEnvironment.getApplication())
                .getReadableDatabase(), "favorit", "title = ?", new String[]{title});
    }
}
