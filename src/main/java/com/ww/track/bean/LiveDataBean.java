package com.ww.track.bean;

/**
 * A result paired with the tag of the request that produced it.
 */
public class LiveDataBean<T> {

    public final T data;
    public final Object tag;

    public LiveDataBean(T data, Object tag) {
        this.data = data;
        this.tag = tag;
    }
}
