/*
 * Holds one settings row in public fields; the constructor fills id, title, content and
 * isSwitchBtn, while isOpen stays false until assigned directly.
 */
package com.ww.track.bean;

import java.io.Serializable;

public class SettingBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public boolean isOpen=false;
    public boolean isSwitchBtn;

    public SettingBean(String id, String title, String content,boolean isSwitchBtn) {
        this.id = id;
        this.isSwitchBtn=isSwitchBtn;
        this.title = title;
        this.content = content;
    }

}
