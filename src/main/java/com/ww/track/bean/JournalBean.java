/*
 * Gathers the details of one network request for logging: method, URL, parameters, JSON body, HTTP
 * code and timings, plus context captured when the object is built. Field initializers run at
 * construction in declaration order. They take the current time, the default time zone id, the app
 * version name, the network type, and the language, cookie and account values held in Acache, so
 * each bean is a snapshot of that state at creation. Setters later overwrite single snapshots, but
 * nothing recomputes one value from another.
 */
package com.ww.track.bean;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.wanway.utils.common.Acache;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class JournalBean {
    private String method;
    private String jsonStr;
    /**
     * Taken once at construction; the time field formats this value, so timeStamp must stay
     * declared above it.
     */
    private long timeStamp=System.currentTimeMillis();
    private long startTime;
    private long endTime;
    private int httpCode;
    /**
     * Set on its own; nothing in this class derives it from startTime and endTime.
     */
    private long responseTime;
    /**
     * Formats the construction timestamp with the pattern yyyyMMdd HH:mm:ss in the default time
     * zone; setTimeStamp later leaves this string unchanged.
     */
    private String time = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(timeStamp);
    private String zoneId = TimeZone.getDefault().getID();
    private String lang = Acache.get().getString("language");
    private String cookie = Acache.get().getString("loginCookie");
    private String accountId = Acache.get().getString("accountId");
    private String accountName = Acache.get().getString("accountName");
    /**
     * getNetworkType returns an enum constant, and name() stores that constant's name as text.
     */
    private String netWorkingStatus = NetworkUtils.getNetworkType().name();
    private String ipAddress;
    private String urlStr;
    private String paramStr;
    private String version = AppUtils.getAppVersionName();

    public String getMethod() {
        return method;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException; a call
     * with a primitive long resolves to the other overload.
     */
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getLang() {
        return lang;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getNetWorkingStatus() {
        return netWorkingStatus;
    }

    public void setNetWorkingStatus(String netWorkingStatus) {
        this.netWorkingStatus = netWorkingStatus;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
