/*
 * Loads the course categories for CourseFragment as soon as the view model is created, and reports
 * the outcome through three observable flags. The request body is a signed JSON object holding the
 * user id, session key and timestamp. CourseCategoryObserver receives the reply and pushes the
 * data into the fragment.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.ui.fragment.CourseFragment;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//课程分类ViewModel
public final class CourseCategoryViewModel extends BaseViewModel {
    /**
     * Set to null in onDestroy, so nothing may read it after destruction.
     */
    public CourseCategoryUiState uiState = new CourseCategoryUiState();
    CourseFragment fragment;

    public CourseCategoryViewModel(Context context, CourseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        loadCategories();
    }

    /**
     * The sign is built from the same fields, in the same order as the body, each name followed by
     * its value, and passed through MD5.SimpleEncrypt.
     */
    public final void loadCategories() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            String sign = MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "timestamp" + System.currentTimeMillis() / 1000);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply passes through bindToLifecycle, the scheduler transformer and the exception
        // transformer, in that order, before it reaches CourseCategoryObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCourseCategory(RequestBody.create(MediaType.parse("application/json"),
                        jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CourseCategoryObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        uiState = null;
    }

    public final class CourseCategoryUiState {
        public ObservableBoolean hasError = new ObservableBoolean(false),
                hasData = new ObservableBoolean(false),
                isEmpty = new ObservableBoolean(false);

        public CourseCategoryUiState() {
        }
    }
}
