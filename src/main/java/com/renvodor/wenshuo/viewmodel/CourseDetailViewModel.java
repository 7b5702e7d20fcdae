/*
 * Drives the course detail screen: onCreate loads the detail. Three commands wrap BuyCourseAction,
 * CourseAskAction and FavoriteCourseAction with this view model. loadDetail, collect, createOrder
 * and loadVideo each post a JSON body with uid, session key, a seconds timestamp and a sign built
 * from the same values in a fixed order, then hand the response to an observer. createOrder reads
 * the course id from detail, so detail must be filled in before it runs. registerRxBus listens for
 * String events on the shared default bus, which removeRxBus resets.
 */
package com.renvodor.wenshuo.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.bus.RxBus;
import com.renvodor.wenshuo.entity.CourseDetailEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class CourseDetailViewModel extends BaseViewModel
{

    /**
     * Only read in this class, by createOrder; it is not assigned here.
     */
    CourseDetailEntity detail;
    public BindingCommand checkCommand;
    public BindingCommand orderCommand;
    public BindingCommand collectCommand;
    public CourseDetailState state;
    /**
     * Id sent as id by loadDetail and loadVideo and as con_id by collect; createOrder uses
     * detail's id instead.
     */
    private int courseId;

    public CourseDetailViewModel(Context context, int courseId)
    {
        super(context);
        checkCommand = new BindingCommand(new BuyCourseAction(this));
        orderCommand = new BindingCommand(new CourseAskAction(this));
        collectCommand = new BindingCommand(new FavoriteCourseAction(this));
        state = new CourseDetailState();
        this.courseId = courseId;
    }

    // Opens the login screen when no user is signed in
    public final boolean checkLogin()
    {
        // TextUtils.isEmpty treats a null uid as empty too, so both cases open the login screen
        // and return false.
        if(TextUtils.isEmpty(UserManager.getUId()))
        {
            startActivity(LoginActivity.class);
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        loadDetail();
    }

    @Override
    @SuppressLint("CheckResult")
    public final void registerRxBus()
    {
        super.registerRxBus();
        // RefreshEventConsumer gets this view model and receives every String posted to the
        // default bus.
        RxBus.getDefault().toObservable(String.class).subscribe(new RefreshEventConsumer(this));
    }

    @Override
    public final void removeRxBus()
    {
        // Resets the default bus shared by all users of RxBus.getDefault.
        RxBus.getDefault().reset();
    }

    public final void loadDetail()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("id", courseId);
            // The seconds value is taken once, so the body field and the sign text carry the same
            // timestamp.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonobj.put("timestamp", timestamp);
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("id").append(courseId).append("timestamp").append(timestamp).toString()));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        // The detail response goes to CourseDetailObserver, which is given both this view model
        // and the context.
        RetrofitClient.getInstance().create(ApiService.class).getCourseDetail(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CourseDetailObserver(this, context));
    }

    public final void collect()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("con_id", courseId);
            // type and mode are fixed at 1, and the sign text spells them as type1 and mode1.
            // Course 12 signs uid…sessKey…con_id12type1mode1timestamp followed by the seconds
            // value.
            jsonobj.put("type", 1);
            jsonobj.put("mode", 1);
            long timestamp = System.currentTimeMillis() / 1000;
            jsonobj.put("timestamp", timestamp);
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("con_id").append(courseId).append("type1").append("mode1").append("timestamp").append(timestamp).toString()));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        RetrofitClient.getInstance().create(ApiService.class).getCollect(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CollectCourseObserver(this));
    }

    public final void createOrder()
    {
        JSONObject jsonobj = new JSONObject();
        // Holds the sign string first and then the whole JSON text that becomes the body.
        String temp = "";
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            long timestamp = System.currentTimeMillis() / 1000;
            jsonobj.put("timestamp", timestamp);
            // detail and detail.getDetail() must be non-null here; the course id comes from the
            // loaded detail, not from courseId.
            jsonobj.put("course_id", detail.getDetail().getId());
            jsonobj.put("payment_channel", 2);
            // payment_channel is fixed at 2, matching the literal payment_channel2 in the sign
            // text.
            temp = MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("course_id").append(detail.getDetail().getId()).append("payment_channel2").append("timestamp").append(timestamp).toString());
            jsonobj.put("sign", temp);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        temp = jsonobj.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), temp);
        // The order response goes to JoinCourseObserver with this view model and the context.
        RetrofitClient.getInstance().create(ApiService.class).getCreateOrder(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new JoinCourseObserver(this, context));
    }

    public final void loadVideo()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("id", courseId);
            long timestamp = System.currentTimeMillis() / 1000;
            jsonobj.put("timestamp", timestamp);
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("id").append(courseId).append("timestamp").append(timestamp).toString()));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        // The fields and sign match loadDetail; only the endpoint and the CourseVideoObserver
        // result handler differ.
        RetrofitClient.getInstance().create(ApiService.class).getCourseVideo(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new CourseVideoObserver(this));
    }

    /**
     * Two flags for the bound layout, both false at start.
     */
    public final class CourseDetailState
    {

        public ObservableBoolean hasData = new ObservableBoolean(false);
        public ObservableBoolean hasError = new ObservableBoolean(false);
    }

}
