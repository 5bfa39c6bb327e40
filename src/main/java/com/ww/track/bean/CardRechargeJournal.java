package com.ww.track.bean;

/**
 * One card journal entry: cards of a type added to (num > 0) or taken from an account.
 */
public class CardRechargeJournal {

    private String accountName;
    private String cardTypeName;
    private int num;
    /** Epoch seconds. */
    private long createTime;

    public String getAccountName() {
        return accountName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public int getNum() {
        return num;
    }

    public long getCreateTime() {
        return createTime;
    }
}
