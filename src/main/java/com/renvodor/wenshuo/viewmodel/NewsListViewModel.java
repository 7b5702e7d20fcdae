/*
 * Backs the news page. onCreate requests the category list, which NewsCategorySubscriber handles,
 * and loadNews requests one page of news for a category, which NewsListSubscriber handles. page
 * and cateId are shared with RefreshNewsListAction, which resets page to 1, and with
 * LoadMoreNewsAction, which increments it; both pass cateId back into loadNews. A cateId of -1
 * leaves the category out of both the request body and the sign.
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
import com.renvodor.wenshuo.entity.NewsCategoryEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewsListViewModel extends BaseViewModel {

    /**
     * A 1-based page index, sent with each news request.
     */
    public int page = 1;

    /**
     * Nothing in this class changes this field from -1; the two actions pass it to loadNews.
     */
    public int cateId = -1;

    public ObservableList<NewsItemViewModel> newsItems = new ObservableArrayList<>();

    /**
     * Each row inflates item_news_list, with its NewsItemViewModel bound to item.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<NewsItemViewModel> itemBinding =
            me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_news_list);

    public BindingCommand refreshCommand = new BindingCommand(new RefreshNewsListAction(this));

    public BindingCommand loadMoreCommand = new BindingCommand(new LoadMoreNewsAction(this));

    /**
     * 加载状态
     */
    public LoadState loadState = new LoadState();

    public NewsListViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The category request carries only uid, sessKey and timestamp, plus a sign over those
        // three in that order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() +
                    "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs on each onCreate, and NewsCategorySubscriber receives the reply.
        RetrofitClient.getInstance().create(ApiService.class).getNewsCategory(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new NewsCategorySubscriber(this));
    }

    /**
     * A package-private field that nothing in this class assigns.
     */
    List<NewsCategoryEntity.DataBean> categories;

    /**
     * 加载资讯列表
     */
    public void loadNews(int cateId) {
        // The cateId parameter shadows the field; the actions in this package pass the field's
        // value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("page", page);
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            String signStr;
            // For example, cateId 3 puts cateId into the body and signs uid, sessKey, page,
            // cateId, timestamp in that order. With -1 the cateId part is dropped from both, so
            // body and sign stay matched.
            if (cateId != -1) {
                jsonObject.put("cateId", cateId);
                signStr = "uid" + UserManager.getUId() +
                        "sessKey" + UserManager.getSessKey() + "page" + page +
                        "cateId" + cateId +
                        "timestamp" + System.currentTimeMillis() / 1000;
            } else {
                signStr = "uid" + UserManager.getUId() +
                        "sessKey" + UserManager.getSessKey() + "page" + page +
                        "timestamp" + System.currentTimeMillis() / 1000;
            }
            jsonObject.put("sign", MD5.SimpleEncrypt(signStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call is bound to this context's lifecycle and passed through the RxUtils scheduling
        // and exception transformers.
        RetrofitClient.getInstance().create(ApiService.class).getNewsIndex(
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new NewsListSubscriber(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing first notifies list observers before the reference is dropped.
        newsItems.clear();
        newsItems = null;
        loadState = null;
    }

    /**
     * 加载状态
     */
    public final class LoadState {
        /**
         * These flags start false and are never reset in this class.
         */
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean hasContent = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }
}
