/*
 * Base for fragments. It inflates the subclass's layout, binds its views with ButterKnife, calls
 * initView once the view exists, and offers helpers for resources, toasts and opening activities.
 */
package com.ww.track.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wanway.utils.common.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A part of a screen: its layout from getLayoutId(), views bound by ButterKnife, then initView().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear these fields. A fragment can outlive its
        // view and be bound again on a new one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so initView can use them.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public View findViewById(int id) {
        // Valid only while the view exists. getView() is null before onCreateView and after
        // onDestroyView, and then this throws.
        return getView().findViewById(id);
    }

    public String getResString(int resId) {
        return getString(resId);
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public int getColorRes(int resId) {
        // getContext() is null once the fragment is detached, so these helpers need an attached
        // fragment.
        return ContextCompat.getColor(getContext(), resId);
    }

    public Drawable getResDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public <T extends View> T findView(int id) {
        // The return type is inferred from the assignment, so a mismatched view fails with
        // ClassCastException at the caller.
        return getView().findViewById(id);
    }

    public void Toasting(String msg) {
        ToastUtils.showMessage(getContext(), msg);
    }

    public void openActivity(Class<?> cls, boolean isFinish) {
        // Starts the activity with no extras. Finishing closes the host activity, not just this
        // fragment.
        startActivity(new Intent(getActivity(), cls));
        if (isFinish) {
            getActivity().finish();
        }
    }

    public void moveTo(Class<?> cls, boolean isFinish) {
        openActivity(cls, isFinish);
    }
}
