/*
 * Holds public compile-time string constants that other code reads statically: an app type code of
 * "12", a channel name, and a set of key, id and secret fields.
 */
package com.ww.track;

public class Common {



    public static final String appType = "12";
    public static final String UMKey = "";
    public static final String UMMiId = "";
    public static final String UMMiKey = "";
    public static final String UMSecret = "";
    public static final String UMShareQQAppId = "";
    public static final String UMShareQQAppKey = "";
    public static final String UMShareWeixinAppId = "";
    public static final String UMShareWeixinAppKey = "";
    public static final String CHANNEL = "Umeng";

}
