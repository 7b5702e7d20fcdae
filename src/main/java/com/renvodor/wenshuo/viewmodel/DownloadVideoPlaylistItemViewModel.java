/*
 * One row of the offline playlist. It takes a display name and a formatted size from the file, and
 * colours itself as current when its position equals the one being played. A tap goes through
 * SelectVideoAction, which asks the parent to play this row.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.utils.FileUtils;

import java.io.File;

/**
 * description ：视频播放 列表
 */
public class DownloadVideoPlaylistItemViewModel extends BaseViewModel {

    public File file;
    public String name;
    public String size;

    /**
     * Index of this row in the parent's list; it is passed to playVideo on a tap.
     */
    int position;
    private int currentPosition;
    public ObservableField<Integer> textColor = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean();
    DownloadVideoPlayerViewModel parent;

    public BindingCommand clickCommand = new BindingCommand(new SelectVideoAction(this));

    public DownloadVideoPlaylistItemViewModel(Context context, File file, int position,int currentPosition, DownloadVideoPlayerViewModel parent) {
        super(context);
        this.file = file;
        this.position = position;
        this.currentPosition = currentPosition;
        this.parent = parent;
        // Only the text after the last dot is dropped: a.b.mp4 becomes a.b, and .mp4 becomes an
        // empty name.
        if(this.file.getName().contains(".")) {
            this.name = this.file.getName().substring(0, this.file.getName().lastIndexOf("."));
        }else{
            this.name = this.file.getName();
        }
        // The size comes from File.length in bytes, which is 0 for a missing file.
        this.size = FileUtils.getFormatSize(this.file.length());
        // The row being played starts in text_999999 and the others in text_333333, the same
        // colours playVideo sets later.
        if(this.position == this.currentPosition){
            textColor.set(this.context.getResources().getColor(R.color.text_999999));
        }else{
            textColor.set(this.context.getResources().getColor(R.color.text_333333));
        }
    }


}
