/*
 * Binds home-list rows whose item is a HomeTypeEntity.Item2: the row shows the item's title, and a
 * click listener receives the item's type.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.support.annotation.NonNull;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.HomeTypeEntity;

/**
 * A section title of the home list; the row opens the section's full list.
 */
public final class HomeTitleItemAdapter extends com.wenld.multitypeadapter.base.MultiItemView {

    @Override
    public final void onBindViewHolder(@NonNull com.wenld.multitypeadapter.base.ViewHolder holder, @NonNull Object item, int position) {
        // The cast throws ClassCastException if this view is registered for any other item class.
        HomeTypeEntity.Item2 title = (HomeTypeEntity.Item2) item;
        holder.setText(R.id.title, title.getTitle());
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // type.
        holder.itemView.setOnClickListener(new HomeTitleClickListener(this, title.getType()));
    }

    @Override
    @NonNull
    public final int getLayoutId() {
        return R.layout.home_item_view2;
    }
}
