/*
 * Single-method callback that receives one parsed HTTP result of type T.
 */
package com.ww.track.net.callback;

/**
 * 描述：http返回监听
 *
 */

public interface OnHttpResultListener<T> {
    void onResult(T t);
}
