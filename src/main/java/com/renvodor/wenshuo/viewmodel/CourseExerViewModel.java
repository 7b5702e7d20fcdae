/*
 * Loads the exercises of one course when created and exposes them as an observable row list with
 * three view flags. loadCourseExer posts the course id with uid, session key, a seconds timestamp
 * and a sign. CourseExerSubscriber receives this view model, replaces exerItems and flips the
 * state flags. onDestroy clears and drops the list and state, so responses arriving after that
 * would find them null.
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
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class CourseExerViewModel extends BaseViewModel
{

    private int courseId;
    public ObservableList<CourseExerItemViewModel> exerItems;
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseExerItemViewModel> itemBinding;
    public CourseExerState state;

    public CourseExerViewModel(Context context, int courseId)
    {
        super(context);
        exerItems = new ObservableArrayList<CourseExerItemViewModel>();
        // Rows are bound to the BR.item variable of item_coursedetail_exer.
        itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_coursedetail_exer);
        state = new CourseExerState();
        this.courseId = courseId;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // Creation starts the exercise request immediately, unlike the catalogue view model, whose
        // owner must start it.
        loadCourseExer();
    }

    public final void loadCourseExer()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("id", courseId);
            // Captured once so the body and the sign use the same seconds value.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonobj.put("timestamp", timestamp);
            // Sign text order is uid, sessKey, id, timestamp; course 12 gives
            // uid…sessKey…id12timestamp followed by the seconds value.
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("id").append(courseId).append("timestamp").append(timestamp).toString()));
        }
        catch(JSONException jsonexception)
        {
            // A failed put still lets the request below go out with the fields added so far.
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        RetrofitClient.getInstance().create(ApiService.class).getCourseDetailExer(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CourseExerSubscriber(this));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Clearing before nulling lets the bound adapter empty its rows.
        exerItems.clear();
        exerItems = null;
        state = null;
    }

    /**
     * Flags start false and are flipped by the subscriber, so observers react to changes rather
     * than to a true value.
     */
    public final class CourseExerState
    {

        public ObservableBoolean loadError = new ObservableBoolean(false);
        public ObservableBoolean hasItems = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }

}
