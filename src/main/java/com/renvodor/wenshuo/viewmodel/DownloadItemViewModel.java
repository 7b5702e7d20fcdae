/*
 * One selectable row in the download picker, built from a course video entry and tied back to its
 * SelectDownloadViewModel. The constructor looks the entry up in the local download database by
 * article id and item id. From that it chooses the status text and which of the download and
 * cached markers show. selectCommand flips the selection and asks the list to recompute its
 * select-all flag.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.entity.CourseVideoListEntity;

public final class DownloadItemViewModel extends BaseViewModel {
    public ObservableBoolean selected = new ObservableBoolean();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<Integer> downloadVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> cachedVisibility = new ObservableField<>(View.GONE);
    public CourseVideoListEntity.DataBean entity;
    SelectDownloadViewModel listViewModel;
    public BindingCommand clickCommand = new BindingCommand<>(new DownloadItemNoopAction(this));
    public BindingCommand selectCommand = new BindingCommand<>(new DownloadItemSelectAction(this));

    public DownloadItemViewModel(Context context, CourseVideoListEntity.DataBean dataBean, SelectDownloadViewModel listViewModel) {
        super(context);
        this.entity = dataBean;
        this.listViewModel = listViewModel;
        // The existence check comes first, so the query below is reached only when a record
        // exists.
        if (DBManager.getInstance().isHasDownByVidAndItemId(this.entity.getArticle_id(), this.entity.getId())) {
            DownList downList = DBManager.getInstance().queryDownListByVidAndItemId(this.entity.getArticle_id(), this.entity.getId());
            // Status 0 shows the in-progress label and status 1 the done label. Any other status
            // returns with the defaults: download marker visible, cached marker gone and no status
            // text.
            if (downList.getItemStatus() == 0) {
                this.downloadVisibility.set(View.INVISIBLE);
                this.cachedVisibility.set(View.VISIBLE);
                this.statusText.set("缓存中");
                return;
            } else if (downList.getItemStatus() == 1) {
                this.downloadVisibility.set(View.INVISIBLE);
                this.cachedVisibility.set(View.VISIBLE);
                this.statusText.set("已缓存");
                return;
            } else {
                return;
            }
        }
        // Reached only when no local record exists; INVISIBLE keeps the cached marker's layout
        // space, unlike the GONE default.
        this.downloadVisibility.set(View.VISIBLE);
        this.cachedVisibility.set(View.INVISIBLE);
    }
}
