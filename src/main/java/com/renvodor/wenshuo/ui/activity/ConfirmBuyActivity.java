/*
 * Shows a course's purchase page and starts payment. initParam reads the title, price, cover
 * image, course id and an optional order id from the "bundle" extra. initData fills the views,
 * attaches listeners to the three payment rows and the buy button, and calls requestData to load
 * the purchase info. requestNetWork creates an order with the current payment_channel. wxpay and
 * alipay take the server's payment data and hand it to EasyPay, each with its own result listener.
 * Both requests sign their bodies the same way, and order_id is included only when one was passed
 * in.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.viewadapter.image.RoundedCornersTransformation;
import com.renvodor.wenshuo.databinding.ActivityProductDetailBinding;
import com.renvodor.wenshuo.entity.CreateOrderEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.viewmodel.EmptyViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBuyActivity extends BaseActivity<ActivityProductDetailBinding, EmptyViewModel> {

    private String title;
    /**
     * money and payment_channel are package-private, so classes in this package can reach them
     * directly.
     */
    String money;
    private String cover_img;
    private int course_id;
    private String order_id;
    /**
     * The payment channel sent with the create-order request. It starts at 2, and initData resets
     * it to 2 each time it runs.
     */
    int payment_channel = 2;

    @Override
    public int initContentView() {
        return R.layout.activity_confirm_buy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getInt returns 0 when course_id is absent, and getString returns null for any absent
        // string key.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        money = bundle.getString("money");
        cover_img = bundle.getString("cover_img");
        course_id = bundle.getInt("course_id");
        order_id = bundle.getString("order_id");
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_white);
        myToolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        myToolbar.getMoreTv().setVisibility(View.GONE);
        myToolbar.setTopBar("");

        requestData();

        // A price of exactly "0" or "0.00" leaves the headline price empty; any other text,
        // including "0.0", is shown as is. The two price fields below always show money.
        if(money.equals("0") || money.equals("0.00")){
            binding.moneyText.setText("");
        }else{
            binding.moneyText.setText(money);
        }

        binding.priceNowText.setText(money);
        binding.priceText.setText(money);
        binding.titleText.setText(title);

        Glide.with(this)
                .load(cover_img)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2)))
                .into(binding.iconImage);

        payment_channel = 2;

        binding.item1Layout.setOnClickListener(new ConfirmBuyWxPayClickListener(this));

        binding.item2Layout.setOnClickListener(new ConfirmBuyAlipayClickListener(this));

        binding.item3Layout.setOnClickListener(new ConfirmBuyUnionPayClickListener(this));

        binding.buyText.setOnClickListener(new ConfirmBuyCreateOrderClickListener(this));
    }

    /**
     * Loads the purchase info for course_id. With no order_id, the sign covers uid, sessKey,
     * course_id and timestamp. With one, order_id goes into the body and is inserted after
     * course_id in the signed text; for example, uid 5, sessKey ab, course_id 7, order_id 9 and
     * timestamp 1000 give "uid5sessKeyabcourse_id7order_id9timestamp1000".
     */
    public void requestData() {
        JSONObject jsonObject = new JSONObject();
        String signString;
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("course_id", course_id);

            if(TextUtils.isEmpty(order_id)) {
                signString = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "course_id" + course_id + "timestamp" + timestamp;
            }else{
                jsonObject.put("order_id", order_id);
                signString = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "course_id" + course_id + "order_id" + order_id + "timestamp" + timestamp;
            }

            jsonObject.put("sign", MD5.SimpleEncrypt(signString));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)
                .getBuyIndex(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ConfirmBuyIndexSubscriber(this, this));
    }

    /**
     * Creates the order. Signing follows requestData, with payment_channel added after course_id,
     * or after order_id when there is one. For example, with no order id, uid 5, sessKey ab,
     * course_id 7, payment_channel 2 and timestamp 1000 give
     * "uid5sessKeyabcourse_id7payment_channel2timestamp1000".
     */
    public void requestNetWork() {
        JSONObject jsonObject = null;
        String signString;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("course_id", course_id);
            jsonObject.put("payment_channel", payment_channel);

            // TextUtils.isEmpty treats both null and "" as no order, so an order_id that was
            // absent in initParam takes this branch.
            if(TextUtils.isEmpty(order_id)){
                signString = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "course_id" + course_id + "payment_channel" + payment_channel + "timestamp" + timestamp;
            }else{
                jsonObject.put("order_id", order_id);
                signString = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "course_id" + course_id + "order_id" + order_id + "payment_channel" + payment_channel + "timestamp" + timestamp;
            }
            jsonObject.put("sign", MD5.SimpleEncrypt(signString));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)
                .getCreateOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ConfirmBuyCreateOrderSubscriber(this, this));
    }

    /**
     * Copies each field of the server's order reply into WXPayInfoImpli one to one, with packageX
     * going to packageValue, then starts payment. The outcome arrives at
     * ConfirmBuyPayResultListener.
     */
    final void wxpay(CreateOrderEntity wxEntity) {
        com.xgr.easypay.wxpay.WXPay wxApi = com.xgr.easypay.wxpay.WXPay.getInstance(this, "");
        com.xgr.easypay.wxpay.WXPayInfoImpli wxPaySend = new com.xgr.easypay.wxpay.WXPayInfoImpli();
        wxPaySend.setTimestamp(wxEntity.getTimestamp());
        wxPaySend.setSign(wxEntity.getSign());
        wxPaySend.setPrepayId(wxEntity.getPrepayid());
        wxPaySend.setPartnerid(wxEntity.getPartnerid());
        wxPaySend.setAppid(wxEntity.getAppid());
        wxPaySend.setNonceStr(wxEntity.getNoncestr());
        wxPaySend.setPackageValue(wxEntity.getPackageX());
        com.xgr.easypay.EasyPay.pay(wxApi, this, wxPaySend, new ConfirmBuyPayResultListener(this));
    }

    /**
     * payInfo is the full order string and is passed through unchanged as the order info. The
     * outcome arrives at ConfirmBuyPayResultNotifier.
     */
    final void alipay(String payInfo) {
        com.xgr.easypay.alipay.AliPay alApi = new com.xgr.easypay.alipay.AliPay();
        com.xgr.easypay.alipay.AlipayInfoImpli aliSend = new com.xgr.easypay.alipay.AlipayInfoImpli();
        aliSend.setOrderInfo(payInfo);
        com.xgr.easypay.EasyPay.pay(alApi, this, aliSend, new ConfirmBuyPayResultNotifier(this));
    }

}
