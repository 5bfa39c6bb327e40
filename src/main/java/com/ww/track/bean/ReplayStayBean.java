/*
 * Describes one stay: its index, its length, its first and last times, its coordinates as text and
 * its address. Every field is a boxed type or a String, so each reads null until set, and unboxing
 * a result such as getStayTime() into an int throws NullPointerException then.
 */
package com.ww.track.bean;

public class ReplayStayBean {

    private Integer index;
    /**
     * Stored as given and not derived from stayFirstTime and stayEndTime.
     */
    private Integer stayTime;
    private Long stayFirstTime;
    private Long stayEndTime;
    private String lat;
    private String lng;
    private String Address;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getStayTime() {
        return stayTime;
    }

    public void setStayTime(Integer stayTime) {
        this.stayTime = stayTime;
    }

    public Long getStayFirstTime() {
        return stayFirstTime;
    }

    public void setStayFirstTime(Long stayFirstTime) {
        this.stayFirstTime = stayFirstTime;
    }

    public Long getStayEndTime() {
        return stayEndTime;
    }

    public void setStayEndTime(Long stayEndTime) {
        this.stayEndTime = stayEndTime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
