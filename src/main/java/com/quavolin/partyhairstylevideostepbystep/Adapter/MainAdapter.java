/*
 * Feeds a mixed list of video category cards and native ad slots into a RecyclerView, choosing
 * each row's kind from the view type stored on its MainCategory. Category cards show a title and a
 * Glide-loaded thumbnail, open VideoActivity on tap and then notify AdManager. Ad slots hand their
 * container to AdManager.nativeAds. Creation and binding test the view type differently, so the
 * stored values must match MENU_ITEM_VIEW_TYPE or UNIFIED_NATIVE_AD_VIEW_TYPE.
 */
package com.quavolin.partyhairstylevideostepbystep.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.quavolin.partyhairstylevideostepbystep.Model.MainCategory;
import com.quavolin.partyhairstylevideostepbystep.R;
import com.quavolin.partyhairstylevideostepbystep.Util.AdManager;
import com.quavolin.partyhairstylevideostepbystep.VideoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MainCategory> mDataset;
    /**
     * The values returned by MainCategory.getViewType are compared against these two constants.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    /**
     * Held as an Activity, so VideoActivity starts without a new-task flag; Glide loads also
     * follow this activity's lifecycle.
     */
    Activity context;

    public MainAdapter(Activity context, List<MainCategory> mainCategories) {
        this.mDataset = mainCategories;
        this.context = context;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageBg;
        CardView mView;
        TextView categoryTitle;

        MyViewHolder(View v) {
            super(v);
            mView = v.findViewById(R.id.card_view);
            imageBg = v.findViewById(R.id.image_bg);
            categoryTitle = v.findViewById(R.id.image_title);

        }
    }

    /**
     * Holds only the container that AdManager fills with a native ad.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout unitads;
        AdViewHolder(final View itemView) {
            super(itemView);
            unitads = itemView.findViewById(R.id.unitads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataset.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the card layout, so a stray value such as 2 yields a
        // MyViewHolder that onBindViewHolder leaves unbound, since neither of its branches
        // matches.
        if (viewType != UNIFIED_NATIVE_AD_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_row, parent, false);
            return new MyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container, parent, false);
            return new AdViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (this.getItem(position).getViewType() == MENU_ITEM_VIEW_TYPE) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final MainCategory currentVideo = mDataset.get(position);

            myViewHolder.categoryTitle.setText(currentVideo.getmTitle());

            myViewHolder.mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    // getmFileName is the thumbnail address, loaded below as well, and goes out as
                    // IMAGE_NAME; getmFile is what VideoActivity plays.
                    intent.putExtra("IMAGE_NAME", currentVideo.getmFileName());
                    intent.putExtra("CATEGORY_NAME", currentVideo.getmTitle());
                    intent.putExtra("FILE_NAME", currentVideo.getmFile());
                    intent.putExtra("TYPE_NAME", currentVideo.getmType());
                    context.startActivity(intent);
                    AdManager.increaseCount();
                    AdManager.showInterstial();
                }
            });

            final CircularProgressDrawable progressCircular = new CircularProgressDrawable(context);
            progressCircular.setStrokeWidth(5f);
            progressCircular.setCenterRadius(30f);
            progressCircular.start();
            Glide.with(context)
                    .asBitmap()
                    .load(currentVideo.getmFileName())
                    .centerCrop()
                    .placeholder(progressCircular)
                    .into(myViewHolder.imageBg);

        } else if (this.getItem(position).getViewType() == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Runs on every bind of an ad row, so scrolling an ad slot back into view calls
            // AdManager.nativeAds again.
            AdManager.nativeAds(context, adViewHolder.unitads);
        }
    }

    /**
     * Same lookup as mDataset.get, so position must lie between 0 and getItemCount() - 1.
     */
    private MainCategory getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
