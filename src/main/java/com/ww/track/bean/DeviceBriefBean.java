package com.ww.track.bean;

/**
 * A device's brief: whether instructions may be sent to it.
 */
public class DeviceBriefBean {
    private boolean instructionPermission;

    public boolean hasInstructionPermission() {
        return instructionPermission;
    }
}
