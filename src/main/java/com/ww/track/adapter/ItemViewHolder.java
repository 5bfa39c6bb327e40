/*
 * Wraps one row's view so that delegates can set text, images and visibility by child id.
 */
package com.ww.track.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one DelegateListAdapter row, found by id.
 */
public class ItemViewHolder {

    private final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        // Searches the row on every call. An id that is not in the row gives null, and the setters
        // below then throw.
        return itemView.findViewById(id);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
