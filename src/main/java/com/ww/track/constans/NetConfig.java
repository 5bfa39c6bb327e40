package com.ww.track.constans;

import com.ww.track.BuildConfig;
import com.ww.track.HttpUrl;

public class NetConfig {

    /**
     * The server the app talks to. The system property "track.base_url" points it elsewhere, such
     * as a server on this machine.
     */
    public static String BASE_URL = System.getProperty("track.base_url",
            BuildConfig.isDomestic ? HttpUrl.BASE_URL_IN : HttpUrl.BASE_URL_OUT);
}
