// Stands in for ExoPlayer 2, which no registry reached here serves; only what the app calls.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
