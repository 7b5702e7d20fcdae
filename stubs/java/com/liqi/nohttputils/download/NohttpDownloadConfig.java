/*
 * Stand-in for NoHttpRxUtils' NohttpDownloadConfig (NoHttpRxUtils is served by no registry here):
 * the builder the app chains. satart (the library's spelling) really downloads each URL over
 * HTTP(S) with java.net, on a worker thread, into the folder and file name given, and reports
 * onStart, onProgress (at most twice a second), onFinish(path) or onDownloadError to the listener
 * on the main thread. The file is written as "<name>.nohttp" and renamed once complete.
 */
package com.liqi.nohttputils.download;

import android.app.Activity;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NohttpDownloadConfig {

    public static class Build {

        private final List<String[]> downloads = new ArrayList<>();
        private DownloadListener listener;
        private String fileFolder;

        /** One download: its URL and the file name to save it as; its what is its number from 0. */
        public Build addDownloadParameter(String url, String fileName) {
            downloads.add(new String[]{url, fileName});
            return this;
        }

        public Build setDownloadListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setFileFolder(String fileFolder) {
            this.fileFolder = fileFolder;
            return this;
        }

        public void satart(final Activity activity) {
            for (int i = 0; i < downloads.size(); i++) {
                final int what = i;
                final String[] download = downloads.get(i);
                new Thread(() -> download(activity, what, download[0], new File(fileFolder, download[1])), "download-" + what).start();
            }
        }

        private void download(Activity activity, final int what, String url, final File file) {
            File temp = new File(file.getPath() + ".nohttp");
            HttpURLConnection connection = null;
            try {
                file.getParentFile().mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                final Headers headers = new Headers(connection.getHeaderFields());
                final long allCount = connection.getContentLengthLong();
                // Always reports no resume and no range: this stub restarts from byte 0, where
                // NoHttp can resume a partial file with a range request.
                activity.runOnUiThread(() -> listener.onStart(what, false, 0, headers, allCount));
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long count = 0;
                    long reportedCount = 0;
                    long reportedAt = System.nanoTime() / 1000000;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        count += n;
                        long now = System.nanoTime() / 1000000;
                        if (now - reportedAt >= 500) {
                            final long fileCount = count;
                            final long speed = (count - reportedCount) * 1000 / (now - reportedAt);
                            final int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                            reportedCount = count;
                            reportedAt = now;
                            activity.runOnUiThread(() -> listener.onProgress(what, progress, fileCount, speed));
                        }
                    }
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot rename " + temp + " to " + file);
                }
                activity.runOnUiThread(() -> listener.onFinish(what, file.getAbsolutePath()));
            } catch (final Exception e) {
                temp.delete();
                activity.runOnUiThread(() -> listener.onDownloadError(what, e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
