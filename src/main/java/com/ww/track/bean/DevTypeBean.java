package com.ww.track.bean;

import java.util.List;

/**
 * The device types an account may import.
 */
public class DevTypeBean extends BaseBean<List<DevTypeBean.DataBean>> {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
