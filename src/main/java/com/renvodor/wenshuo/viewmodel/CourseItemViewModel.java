/*
 * Turns one course list entry into display values for a list row, all computed once in the
 * constructor: the rating, the sold-count text, the price text, and whether the original price and
 * the type marker are shown.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.CourseListEntity;

public final class CourseItemViewModel extends BaseViewModel {
    public CourseListEntity.DataBean course;
    public float grade;
    public String soldText, priceText;
    public int originalPriceVisibility, typeVisibility, strikeFlags;
    public BindingCommand clickCommand = new BindingCommand<>(new CourseItemClickAction(this));
    public String originalPriceText;
    public Context activityContext;

    public CourseItemViewModel(Context context, CourseListEntity.DataBean course) {
        super(context);
        activityContext = context;
        this.course = course;
        // The grade arrives as a string; a value that is not a number makes Float.parseFloat
        // throw, and the row is not built.
        grade = Float.parseFloat(this.course.getGrade());
        soldText = this.course.getAmount_money() + "人学过";
        // Only the exact string "0.00" shows 免费; a price of "12.50" becomes "¥12.50".
        if (this.course.getMoney().equals("0.00")) {
            priceText = "免费";
        } else {
            priceText = "¥" + this.course.getMoney();
        }
        if (!TextUtils.isEmpty(this.course.getOriginal_money())) {
            originalPriceText = this.course.getOriginal_money();
            originalPriceVisibility = View.VISIBLE;
            // Strike-through plus anti-aliasing draws the original price crossed out. When there
            // is no original price, strikeFlags stays 0.
            strikeFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
        } else {
            originalPriceVisibility = View.GONE;
        }
        if (this.course.getCourse_type() == 2) {
            typeVisibility = View.VISIBLE;
        } else {
            typeVisibility = View.GONE;
        }
    }
}
