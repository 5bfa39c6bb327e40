/*
 * Stand-in for the maker's own input dialog (com.wanway.ui.dialog.AlertInputDialog), which is not
 * served: a dialog with a title, a message line, a text field and a confirm button that hands the
 * text and the dialog to its listener.
 */
package com.wanway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertInputDialog {
    private final Dialog dialog;
    private final TextView title;
    private final TextView msg;
    private final EditText input;
    private OnRightClickListener rightClickListener;

    public AlertInputDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setId(android.R.id.title);
        msg = new TextView(context);
        msg.setId(android.R.id.message);
        input = new EditText(context);
        input.setId(android.R.id.edit);
        Button right = new Button(context);
        right.setId(android.R.id.button1);
        right.setText(android.R.string.ok);
        right.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(input.getText().toString(), dialog);
            } else {
                dialog.dismiss();
            }
        });
        layout.addView(title);
        layout.addView(msg);
        layout.addView(input);
        layout.addView(right);
        dialog.setContentView(layout);
    }

    public AlertInputDialog builder() {
        return this;
    }

    public AlertInputDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public AlertInputDialog setValue(String value) {
        input.setText(value);
        return this;
    }

    public AlertInputDialog setHideMsg(boolean hide) {
        msg.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertInputDialog setOnRightClickListener(OnRightClickListener listener) {
        rightClickListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnRightClickListener {
        void onClick(String content, Dialog dialog);
    }
}
