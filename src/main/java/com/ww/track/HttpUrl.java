/*
 * Holds two base server addresses and two language-specific privacy page addresses, whose %s slot
 * takes the isBlack query value; User_agree is the only non-final field.
 */
package com.ww.track;

public class HttpUrl {

    public static final String BASE_URL_IN = "https://www.track-in.example/";
    public static final String BASE_URL_OUT ="https://www.track-out.example/";

    public static final String Privacy_cn = "https://www.privacy-host.example/privacy/ysq/html/syqch_zh.html?name=SAMPLE TRACK&isBlack=%s";
    public static final String Privacy_en = "https://www.privacy-host.example/privacy/ysq/html/syqch_en.html?name=SAMPLE TRACK&isBlack=%s";
    public static String User_agree="";

}
