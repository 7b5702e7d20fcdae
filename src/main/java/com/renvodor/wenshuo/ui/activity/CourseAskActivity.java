/*
 * Shows a consult form for a course. initParam takes the serialized course detail from the
 * "bundle" extra, and initViewModel passes its id and the binding to ConsultViewModel. initData
 * fills in the price, title and rounded cover image, and prefills the phone field from the stored
 * user phone.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.viewadapter.image.RoundedCornersTransformation;
import com.renvodor.wenshuo.databinding.ActivityCourseAskBinding;
import com.renvodor.wenshuo.entity.CourseDetailEntity;
import com.renvodor.wenshuo.viewmodel.ConsultViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class CourseAskActivity extends BaseActivity<ActivityCourseAskBinding, ConsultViewModel> {

    private CourseDetailEntity.DetailBean detailBean;

    @Override
    public int initContentView() {
        return R.layout.activity_course_ask;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        detailBean = (CourseDetailEntity.DetailBean) getIntent().getBundleExtra("bundle").getSerializable("detailBean");
    }

    @Override
    public ConsultViewModel initViewModel() {
        // detailBean must already be set by initParam; if it is null here, getId throws a
        // NullPointerException.
        return new ConsultViewModel(this, binding, detailBean.getId());
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_white);
        myToolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        myToolbar.getMoreTv().setVisibility(View.GONE);
        myToolbar.setTopBar("");

        // A price of exactly "0" or "0.00" shows nothing; any other value is shown verbatim.
        if(detailBean.getMoney().equals("0") || detailBean.getMoney().equals("0.00")){
            binding.moneyText.setText("");
        }else{
            binding.moneyText.setText(detailBean.getMoney());
        }

        binding.titleText.setText(detailBean.getTitle());
        // The cover uses the same RoundedCornersTransformation(10, 2) as the purchase page, so
        // both covers get the same corner treatment.
        Glide.with(this)
                .load(detailBean.getCover_img())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2)))
                .into(binding.coverImage);

        // An empty or null stored phone leaves the field blank for the user to fill.
        if(!TextUtils.isEmpty(UserManager.getPhone())){
            binding.etPhone.setText(UserManager.getPhone());
        }
    }

}
