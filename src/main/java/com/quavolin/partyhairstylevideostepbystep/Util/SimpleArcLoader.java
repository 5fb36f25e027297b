/*
 * A ProgressBar with no behaviour of its own, named so layouts can place it as the loader.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning arc shown by Loader while a video buffers.
 */
public class SimpleArcLoader extends ProgressBar {

    public SimpleArcLoader(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one layout inflation uses when the view is declared in
     * XML.
     */
    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleArcLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
