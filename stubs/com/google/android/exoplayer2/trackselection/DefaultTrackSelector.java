// Stands in for ExoPlayer 2, which no registry reached here serves; only what the app calls.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

/**
 * Track selection as the app configures it. The stand-in plays through android.media.MediaPlayer,
 * which picks an HLS rendition itself, so the size cap is accepted and has nothing to select.
 */
public class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder();
    }

    public void setParameters(ParametersBuilder parameters) {
    }

    public static class ParametersBuilder {
        public ParametersBuilder setMaxVideoSizeSd() {
            return this;
        }
    }
}
