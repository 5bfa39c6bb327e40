package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch that does not turn itself: a click tells the listener the state it had, and the
 * listener sets the new one. The state shows as the view's activated state.
 */
public class SwitchButton extends View {

    public interface OnBtnClickListener {
        void onBtnClick(SwitchButton switchButton, boolean isOn);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setActivated(checked);
    }

    public void setBtnOnClickListener(final OnBtnClickListener listener) {
        setOnClickListener(v -> listener.onBtnClick(this, isActivated()));
    }
}
