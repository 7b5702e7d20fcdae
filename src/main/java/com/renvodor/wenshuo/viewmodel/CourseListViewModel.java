/*
 * Drives a paged course list for one category id. refreshCommand resets the page to 1 and
 * loadMoreCommand advances it; both then call loadCourses, which posts a signed JSON body and
 * leaves CourseListObserver to merge the reply into items. The items feed item_course_list rows
 * through itemBinding, and uiState carries the flags the layout binds to.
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

//课程列表ViewModel
public final class CourseListViewModel extends BaseViewModel {
    /**
     * The current page, starting at 1. It is sent in each request and also read by
     * CourseListObserver to decide whether to clear items.
     */
    public int page = 1;
    private int categoryId = 0;
    public ObservableList<CourseItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each item is bound to the item variable of the item_course_list layout.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_course_list);
    public BindingCommand refreshCommand = new BindingCommand<>(new ResetPageAction(this));
    public BindingCommand loadMoreCommand = new BindingCommand<>(new NextPageAction(this));
    public CourseListUiState uiState = new CourseListUiState();

    public CourseListViewModel(Context context, int cateId) {
        super(context);
        categoryId = cateId;
    }

    /**
     * Creating the view model loads nothing. The first load needs a call to loadCourses, for
     * example through refreshCommand.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    public final void loadCourses() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("page", page);
            jsonObject.put("cateId", categoryId);
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);
            // The sign covers the fields in the order uid, sessKey, page, cateId, timestamp. With
            // page 2 and cateId 5 the string contains "page2cateId5". The timestamp is the sent
            // value.
            String sign = MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "page" + page + "cateId" + categoryId + "timestamp" + timestamp);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request passes through lifecycle binding, the scheduler transformer and the
        // exception transformer, in that order, before CourseListObserver receives it.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCourseIndex(RequestBody.create(MediaType.parse("application/json"),
                        jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CourseListObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Items are cleared before the references are dropped; after onDestroy, both items and
        // uiState are null.
        items.clear();
        items = null;
        uiState = null;
    }

    public final class CourseListUiState {
        public ObservableBoolean isLoading = new ObservableBoolean(false),
                hasError = new ObservableBoolean(false),
                hasData = new ObservableBoolean(false),
                isEmpty = new ObservableBoolean(false);

        public CourseListUiState() {

        }
    }
}
