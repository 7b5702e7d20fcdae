/*
 * Each bind gives the banner ViewPager a fresh pager built from the item's top ads. That pager
 * creates one ImageView per ad and returns the view itself as the page key. A click builds the web
 * view intent from the ad captured when the page was created.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.HomeTypeEntity;
import com.renvodor.wenshuo.entity.IndexEntity;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

import java.util.List;

/**
 * The home banner: one page per top ad; a page opens the ad's url in the web view, passed like the
 * news link under "url" in the Bundle "bundle".
 */
public final class HomeBannerItemAdapter extends com.wenld.multitypeadapter.base.MultiItemView {

    @Override
    public final void onBindViewHolder(@NonNull com.wenld.multitypeadapter.base.ViewHolder holder, @NonNull Object item, int position) {
        ViewPager banner = (ViewPager) holder.getView(R.id.banner);
        // A new pager adapter is set on every bind, so a recycled row always shows the ads of the
        // item it is bound to.
        banner.setAdapter(new BannerPagerAdapter(((HomeTypeEntity.Item1) item).getTop_ads()));
    }

    @Override
    @NonNull
    public final int getLayoutId() {
        return R.layout.home_item_view1;
    }

    private static final class BannerPagerAdapter extends PagerAdapter {
        private final List<IndexEntity.TopAdsBean> ads;

        BannerPagerAdapter(List<IndexEntity.TopAdsBean> ads) {
            this.ads = ads;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page object, so a page matches
            // its key only when the two are the same instance.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The ad is final so the click listener keeps the ad of this exact page, not whatever
            // page is current when it is clicked.
            final IndexEntity.TopAdsBean ad = ads.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is fitted by CENTER_CROP, set on the line above, so it fills the page and
            // its edges may be cut off.
            Glide.with(container.getContext()).load(ad.getImage()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), CustomWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ad.getUrl());
                    intent.putExtra("bundle", bundle);
                    view.getContext().startActivity(intent);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes the view that instantiateItem added for the same page, so the container
            // never keeps pages the pager has let go.
            container.removeView((View) object);
        }
    }
}
