/*
 * Binding adapters that load an ImageView through Glide, either from a URL with rounded corners or
 * from a drawable resource id.
 */
package com.renvodor.wenshuo.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewAdapter {
    /**
     * 用Glide加载网络图片，圆角与各列表封面一致
     */
    @BindingAdapter(value = {"url"}, requireAll = false)
    public static void setRoundImageUri(ImageView imageView, String url) {
        // Each call builds a new transformation with a 10-pixel radius and a 2-pixel margin. Equal
        // values keep cache hits, because equality depends only on those two numbers.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2)))
                .into(imageView);
    }

    /**
     * 用Glide加载本地图片资源
     */
    @BindingAdapter(value = {"resId"}, requireAll = false)
    public static void setResourceImage(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
