/*
 * Plays one video full screen from the url in its launch extras, using a muted ExoPlayer limited
 * to standard-definition tracks, under a banner ad and a toolbar for exit, share and favorite.
 * onCreate reads the extras, checks the favorit table to set the favorite icon, and ends by
 * building the player through initializePlayer and buildMediaSource. The favorite toggle flips the
 * icon's activated flag, and onFavoriteClick then inserts or deletes the row keyed by the title.
 * onPause pauses, onRestart resumes, and back or destroy release the player after saving its
 * position into the resume fields.
 */
package com.quavolin.partyhairstylevideostepbystep;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quavolin.partyhairstylevideostepbystep.Util.AdManager;
import com.quavolin.partyhairstylevideostepbystep.Util.DatabaseHandler;
import com.quavolin.partyhairstylevideostepbystep.Util.Loader;
import com.quavolin.partyhairstylevideostepbystep.Util.Tools;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class VideoActivity extends AppCompatActivity {

    private static final String TAG = VideoActivity.class.getName();
    /**
     * Shared by onCreate and onFavoriteClick; each use closes it before moving on.
     */
    protected Cursor cursor;
    /**
     * Opened in onCreate and closed in onDestroy, while onFavoriteClick opens and closes its own
     * handler instead.
     */
    public DatabaseHandler databaseHandler;
    private TextView linkerror;

    /**
     * categoryName is both the toolbar title and the key of the favorit row; the other three
     * fields are stored alongside it when the video is saved.
     */
    String categoryName;
    String mImage;
    String mType;
    String videoUri;
    private ImageView favIcon;

    private SimpleExoPlayer player;
    private Loader loader;

    private PlaybackStateListener playbackStateListener;
    /**
     * Resume point written by releasePlayer and applied by buildMediaSource; a first start plays
     * from window 0 at position 0 ms.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    private PlayerView videoFullScreenPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setNavigationBarColor exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        Tools.hideSystemPlayerUi(this, true, 0);
        Tools.setSystemBarTransparent(this);

        // The completion callback is empty, and the banner is requested right away without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdManager.admobBannerCall(this, findViewById(R.id.adView));

        Intent intent = getIntent();
        // Any missing extra reads as null.
        categoryName = intent.getStringExtra("CATEGORY_NAME");
        videoUri = intent.getStringExtra("FILE_NAME");
        mImage = intent.getStringExtra("IMAGE_NAME");
        mType = intent.getStringExtra("TYPE_NAME");

        linkerror = findViewById(R.id.linkerror);
        loader = findViewById(R.id.loader);
        // Stays hidden until the player reports buffering.
        loader.setVisibility(View.GONE);
        playbackStateListener = new PlaybackStateListener();

        videoFullScreenPlayer = findViewById(R.id.videoFullScreenPlayer);
        TextView title_toolbar = findViewById(R.id.title);
        title_toolbar.setText(categoryName);

        ImageView imageViewExit = findViewById(R.id.imageViewExit);
        imageViewExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView iconShare = findViewById(R.id.imageViewShare);
        iconShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The shared text names only the app and a store link built from the package name,
                // not the current video.
                String text = "I found the application tutorial video step by step" + getString(R.string.app_name) + ", please download here: \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
            }
        });

        favIcon = findViewById(R.id.imageViewFavorite);
        databaseHandler = new DatabaseHandler(this.getApplicationContext());
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        // String.valueOf turns a null title into the text "null", so a launch without
        // CATEGORY_NAME looks up a row titled "null".
        cursor = db.rawQuery("SELECT * FROM favorit WHERE title = ?", new String[]{String.valueOf(categoryName)});

        // A saved title shows the bold icon and is activated, so one tap removes it. When no row
        // matches, the icon keeps its layout default and stays not activated, which the click
        // handler reads as "not yet a favorite".
        if (cursor.moveToFirst()) {
            if (cursor.getString(cursor.getColumnIndex("title")) != null) {
                favIcon.setImageResource(R.drawable.ic_favorite_bold);
                favIcon.setActivated(true);
            } else {
                favIcon.setImageResource(R.drawable.ic_favorite);
            }
        }
        cursor.close();

        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first, so onFavoriteClick reads the new state: activated means save and
                // not activated means remove.
                favIcon.setActivated(!favIcon.isActivated());
                onFavoriteClick(categoryName);
            }
        });

        initializePlayer();
    }

    private void onFavoriteClick(String title) {
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        SQLiteDatabase db = databaseHandler.getWritableDatabase();
        if (favIcon.isActivated()) {
            //Insert to favorit
            cursor = db.rawQuery("SELECT * FROM favorit WHERE title = ?", new String[]{String.valueOf(title)});
            // An existing row for the title stops the insert, so repeated taps never store
            // duplicates, and the icon keeps its activated state.
            if (cursor.moveToFirst()) {
                cursor.close();
                databaseHandler.close();
                return;
            }
            cursor.close();
            // Columns are title, url, image and type, filled from the launch extras.
            db.execSQL("insert into favorit(title,url,image, type) values(?,?,?,?)",
                    new Object[]{categoryName, videoUri, mImage, mType});
            favIcon.setImageResource(R.drawable.ic_favorite_bold);
            favIcon.setActivated(true);
        } else {
            //Delete from favorit
            db.execSQL("DELETE FROM favorit where title=?", new Object[]{categoryName});
            favIcon.setImageResource(R.drawable.ic_favorite);
            favIcon.setActivated(false);
        }
        databaseHandler.close();
    }

    private void initializePlayer() {
        // Caps track selection at standard definition, so higher-resolution tracks are not chosen.
        DefaultTrackSelector trackSelectorDef = new DefaultTrackSelector(this);
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelectorDef.buildUponParameters();
        parametersBuilder.setMaxVideoSizeSd();
        trackSelectorDef.setParameters(parametersBuilder);

        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelectorDef).build();
        player.setVolume(0f);
        videoFullScreenPlayer.setPlayer(player);
        Uri uri = Uri.parse(videoUri);
        buildMediaSource(uri);
    }

    private void buildMediaSource(Uri uri) {
        MediaItem mediaItem = MediaItem.fromUri(uri);
        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(playWhenReady);
        // Seeks before prepare, so loading begins at the saved point.
        player.seekTo(currentWindow, playbackPosition);
        // Added before prepare, so the buffering and ready transitions that prepare triggers reach
        // the listener.
        player.addListener(playbackStateListener);
        player.prepare();
    }

    private void releasePlayer() {
        if (player != null) {
            // Saves the resume state before release, because a released player can no longer be
            // queried; the listener is detached so it gets no further callbacks.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.removeListener(playbackStateListener);
            player.release();
            player = null;
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop, and if back already released the player, player is
        // null and nothing resumes.
        resumePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Closes the handler opened in onCreate.
        databaseHandler.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed, which normally finishes the activity, the player is freed
        // here; the later release in onDestroy then finds player null and does nothing.
        releasePlayer();
    }

    private class PlaybackStateListener implements Player.EventListener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            String stateString;
            switch (playbackState) {
                // ExoPlayer returns to idle after a playback error, so idle is treated as a bad
                // link and the error text is shown.
                case ExoPlayer.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE      -";
                    linkerror.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING -";
                    // Keeps the player view awake while loading or playing; the ended and idle
                    // cases leave the flag as it was.
                    videoFullScreenPlayer.setKeepScreenOn(true);
                    linkerror.setVisibility(View.GONE);
                    loader.setVisibility(View.VISIBLE);
                    break;
                case ExoPlayer.STATE_READY:
                    stateString = "ExoPlayer.STATE_READY     -";
                    videoFullScreenPlayer.setKeepScreenOn(true);
                    linkerror.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    break;
                case ExoPlayer.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED     -";
                    linkerror.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    break;
            }
            // The padded state names are used only in this debug log.
            Log.d(TAG, "changed state to " + stateString);
        }
    }

}
