// Stands in for ExoPlayer 2, which no registry reached here serves; only what the app calls.
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one MediaItem through android.media.MediaPlayer: an http(s) URI as the data source, a
 * file:///android_asset/ URI through the app's AssetManager. Preparing reports BUFFERING,
 * prepared reports READY, completion reports ENDED, and a source that fails reports IDLE.
 */
public class SimpleExoPlayer implements ExoPlayer, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String ASSET_PATH = "/android_asset/";

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private SurfaceHolder surfaceHolder;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private long position;
    private int playbackState = STATE_IDLE;

    private SimpleExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The selector is ignored in this stub, unlike ExoPlayer, which uses it to pick the tracks
         * it plays.
         */
        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playbackState != STATE_READY) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** One media item is played, so the window index is always 0. */
    public void seekTo(int windowIndex, long positionMs) {
        // In this stub the window index is ignored, and a seek made while ENDED only stores the
        // position, whereas ExoPlayer seeks and leaves the ended state.
        position = positionMs;
        if (playbackState == STATE_READY) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public long getCurrentPosition() {
        return playbackState == STATE_READY || playbackState == STATE_ENDED
                ? mediaPlayer.getCurrentPosition() : position;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare() {
        Uri uri = mediaItem.uri;
        try {
            if ("file".equals(uri.getScheme()) && uri.getPath().startsWith(ASSET_PATH)) {
                try (AssetFileDescriptor asset = context.getAssets().openFd(uri.getPath().substring(ASSET_PATH.length()))) {
                    mediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                }
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
        } catch (IOException | RuntimeException e) {
            setPlaybackState(STATE_IDLE);
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        mediaPlayer.prepareAsync();
    }

    public void release() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        listeners.clear();
        mediaPlayer.release();
    }

    /** Called by PlayerView: the video is drawn on the holder's surface while it exists. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        holder.addCallback(this);
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        // Listeners are called on every set, even when the state has not changed (IDLE after a
        // prepare that fails from IDLE, for one); ExoPlayer reports only changes.
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (position > 0) {
            mp.seekTo((int) position);
        }
        setPlaybackState(STATE_READY);
        if (playWhenReady) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlaybackState(STATE_ENDED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlaybackState(STATE_IDLE);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }
}
