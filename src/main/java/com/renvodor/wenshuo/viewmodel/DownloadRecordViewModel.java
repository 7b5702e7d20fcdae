/*
 * Backs the download records page. refresh reads the downloads still in progress and the finished
 * courses from the database, rebuilds one row per course and adds their sizes into totalSize. It
 * then sets the remaining-count text and the visibility fields, and flips one of the two UiState
 * flags. openDownloadCommand opens the download queue page.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.VideoInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @描述 下载详情view model
 */

public class DownloadRecordViewModel extends BaseViewModel {

    /**
     * Sum of totalSize over all finished course rows; set back to 0 at each refresh.
     */
    public long totalSize = 0;
    //下载完成列表
    public ObservableList<DownloadFinishItemViewModel> videoItems = new ObservableArrayList<>();
    public ItemBinding<DownloadFinishItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_download_record);
    //剩余课件
    public ObservableField<String> remainingText = new ObservableField<>();
    /**
     * Both visibility fields start as View.GONE until the first refresh.
     */
    public ObservableField<Integer> downloadingVisibility = new ObservableField<>();
    public ObservableField<Integer> emptyVisibility = new ObservableField<>();
    //界面状态封装类
    public UiState uiState = new UiState();

    public DownloadRecordViewModel(Context context) {
        super(context);
        downloadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void refresh() {
        List downloadingList = DBManager.getInstance().queryDownloadingList();
        // For example, three records in progress give the text 剩余3个课件.
        remainingText.set("剩余" + downloadingList.size() + "个课件");
        totalSize = 0;
        // Rows and the total are rebuilt from scratch, so repeated refreshes do not add
        // duplicates.
        videoItems.clear();
        List<VideoInfo> videoList = DBManager.getInstance().queryVideoList();
        for (int i = 0; i < videoList.size(); i++) {
            DownloadFinishItemViewModel itemViewModel = new DownloadFinishItemViewModel(context, videoList.get(i));
            videoItems.add(itemViewModel);
            // Index i is the row just added, because the list was cleared first.
            totalSize += videoItems.get(i).totalSize;
        }
        if (downloadingList.size() <= 0) {
            downloadingVisibility.set(View.GONE);
        } else {
            downloadingVisibility.set(View.VISIBLE);
        }
        if(videoItems.size() <= 0) {
            // emptyVisibility is GONE when there are no finished courses and VISIBLE when there
            // are some.
            emptyVisibility.set(View.GONE);
        } else {
            emptyVisibility.set(View.VISIBLE);
        }
        if(downloadingList.size() <= 0 && videoItems.size() <= 0){
            // The flag is inverted rather than set, so each refresh with no data changes its value
            // and notifies observers.
            uiState.emptyVisible.set(!uiState.emptyVisible.get());
        }else{
            // Likewise, each refresh that has any data flips listVisible.
            uiState.listVisible.set(!uiState.listVisible.get());
        }
    }

    /**
     * 跳转下载页面
     */
    public BindingCommand openDownloadCommand = new BindingCommand(new OpenDownloadAction(this));

    /**
     * Both flags start false and change only by toggling in refresh.
     */
    public class UiState {
        public ObservableBoolean listVisible = new ObservableBoolean(false);
        public ObservableBoolean emptyVisible = new ObservableBoolean(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoItems.clear();
        videoItems = null;
        remainingText = null;
        uiState = null;
    }
}
