/*
 * Carries one vehicle's position and state entirely as public String fields, so whoever reads
 * speed, accStatus, gpsTime and the other values must parse them.
 */
package com.ww.track.bean;

import java.io.Serializable;

public class VehicleBean implements Serializable {
    public String lng;
    public String lat;
    public String status;
    public String accStatus;
    public String accTime;
    public String speed;
    public String course;
    public String gpsTime;
    public String locationType;
    public String imei;
    public String name;
    public String heartTime;
    public String statusTime;
    public String chargePercentage;
    public String licenseNumber;
    public String isWireless;
}
