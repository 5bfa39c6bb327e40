/*
 * Stand-in for the maker's own map bubble maker (com.wanway.google.map.ui.IconGenerator), which is
 * not served: draws a text on a bubble of the set colour into a bitmap.
 */
package com.wanway.google.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IconGenerator {
    private final TextView bubble;

    public IconGenerator(Context context) {
        bubble = new TextView(context);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(12, 6, 12, 6);
        bubble.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setColor(int color) {
        bubble.setBackgroundColor(color);
    }

    public Bitmap makeIcon(String text) {
        bubble.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bubble.measure(unspecified, unspecified);
        bubble.layout(0, 0, bubble.getMeasuredWidth(), bubble.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(bubble.getMeasuredWidth(), bubble.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bubble.draw(new Canvas(bitmap));
        return bitmap;
    }
}
