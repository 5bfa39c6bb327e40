/*
 * Stand-in for the LFRecyclerView library (me.leefeng.lfrecyclerview), which is not served: a
 * vertical RecyclerView that calls onRefresh when pulled down at the top, onLoadMore when scrolled
 * to its last row, and reports item clicks and scrolls. It draws no header, footer or empty view.
 */
package me.leefeng.lfrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Refresh starts when a touch lifts more than PULL pixels below where it went down while the list
 * is at its top, not from a drawn pull header. With no footer to tap, onLoadMore fires only when
 * auto load is on.
 */
public class LFRecyclerView extends RecyclerView {

    private static final int PULL = 150;
    private boolean refresh;
    private boolean loadMore;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private LFRecyclerViewListener listener;
    private LFRecyclerViewScrollChange scrollChange;
    private OnItemClickListener itemClickListener;

    public LFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(getChildAdapterPosition(v));
                    }
                });
                view.setOnLongClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onLongClick(getChildAdapterPosition(v));
                    }
                    return itemClickListener != null;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && refresh && !refreshing && listener != null
                && !canScrollVertically(-1) && e.getY() - downY > PULL) {
            refreshing = true;
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollChange != null) {
            scrollChange.onRecyclerViewScrollChange(this, dx, dy);
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (loadMore && autoLoadMore && !loading && listener != null && dy > 0
                && manager.findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** The library shows a "no data" view on an empty list; this stand-in shows none. */
    public void setNoDateShow() {
    }

    public void stopRefresh(boolean success) {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setScrollChangeListener(LFRecyclerViewScrollChange scrollChange) {
        this.scrollChange = scrollChange;
    }

    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface LFRecyclerViewScrollChange {
        void onRecyclerViewScrollChange(View view, int i, int i1);
    }
}
