/*
 * Binds the home screen row that uses layout home_item_view5. It reads nothing from the item and
 * only attaches a click listener to the row.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.support.annotation.NonNull;

import com.renvodor.wenshuo.R;

public final class HomeMoreNewsItemAdapter extends com.wenld.multitypeadapter.base.MultiItemView {

    @Override
    public final void onBindViewHolder(@NonNull com.wenld.multitypeadapter.base.ViewHolder holder, @NonNull Object item, int position) {
        // The bound item and position are ignored; each bind sets a new listener.
        holder.itemView.setOnClickListener(new HomeMoreNewsClickListener(this));
    }

    @Override
    @NonNull
    public final int getLayoutId() {
        return R.layout.home_item_view5;
    }
}
