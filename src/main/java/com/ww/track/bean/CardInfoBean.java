package com.ww.track.bean;

import java.util.List;

/**
 * An account's recharge card balances and the card codes it may use. data starts empty so the
 * screen can read it before the first answer.
 */
public class CardInfoBean {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accountName;
        private int oneMonthBalance;
        private int oneYearBalance;
        private int lifelongBalance;
        private List<Integer> permissions;

        public String getAccountName() {
            return accountName;
        }

        public int getOneMonthBalance() {
            return oneMonthBalance;
        }

        public int getOneYearBalance() {
            return oneYearBalance;
        }

        public int getLifelongBalance() {
            return lifelongBalance;
        }

        public List<Integer> getPermissions() {
            return permissions;
        }
    }
}
