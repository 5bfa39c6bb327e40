package com.ww.track.utils;

import android.content.Context;
import android.view.View;

import com.ww.track.R;
import com.ww.track.utils.popwindow.BasePopwindow;

/**
 * The time range popup: today, yesterday, this week and this month, the start and end fields and
 * a confirm button.
 */
public class PopwindowShowTimeFilter extends BasePopwindow {

    public PopwindowShowTimeFilter(Context context) {
        super(context);
    }

    public WindowUI showChoose(View anchor) {
        return show(anchor, R.layout.popwindow_show_time_filter, R.id.sure);
    }
}
