/*
 * Stand-in for NoHttp's DownloadListener (NoHttp is served by no registry here): what a download
 * reports, on the main thread. what is the download's number; sizes are bytes, speed bytes/s.
 */
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
