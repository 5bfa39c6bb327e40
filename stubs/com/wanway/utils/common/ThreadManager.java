/*
 * Stand-in for the maker's own thread pools (com.wanway.utils.common.ThreadManager), which are
 * not served: one pool for downloads, one for other background work.
 */
package com.wanway.utils.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {

    private static final ExecutorService DOWNLOAD_POOL = Executors.newFixedThreadPool(3);
    private static final ExecutorService NORMAL_POOL = Executors.newCachedThreadPool();

    public static ExecutorService getDownloadPool() {
        return DOWNLOAD_POOL;
    }

    public static ExecutorService getNormalPool() {
        return NORMAL_POOL;
    }
}
