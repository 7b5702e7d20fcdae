/*
 * Backs the home screen: builds a signed JSON request for the home feed, sends it through Retrofit
 * and RxJava transformers, and lets IndexObserver fill items and adapter and flip the UiState
 * flags. onCreate starts the refresh layout, and refreshCommand calls loadIndex through
 * RefreshIndexAction. items, adapter and binding are package-private so the observer and
 * IndexSpanSizeLookup share them with this class.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.RefreshListBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 详细说明，请查看LoginViewModel
 */

public final class IndexViewModel extends BaseViewModel {
    /**
     * Flags the layout observes; IndexObserver flips them instead of setting true or false.
     */
    public UiState uiState = new UiState();
    public BindingCommand searchCommand = new BindingCommand<>(new OpenSearchAction(this));
    public BindingCommand refreshCommand = new BindingCommand<>(new RefreshIndexAction(this));
    /**
     * Null until the first non-null response reaches IndexObserver.
     */
    List<Object> items;
    com.wenld.multitypeadapter.MultiTypeAdapter adapter;

    RefreshListBinding binding;

    public IndexViewModel(Context context, RefreshListBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.refreshLayout.startRefresh();
    }

    public void loadIndex(){
        // 首先创建一个HashMap并将数据添加进去
        HashMap<String,Object> params = new HashMap<>();
        params.put("uid", UserManager.getUId());
        params.put("sessKey", UserManager.getSessKey());
        // Seconds, not milliseconds; the same value goes into the body and the signed text.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("timestamp", timestamp);
        // The sign hashes key and value pairs joined in fixed order, e.g. uid 7, sessKey k,
        // timestamp 100 gives uid7sessKeyktimestamp100.
        params.put("sign", MD5.SimpleEncrypt("uid"+UserManager.getUId()+"sessKey"+UserManager.getSessKey()+"timestamp"+timestamp));
        // 参数以JSON格式提交
        MediaType textType = MediaType.parse("application/json");
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        gson.toJson(params, params.getClass(), writer);
        RequestBody body = RequestBody.create(textType, writer.toString());
        // Transformers apply in order: lifecycle binding, scheduler switch, error mapping;
        // IndexObserver then receives the result.
        RetrofitClient.getInstance().create(ApiService.class)
                .getIndex(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new IndexObserver(this, context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiState = null;
    }

    public final class UiState {
        public ObservableBoolean refreshing = new ObservableBoolean(false);
        public ObservableBoolean loadFailed = new ObservableBoolean(false);
        public ObservableBoolean hasItems = new ObservableBoolean(false);
        public ObservableBoolean empty = new ObservableBoolean(false);
    }
}
