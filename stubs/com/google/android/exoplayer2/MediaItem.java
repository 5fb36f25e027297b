// Stands in for ExoPlayer 2, which no registry reached here serves; only what the app calls.
package com.google.android.exoplayer2;

import android.net.Uri;

/** The one URI that the player plays. */
public final class MediaItem {
    final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
