package com.ww.track;

import com.ww.track.constans.NetConfig;
import com.ww.track.net.utils.RetrofitUtil;

import org.junit.rules.ExternalResource;

import server.TrackServer;

/** Starts the stand-in server for each test, points the app's client at it, and stops it after. */
public class StandInServer extends ExternalResource {

    public TrackServer server;

    @Override
    protected void before() throws Throwable {
        server = TrackServer.start(0);
        NetConfig.BASE_URL = server.baseUrl();
        RetrofitUtil.release();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
