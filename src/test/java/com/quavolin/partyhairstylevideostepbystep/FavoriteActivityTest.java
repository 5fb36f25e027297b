/*
 * Robolectric tests of the favourites screen against the favorit table. Rows are written straight
 * into the table through DatabaseHandler before the activity starts. The tests then check the
 * empty-state image, the intent a row opens, deletion from both the list and the table, and the
 * home button.
 */
package com.quavolin.partyhairstylevideostepbystep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.partyhairstylevideostepbystep.Util.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void withNoRowsTheEmptyImageShows() {
        // With a fresh database the table has no rows, so the default image shows and the list is
        // gone.
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlt_default).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void savedRowsListReopenTheirVideoAndDelete() {
        SQLiteDatabase db = new DatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Columns are title, url, image and type, the same fields MainFavorit holds and the same
        // values VideoActivity receives as extras.
        db.execSQL("insert into favorit(title,url,image, type) values(?,?,?,?)",
                new Object[]{"Party Hairstyles 1", "file:///android_asset/1.mp4", "file:///android_asset/CATIMAGE/1.jpg", "Offline Video"});
        db.execSQL("insert into favorit(title,url,image, type) values(?,?,?,?)",
                new Object[]{"Party Hairstyles 2", "https://v.example.com/2.m3u8", "https://i.example.com/2.jpg", "Online Video"});

        // The rows are inserted before the activity starts, so the screen reads them on its first
        // load.
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_default).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // A holder is built and bound by hand at position 1, the second row inserted, with view
        // type 0; the test relies on the list keeping insertion order.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.image_bg).performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // Each column must arrive under its own extra: CATEGORY_NAME for title, FILE_NAME for url,
        // IMAGE_NAME for image and TYPE_NAME for type.
        assertEquals("Party Hairstyles 2", intent.getStringExtra("CATEGORY_NAME"));
        assertEquals("https://v.example.com/2.m3u8", intent.getStringExtra("FILE_NAME"));
        assertEquals("https://i.example.com/2.jpg", intent.getStringExtra("IMAGE_NAME"));
        assertEquals("Online Video", intent.getStringExtra("TYPE_NAME"));

        // Delete must remove the row from the adapter and from the table, checked by counting rows
        // with that title.
        row.itemView.findViewById(R.id.delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "favorit", "title = ?", new String[]{"Party Hairstyles 2"}));

        // android.R.id.home is the toolbar's up button, which must close the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
