/*
 * Compound loading view: each constructor inflates layout_loader into this RelativeLayout and
 * keeps references to its card background, progress bar and container. setBackgroundColor colours
 * the inner card rather than this layout, and isInEditMode always reports true.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.quavolin.partyhairstylevideostepbystep.R;

public class Loader extends RelativeLayout {
    View mflContainer;
    SimpleArcLoader mprogressBar;
    CardView mLoaderBG;

    public Loader(Context context) {
        super(context);
        initView(context, null);
    }

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public Loader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Any code that asks this view whether it is in edit mode gets true, even at run time.
     */
    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        // mLoaderBG is set by initView only after super returns, so a call made during the super
        // constructor would find it null.
        mLoaderBG.setBackgroundColor(color);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflate = LayoutInflater.from(context);
        // attachToRoot true makes the inflated views children of this Loader and returns this
        // Loader, so the lookups below search its own children.
        final View layout = inflate.inflate(R.layout.layout_loader, this, true);

        mLoaderBG = layout.findViewById(R.id.loader_llView);
        mprogressBar = layout.findViewById(R.id.progressBar);
        mflContainer = layout.findViewById(R.id.loader_flContainer);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Loader);
            for (int i = 0; i < a.length(); i++) {
                a.getIndex(i);
            }
            // Returns the TypedArray for reuse once the loop is done.
            a.recycle();
        }
    }
}
