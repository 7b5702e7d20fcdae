/*
 * Binds one hot news row in a multi-type list. It unwraps the HotNewsListBean from a
 * HomeTypeEntity.Item4, fills in the title, description and rounded cover image, and makes the row
 * open the news page through HotNewsClickListener.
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

public final class HotNewsItemAdapter extends com.wenld.multitypeadapter.base.MultiItemView {

    @Override
    public final void onBindViewHolder(@NonNull com.wenld.multitypeadapter.base.ViewHolder holder, @NonNull Object item, int position) {
        // The item must be an Item4, and any other type fails this cast.
        IndexEntity.HotNewsListBean news = ((HomeTypeEntity.Item4) item).getHotNewsListBean();
        holder.setText(R.id.title, news.getTitle());
        holder.setText(R.id.desc, news.getDescribe());
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // With an empty or null cover the image is cleared, so a recycled view drops the previous
        // row's picture.
        if (!TextUtils.isEmpty(news.getCover_img())) {
            Glide.with(imageView.getContext()).load(news.getCover_img()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2))).into(imageView);
        } else {
            Glide.with(imageView.getContext()).clear(imageView);
        }
        // A new listener on each bind ties the row to the news it shows now, not to the news from
        // an earlier use of the recycled view.
        holder.itemView.setOnClickListener(new HotNewsClickListener(this, news));
    }

    @Override
    @NonNull
    public final int getLayoutId() {
        return R.layout.home_item_view4;
    }
}
