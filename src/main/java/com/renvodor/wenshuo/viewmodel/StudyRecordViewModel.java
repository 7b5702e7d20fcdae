/*
 * Backs the paged study record list. refreshCommand and loadMoreCommand set or advance page and
 * call loadStudyRecords, which posts a signed request; StudyRecordObserver turns the reply into
 * rows in items. page is shared state, because the observer reads it to decide between replacing
 * and appending. uiState holds the four flags the observer inverts, and onCreate starts no request
 * itself.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class StudyRecordViewModel extends BaseViewModel {
    public BindingCommand loadMoreCommand = new BindingCommand<>(new StudyRecordLoadMoreAction(this));
    /**
     * Counts from 1; page 1 is the first page and makes the observer reset the list.
     */
    public int page = 1;
    /**
     * Binds each row to the item variable of item_study_record.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<StudyRecordItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_study_record);
    public ObservableList<StudyRecordItemViewModel> items = new ObservableArrayList<>();
    public BindingCommand refreshCommand = new BindingCommand<>(new StudyRecordResetAction(this));
    public StudyRecordState uiState = new StudyRecordState();

    public final class StudyRecordState {
        public ObservableBoolean empty = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean hasData = new ObservableBoolean(false);
        public ObservableBoolean loading = new ObservableBoolean(false);
    }

    public StudyRecordViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void loadStudyRecords() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", UserManager.getUId());
            params.put("sessKey", UserManager.getSessKey());
            // The current page is sent and signed, so change page before calling this.
            params.put("page", this.page);
            params.put("timestamp", System.currentTimeMillis() / 1000);
            // The signed string joins key names and values without separators; for example, uid 7,
            // sessKey "k", page 2 and timestamp 1000 give "uid7sessKeykpage2timestamp1000".
            StringBuilder sb = new StringBuilder();
            sb.append("uid");
            sb.append(UserManager.getUId());
            sb.append("sessKey");
            sb.append(UserManager.getSessKey());
            sb.append("page");
            sb.append(this.page);
            sb.append("timestamp");
            sb.append(System.currentTimeMillis() / 1000);
            params.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getStudyCourseList(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new StudyRecordObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // items and uiState are null afterwards, so nothing may use them after destroy.
        this.items.clear();
        this.items = null;
        this.uiState = null;
    }
}
