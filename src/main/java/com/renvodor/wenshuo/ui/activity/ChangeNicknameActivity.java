/*
 * Lets the user edit their nickname and save it to the server. The toolbar's right-hand text acts
 * as the save button. The input is prefilled from the "nickname" intent extra, and a delete icon
 * beside it clears the field. requestNetWork sends the new name in a signed JSON body and passes
 * the reply, together with the name, to ChangeNicknameObserver.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.ActivityChangeNicknameBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.viewmodel.PlainViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeNicknameActivity extends BaseActivity<ActivityChangeNicknameBinding, PlainViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PlainViewModel initViewModel() {
        return new PlainViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {

        MyToolbar myToolbar = binding.myToolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.setMoreTvColor(Color.parseColor("#666666"));
        myToolbar.setMoreTv("保存");
        myToolbar.setTopBar("修改昵称");
        myToolbar.setMoreClickListener(new ChangeNicknameMoreClickListener(this));
        String nickname = getIntent().getStringExtra("nickname");
        // An absent or empty extra leaves the field blank and hides the delete icon, since there
        // is nothing to clear.
        if (!TextUtils.isEmpty(nickname)) {
            binding.etInput.setText(nickname);
            // Places the cursor after the last character, so typing continues at the end of the
            // old name.
            binding.etInput.setSelection(nickname.length());
            binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
        }

        binding.etInput.addTextChangedListener(new NicknameTextWatcher(this));

        binding.ivDelete.setOnClickListener(new NicknameClearClickListener(this));
    }

    /**
     * The body fields are uid, sessKey, nickname, timestamp in seconds and sign. sign is
     * MD5.SimpleEncrypt over the same names and values joined in that order; for example, uid 5,
     * sessKey ab, nickname Tom and timestamp 1000 give "uid5sessKeyabnicknameTomtimestamp1000".
     * Reordering the pairs or adding one changes the sign.
     */
    final void requestNetWork(String nickname) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("nickname", nickname);
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "nickname" + nickname + "timestamp"+ timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The observer is given the nickname, so its handler still has the submitted value when
        // the response arrives.
        RetrofitClient.getInstance().create(ApiService.class)
                .getUpdateBaseInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ChangeNicknameObserver(this, this, nickname));
    }
}
