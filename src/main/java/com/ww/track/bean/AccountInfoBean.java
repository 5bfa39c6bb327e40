package com.ww.track.bean;

/**
 * An account as the server answers for it.
 */
public class AccountInfoBean extends BaseBean<AccountInfoBean.DataBean> {

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
