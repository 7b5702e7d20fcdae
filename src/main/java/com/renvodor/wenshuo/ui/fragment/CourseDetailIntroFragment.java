/*
 * Fills the course-detail page from a CourseDetailEntity held in a field: title, price, original
 * price, learner count, grade, teacher photo and text, a content list and a horizontal student
 * list. The entity comes from newInstance or setEntity and is read only in initData, so the views
 * show whatever the field holds when initData runs. Only the course id goes into the arguments.
 * initViewModel reads it there and gives it to the view model, together with this fragment.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.FragmentCoursedetailIntroBinding;
import com.renvodor.wenshuo.entity.CourseDetailEntity;
import com.renvodor.wenshuo.ui.adapter.CourseContentAdapter;
import com.renvodor.wenshuo.ui.adapter.CourseStudentAdapter;
import com.renvodor.wenshuo.viewmodel.CourseDetailIntroViewModel;

/*
 * Description: 课程详情 详情
 */

public class CourseDetailIntroFragment extends BaseFragment<FragmentCoursedetailIntroBinding, CourseDetailIntroViewModel> {
    /**
     * Each instance keeps the entity it was made with or last given. It is not restored after
     * process death; initData then shows nothing.
     */
    private CourseDetailEntity mEntity;

    public static CourseDetailIntroFragment newInstance(int id, CourseDetailEntity entity) {
        CourseDetailIntroFragment fragment = new CourseDetailIntroFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        fragment.mEntity = entity;
        return fragment;
    }

    /**
     * Only stores the entity; views already filled by initData are not updated by this call.
     */
    public void setEntity(CourseDetailEntity entity) {
        mEntity = entity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public CourseDetailIntroViewModel initViewModel() {
        return new CourseDetailIntroViewModel(getActivity(), (int) getArguments().get("id"), this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        // A null entity or a null detail leaves every view as the layout declares it.
        if (mEntity != null) {
            if (mEntity.getDetail() != null) {
                binding.titleText.setText(mEntity.getDetail().getTitle());
                // Only the exact strings "0" and "0.00" count as free. For example, "0.0" would
                // show as "¥0.0" and "99" as "¥99".
                if (mEntity.getDetail().getMoney().equals("0") || mEntity.getDetail().getMoney().equals("0.00")) {
                    binding.priceText.setText("免费");
                } else {
                    binding.priceText.setText("¥" + mEntity.getDetail().getMoney());
                }
                if (!TextUtils.isEmpty(mEntity.getDetail().getOriginal_money())) {
                    binding.oldPriceText.setText(mEntity.getDetail().getOriginal_money());
                    // setFlags replaces the paint's flags with strike-through plus anti-alias, so
                    // the old price is drawn crossed out.
                    binding.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    binding.oldPriceText.setVisibility(View.VISIBLE);
                } else {
                    binding.oldPriceText.setVisibility(View.GONE);
                }
                // Appends the learner suffix directly; for example, 120 gives "120人学过".
                binding.peopleText.setText(mEntity.getDetail().getAmount_money() + "人学过");
                // The grade is divided by 20 for both the text and the star rating, so "90" gives
                // 4.5. An empty grade leaves both views untouched.
                if (!TextUtils.isEmpty(mEntity.getDetail().getGrade())) {
                    binding.gradeText.setText(String.valueOf(Float.parseFloat(mEntity.getDetail().getGrade()) / 20));
                    binding.starRating.setRating(Float.parseFloat(mEntity.getDetail().getGrade()) / 20);
                }
                // Loads the teacher photo with Glide, showing the placeholder until the image
                // arrives; the request is tied to the activity's lifecycle.
                Glide.with(getActivity())
                        .load(mEntity.getDetail().getTeacher_face())
                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                        .into(binding.headerImage);
                // The content section is shown only when the list is non-null and non-empty; the
                // other two cases hide contentLayout.
                if (mEntity.getDetail().getContent() != null) {
                    if (mEntity.getDetail().getContent().size() > 0) {
                        CourseDetailIntroLayoutManager layoutManager = new CourseDetailIntroLayoutManager(this, this.getContext());
                        binding.contentRecycler.setLayoutManager(layoutManager);
                        binding.contentRecycler.setHasFixedSize(true);
                        // Turns off nested scrolling for the content list, so it does not dispatch
                        // nested scroll events to its parent.
                        binding.contentRecycler.setNestedScrollingEnabled(false);
                        CourseContentAdapter mAdapter = new CourseContentAdapter(this.getContext(), mEntity.getDetail().getContent());
                        binding.contentRecycler.setAdapter(mAdapter);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }
                binding.nameText.setText(mEntity.getDetail().getTeacher_name());
                binding.flagText.setText(mEntity.getDetail().getTeacher_describe());
                // With no students, the recycler gets no layout manager or adapter and stays
                // empty. When students are present, they are laid out in one horizontal row.
                if (mEntity.getStudent() != null && mEntity.getStudent().size() > 0) {
                    binding.recycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    binding.recycler.setHasFixedSize(true);
                    binding.recycler.setNestedScrollingEnabled(false);
                    final CourseStudentAdapter mAdapter = new CourseStudentAdapter(this.getContext(), mEntity.getStudent());
                    binding.recycler.setAdapter(mAdapter);
                }
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_coursedetail_intro;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
