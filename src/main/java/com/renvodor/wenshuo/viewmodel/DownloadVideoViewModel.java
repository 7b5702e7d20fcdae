/*
 * Shows one queued download for a course and runs it. Files go into the cache path plus the item's
 * video title. download builds the file name from the given title and the URL's extension. If that
 * file is already in the folder, the item is marked complete at once; otherwise a download is
 * started with DownloadProgressListener feeding the progress fields. In both cases completion ends
 * in callback.markCurrentDownloaded.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.utils.LogUtils;
import com.renvodor.wenshuo.utils.PathUtil;

import java.io.File;
import java.util.ArrayList;

public final class DownloadVideoViewModel extends BaseViewModel
{
    /**
     * Static, so it is shared by every instance and holds the size reported by whichever download
     * started last.
     */
    static long totalLength;

    public ObservableField<Integer> progress;

    public ObservableField<String> speedText, sizeText;

    public BindingCommand clickCommand;

    public DownList downloadItem;

    public String savePath;

    DownloadListViewModel callback;
    
    public DownloadVideoViewModel(Context context, DownList downloadItem, DownloadListViewModel callback)
    {
        super(context);
        this.savePath = PathUtil.getVideoCachePath();
        this.progress = new ObservableField<>();
        // The fields start as waiting with no size, until a progress event or a completed file
        // replaces them.
        this.speedText = new ObservableField<>("等待中...");
        this.sizeText = new ObservableField<>("");
        this.clickCommand = new BindingCommand<>(new DownloadVideoNoOpAction(this));
        this.callback = callback;
        this.downloadItem = downloadItem;
        this.savePath += downloadItem.getVideoTitle();
    }

    /**
     * Matches the exact file name, extension included, against the files in savePath; the argument
     * is a bare name, not a path.
     */
    private boolean fileExists(String path)
    {
        boolean exists = false;
        ArrayList files = FileUtils.getFilesArray(this.savePath);

        for (int i = 0; i < files.size(); i++)
        {
            LogUtils.d("=========" + ((File) files.get(i)).getName() + ((File) files.get(i)).getAbsolutePath());
            if (((File) files.get(i)).getName().equals(path))
            {
                exists = true;
                break;
            }
        }

        return exists;
    }

    /**
     * The name on disk is the title plus the extension of the URL path's last segment. For example,
     * title "L1" with ".../v.mp4?t=1" becomes "L1.mp4".
     */
    public final void download(String url, String title)
    {
        // An empty URL or title returns without changing any field or calling the callback.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title))
            return;

        LogUtils.d("loadurl===============" + url);
        String lastSegment = android.net.Uri.parse(url).getLastPathSegment();
        // When the last segment is missing or has no dot, the title is used with no extension.
        if (lastSegment != null && lastSegment.contains("."))
            title += (lastSegment.substring(lastSegment.lastIndexOf("."), lastSegment.length()));

        LogUtils.d("filename===============" + title);
        if (fileExists(title))
        {
            this.progress.set(100);
            this.speedText.set("已完成...");
            this.sizeText.set("");
            callback.markCurrentDownloaded();
        }
        else
        {
            // The download is started with the context cast to an Activity, so this view model
            // must be created with one.
            com.liqi.nohttputils.download.NohttpDownloadUtils.getNohttpDownloadBuild().addDownloadParameter(url, title).setDownloadListener(new DownloadProgressListener(this)).setFileFolder(this.savePath).satart((Activity) this.context);
        }
    }
}
