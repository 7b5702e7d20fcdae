/*
 * Backs one order-list tab. The label passed in picks a status filter, and loadOrders posts a
 * signed request with user id, session key, status and timestamp. OrderListSubscriber then fills
 * orders and flips the uiChange flags; fetchCommand and a successful delete both call loadOrders.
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
import com.renvodor.wenshuo.entity.OrderListEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderListViewModel extends BaseViewModel {



    public OrderListViewModel(Context context, String order) {
        super(context);
        // A label matching none of the four strings leaves status at its default 0, the same as
        // the first match; a null label throws NullPointerException.
        if (order.equals("\u5168\u90e8\u8ba2\u5355")) {
            status = 0;
        } else if (order.equals("\u5f85\u652f\u4ed8")) {
            //待支付
            status = 1;
        } else if (order.equals("\u4ea4\u6613\u6210\u529f")) {
            //交易成功
            status = 2;
        }else if (order.equals("\u4ea4\u6613\u5173\u95ed")) {
            //交易关闭
            status = 3;
        }
    }


    private int status;
    /**
     * Each flag is flipped on events rather than set, so it always changes and notifies bound
     * views.
     */
    public final class OrderListUiChange {
        public ObservableBoolean showLoading = new ObservableBoolean(false);
        public ObservableBoolean showError = new ObservableBoolean(false);
        public ObservableBoolean showList = new ObservableBoolean(false);
        public ObservableBoolean showEmpty = new ObservableBoolean(false);
    }

    public ObservableList<OrderItemViewModel> orders = new ObservableArrayList<>();
    /**
     * Each row binds its OrderItemViewModel to the item variable of the item_order layout.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<OrderItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_order);
    public BindingCommand fetchCommand = new BindingCommand(new FetchOrdersAction(this));
    public OrderListUiChange uiChange = new OrderListUiChange();

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    public final void loadOrders() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", UserManager.getUId());
            params.put("sessKey", UserManager.getSessKey());
            params.put("status", status);
            params.put("timestamp", System.currentTimeMillis() / 1000L);
            // Names and values are joined in the fixed order uid, sessKey, status, timestamp. For
            // example, uid 7, sessKey k, status 1 and timestamp 100 give
            // uid7sessKeykstatus1timestamp100, which is then hashed into sign.
            String sign = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "status" + status + "timestamp" + System.currentTimeMillis() / 1000L;
            params.put("sign", MD5.SimpleEncrypt(sign));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The reply reaches OrderListSubscriber after the three RxUtils transformers; the context
        // goes to bindToLifecycle.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getOrderList(body)
                .compose(RxUtils.<OrderListEntity>bindToLifecycle(context))
                .compose(RxUtils.<OrderListEntity>schedulersTransformer())
                .compose(RxUtils.<OrderListEntity>exceptionTransformer())
                .subscribe(new OrderListSubscriber(this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This clears orders, then drops both it and uiChange; after this, nothing may touch them.
        orders.clear();
        orders = null;
        uiChange = null;
    }
}
