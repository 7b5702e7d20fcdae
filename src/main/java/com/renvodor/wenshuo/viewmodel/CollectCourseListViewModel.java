/*
 * Backs the collected-courses page. loadCollectCourses posts a signed request with the user's uid,
 * session key and timestamp. CollectCourseListSubscriber then turns the reply into
 * CollectCourseItemViewModel rows in collectCourses. Each row keeps a reference back to this view
 * model, so a successful collect action on any row reloads the whole list. onCreate starts no
 * load; requests come from refreshCommand or a direct call to loadCollectCourses.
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

/**
 * 我的收藏页面视图模型
 */
public final class CollectCourseListViewModel extends BaseViewModel {

    /**
     * These are the page's rows; each successful reply replaces them all.
     */
    public ObservableList<CollectCourseItemViewModel> collectCourses = new ObservableArrayList<>();

    /**
     * Every row inflates item_collect_course, with its row view model bound to the item variable.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<CollectCourseItemViewModel> itemBinding =
            me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_collect_course);

    /**
     * Refresh sends a fresh full-list request through LoadCollectCourseAction.
     */
    public BindingCommand refreshCommand = new BindingCommand(new LoadCollectCourseAction(this));

    /**
     * 课程列表加载状态
     */
    public LoadState loadState = new LoadState();

    public CollectCourseListViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 加载收藏列表
     */
    public void loadCollectCourses() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign is MD5.SimpleEncrypt over field names and values joined in body order: uid,
            // sessKey, timestamp.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() +
                    "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call is bound to this context's lifecycle and passed through the RxUtils scheduling
        // and exception transformers.
        RetrofitClient.getInstance().create(ApiService.class).getCollectCourse(
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CollectCourseListSubscriber(this));
    }

    /**
     * 加载状态
     */
    public final class LoadState {
        /**
         * The subscriber flips these flags instead of assigning them, and nothing here resets them
         * between loads.
         */
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean hasContent = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing before dropping the reference notifies list observers that every row is gone.
        collectCourses.clear();
        collectCourses = null;
        loadState = null;
    }
}
