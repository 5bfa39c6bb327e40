/*
 * Stand-in for the maker's own progress dialog (com.wanway.utils.view.ProgressDialog), which is
 * not served: a dialog with a spinner and an optional tip.
 */
package com.wanway.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog {

    private final TextView tips;

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        tips = new TextView(context);
        layout.addView(tips);
        setContentView(layout);
    }

    public void setTips(String text) {
        tips.setText(text);
        tips.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
    }
}
