package com.ww.track.bean;

/**
 * A row of the mine screen: type 1 is a plain row, type 2 a row with a switch.
 */
public class MineItem {

    private String id;
    private int iconId;
    private String title;
    private String sub;
    private int type;

    public MineItem(String id, int iconId, String title, String sub, int type) {
        this.id = id;
        this.iconId = iconId;
        this.title = title;
        this.sub = sub;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getSub() {
        return sub;
    }

    public int getType() {
        return type;
    }
}
