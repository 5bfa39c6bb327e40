/*
 * Downloads a file over HTTP on a background pool and reports start, percentage progress,
 * completion or errors to a listener. download opens a GET connection, names the output file after
 * the last segment of the URL path and streams the body into the given directory in 1 KB chunks.
 * writeToFile is a second writer that copies a Retrofit response body into a fixed file in the
 * cached APK directory on the calling thread. In both paths the listener callbacks run on whatever
 * thread does the copying.
 */
package com.ww.track.download;

import android.text.TextUtils;

import com.wanway.utils.common.ThreadManager;
import com.ww.track.constans.Cache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownLoadHelper {


    /**
     * If filePath is empty the method returns at once and calls no listener method. Otherwise all
     * work and every callback run on a download pool thread, so a caller that updates views needs
     * to post back to the main thread.
     */
    public static void download(final String path, final String filePath,  final DownloadProgressListener listener) {
        if(TextUtils.isEmpty(filePath)){
            return;
        }
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                try {
                    URL url=new URL(path);
                    HttpURLConnection conn=(HttpURLConnection) url.openConnection();
                    // Only connecting is limited to 4000 ms; reads use the connection's default
                    // timeout.
                    conn.setConnectTimeout(4000);
                    conn.setDoInput(true);
                    conn.setDoOutput(false);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "utf-8");
                    //发送请求
                    conn.connect();

                    URL urlObj = conn.getURL();
                    String urlPath = urlObj.getPath();
                    // The path leaves out the query string, and on Android the separator is '/'.
                    // For example, "/d/app.apk?v=2" yields "app.apk".
                    String fileName = urlPath.substring(urlPath.lastIndexOf(File.separatorChar) + 1);
                    // If the URL path ends in '/', the name is "" and the File points at the
                    // directory itself; opening it for writing then throws, and onError is called.
                    // An existing file with the same name is truncated and overwritten.
                    File outputFile=new File(filePath, fileName);
                    // Only HTTP 200 opens the output file, writes data and calls onCompleted. Any
                    // other status is reported to onError.
                    if(conn.getResponseCode()==conn.HTTP_OK){
                        // This is -1 when the server sends no Content-Length, and no progress is
                        // reported then.
                        int fileSize = conn.getContentLength();
                        //从输入流中取字节进入缓存
                        try (InputStream is=conn.getInputStream();
                             FileOutputStream fos=new FileOutputStream(outputFile);
                             BufferedInputStream bis=new BufferedInputStream(is)) {
                            byte[] buffer=new byte[1024];
                            int len;
                            int downSize=0;

                            while ((len=bis.read(buffer)) != -1) {
                                downSize += len;
                                fos.write(buffer, 0, len);
                                // Percent done: 512 of 2048 bytes gives 25. The long multiply avoids
                                // int overflow on large files.
                                if (fileSize > 0) {
                                    listener.onProgress((int) (downSize * 100L / fileSize));
                                }
                            }
                        }
                        // This runs only after the try-with-resources block has closed all three
                        // streams, so the file is complete and closed when the listener receives
                        // it.
                        listener.onCompleted(outputFile);
                    } else {
                        listener.onError(conn.getResponseCode() + " " + conn.getResponseMessage());
                    }
                } catch (Exception e) {
                    // All failures land here, including a malformed URL, a timeout or a write
                    // error. getMessage may be null, and onError gets that null as is.
                    listener.onError(e.getMessage());
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Writes the body to test.apk in Cache.CACHE_APK_DIR, whatever the source URL, and reports
     * progress after each 1024-byte chunk.
     */
    private void writeToFile(Response<ResponseBody> body, DownloadProgressListener listener) {
        listener.onStart();
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        // 下载文件
        File apkFile = new File(Cache.CACHE_APK_DIR, "test.apk");
        is = body.body().byteStream();
        // contentLength is -1 when unknown. Then sum * 100 / -1 is negative, so progress goes
        // below zero and the completion check never matches. A total of 0 throws
        // ArithmeticException, which goes to onError.
        long total = body.body().contentLength();
        try {
            long sum = 0;
            fos = new FileOutputStream(apkFile);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // For example, 1024 of 4096 bytes gives 25.
                int progress = (int) (sum * 100 / total);
                // 下载中
                listener.onProgress(progress);
                // Completion is reported inside the loop as soon as the integer percent reaches
                // 100, that is when sum reaches total, while fos is still open.
                if (progress == 100) {
                    // 完成
                    listener.onCompleted(apkFile);
                }
            }
        } catch (Exception e) {
            listener.onError(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
