package com.ww.track.bean;

import java.util.List;

/**
 * The roles of the logged-in account.
 */
public class DevicePermission {
    private List<String> roles;

    public List<String> getRoles() {
        return roles;
    }

    /** Instructions may be sent when the roles hold "instruction_send". */
    public boolean hasSendInstruction(List<String> roles) {
        return roles != null && roles.contains("instruction_send");
    }
}
