package com.ww.track.bean;

/**
 * An entry of a list adapter that holds one item of type T.
 */
public class AdapterBaseBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
