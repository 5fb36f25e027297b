/*
 * Lists the saved favorite videos, each row showing a title, a type label and a thumbnail that
 * Glide loads behind a spinning placeholder. Tapping the thumbnail opens VideoActivity with the
 * item's image, title, url and type as extras and then notifies AdManager. Tapping the delete icon
 * removes every favorit row with that title from the database, then drops the item from dataList
 * and refreshes the list. dataList is the caller's own list object, so removals here also change
 * the caller's list.
 */
package com.quavolin.partyhairstylevideostepbystep.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.quavolin.partyhairstylevideostepbystep.Model.MainFavorit;
import com.quavolin.partyhairstylevideostepbystep.R;
import com.quavolin.partyhairstylevideostepbystep.Util.AdManager;
import com.quavolin.partyhairstylevideostepbystep.Util.DatabaseHandler;
import com.quavolin.partyhairstylevideostepbystep.VideoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class FavoritAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row positions index straight into this list, and removeAt is the only method here that
     * shrinks it.
     */
    public List<MainFavorit> dataList;
    private Context context;

    public FavoritAdapter(List<MainFavorit> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorit, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final MainFavorit mainFavorit = dataList.get(position);
        myViewHolder.title.setText(mainFavorit.getTitle());
        myViewHolder.vidType.setText(mainFavorit.getType());

        // A fresh spinner per bind stands in until the bitmap arrives; stroke 5 and radius 30 are
        // pixel sizes.
        final CircularProgressDrawable progressCircular = new CircularProgressDrawable(context);
        progressCircular.setStrokeWidth(5f);
        progressCircular.setCenterRadius(30f);
        progressCircular.start();
        Glide.with(context)
                .asBitmap()
                .load(mainFavorit.getImage())
                .centerCrop()
                .placeholder(progressCircular)
                .into(myViewHolder.imageView);

        myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoActivity.class);
                // These four keys are the ones VideoActivity reads in onCreate, and FILE_NAME
                // carries the url it plays.
                intent.putExtra("IMAGE_NAME", mainFavorit.getImage());
                intent.putExtra("CATEGORY_NAME", mainFavorit.getTitle());
                intent.putExtra("FILE_NAME", mainFavorit.getUrl());
                intent.putExtra("TYPE_NAME", mainFavorit.getType());
                // Needed because context may be a non-Activity context, and starting an activity
                // from one of those requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                AdManager.increaseCount();
                AdManager.showInterstial();
            }
        });

        myViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHandler databaseHandler = new DatabaseHandler(context);
                SQLiteDatabase db = databaseHandler.getWritableDatabase();
                // position was captured when this row was bound, and the delete matches on title,
                // so rows sharing a title all go in one statement.
                db.execSQL("DELETE FROM favorit where title=?", new Object[]{dataList.get(position).getTitle()});
                databaseHandler.close();
                removeAt(position);
                // A full refresh rebinds every row, so each delete listener captures its row's
                // current position instead of a pre-removal one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, deleteIcon;
        public TextView title;
        public TextView vidType;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.image_title);
            vidType = itemView.findViewById(R.id.vidType);
            imageView = itemView.findViewById(R.id.image_bg);
            deleteIcon = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Removes the item and reports the removal, then marks rows from position onward as changed so
     * they rebind with shifted positions; removing position 2 of 5 leaves 4 items and rebinds from
     * index 2.
     */
    public void removeAt(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataList.size());
    }
}
