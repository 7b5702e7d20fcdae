package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.entity.CourseVideoListEntity;

/**
 * Row model for one video in the download picker; its initial visibility and status text come from
 * the local download record for that video, if one exists.
 */
public final class DownloadItemViewModel extends BaseViewModel {
    public ObservableBoolean selected = new ObservableBoolean();
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * Values are android.view.View visibility constants: 0 is VISIBLE, 4 is INVISIBLE, 8 is GONE.
     */
    public ObservableField<Integer> downloadVisibility = new ObservableField<>(Integer.valueOf(0));
    public ObservableField<Integer> cachedVisibility = new ObservableField<>(Integer.valueOf(8));
    public CourseVideoListEntity.DataBean entity;
    DownloadListViewModel2 listViewModel;
    public BindingCommand clickCommand = new BindingCommand<>(new DownloadItemNoopAction(this));
    public BindingCommand selectCommand = new BindingCommand<>(new DownloadItemSelectAction(this));

    public DownloadItemViewModel(Context context, CourseVideoListEntity.DataBean dataBean, DownloadListViewModel2 listViewModel2) {
        super(context);
        this.entity = dataBean;
        this.listViewModel = listViewModel2;
        // The local record is keyed by the article id together with the item id, so the same item
        // id under a different article is a separate record.
        if (DBManager.getInstance().isHasDownByVidAndItemId(this.entity.getArticle_id(), this.entity.getId())) {
            DownList downList = DBManager.getInstance().queryDownListByVidAndItemId(this.entity.getArticle_id(), this.entity.getId());
            // Item status 0 shows "caching in progress" and status 1 shows "cached"; both hide the
            // download control and show the cached marker instead.
            if (downList.getItemStatus() == 0) {
                this.downloadVisibility.set(4);
                this.cachedVisibility.set(0);
                this.statusText.set("缓存中");
                return;
            } else if (downList.getItemStatus() == 1) {
                this.downloadVisibility.set(4);
                this.cachedVisibility.set(0);
                this.statusText.set("已缓存");
                return;
            } else {
                return;
            }
        }
        // Reached only when no local record exists; INVISIBLE (4) keeps the cached marker's layout
        // space, unlike the GONE (8) default.
        this.downloadVisibility.set(0);
        this.cachedVisibility.set(4);
    }
}
