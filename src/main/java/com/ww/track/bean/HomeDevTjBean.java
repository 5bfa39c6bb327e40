/*
 * Holds one count entry in one of two shapes: the three-argument constructor fills type, count and
 * bg, and the four-argument constructor fills only the alarm fields and isAlarm.
 */
package com.ww.track.bean;

public class HomeDevTjBean {
    public boolean isAlarm=false;
    public String type;
    public int count;
    public int bg;
    public String alarmType;


    public int alarmCount;
    public int alarmId;

    public HomeDevTjBean(String type, int count, int bg) {
        this.type = type;
        this.count = count;
        this.bg = bg;
    }


    public HomeDevTjBean(String type, int count, int id,boolean isAlarm) {
        this.alarmType = type;
        this.alarmCount = count;
        this.alarmId = id;
        this.isAlarm=isAlarm;
    }
}
