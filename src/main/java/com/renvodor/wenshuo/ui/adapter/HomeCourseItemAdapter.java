/*
 * Turns one home list item into a course card: the type picks either the hot or the new course
 * entry. Both go through one bind step that sets the title, price and cover, then a click listener
 * for that course is attached.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.viewadapter.image.RoundedCornersTransformation;
import com.renvodor.wenshuo.entity.HomeTypeEntity;
import com.renvodor.wenshuo.entity.IndexEntity;

/**
 * A course card of the home list: type 1 holds a hot course, type 2 a new one; the card opens the
 * course detail.
 */
public final class HomeCourseItemAdapter extends com.wenld.multitypeadapter.base.MultiItemView {

    @Override
    public final void onBindViewHolder(@NonNull com.wenld.multitypeadapter.base.ViewHolder holder, @NonNull Object item, int position) {
        HomeTypeEntity.Item3 card = (HomeTypeEntity.Item3) item;
        // Only type 1 counts as hot; every other value, not just 2, is read as a new course.
        if (card.getType() == 1) {
            IndexEntity.HotCoursesListBean course = card.getHotCoursesListBean();
            bind(holder, course.getTitle(), course.getCover_img(), course.getMoney());
            holder.itemView.setOnClickListener(new HotCourseClickListener(this, course));
        } else {
            IndexEntity.NewCoursesListBean course = card.getNewCoursesListBean();
            bind(holder, course.getTitle(), course.getCover_img(), course.getMoney());
            holder.itemView.setOnClickListener(new NewCourseClickListener(this, course));
        }
    }

    private void bind(com.wenld.multitypeadapter.base.ViewHolder holder, String title, String cover, String money) {
        holder.setText(R.id.title, title);
        // Example: money "0.00" shows 免费 and "12.50" shows ¥12.50; the test is an exact text
        // match, so "0" shows ¥0.
        holder.setText(R.id.price, "0.00".equals(money) ? "免费" : "¥" + money);
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // A null or empty cover starts no Glide request, so the ImageView is left as it was.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(imageView.getContext()).load(cover).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2))).into(imageView);
        }
    }

    @Override
    @NonNull
    public final int getLayoutId() {
        return R.layout.home_item_view3;
    }
}
