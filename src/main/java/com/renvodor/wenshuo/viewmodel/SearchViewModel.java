/*
 * Backs the course search screen. keyword and page are the shared state that the bound actions and
 * text listener change before calling search, which posts a signed JSON request and hands the
 * response to SearchObserver to fill the observable item list. Page 1 means replace and any higher
 * page means append. onCreate runs the first search with page 1 and whatever keyword is set, and
 * onDestroy clears and drops the list and UI state.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;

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

public final class SearchViewModel extends BaseViewModel {

    /**
     * Set by the text listener and the clear action; it holds nothing until one of them runs.
     */
    public String keyword;
    /**
     * Starts at 1; the refresh, text and clear paths reset it, and load-more adds 1.
     */
    public int page;
    public ObservableField<String> keywordObservable;
    public ObservableList<SearchItemViewModel> items;
    public ItemBinding<SearchItemViewModel> itemBinding;
    public SearchUiState uiState;
    public BindingCommand refreshCommand;
    public BindingCommand loadMoreCommand;
    public TextViewBindingAdapter.OnTextChanged keywordChangedListener;
    public BindingCommand backCommand;
    public BindingCommand clearCommand;

    public SearchViewModel(Context context) {
        super(context);
        page = 1;
        keywordObservable = new ObservableField<>("");
        items = new ObservableArrayList<>();
        // Each row binds its SearchItemViewModel to the item variable of the item_search_course
        // layout.
        itemBinding = ItemBinding.of(BR.item, R.layout.item_search_course);
        uiState = new SearchUiState();
        refreshCommand = new BindingCommand(new SearchResetPageAction(this));
        loadMoreCommand = new BindingCommand(new SearchNextPageAction(this));
        keywordChangedListener = new SearchTextChangedListener(this);
        backCommand = new BindingCommand(new CloseSearchAction(this));
        clearCommand = new BindingCommand(new ClearKeywordAction(this));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The initial search runs once the base setup is done.
        search();
    }

    /**
     * 搜索课程
     */
    public final void search() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("page", page);
            jsonObject.put("key", keyword);
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign covers uid, sessKey, page, key and timestamp as name-value pairs in this
            // order, matching the body fields.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "page" + page + "key" + keyword + "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getSearch(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new SearchObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The list is cleared before being dropped so anything bound to it sees the items removed.
        items.clear();
        items = null;
        uiState = null;
    }

    /**
     * Four flags the layout observes; SearchObserver flips them to signal loading, error, data and
     * empty events.
     */
    public final class SearchUiState {

        public ObservableBoolean loading = new ObservableBoolean(false);
        public ObservableBoolean error = new ObservableBoolean(false);
        public ObservableBoolean hasData = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }
}
