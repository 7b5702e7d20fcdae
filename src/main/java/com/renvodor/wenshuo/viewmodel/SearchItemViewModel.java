/*
 * Precomputes display values for one search result row from its entity: the rating as a float and
 * as text, the learners label, the price label, and an optional struck-through original price with
 * its visibility.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.SearchListEntity;

public final class SearchItemViewModel extends BaseViewModel {

    public SearchListEntity.DataBean data;
    public float grade;
    public String gradeText;
    public String learnedText;
    public String priceText;
    public Context context;
    public String originalPrice;
    public int strikeFlags;
    public int originalPriceVisibility;

    /**
     * The action keeps this view model and reads data only when the row is clicked, so creating it
     * before the constructor body runs is fine.
     */
    public BindingCommand itemClickCommand = new BindingCommand(new CourseDetailAction(this));

    public SearchItemViewModel(Context context, SearchListEntity.DataBean data) {
        super(context);
        this.context = context;
        this.data = data;
        // A null or non-numeric grade string throws here, so the row model is never built.
        grade = Float.parseFloat(this.data.getGrade());
        gradeText = String.valueOf(grade);
        learnedText = this.data.getAmount_money() + "人学过";
        // Only the exact strings "0.00" and "0" count as free; "12.50" becomes "¥12.50", and "0.0"
        // would show as "¥0.0".
        if (this.data.getMoney().equals("0.00") || this.data.getMoney().equals("0")) {
            priceText = "免费";
        } else {
            priceText = "¥" + this.data.getMoney();
        }

        if (!TextUtils.isEmpty(this.data.getOriginal_money())) {
            originalPrice = this.data.getOriginal_money();
            // Strike-through plus anti-aliasing draws the original price crossed out; with no
            // original price, strikeFlags stays 0 and originalPrice stays null.
            strikeFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
            originalPriceVisibility = View.VISIBLE;
        } else {
            originalPriceVisibility = View.GONE;
        }
    }
}
