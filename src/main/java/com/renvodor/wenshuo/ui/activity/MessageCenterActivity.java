/*
 * Message list with pull to refresh and a toolbar action labelled 全部已读. initData wraps the content
 * in a LoadingLayout and starts the first refresh. initViewObservable adds callbacks on four view
 * model flags for the loading, loaded, empty and failed states. requestNetWork posts a signed body
 * with mode 1 to getUpdateNotice. onPause stops the refresh or load-more indicator, choosing
 * between them by the view model's page number.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.RefreshToolbarListBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.viewmodel.MessageCenterViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterActivity extends BaseActivity<RefreshToolbarListBinding, MessageCenterViewModel> {
    /**
     * Null until initData wraps contentLayout with it and attaches the retry listener.
     */
    LoadingLayout vLoading;

    @Override
    public MessageCenterViewModel initViewModel() {
        return new MessageCenterViewModel(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.setTopBar("消息中心");
        myToolbar.setMoreTvColor(Color.parseColor("#666666"));
        myToolbar.setMoreTv("全部已读");
        myToolbar.setMoreClickListener(new MessageCenterMoreClickListener(this));
        vLoading = LoadingLayout.wrap(binding.contentLayout);
        vLoading.setRetryListener(new MessageCenterRetryClickListener(this));

        // The refresh starts last, after the loading wrapper and its listeners are in place.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        // Runs the base setup first, then adds a callback that fires whenever each uiChange field
        // changes.
        super.initViewObservable();

        viewModel.uiChange.showLoading.addOnPropertyChangedCallback(new MessageCenterRefreshObserver(this));
        viewModel.uiChange.dataLoaded.addOnPropertyChangedCallback(new MessageCenterContentObserver(this));
        viewModel.uiChange.empty.addOnPropertyChangedCallback(new MessageCenterEmptyObserver(this));
        viewModel.uiChange.loadFailed.addOnPropertyChangedCallback(new MessageCenterErrorObserver(this));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means the last request was a refresh and any other page means a load-more, so the
        // matching indicator is the one stopped.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
    }

    final void requestNetWork() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("mode", 1);
            // Seconds since the epoch, computed once so that the body and the sign agree.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("timestamp", timestamp);
            // For uid U, key K and timestamp T, the sign input is the text
            // uidUsessKeyKmode1timestampT, which is then passed to MD5.SimpleEncrypt.
            json.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "mode" + 1 + "timestamp" + timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if building the JSON threw, carrying the fields added before the failure.
        RetrofitClient.getInstance().create(ApiService.class)
                .getUpdateNotice(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new MessageCenterReadAllSubscriber(this, this));
    }


}
