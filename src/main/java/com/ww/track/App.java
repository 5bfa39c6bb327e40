/*
 * Keeps the running Application in a static field and, on creation, starts the shared helpers: the
 * utility library, the cache, the journal files and the locale. getContext and getStringRes throw
 * if called before onCreate has set app, and getApp returns null then.
 */
package com.ww.track;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.wanway.utils.common.Acache;
import com.ww.track.net.utils.JournalFileUtils;
import com.ww.track.utils.LanguageUtil;

public class App extends Application {

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // blankj's utils, which the library's own manifest provider starts in a packaged app.
        Utils.init(this);
        Acache.init(this);
        JournalFileUtils.init(this);
        LanguageUtil.initLocal();
    }

    public static App getApp() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public static String getStringRes(int resId) {
        return app.getString(resId);
    }
}
