/*
 * Extends BaseObserver so that a progress dialog appears at subscription and is dismissed on
 * completion or error. With showProgress false no dialog is created, and the hooks only pass
 * through.
 */
package com.ww.track.net.utils;

import android.content.Context;

import com.wanway.utils.view.ProgressDialog;

import io.reactivex.disposables.Disposable;

/**
 * A BaseObserver that shows a progress dialog from subscription until the request ends.
 */
public abstract class ProgDiagObserver<T> extends BaseObserver<T> {

    private ProgressDialog dialog;

    public ProgDiagObserver(Context context) {
        this(context, true);
    }

    public ProgDiagObserver(Context context, boolean showProgress) {
        if (showProgress) {
            dialog = new ProgressDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The parent's subscription handling runs first, then the dialog appears.
        super.onSubscribe(d);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onComplete() {
        hide();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before the parent handles the error.
        hide();
        super.onError(e);
    }

    private void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
