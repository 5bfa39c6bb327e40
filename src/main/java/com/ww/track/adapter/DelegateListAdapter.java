/*
 * Lets a ListView show mixed kinds of row. Each added ItemDelegate supplies a layout, a test and a
 * binder, and its index in delegates is the view type of the rows it draws.
 */
package com.ww.track.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter whose rows are drawn by the first added delegate that takes the item.
 */
public class DelegateListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> datas;
    /**
     * Order matters, because the first delegate whose isForItem accepts an item draws it.
     */
    private final List<ItemDelegate<T>> delegates = new ArrayList<>();

    public DelegateListAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Returns at least 1 because ListView rejects a smaller count. ListView reads this count
        // when the adapter is set, so add every delegate before that.
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForItem(datas.get(position), position)) {
                return i;
            }
        }
        // An item no delegate accepts throws. For example, with no delegates added, any non-empty
        // list fails on its first row.
        throw new IllegalArgumentException("No delegate for position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDelegate<T> delegate = delegates.get(getItemViewType(position));
        // ListView only passes back a convertView of the same view type, so a reused row already
        // has this delegate's layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(delegate.getItemLayoutId(), parent, false);
        }
        // A fresh ItemViewHolder is made for each bind, so each child view is looked up again by
        // id.
        delegate.bind(new ItemViewHolder(convertView), datas.get(position), position);
        return convertView;
    }
}
