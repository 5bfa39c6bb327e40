/*
 * Puts one bubble marker on a Baidu map for each point given through setPoints or update, with the
 * bubble view filled by an OnBindViewListener and drawn into the marker's icon. show builds
 * markers on a pool thread and records each as a MapBubble whose position is its index in both the
 * point array and bubbleList, which the click path relies on. A marker click finds its MapBubble,
 * toggles it between selected and plain colours, resets the previously selected one and reports
 * the position. isShowAll decides whether unselected markers are visible.
 */
package com.ww.track.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ThreadManager;
import com.ww.track.R;
import com.ww.track.bean.MapBubble;
import com.ww.track.widget.BubbleTextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapBubbleHelper {
    private Context context;
    private LatLng[] points;
    private BaiduMap mBaiduMap;
    private OnBindViewListener onBindViewListener;

    // Filled on a pool thread while the UI thread may read it, so iteration works on a snapshot.
    private List<MapBubble> bubbleList = new CopyOnWriteArrayList<>();

    // Counts show calls, so that a show task stops once a later update has replaced its points.
    private int showCount;

    /**
     * The bubble whose selected style clearSelectMap resets on the next click; it keeps pointing
     * at the last clicked bubble even after that bubble is deselected.
     */
    private MapBubble lastBubble;

    /**
     * Visibility given to unselected markers: set on new markers in show and on all markers by
     * switchBubble.
     */
    private boolean isShowAll = false;

    private MapBubbleHelper(Context context, BaiduMap mBaiduMap) {
        this.context = context;
        this.mBaiduMap = mBaiduMap;

    }

    public static MapBubbleHelper create(Context context, BaiduMap mBaiduMap){
        return new MapBubbleHelper(context,mBaiduMap);
    }

    public MapBubbleHelper setPoints(LatLng[] points) {
        this.points = points;
        return this;
    }

    public MapBubbleHelper setShowAll(boolean showAll) {
        isShowAll = showAll;
        return this;
    }

    public MapBubbleHelper setOnBindViewListener(OnBindViewListener onBindViewListener) {
        this.onBindViewListener = onBindViewListener;
        return this;
    }

    /**
     * Replaces the map's marker-click listener; returning true consumes every marker click,
     * including markers not made here, which getMapBubble then ignores.
     */
    public MapBubbleHelper setOnBubbleClickListener(final OnBubbleClickListener onBubbleClickListener) {
        if (mBaiduMap != null) {
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    doMarkerClick(marker, onBubbleClickListener);
                    return true;
                }
            });
        }

        return this;
    }

    private void doMarkerClick(Marker marker, OnBubbleClickListener onBubbleClickListener) {
        MapBubble mapBubble = getMapBubble(marker);
        if (mapBubble != null) {
            handleClickEvent(mapBubble.getPositon(), marker);
            if (onBubbleClickListener != null) {
                onBubbleClickListener.onClick(mapBubble.getPositon());
            }
        }
    }

    /**
     * 气泡地图点击事件
     */
    private void handleClickEvent(int position, Marker marker) {
        LogUtils.e("postion = " + position);
        // position works as a list index because show appends bubbles in point order from 0 and
        // update empties the list first.
        MapBubble mapBubble = bubbleList.get(position);
        // Read before clearSelectMap unchecks lastBubble: clicking the same bubble twice reads
        // true, gives false, and leaves it plain and hidden unless isShowAll.
        boolean isChecked = !mapBubble.isChecked();
        clearSelectMap();
        BubbleTextView bubbleTextView = mapBubble.getBubbleTextView();
        mapBubble.setChecked(isChecked);
        if (isChecked) {
            marker.setVisible(true);
            bubbleTextView.setTextColor(context.getResources().getColor(R.color.white));
            bubbleTextView.setBubbleColor(Color.parseColor("#F4683D"));
        } else {
            if (!isShowAll) {
                marker.setVisible(false);
            }
            bubbleTextView.setTextColor(context.getResources().getColor(R.color.white));
            bubbleTextView.setBubbleColor(Color.parseColor("#4286FF"));
        }

        lastBubble = mapBubble;
        // The icon is a bitmap snapshot of the view, so it must be rendered again after any colour
        // change.
        marker.setIcon(BitmapDescriptorFactory.fromView(bubbleTextView));
    }


    /**
     * 恢复上一个点击的效果
     */
    private void clearSelectMap() {
        // Resets the previous selection to the plain colour and isShowAll visibility;
        // handleClickEvent then sets the clicked bubble's own state.
        if (lastBubble != null) {
            Marker marker = lastBubble.getMarker();
            lastBubble.setChecked(false);
            BubbleTextView bubbleTextView = lastBubble.getBubbleTextView();
            bubbleTextView.setTextColor(context.getResources().getColor(R.color.white));
            bubbleTextView.setBubbleColor(Color.parseColor("#4286FF"));
            marker.setIcon(BitmapDescriptorFactory.fromView(bubbleTextView));
            marker.setVisible(isShowAll);
        }
    }

    private void clearSelectMap(final int position) {
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                for (MapBubble mapBubble : bubbleList) {
                    if (mapBubble.getPositon() != position) {
                        Marker marker = mapBubble.getMarker();
                        mapBubble.setChecked(false);
                        BubbleTextView bubbleTextView = mapBubble.getBubbleTextView();
                        bubbleTextView.setTextColor(context.getResources().getColor(R.color.white));
                        bubbleTextView.setBubbleColor(Color.parseColor("#4286FF"));
                        marker.setIcon(BitmapDescriptorFactory.fromView(bubbleTextView));
                    }
                }
            }
        });
    }


    /**
     * 添加地图上的气泡marker
     */
    public void show() {
        if (points == null || points.length == 0 || mBaiduMap == null) {
            return;
        }

        LogUtils.e("点聚合数：" + points.length);

        // The array and show number are captured before the task runs, so a later setPoints or
        // update cannot change what this task iterates.
        final LatLng[] points = this.points;
        final int count = ++showCount;
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < points.length; i++) {
                    LatLng point = points[i];
                    // Inflation, binding and rendering run outside the lock on the pool thread, so
                    // the bind listener is called there too.
                    final BubbleTextView bubbleTextView = (BubbleTextView) LayoutInflater.from(context).inflate(R.layout.layout_bubble_item, null);

                    if (onBindViewListener != null) {
                        onBindViewListener.onBindView(i,bubbleTextView);
                    }

                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(bubbleTextView);

                    MarkerOptions overlayOptions = new MarkerOptions()
                            .position(point)
                            .perspective(false)
                            .anchor(0.5f, 0.5f)
                            .icon(bitmap);
                    // Same monitor as update, so clearing old markers and adding new ones never
                    // interleave; a task whose count was superseded returns before adding, and its
                    // earlier markers were already removed by update.
                    synchronized (MapBubbleHelper.this) {
                        if (count != showCount) {
                            return;
                        }
                        if (mBaiduMap != null) {
                            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                            // New markers start unchecked and hidden unless isShowAll.
                            marker.setVisible(isShowAll);
                            MapBubble mapBubble = new MapBubble(i, marker, bubbleTextView, false);
                            bubbleList.add(mapBubble);
                        }
                    }

                }
            }
        });


    }


    /**
     * 更新地图上气泡的内容
     */
    public synchronized void update(LatLng[] points) {
        // A null array is ignored. Old markers are removed before the new set is shown, so
        // positions restart at 0, and a show task still adding old markers stops.
        if (points != null) {
            clearBubbleMarker();
            this.points = points;
            show();
        }
    }


    public boolean isShowAll() {
        return isShowAll;
    }

    /**
     * 改变所有气泡的显示和隐藏状态
     */
    public void switchBubble() {
        if (bubbleList != null) {
            // The flag flips on the calling thread at once; every marker, selected ones included,
            // takes the new visibility later on a pool thread.
            isShowAll = !isShowAll;
            ThreadManager.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {
                    for (MapBubble mapBubble : bubbleList) {
                        Marker marker = mapBubble.getMarker();
                        if (marker != null) {
                            marker.setVisible(isShowAll);
                        }
                    }
                }
            });

        }
    }

    /**
     * 清除气泡marker
     */
    private void clearBubbleMarker() {
        // Runs inside update's lock: each marker leaves the map before the list is emptied, so no
        // bubble stays on the map without an entry.
        if (bubbleList != null) {
            for (MapBubble mapBubble : bubbleList) {
                mapBubble.getMarker().remove();
            }
            bubbleList.clear();

        }

    }

    /**
     * 根据marker相应的气泡
     */
    private MapBubble getMapBubble(Marker marker) {
        // Linear search by Marker.equals; null means the marker was not made by this helper or was
        // removed by update.
        for (MapBubble mapBubble : bubbleList) {
            if (mapBubble.getMarker().equals(marker)) {
                return mapBubble;
            }
        }
        return null;
    }


    /**
     * position is the point's index in the array given to setPoints or update.
     */
    public interface OnBubbleClickListener {
        void onClick(int position);
    }

    public interface OnBindViewListener {
        /**
         * Called on a pool thread once per point, before the view is rendered into the icon, so
         * changes made here appear on the marker.
         */
        void onBindView(int position, BubbleTextView bubbleTextView);
    }


}
