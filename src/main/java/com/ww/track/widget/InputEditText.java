/*
 * Wraps a plain EditText in a FrameLayout. The field's input type and hint are copied from the
 * android: attributes of this view's layout tag. The text is exposed as a String, and a listener
 * hears the full text after each change.
 */
package com.ww.track.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An input field that reports its text as a String on every change. The layout's
 * android:inputType and android:hint are passed to the field.
 */
public class InputEditText extends FrameLayout {

    /**
     * The standard Android namespace, needed to read android:-prefixed attributes from the
     * AttributeSet.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final EditText editText;

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // The raw flag value from the layout is used; without the attribute the field is plain
        // text.
        editText.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT));
        // Only a resource reference counts. A literal hint string, or no hint, gives 0, and then
        // the hint stays unset.
        int hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
        if (hint != 0) {
            editText.setHint(hint);
        }
        // The field fills the width and takes its own height.
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Each call adds another watcher, so earlier listeners keep firing too.
     */
    public void setOnTextChanged(final OnTextChangedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every change, including text set by code, and passes the whole
                // text rather than the changed part.
                listener.onTextChanged(s.toString());
            }
        });
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
