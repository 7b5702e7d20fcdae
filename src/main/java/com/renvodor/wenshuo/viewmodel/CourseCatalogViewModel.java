/*
 * Holds the video catalogue of one course as an observable list of row view models, plus three
 * flags for the view. loadCourseVideos posts the course id with uid, session key, a seconds
 * timestamp and a sign. CourseVideoSubscriber then refills videoItems and flips the flags.
 * onCreate starts no request, so the owner must call loadCourseVideos itself.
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

public final class CourseCatalogViewModel extends BaseViewModel
{

    public ObservableList<CourseVideoItemViewModel> videoItems;
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseVideoItemViewModel> itemBinding;
    public CourseCatalogState state;
    private int courseId;
    /**
     * Handed to every row so the video screen opened from a row receives the course title.
     */
    String courseTitle;

    public CourseCatalogViewModel(Context context, int courseId, String title)
    {
        super(context);
        videoItems = new ObservableArrayList<CourseVideoItemViewModel>();
        // Rows are bound to the BR.item variable of item_coursedetail_cata.
        itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_coursedetail_cata);
        state = new CourseCatalogState();
        this.courseId = courseId;
        courseTitle = title;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
    }

    public final void loadCourseVideos()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("id", courseId);
            jsonobj.put("timestamp", System.currentTimeMillis() / 1000L);
            // Sign text order is uid, sessKey, id, timestamp; course 12 gives
            // uid…sessKey…id12timestamp followed by seconds. The timestamp is read twice here,
            // once for the body and once for the sign.
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("id").append(courseId).append("timestamp").append(System.currentTimeMillis() / 1000L).toString()));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        // The response is processed by CourseVideoSubscriber, which writes into videoItems and
        // state.
        RetrofitClient.getInstance().create(ApiService.class).getCourseVideo(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CourseVideoSubscriber(this));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The list is cleared before being dropped so bound adapters empty out; callbacks arriving
        // afterwards would find videoItems and state null.
        videoItems.clear();
        videoItems = null;
        state = null;
    }

    /**
     * The subscriber flips these rather than setting them true, so each completed load changes a
     * value and notifies.
     */
    public final class CourseCatalogState
    {

        public ObservableBoolean loadError = new ObservableBoolean(false);
        public ObservableBoolean hasItems = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }

}
