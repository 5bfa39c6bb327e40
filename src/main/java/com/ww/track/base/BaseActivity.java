/*
 * Base for the app's screens. Subclasses supply the layout and the view setup, and in return get
 * helpers for resources, a lazily made progress dialog and starting other activities.
 */
package com.ww.track.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.wanway.utils.common.Acache;
import com.wanway.utils.view.ProgressDialog;
import com.ww.track.utils.LanguageUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: its layout from getLayoutId(), views bound by ButterKnife, then initView(). The stored
 * language is applied to its context.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progress;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so resources resolve in the language
        // stored under "language".
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, Acache.get().getLanguage("language")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and initView, so both can use it.
        mContext = this;
        setContentView(getLayoutId());
        // Binding needs the content set first. initView then runs with the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog while the window still exists, then clears the bound view fields.
        hidDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public int getColorRes(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    public void showProgress() {
        // The dialog is built on first use and reused by later calls.
        if (progress == null) {
            progress = new ProgressDialog(this);
        }
        progress.show();
    }

    public void hidDialog() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void moveTo(Class<?> cls, boolean isFinish) {
        moveTo(cls, isFinish, null);
    }

    public void moveTo(Class<?> cls, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing after starting makes the new screen replace this one in the back stack.
        if (isFinish) {
            finish();
        }
    }
}
