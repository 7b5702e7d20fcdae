/*
 * View model for one course's downloaded files. loadFiles scans the course folder, skips names
 * containing "nohttp", rebuilds the file rows and the cached-size text, and then calls
 * refreshSelection. Rows and the select-all and delete actions call refreshSelection after each
 * change, and it keeps allSelected and the select-all and delete button labels in step with the
 * rows' selected flags. The context must be a DownloadFinishActivity, because its text views are
 * written directly.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.ui.activity.DownloadFinishActivity;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.utils.PathUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 已下载的页面视图viewModel
 */
public final class DownloadFinishViewModel extends BaseViewModel
{
    private String cachePath;

    /**
     * Name of the course folder under the cache path; it is also the key used to find download and
     * video records when deleting.
     */
    public String courseTitle;

    public long totalSize;

    public ObservableBoolean allSelected;

    public ObservableList<DownloadVideoItemViewModel> files;

    public me.tatarka.bindingcollectionadapter2.ItemBinding<DownloadVideoItemViewModel> itemBinding;
    
    public DownloadFinishViewModel(Context context, String title)
    {
        super(context);
        this.allSelected = new ObservableBoolean();
        this.cachePath = PathUtil.getVideoCachePath();
        this.files = new ObservableArrayList<>();
        this.itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_download_finish);
        this.courseTitle = title;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        loadFiles();
    }

    /**
     * Safe to call again: it resets the total and clears the rows before the rescan, so a reload
     * after deleting leaves no stale rows or totals.
     */
    final void loadFiles()
    {
        this.totalSize = 0;
        this.files.clear();
        ArrayList noDirFiles = new ArrayList();
        ArrayList allFiles = FileUtils.getFilesArray(this.cachePath + this.courseTitle);

        for (int i = 0; i < allFiles.size(); i++)
        {
            if (((File) allFiles.get(i)).getName().contains("nohttp"))
                continue;
            this.totalSize += ((File) allFiles.get(i)).length();
            noDirFiles.add(allFiles.get(i));
        }

        for (int i = 0; i < noDirFiles.size(); i++)
        {
            // Each row's index is its position among the filtered files, and the open action
            // passes it on as posi.
            this.files.add(new DownloadVideoItemViewModel(this.context, (File) noDirFiles.get(i), i, this));
        }

        ((DownloadFinishActivity) this.context).mTvSize.setText("已缓存课件" + FileUtils.getFormatSize(this.totalSize) + ",可用空间" +  FileUtils.getFormatSize(FileUtils.gainSDFreeSize()));
        refreshSelection();
    }

    /**
     * Shows or hides the check box of every current row; rows built later by loadFiles start
     * hidden again.
     */
    public final void setCheckVisibility(int visibility)
    {
        for (int i = 0; i < this.files.size(); i++)
        {
            this.files.get(i).checkVisibility.set(visibility);
        }
    }

    /**
     * allSelected becomes true only when every row is selected, which includes the case of no rows
     * at all. The delete label shows the selected count, for example "删除2" for two rows, and drops
     * the number at zero.
     */
    public final void refreshSelection()
    {
        int i;
        int fileSelectedCount;

        this.allSelected.set(true);
        fileSelectedCount = 0;
        for (i = 0; i < this.files.size(); i++)
        {
            if (!this.files.get(i).selected.get())
            {
                this.allSelected.set(false);
                continue;
            }
            fileSelectedCount++;
        }

        if (this.allSelected.get())
            ((DownloadFinishActivity) this.context).mTvAllSelect.setText("取消全选");
        else
            ((DownloadFinishActivity) this.context).mTvAllSelect.setText("全选");

        if (fileSelectedCount == 0)
            ((DownloadFinishActivity) this.context).mTvDelete.setText("删除");
        else
            ((DownloadFinishActivity) this.context).mTvDelete.setText("删除" + fileSelectedCount);
    }

    public BindingCommand deleteCommand = new BindingCommand<>(new DownloadFinishDeleteAction(this));

    public BindingCommand selectAllCommand = new BindingCommand<>(new DownloadFinishSelectAllAction(this));

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.files.clear();
        this.files = null;
        // The list and flag are nulled, so commands that run after onDestroy would fail.
        this.allSelected = null;
    }
}
