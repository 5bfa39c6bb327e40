/*
 * Runs DownLoadHelper.download against a JDK HttpServer on a free local port and records the
 * callbacks. A 4096-byte file must arrive under its URL's last segment with equal content and
 * progress ending at 100. A 404 must report its status line and leave no file. An empty folder
 * must produce no callback. A URL without a scheme must report an error.
 */
package com.ww.track.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownLoadHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records the callbacks. The latch counts down on completion or error, so an await returns for
     * either outcome and its happens-before edge makes the fields readable afterwards.
     */
    private static class Recorder implements DownloadProgressListener {
        final List<Integer> progress = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        boolean started;
        File file;
        String error;

        public void onStart() {
            started = true;
        }

        public void onProgress(int p) {
            progress.add(p);
        }

        public void onCompleted(File f) {
            file = f;
            done.countDown();
        }

        public void onError(String message) {
            error = String.valueOf(message);
            done.countDown();
        }
    }

    @Test
    public void downloadsWithProgressAndReportsErrors() throws Exception {
        byte[] content = new byte[4096];
        for (int i = 0; i < content.length; i++) {
            // Bytes cycle through 0 to 255, so a truncated or reordered copy fails the array
            // compare.
            content[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/d/app.apk", exchange -> {
            // A fixed length header lets the client know the total size for its progress.
            exchange.sendResponseHeaders(200, content.length);
            exchange.getResponseBody().write(content);
            exchange.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/d/app.apk";
        try {
            Recorder ok = new Recorder();
            DownLoadHelper.download(url, folder.getRoot().getPath(), ok);
            assertTrue(ok.done.await(10, TimeUnit.SECONDS));
            assertTrue(ok.started);
            assertEquals("app.apk", ok.file.getName());
            assertArrayEquals(content, Files.readAllBytes(ok.file.toPath()));
            assertEquals(100, (int) ok.progress.get(ok.progress.size() - 1));
            // A first value below 100 shows at least one report before the end.
            assertTrue(ok.progress.get(0) < 100);

            Recorder missing = new Recorder();
            DownLoadHelper.download(url.replace("app.apk", "gone.apk"), folder.getRoot().getPath(), missing);
            assertTrue(missing.done.await(10, TimeUnit.SECONDS));
            assertEquals("404 Not Found", missing.error);
            // The missing file must not be left behind.
            assertFalse(new File(folder.getRoot(), "gone.apk").exists());

            Recorder empty = new Recorder();
            // No latch is awaited for this call. Its callbacks are checked only after the bad
            // download has finished, which gives it time to report had it been going to.
            DownLoadHelper.download(url, "", empty);
            Recorder bad = new Recorder();
            DownLoadHelper.download("no-scheme", folder.getRoot().getPath(), bad);
            assertTrue(bad.done.await(10, TimeUnit.SECONDS));
            assertNotNull(bad.error);
            assertTrue(!empty.started && empty.file == null && empty.error == null);
        } finally {
            // Stops the server with no delay, even when an assert fails.
            http.stop(0);
        }
    }
}
