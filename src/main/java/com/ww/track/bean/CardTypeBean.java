package com.ww.track.bean;

import java.util.List;

/**
 * The recharge card types the server lists for an account (codes 1, 12 and 120).
 */
public class CardTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int code;

        public int getCode() {
            return code;
        }
    }
}
