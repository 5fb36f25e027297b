// Stands in for ExoPlayer 2, which no registry reached here serves; only what the app calls.
package com.google.android.exoplayer2;

/** Playback states and the listener that a player reports them to. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlaybackStateChanged(int playbackState) {
        }
    }
}
