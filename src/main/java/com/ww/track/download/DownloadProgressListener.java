/*
 * Callbacks for a download's start, whole-number progress, finished file and error message.
 */
package com.ww.track.download;

import java.io.File;

public interface DownloadProgressListener {

    void onStart();

    void onProgress(int progress);

    void onCompleted(File file);

    void onError(String message);
}
