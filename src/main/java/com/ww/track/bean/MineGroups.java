/*
 * Wraps one list of MineItem entries under mine; the list is null until set.
 */
package com.ww.track.bean;

import java.util.List;

public class MineGroups {

    private List<MineItem> mine;

    public List<MineItem> getMine() {
        return mine;
    }

    public void setMine(List<MineItem> mine) {
        this.mine = mine;
    }
}
