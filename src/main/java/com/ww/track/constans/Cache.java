package com.ww.track.constans;

import com.ww.track.App;

public class Cache {

    /** Folder that downloaded installers are written to. */
    public static final String CACHE_APK_DIR = App.getContext().getExternalCacheDir() + "/apk";
}
