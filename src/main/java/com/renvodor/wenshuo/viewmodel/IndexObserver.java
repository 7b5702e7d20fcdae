/*
 * Turns the home-feed response into a flat list of typed rows for a two-column grid. On a non-null
 * IndexEntity, onResult rebuilds the multi-type adapter and grid layout, appends the banner, the
 * course sections and the news section in a fixed order, then gives the list to the adapter and
 * flips one UiState flag. onNext and onFailure flip the refreshing flag, and the failure path also
 * flips loadFailed. Rows go into viewModel.items, which IndexSpanSizeLookup reads by position, so
 * both must see the same list.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.renvodor.wenshuo.entity.HomeTypeEntity;
import com.renvodor.wenshuo.entity.IndexEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.ui.adapter.HomeBannerItemAdapter;
import com.renvodor.wenshuo.ui.adapter.HomeCourseItemAdapter;
import com.renvodor.wenshuo.ui.adapter.HomeMoreNewsItemAdapter;
import com.renvodor.wenshuo.ui.adapter.HomeTitleItemAdapter;
import com.renvodor.wenshuo.ui.adapter.HotNewsItemAdapter;

import java.util.ArrayList;

final class IndexObserver extends BaseSubscriber {
    private final IndexViewModel viewModel;

    IndexObserver(IndexViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a fresh adapter, layout manager and item list, so a refresh replaces the
     * earlier rows instead of appending to them.
     */
    @Override
    public void onResult(Object response) {
        IndexEntity indexEntity = (IndexEntity) response;
        // A null entity leaves the previous adapter, items and flags as they were.
        if (indexEntity != null){
            viewModel.adapter = new com.wenld.multitypeadapter.MultiTypeAdapter();
            // Pairs each HomeTypeEntity row class with the item adapter that draws it; the rows
            // added below use exactly these five classes.
            viewModel.adapter.register(HomeTypeEntity.Item1.class, new HomeBannerItemAdapter());
            viewModel.adapter.register(HomeTypeEntity.Item2.class, new HomeTitleItemAdapter());
            viewModel.adapter.register(HomeTypeEntity.Item3.class, new HomeCourseItemAdapter());
            viewModel.adapter.register(HomeTypeEntity.Item4.class, new HotNewsItemAdapter());
            viewModel.adapter.register(HomeTypeEntity.Item5.class, new HomeMoreNewsItemAdapter());

            GridLayoutManager layoutManager = new GridLayoutManager(viewModel.context , 2);
            // The span lookup makes course cards half width and every other row full width.
            layoutManager.setSpanSizeLookup(new IndexSpanSizeLookup(viewModel));
            viewModel.binding.recycler.setLayoutManager(layoutManager);
            viewModel.binding.recycler.setAdapter(viewModel.adapter);

            // Sections follow a fixed order: banner, selected courses, new courses, news, then the
            // more row; a null or empty source list skips its whole section, title included.
            viewModel.items = new ArrayList<>();
            // 添加首页焦点图数据
            if (indexEntity.getTop_ads() != null && indexEntity.getTop_ads().size() > 0){
                HomeTypeEntity.Item1 headerEntity = new HomeTypeEntity.Item1();
                headerEntity.setTop_ads(indexEntity.getTop_ads());
                viewModel.items.add(headerEntity);
            }
            // 添加精选课程数据
            if (indexEntity.getHot_courses_list() != null && indexEntity.getHot_courses_list().size() > 0){
                HomeTypeEntity.Item2 titleEntity = new HomeTypeEntity.Item2();
                titleEntity.setType(1);
                // The title takes the cate_id of the first course only, so a list mixing
                // categories carries that first id.
                titleEntity.setCate_id(indexEntity.getHot_courses_list().get(0).getCate_id());
                titleEntity.setTitle("精选课程");
                viewModel.items.add(titleEntity);

                // One Item3 per course, typed 1 like its title; for example three hot courses give
                // one title row and three cards, the third alone in its grid row.
                for (int i = 0; i < indexEntity.getHot_courses_list().size(); i++){
                    HomeTypeEntity.Item3 hotCourseEntity = new HomeTypeEntity.Item3();
                    hotCourseEntity.setType(1);
                    hotCourseEntity.setHotCoursesListBean(indexEntity.getHot_courses_list().get(i));
                    viewModel.items.add(hotCourseEntity);
                }
            }
            // 添加最新课程数据
            if (indexEntity.getNew_courses_list() != null && indexEntity.getNew_courses_list().size() > 0){
                HomeTypeEntity.Item2 titleEntity = new HomeTypeEntity.Item2();
                titleEntity.setType(2);
                titleEntity.setCate_id(indexEntity.getNew_courses_list().get(0).getCate_id());
                titleEntity.setTitle("最新课程");
                viewModel.items.add(titleEntity);

                for (int i = 0; i < indexEntity.getNew_courses_list().size(); i++){
                    HomeTypeEntity.Item3 newCourseEntity = new HomeTypeEntity.Item3();
                    // Type 2 marks a new-course card, whose data sits in the new-courses bean
                    // instead of the hot-courses one.
                    newCourseEntity.setType(2);
                    newCourseEntity.setNewCoursesListBean(indexEntity.getNew_courses_list().get(i));
                    viewModel.items.add(newCourseEntity);
                }
            }
            // 添加最新资讯数据
            if (indexEntity.getHot_news_list() != null && indexEntity.getHot_news_list().size() > 0){
                HomeTypeEntity.Item2 titleEntity = new HomeTypeEntity.Item2();
                titleEntity.setType(3);
                titleEntity.setCate_id(indexEntity.getHot_news_list().get(0).getCate_id());
                titleEntity.setTitle("最新资讯");
                viewModel.items.add(titleEntity);

                for (int i = 0; i < indexEntity.getHot_news_list().size(); i++){
                    HomeTypeEntity.Item4 newsEntity = new HomeTypeEntity.Item4();
                    newsEntity.setHotNewsListBean(indexEntity.getHot_news_list().get(i));
                    viewModel.items.add(newsEntity);
                }
                // 点击更多获取课程列表的分类id
                HomeTypeEntity.Item5 item5 = new HomeTypeEntity.Item5();
                // The more row appears only when news rows exist and reuses the first news item's
                // cate_id.
                item5.setCate_id(indexEntity.getHot_news_list().get(0).getCate_id());
                viewModel.items.add(item5);
            }

            viewModel.adapter.setItems(viewModel.items);
            viewModel.adapter.notifyDataSetChanged();
            // Exactly one of hasItems or empty flips per non-null result. set(!get()) always
            // changes the value, and ObservableBoolean notifies only on a change, so listeners
            // fire every time and must react to the change rather than read true or false.
            if (viewModel.items.size() > 0){
                viewModel.uiState.hasItems.set(!viewModel.uiState.hasItems.get());
            }else {
                viewModel.uiState.empty.set(!viewModel.uiState.empty.get());
            }
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        // Runs after the base class has handled the response, flipping refreshing once per
        // delivered response whatever its content.
        viewModel.uiState.refreshing.set(!viewModel.uiState.refreshing.get());
    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        // A failure flips refreshing and loadFailed and leaves hasItems and empty unchanged.
        viewModel.uiState.refreshing.set(!viewModel.uiState.refreshing.get());
        viewModel.uiState.loadFailed.set(!viewModel.uiState.loadFailed.get());
    }
}
