/*
 * Describes one downloaded course in the list: from the stored video record it takes the title and
 * icon, then scans the course's cache folder, which is the cache path plus the title. The summary
 * counts and sizes the files there, leaving out any whose names contain "nohttp", and a tap opens
 * DownloadFinishActivity for the course.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.dao.entity.VideoInfo;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.utils.LogUtils;
import com.renvodor.wenshuo.utils.PathUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 已下载的课程列表item项
 */
public final class DownloadFinishItemViewModel extends BaseViewModel
{
    private String cachePath;

    public String title, summary, icon;

    public long totalSize;

    public VideoInfo videoInfo;

    public DownloadFinishItemViewModel(Context context, VideoInfo videoInfo)
    {
        super(context);
        this.cachePath = PathUtil.getVideoCachePath();
        this.totalSize = 0;
        this.videoInfo = videoInfo;

        this.title = this.videoInfo.getVideoTitle();
        this.icon = this.videoInfo.getVideoIcon();

        // The folder name is the cache path with the course title appended, the same rule
        // DownloadVideoViewModel uses when it saves files.
        ArrayList files = FileUtils.getFilesArray(this.cachePath + this.title);
        ArrayList noDirFiles = new ArrayList();

        for (int i = 0; i < files.size(); i++)
        {
            LogUtils.d("=========" + ((File) files.get(i)).getName() + ((File) files.get(i)).getAbsolutePath());
            // Names containing "nohttp" are left out of both the count and the size, the same
            // filter DownloadFinishViewModel uses.
            if (((File) files.get(i)).getName().contains("nohttp"))
                continue;
            noDirFiles.add(files.get(i));
        }

        for (int i = 0; i < noDirFiles.size(); i++)
        {
            this.totalSize += ((File) noDirFiles.get(i)).length();
        }

        // For example, three files of 1024 bytes each give "3" followed by the separator and the
        // formatted size of 3072 bytes.
        this.summary = noDirFiles.size() + "课件\u3021" +  FileUtils.getFormatSize(this.totalSize);
    }

    public BindingCommand openCommand = new BindingCommand<>(new DownloadFinishOpenAction(this));
}
