package com.ww.track.utils.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup shown below an anchor view, built from a layout with a confirm button.
 */
public abstract class BasePopwindow {

    protected Context mContext;

    public BasePopwindow(Context context) {
        mContext = context;
    }

    protected WindowUI show(View anchor, int layoutId, int sureId) {
        View rootView = LayoutInflater.from(mContext).inflate(layoutId, null);
        PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.showAsDropDown(anchor);
        return new WindowUI(rootView, rootView.findViewById(sureId), popupWindow);
    }

    /**
     * What a shown popup hands its caller: its views, its confirm button and the window.
     */
    public static class WindowUI {
        public final View rootView;
        public final View sure;
        public final PopupWindow popupWindow;

        public WindowUI(View rootView, View sure, PopupWindow popupWindow) {
            this.rootView = rootView;
            this.sure = sure;
            this.popupWindow = popupWindow;
        }
    }
}
