/*
 * Adapter over a fixed provider list for the consent "learn more" grid, one TextView per provider
 * holding its name.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.ads.consent.AdProvider;

import java.util.List;

/**
 * Shows one ad provider's name per cell of the consent "learn more" dialog's grid.
 */
public class AdProviders extends BaseAdapter {
    private final List<AdProvider> adProviders;

    public AdProviders(List<AdProvider> adProviders) {
        this.adProviders = adProviders;
    }

    @Override
    public int getCount() {
        return adProviders.size();
    }

    @Override
    public AdProvider getItem(int position) {
        return adProviders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Providers carry only a name, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getView always returns a TextView, so a recycled view handed back from this grid can be
        // cast and given a new name.
        TextView textView = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        textView.setText(getItem(position).getName());
        return textView;
    }
}
