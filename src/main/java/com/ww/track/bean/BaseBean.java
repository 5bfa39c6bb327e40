package com.ww.track.bean;

/**
 * The server's reply envelope: a code (0 is success), a message and the data.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
