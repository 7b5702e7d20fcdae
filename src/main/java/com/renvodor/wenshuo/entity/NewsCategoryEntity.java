package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/news/category: the envelope with the news categories in data.
 */
public class NewsCategoryEntity extends BaseResponse<List<NewsCategoryEntity.DataBean>> {

    /**
     * One news category; its title is the label of the category button, its id the cateId of its news.
     */
    public static class DataBean {
        /**
         * The id is an int and is passed as cateId when loading this category's news.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
