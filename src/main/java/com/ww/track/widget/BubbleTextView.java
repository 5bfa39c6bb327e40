package com.ww.track.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ww.track.R;

/**
 * The text of a map bubble, drawn on a rounded bubble of the set colour.
 */
public class BubbleTextView extends TextView {

    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble.setCornerRadius(getResources().getDimension(R.dimen.bubble_corner));
        bubble.setColor(getResources().getColor(R.color.bubble_normal));
        setBackground(bubble);
    }

    public void setBubbleColor(int color) {
        bubble.setColor(color);
        invalidate();
    }
}
