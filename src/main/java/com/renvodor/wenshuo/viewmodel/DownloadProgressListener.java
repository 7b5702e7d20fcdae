/*
 * Receives download events for one DownloadVideoViewModel and copies progress, speed and size into
 * its observable fields. On finish it shows the item as complete and notifies the owning list view
 * model, while cancel and error events leave the fields as they were.
 */
package com.renvodor.wenshuo.viewmodel;

import com.yanzhenjie.nohttp.Headers;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.utils.LogUtils;

final class DownloadProgressListener implements com.yanzhenjie.nohttp.download.DownloadListener {
    final DownloadVideoViewModel viewModel;

    DownloadProgressListener(DownloadVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish(int id, String filePath) {
        this.viewModel.progress.set(100);
        this.viewModel.speedText.set("已完成...");
        this.viewModel.sizeText.set("");
        // Gives the same result as DownloadVideoViewModel.download when the file already exists,
        // so either path ends in this call.
        this.viewModel.callback.markCurrentDownloaded();
    }

    @Override
    public final void onCancel(int id) {
    }

    @Override
    public final void onDownloadError(int id, Exception exception) {
    }

    @Override
    public final void onStart(int id, boolean isRange, long instanceLength, Headers responseHeaders, long allCount) {
        // Stored in a static field, so every DownloadVideoViewModel's size text uses the total
        // from the most recently started download.
        DownloadVideoViewModel.totalLength = allCount;
        LogUtils.d("allCount===============" + allCount);
    }

    @Override
    public final void onProgress(int id, int progress, long fileCount, long speed) {
        this.viewModel.progress.set(progress);
        // Integer division rounds the speed down to whole kilobytes; for example 153600 becomes
        // "150k/s".
        this.viewModel.speedText.set(speed / 1024 + "k/s");
        this.viewModel.sizeText.set(FileUtils.getFormatSize(fileCount) + "/" + FileUtils.getFormatSize(DownloadVideoViewModel.totalLength));
    }
}
