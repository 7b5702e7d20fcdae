/*
 * Runs when a delete-alert button is tapped. For the second button, it builds a signed JSON
 * request with user id, session key, mode, order id and timestamp, and posts it through
 * getUpdateOrder. DeleteOrderSubscriber then reloads the order list if the reply is ok.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteConfirmListener implements OnItemClickListener {
    final DeleteAction action;

    DeleteConfirmListener(DeleteAction deleteAction) {
        action = deleteAction;
    }

    @Override
    public final void onItemClick(Object obj, int position) {
        // Any other position, such as 0, sends nothing.
        if (position == 1) {
            //确认删除
            JSONObject params = new JSONObject();
            try {
                // The same mode value goes into both the params and the sign string, which keeps
                // the two matching.
                int mode = 1;
                params.put("uid", UserManager.getUId());
                params.put("sessKey", UserManager.getSessKey());
                params.put("mode", mode);
                params.put("order_id", action.item.order.getOrder_id());
                // The timestamp is in whole seconds, not milliseconds.
                long timestamp = System.currentTimeMillis() / 1000;
                params.put("timestamp", timestamp);
                // The signature fields come in a fixed order: uid, sessKey, mode, order_id,
                // timestamp. The timestamp is the one in the timestamp field.
                String sign = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "mode" + mode + "order_id" +
                        action.item.order.getOrder_id() + "timestamp" + timestamp;
                // The joined string is passed through MD5.SimpleEncrypt, and the result travels as
                // the sign field.
                params.put("sign", MD5.SimpleEncrypt(sign));
            } catch (JSONException ex) {
                // A JSONException is only printed; the request still goes out with whatever fields
                // were put before it.
                ex.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
            // Each compose step applies an RxUtils transformer before DeleteOrderSubscriber
            // receives the reply; the row's context is handed to bindToLifecycle.
            RetrofitClient.getInstance()
                    .create(ApiService.class)
                    .getUpdateOrder(body)
                    .compose(RxUtils.<BaseResponse>bindToLifecycle(action.item.context))
                    .compose(RxUtils.<BaseResponse>schedulersTransformer())
                    .compose(RxUtils.<BaseResponse>exceptionTransformer())
                    .subscribe(new DeleteOrderSubscriber(action.item, action.item.context));
        }
    }
}
