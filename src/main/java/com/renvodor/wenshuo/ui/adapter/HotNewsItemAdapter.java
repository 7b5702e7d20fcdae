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

public final class HotNewsItemAdapter extends com.wenld.multitypeadapter.a.a_2 {

    /**
     * Assumes every item routed to this adapter is a HomeTypeEntity.Item4; any other type throws
     * ClassCastException.
     */
    @Override
    public final void a(@NonNull com.wenld.multitypeadapter.a.d_2 holder, @NonNull Object item) {
        IndexEntity.HotNewsListBean news = ((HomeTypeEntity.Item4) item).getHotNewsListBean();
        holder.a(R.id.title, news.getTitle());
        holder.a(R.id.desc, news.getDescribe());
        ImageView imageView = (ImageView) holder.a(R.id.img);
        // With an empty or null cover the image load is skipped, so a recycled view can keep the
        // previous row's picture.
        if (!TextUtils.isEmpty(news.getCover_img())) {
            Glide.with(imageView.getContext()).load(news.getCover_img()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2))).into(imageView);
        }
        // A new listener is created on each bind so the click always opens the news item currently
        // shown.
        holder.a(new HotNewsClickListener(this, news));
    }

    @Override
    @NonNull
    public final int a() {
        return R.layout.home_item_view4;
    }
}
