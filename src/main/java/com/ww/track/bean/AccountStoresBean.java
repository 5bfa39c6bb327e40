/*
 * Parsed store list, with each entry giving an id and a name. data stays null unless the parser
 * sets it.
 */
package com.ww.track.bean;

import java.util.List;

/**
 * An account and the accounts (stores) below it.
 */
public class AccountStoresBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
