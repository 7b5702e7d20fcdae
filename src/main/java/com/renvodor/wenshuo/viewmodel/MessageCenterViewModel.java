/*
 * Backs the message center list. items holds one MessageItemViewModel per record, page is the page
 * to request next, and loadMessages posts a signed JSON request whose reply MessageCenterObserver
 * merges into items. RefreshAction sets page to 1 and LoadMoreMessageCenterAction raises it before
 * calling loadMessages. UpdateNoticeSubscriber also reloads from page 1 after an agree. onCreate
 * starts no load by itself.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageCenterViewModel extends BaseViewModel{
    public ObservableList<MessageItemViewModel> items = new ObservableArrayList<>();
    /**
     * Pages count from 1; MessageCenterObserver clears items only when this is 1.
     */
    public int page = 1;
    /**
     * Binds each row to the item_message_center layout through the BR.item variable.
     */
    public ItemBinding<MessageItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_message_center);
    public BindingCommand refreshCommand = new BindingCommand(new RefreshAction(this));

    public BindingCommand loadMoreCommand = new BindingCommand(new LoadMoreMessageCenterAction(this));
    public MessageCenterViewModel(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void loadMessages() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("page", page);
            // The timestamp is read once and reused, so the JSON field and the sign input always
            // carry the same value.
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);
            // The sign input is each key followed by its value, in the order uid, sessKey, page,
            // timestamp; for example, page 2 contributes page2.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "page" + page + "timestamp" + timestamp));
        }catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class).getMessageCenter(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new MessageCenterObserver(this));
    }

    /**
     * MessageCenterObserver flips these flags rather than setting them, so the view treats each
     * change as an event.
     */
    public UiChangeObservable uiChange = new UiChangeObservable();
    public final class UiChangeObservable {
        public ObservableBoolean showLoading = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        public ObservableBoolean dataLoaded = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list and then drops both the list and the flags; this view model is not meant
        // to be used after destroy.
        items.clear();
        items = null;
        uiChange = null;
    }
}
