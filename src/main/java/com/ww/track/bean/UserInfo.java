/*
 * Holds a risk user name that callers read through its getter.
 */
package com.ww.track.bean;

public class UserInfo {

    private String riskUserName;

    public String getRiskUserName() {
        return riskUserName;
    }
}
