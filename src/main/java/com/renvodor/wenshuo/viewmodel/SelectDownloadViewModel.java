/*
 * Backs the screen where a user picks videos of one course to download. onCreate requests the
 * course's video list, and CourseVideoListObserver stores the reply in courseVideoList and calls
 * fillItems, which turns each entry into a DownloadItemViewModel row. Row toggles and the
 * select-all command both end in refreshAllSelected, which recomputes allSelected from the rows.
 * uiState holds content, empty and error flags that the callbacks invert rather than set.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.CourseVideoListEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectDownloadViewModel extends BaseViewModel {
    private int courseId;
    public ObservableList<DownloadItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each row to the item variable of the item_select_download layout.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<DownloadItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_select_download);
    public ObservableBoolean allSelected = new ObservableBoolean();
    public ObservableField<CourseVideoListEntity> courseVideoList = new ObservableField<>();
    public DownloadListState uiState = new DownloadListState();
    public BindingCommand selectAllCommand = new BindingCommand<>(new DownloadListSelectAllAction(this));
    public String sourceTitle;

    public SelectDownloadViewModel(Context context, int courseId, String sourceTitle) {
        super(context);
        this.courseId = courseId;
        this.sourceTitle = sourceTitle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadVideoList(this.courseId);
    }

    /**
     * Starts from true and clears it on any unselected row, so an empty list counts as all
     * selected; for example, three rows with two selected give false.
     */
    public void refreshAllSelected() {
        this.allSelected.set(true);
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).selected.get()) {
                this.allSelected.set(false);
            }
        }
    }

    public void loadVideoList(int id) {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", UserManager.getUId());
            params.put("sessKey", UserManager.getSessKey());
            params.put("id", id);
            long timestamp = System.currentTimeMillis() / 1000;
            params.put("timestamp", timestamp);
            // The signed string joins each key and value in payload order with no separators; for
            // example, uid 7, sessKey "k", id 3 and timestamp 1000 give
            // "uid7sessKeykid3timestamp1000".
            StringBuilder sb = new StringBuilder();
            sb.append("uid");
            sb.append(UserManager.getUId());
            sb.append("sessKey");
            sb.append(UserManager.getSessKey());
            sb.append("id");
            sb.append(id);
            sb.append("timestamp");
            // The same timestamp as the one sent, so the signed value matches it.
            sb.append(timestamp);
            params.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getCourseVideoList(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CourseVideoListObserver(this));
    }

    /**
     * Returns untouched when no list is stored. Otherwise it rebuilds the rows from scratch, and
     * each new row queries the download database in its constructor.
     */
    public void fillItems() {
        if (this.courseVideoList.get() == null) {
            return;
        }
        this.items.clear();
        for (int i = 0; i < this.courseVideoList.get().getData().size(); i++) {
            this.items.add(new DownloadItemViewModel(this.context, this.courseVideoList.get().getData().get(i), this));
        }
        if (this.items.size() > 0) {
            this.uiState.showContent.set(!this.uiState.showContent.get());
        } else {
            this.uiState.showEmpty.set(!this.uiState.showEmpty.get());
        }
        // New rows start unselected, so select-all resets to false, even for an empty list.
        this.allSelected.set(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, items and uiState are null, so nothing may use them once the screen is
        // destroyed.
        this.items.clear();
        this.items = null;
        this.uiState = null;
    }

    public final class DownloadListState {
        public ObservableBoolean showContent = new ObservableBoolean(false);
        public ObservableBoolean showEmpty = new ObservableBoolean(false);
        public ObservableBoolean showError = new ObservableBoolean(false);

        public DownloadListState() {
        }
    }
}
