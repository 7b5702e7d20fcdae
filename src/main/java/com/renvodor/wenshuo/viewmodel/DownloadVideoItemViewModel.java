/*
 * View model for one downloaded file row of DownloadFinishViewModel. It derives the display name
 * and the size text from the file when it is built, and holds the selected flag and check-box
 * visibility that the parent and the actions change.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.utils.FileUtils;

import java.io.File;

public final class DownloadVideoItemViewModel extends BaseViewModel
{
    public File file;

    DownloadFinishViewModel parentModel;

    int index;

    /**
     * fileName drops everything from the last dot on, so "a.b.mp4" becomes "a.b", and a name
     * starting with its only dot, such as ".tmp", becomes empty.
     */
    public String fileName, sizeText;

    /**
     * Starts false, so every row built by loadFiles starts unselected.
     */
    public ObservableBoolean selected = new ObservableBoolean();

    /**
     * Hidden until the parent calls setCheckVisibility.
     */
    public ObservableField<Integer> checkVisibility = new ObservableField<>(View.GONE);

    public DownloadVideoItemViewModel(Context context, File file, int index, DownloadFinishViewModel parentModel)
    {
        super(context);
        this.file = file;
        this.parentModel = parentModel;
        this.index = index;

        if (this.file.getName().contains("."))
            this.fileName = this.file.getName().substring(0, this.file.getName().lastIndexOf("."));
        else
            this.fileName = this.file.getName();

        this.sizeText = FileUtils.getFormatSize(this.file.length());
    }

    public BindingCommand openCommand = new BindingCommand<>(new DownloadVideoItemOpenAction(this));

    public BindingCommand toggleCommand = new BindingCommand<>(new DownloadVideoItemToggleAction(this));
}
