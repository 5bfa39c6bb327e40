/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which can't be had here: it
 * is not served and runs a native engine. One engine per process that keeps whether it is up.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

public class BaiduNaviManagerFactory {

    private static final NaviManager MANAGER = new NaviManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return MANAGER;
    }

    public static class NaviManager implements IBaiduNaviManager {
        private boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
            listener.initStart();
            inited = true;
            listener.initSuccess();
        }

        @Override
        public void enableOutLog(boolean enable) {
        }
    }
}
