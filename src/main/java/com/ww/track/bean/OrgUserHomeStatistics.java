/*
 * Holds device and organization counts: totals by connection type, counts by state, and three
 * offline-duration buckets, each behind a getter and setter. Nothing computes or cross-checks the
 * counts; for instance, the wired and wireless counts need not add up to deviceCount.
 */
package com.ww.track.bean;

public class OrgUserHomeStatistics {

    /**
     * The only field that starts at -1, while the others read 0 until set, so deviceCount == -1
     * tells a never-filled instance apart from one that reports zero devices.
     */
    private int deviceCount=-1;
    private int wirelessDeviceCount;
    private int wiredDeviceCount;
    private int unusedDeviceCount;
    /**
     * moveDeviceCount, staticDeviceCount and sleepDeviceCount are independent fields, and their
     * sum is not compared against any total here.
     */
    private int moveDeviceCount;
    private int staticDeviceCount;
    private int sleepDeviceCount;
    private int orgCount;
    /**
     * The three offline buckets are stored as given; no boundary between them is checked in this
     * class.
     */
    private int offlineLessThanOneDay;
    private int offlineLessThanSevenDays;
    private int offlineMoreThanSevenDays;

    public int getOfflineLessThanOneDay() {
        return offlineLessThanOneDay;
    }

    public void setOfflineLessThanOneDay(int offlineLessThanOneDay) {
        this.offlineLessThanOneDay = offlineLessThanOneDay;
    }

    public int getOfflineLessThanSevenDays() {
        return offlineLessThanSevenDays;
    }

    public void setOfflineLessThanSevenDays(int offlineLessThanSevenDays) {
        this.offlineLessThanSevenDays = offlineLessThanSevenDays;
    }

    public int getOfflineMoreThanSevenDays() {
        return offlineMoreThanSevenDays;
    }

    public void setOfflineMoreThanSevenDays(int offlineMoreThanSevenDays) {
        this.offlineMoreThanSevenDays = offlineMoreThanSevenDays;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getWirelessDeviceCount() {
        return wirelessDeviceCount;
    }

    public void setWirelessDeviceCount(int wirelessDeviceCount) {
        this.wirelessDeviceCount = wirelessDeviceCount;
    }

    public int getWiredDeviceCount() {
        return wiredDeviceCount;
    }

    public void setWiredDeviceCount(int wiredDeviceCount) {
        this.wiredDeviceCount = wiredDeviceCount;
    }

    public int getUnusedDeviceCount() {
        return unusedDeviceCount;
    }

    public void setUnusedDeviceCount(int unusedDeviceCount) {
        this.unusedDeviceCount = unusedDeviceCount;
    }

    public int getMoveDeviceCount() {
        return moveDeviceCount;
    }

    public void setMoveDeviceCount(int moveDeviceCount) {
        this.moveDeviceCount = moveDeviceCount;
    }

    public int getStaticDeviceCount() {
        return staticDeviceCount;
    }

    public void setStaticDeviceCount(int staticDeviceCount) {
        this.staticDeviceCount = staticDeviceCount;
    }

    public int getSleepDeviceCount() {
        return sleepDeviceCount;
    }

    public void setSleepDeviceCount(int sleepDeviceCount) {
        this.sleepDeviceCount = sleepDeviceCount;
    }

    public int getOrgCount() {
        return orgCount;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }

}
