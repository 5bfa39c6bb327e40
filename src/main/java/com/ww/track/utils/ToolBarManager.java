/*
 * Configures a screen's toolbar: its title, background colour, a back icon that finishes the
 * activity, and image buttons added at its end. The activity is held only to finish it and to
 * create views.
 */
package com.ww.track.utils;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * Sets up a screen's toolbar: title, background, back icon and a right-hand image button.
 */
public class ToolBarManager {

    private final Activity activity;
    private final Toolbar toolbar;

    public ToolBarManager(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setBackground(int color) {
        toolbar.setBackgroundColor(color);
    }

    /** The back icon closes the screen. */
    public void showBackIcon(boolean show) {
        if (show) {
            // The stock AppCompat back arrow.
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> activity.finish());
        } else {
            // Removing the icon hides the back button. The click listener set earlier stays
            // attached.
            toolbar.setNavigationIcon(null);
        }
    }

    public void setRightImageView(int drawableId, final OnClickListener listener) {
        // Each call adds a new view, so calling twice shows two buttons.
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(drawableId);
        imageView.setOnClickListener(v -> listener.onClick());
        // END with CENTER_VERTICAL places the image at the toolbar's trailing edge, centred in its
        // height.
        toolbar.addView(imageView, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public interface OnClickListener {
        void onClick();
    }
}
