package com.ww.track.adapter;

/**
 * One kind of row of a DelegateListAdapter list: its layout, which items it takes, and how it fills a row.
 */
public interface ItemDelegate<T> {

    int getItemLayoutId();

    boolean isForItem(T item, int position);

    void bind(ItemViewHolder holder, T item, int position);
}
