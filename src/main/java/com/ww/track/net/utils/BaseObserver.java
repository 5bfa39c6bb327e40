/*
 * Base RxJava observer that hands each emitted item to onSuccess and turns any error into a
 * localized message for the failure callbacks. On error, the throwable is first serialized with
 * Gson and read back as JSON. If that JSON has a "code" of 401, the observer shows a toast, clears
 * the cached "isLogin" flag and opens LoginActivity, and neither failure callback runs. Otherwise
 * both onFailure overloads receive the message built by RxExceptionUtil.
 */
package com.ww.track.net.utils;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ToastUtils;
import com.ww.track.App;
import com.ww.track.R;
import com.ww.track.activity.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class BaseObserver<T> implements Observer<T> {
    // 添加Log日志输出
    private final String tag = getClass().getSimpleName();

    @Override
    public void onSubscribe(Disposable d) {
        Log.e(tag, "subscribe");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("------onError-----" + new Gson().toJson(e));
        try {
            // Gson serializes the exception's own fields, so the 401 branch is reached only when
            // the throwable has a numeric field named code.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(e));
            // 401：登录失效，跳转登录页
            if (jsonObject.has("code") && 401 == jsonObject.getInt("code")) {
                ToastUtils.showMessage(App.getContext(), App.getStringRes(R.string.rs10149));
                Acache.get().remove("isLogin");
                Intent intentLogin = new Intent(App.getContext(), LoginActivity.class);
                // The start comes from the application context rather than an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intentLogin);
                return;
            }
        } catch (Exception e1) {
            // If serializing or parsing the throwable fails, the error falls through to the normal
            // failure callbacks below.
            LogUtils.e("onError:" + e1.getMessage());
        }

        onFailure(RxExceptionUtil.exceptionHandler(e));
        // Both overloads are called for the same error, so a subclass may handle either one.
        onFailure(RxExceptionUtil.exceptionHandler(e), e);
    }


    public abstract void onSuccess(T t);

    /**
     * Empty by default, so subclasses override it only when they need the throwable.
     */
    public void onFailure(String message, Throwable e) {

    }

    public abstract void onFailure(String message);
}
