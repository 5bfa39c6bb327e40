/*
 * A fluent wrapper around AlertDialog.Builder. build() must come first, because it creates the
 * builder that every setter and show() use; before it, builder is null.
 */
package dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.ww.track.R;

/**
 * A dialog with a title, a message, and cancel and confirm buttons; confirm calls the listener.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Context context;
    private AlertDialog.Builder builder;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog build() {
        // Each build() starts a fresh builder with only the cancel button, dropping earlier title,
        // message and listener.
        builder = new AlertDialog.Builder(context).setNegativeButton(android.R.string.cancel, null);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        // The confirm button exists only once a listener is set.
        builder.setPositiveButton(R.string.sure, (dialog, which) -> listener.onConfirm());
        return this;
    }

    public void show() {
        builder.show();
    }
}
