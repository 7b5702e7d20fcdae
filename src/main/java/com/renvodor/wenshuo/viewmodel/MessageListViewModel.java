/*
 * Backs the message page with a paged list. ReloadMessageListAction sets page to 1, and
 * LoadMoreMessageAction increments it; each then calls loadMessages. MessageListSubscriber clears
 * the list for page 1 or appends otherwise, and it flips the LoadState flags. onCreate starts no
 * load; the first request comes from a command or another caller.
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
 * 我的消息列表页面
 */
public final class MessageListViewModel extends BaseViewModel {

    /**
     * A 1-based page number, written by the two actions. It is read here for the request and by
     * the subscriber to decide whether to clear the list.
     */
    public int page = 1;

    public ObservableList<MessageListItemViewModel> messages = new ObservableArrayList<>();

    /**
     * Each row inflates item_message_list, with its view model bound to item.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<MessageListItemViewModel> itemBinding =
            me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_message_list);

    public BindingCommand refreshCommand = new BindingCommand(new ReloadMessageListAction(this));

    /**
     * This increments page and then loads; page stays incremented even if that request fails.
     */
    public BindingCommand loadMoreCommand = new BindingCommand(new LoadMoreMessageAction(this));

    /**
     * 加载状态
     */
    public LoadState loadState = new LoadState();

    public MessageListViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 加载消息列表
     */
    public void loadMessages() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("page", page);
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            // The page number goes into both the body and the sign. The sign joins the names and
            // values of uid, sessKey, page and timestamp in that order.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() + "page" + page +
                    "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call is bound to this context's lifecycle and passed through the RxUtils scheduling
        // and exception transformers.
        RetrofitClient.getInstance().create(ApiService.class).getMessageIndex(
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new MessageListSubscriber(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing first notifies list observers before the reference is dropped.
        messages.clear();
        messages = null;
        loadState = null;
    }

    /**
     * 加载状态
     */
    public final class LoadState {
        /**
         * These flags start false, and MessageListSubscriber flips them.
         */
        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean hasContent = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }
}
