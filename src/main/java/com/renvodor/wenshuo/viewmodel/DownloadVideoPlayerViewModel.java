/*
 * Backs the offline video player page. It reads the downloaded files and the current position from
 * the hosting DownloadVideoActivity and builds one playlist row per file. playVideo switches
 * playback to a chosen row. Rows call back through SelectVideoAction, and the activity's posi
 * field holds the shared current position.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.ui.activity.DownloadVideoActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * description ：视频播放
 */
public class DownloadVideoPlayerViewModel extends BaseViewModel {
    //将列表加入item
    public ObservableList<DownloadVideoPlaylistItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DownloadVideoPlaylistItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_download_video);
    private DownloadVideoActivity activity;

    public DownloadVideoPlayerViewModel(Context context) {
        super(context);
        // The context must be a DownloadVideoActivity, or this cast throws ClassCastException.
        activity = (DownloadVideoActivity)context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is cleared first so a repeated onCreate does not duplicate rows.
        items.clear();
        for(int i = 0; i < activity.mFileLists.size(); i++){
            items.add(new DownloadVideoPlaylistItemViewModel(context,activity.mFileLists.get(i),i, activity.posi, this));
        }
    }

    /**
     * 播放视频
     */
    public void playVideo(int posi) {
        try {
            activity.posi = posi;
            for(int i=0;i < items.size(); i++){
                // Every row is reset to the normal colour, then the chosen row gets text_999999,
                // the colour that marks the current item.
                items.get(i).textColor.set(context.getResources().getColor(R.color.text_333333));
            }
            items.get(posi).textColor.set(context.getResources().getColor(R.color.text_999999));
            if (activity.mFileLists != null && activity.mFileLists.size() > 0) {
                activity.ijkVideoView.setUrl("file://"+activity.mFileLists.get(posi).getAbsolutePath());
                activity.ijkVideoView.release();
                activity.ijkVideoView.start();
            }
        } catch (Exception e) {
           // An out-of-range position throws at items.get and is only printed, and by then posi
           // has already been updated.
           e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        items.clear();
        items = null;
    }
}
