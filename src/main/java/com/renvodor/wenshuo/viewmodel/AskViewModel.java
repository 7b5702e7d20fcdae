/*
 * Backs the ask screen: creation starts a category request, and loadPage and loadKefu send further
 * requests when called. Every request builds a JSON body with uid, session key, a timestamp in
 * whole seconds and a sign string made from the same values. The body is posted as
 * application/json through ApiService. The response is passed through the RxUtils lifecycle,
 * scheduler and exception transformers. An observer class constructed with this view model then
 * receives it. onDestroy clears and drops items and uiState, so later callbacks must not reach for
 * them.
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
import com.renvodor.wenshuo.databinding.FragmentAskBinding;
import com.renvodor.wenshuo.entity.AskCategoryEntity;
import com.renvodor.wenshuo.entity.AskKefuEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class AskViewModel extends BaseViewModel
{
    List<AskCategoryEntity.DataBean> categories;
    AskKefuEntity.DataBean kefuEntity;
    /**
     * Page number that loadPage sends and signs; it starts at 1 and is never advanced in this
     * class.
     */
    public int page;
    /**
     * -1 is the "no category" value, the same sentinel loadPage tests for its argument.
     */
    public int cateId;
    public ObservableList<AskItemViewModel> items;
    public me.tatarka.bindingcollectionadapter2.ItemBinding<AskItemViewModel> itemBinding;
    public boolean hasLoaded;
    public BindingCommand refreshCommand;
    public BindingCommand contactCommand;
    public AskUiState uiState;
    FragmentAskBinding view;

    public AskViewModel(Context context, FragmentAskBinding view)
    {
        super(context);
        page = 1;
        cateId = -1;
        items = new ObservableArrayList<AskItemViewModel>();
        // Each AskItemViewModel in items is bound to the BR.item variable of the item_ask_list
        // layout.
        itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_ask_list);
        hasLoaded = false;
        refreshCommand = new BindingCommand(new LoadMoreAction(this));
        contactCommand = new BindingCommand(new CourseDetailAlertAction(this));
        uiState = new AskUiState();
        this.view = view;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // Only categories are requested at creation; the first page is loaded by a separate
        // loadPage call.
        loadCategories();
    }

    // A category id of -1 loads the page without a category filter
    public final void loadPage(int categoryId)
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            // The JSON key order is irrelevant, but the sign text below must list the pairs as
            // uid, sessKey, page, then cateId if present, then timestamp.
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("page", page);
            jsonobj.put("timestamp", System.currentTimeMillis() / 1000L);
            String signText;
            // Only a real category adds cateId to both the body and the sign. For example, uid 7,
            // session key ab, page 2 and category 5 give a sign text of
            // uid7sessKeyabpage2cateId5timestamp followed by the seconds value. With -1, the
            // cateId5 part is left out.
            if(categoryId != -1)
            {
                jsonobj.put("cateId", categoryId);
                signText = (new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("page").append(page).append("cateId").append(categoryId).append("timestamp").append(System.currentTimeMillis() / 1000L).toString();
            } else
            {
                signText = (new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("page").append(page).append("timestamp").append(System.currentTimeMillis() / 1000L).toString();
            }
            // If any put throws, the stack trace is printed and the request below still goes out
            // with whatever fields were added before the failure.
            jsonobj.put("sign", MD5.SimpleEncrypt(signText));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        // The page result is handled by AskIndexObserver, which receives this view model.
        RetrofitClient.getInstance().create(ApiService.class).getAskIndex(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new AskIndexObserver(this));
    }

    public final void loadCategories()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("timestamp", System.currentTimeMillis() / 1000L);
            // The sign text for categories is only uid, sessKey and timestamp pairs, e.g.
            // uid7sessKeyab followed by timestamp and the seconds value.
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("timestamp").append(System.currentTimeMillis() / 1000L).toString()));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        RetrofitClient.getInstance().create(ApiService.class).getAskCategory(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new AskCategorySubscriber(this));
    }

    public final void loadKefu()
    {
        JSONObject jsonobj = new JSONObject();
        try
        {
            jsonobj.put("uid", UserManager.getUId());
            jsonobj.put("sessKey", UserManager.getSessKey());
            jsonobj.put("timestamp", System.currentTimeMillis() / 1000L);
            // The customer-service request is signed exactly like the category request; only the
            // ApiService call and observer differ.
            jsonobj.put("sign", MD5.SimpleEncrypt((new StringBuilder("uid")).append(UserManager.getUId()).append("sessKey").append(UserManager.getSessKey()).append("timestamp").append(System.currentTimeMillis() / 1000L).toString()));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonobj.toString());
        RetrofitClient.getInstance().create(ApiService.class).getAskKefu(body).compose(RxUtils.bindToLifecycle(context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new AskKefuObserver(this));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // items is cleared before it is nulled so any bound adapter sees an empty list.
        items.clear();
        items = null;
        uiState = null;
    }

    /**
     * Four flags the bound layout reads; all start false.
     */
    public final class AskUiState
    {

        public ObservableBoolean showError = new ObservableBoolean(false);
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
        public ObservableBoolean showEmpty = new ObservableBoolean(false);
        public ObservableBoolean showContent = new ObservableBoolean(false);
    }

}
