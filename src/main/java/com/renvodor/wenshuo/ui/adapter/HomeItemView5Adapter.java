package com.renvodor.wenshuo.ui.adapter;

import android.support.annotation.NonNull;

import com.renvodor.wenshuo.R;

public final class HomeItemView5Adapter extends com.wenld.multitypeadapter.a.a_2 {

    /**
     * The item is ignored. Every row of this type only gets the same click handler.
     */
    @Override
    public final void a(@NonNull com.wenld.multitypeadapter.a.d_2 holder, @NonNull Object item) {
        holder.a(new HomeItemView5ClickListener(this));
    }

    @Override
    @NonNull
    public final int a() {
        return R.layout.home_item_view5;
    }
}
