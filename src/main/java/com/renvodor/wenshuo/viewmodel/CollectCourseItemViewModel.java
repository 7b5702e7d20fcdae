/*
 * Wraps one collected course and works out, once in the constructor, the text, visibility and
 * paint flags its list row binds to. It also exposes two commands: one posts a collect request and
 * reloads the parent list on success, and the other opens the course detail page. The parent list
 * view model is kept so that the collect result can start that reload.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.CollectCourseListEntity;

/**
 * 收藏课程项
 */
public final class CollectCourseItemViewModel extends BaseViewModel {

    /**
     * This is the parent list; CollectResultSubscriber calls its loadCollectCourses after a
     * successful collect request.
     */
    CollectCourseListViewModel listViewModel;

    /**
     * 课程信息
     */
    public CollectCourseListEntity.DataBean courseData;

    /**
     * 课程评分
     */
    public float grade;

    /**
     * 课程评分文字
     */
    public String gradeText;

    /**
     * 学习人数文字
     */
    public String learnerCountText;

    /**
     * 课程价格文字
     */
    public String priceText;

    /**
     * 带删除线的原价文字
     */
    public String originalPriceText;

    /**
     * 原价渲染标志
     */
    public int originalPriceFlags;

    /**
     * 原价可见性
     */
    public int originalPriceVisibility;

    /**
     * 提交收藏请求，成功后刷新收藏列表
     */
    public BindingCommand collectCommand = new BindingCommand<>(new CollectCourseAction(this));

    /**
     * 打开课程详情页
     */
    public BindingCommand openDetailCommand = new BindingCommand<>(new OpenCourseDetailAction(this));

    public CollectCourseItemViewModel(Context context, CollectCourseListEntity.DataBean courseData,
                                      CollectCourseListViewModel listViewModel) {
        super(context);
        this.courseData = courseData;
        this.listViewModel = listViewModel;
        try {
            if (!TextUtils.isEmpty(this.courseData.getGrade())) {
                // For example, a grade of "90" gives 4.5. An empty grade leaves 0.0, which
                // gradeText shows as "0.0".
                grade = Float.parseFloat(this.courseData.getGrade()) / 20f;
            }
            gradeText = String.valueOf(grade);
            learnerCountText = this.courseData.getAmount_money() + "人学过";
            if (!TextUtils.isEmpty(this.courseData.getMoney())) {
                // Only the exact strings "0.00" and "0" count as free, so "0.0" is shown as
                // "¥0.0". An empty money value leaves priceText null.
                if (this.courseData.getMoney().equals("0.00") || this.courseData.getMoney().equals("0")) {
                    priceText = "免费";
                } else {
                    priceText = "¥" + this.courseData.getMoney();
                }
            }
            if (!TextUtils.isEmpty(this.courseData.getOriginal_money())) {
                originalPriceVisibility = View.VISIBLE;
                originalPriceText = this.courseData.getOriginal_money();
                // The original price is drawn with strike-through and anti-aliasing together.
                originalPriceFlags = Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG;
            } else {
                originalPriceVisibility = View.GONE;
            }
        } catch (Exception e) {
            // Any exception, such as parseFloat failing on a grade that is not a number, is
            // printed here. Fields not yet reached keep their defaults of null or 0.
            e.printStackTrace();
        }
    }
}
