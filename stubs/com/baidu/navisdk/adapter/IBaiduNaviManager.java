/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which can't be had here: it
 * is not served and runs a native engine. The engine manager.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {

    boolean isInited();

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);

    void enableOutLog(boolean enable);

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int status);
    }
}
