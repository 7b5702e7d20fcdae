/*
 * Holds the row models of the home list. Each Item class wraps one kind of row built from
 * IndexEntity pieces. Every field has a setter, so the rows are assembled by code from the index
 * data rather than parsed directly. Item2 and Item3 share the type codes 1 and 2 for hot and new
 * courses.
 */
package com.renvodor.wenshuo.entity;

import java.util.List;

/**
 * The rows of the home list: banner, section title, course card, news item and "more".
 */
public class HomeTypeEntity {

    /**
     * The banner.
     */
    public static class Item1 {
        /**
         * The whole banner list sits in one row, so a single Item1 carries every slide.
         */
        private List<IndexEntity.TopAdsBean> top_ads;

        public List<IndexEntity.TopAdsBean> getTop_ads() {
            return top_ads;
        }

        public void setTop_ads(List<IndexEntity.TopAdsBean> top_ads) {
            this.top_ads = top_ads;
        }
    }

    /**
     * A section title; type 1 hot courses, 2 new courses, 3 news.
     */
    public static class Item2 {
        private int type;
        /**
         * The category id is a string here, unlike the int ids of the category entities.
         */
        private String cate_id;
        private String title;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A course card; type 1 holds a hot course, 2 a new one.
     */
    public static class Item3 {
        /**
         * type tells which of the two beans below to read; nothing here checks that the matching
         * one has been set.
         */
        private int type;
        private IndexEntity.HotCoursesListBean hotCoursesListBean;
        private IndexEntity.NewCoursesListBean newCoursesListBean;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public IndexEntity.HotCoursesListBean getHotCoursesListBean() {
            return hotCoursesListBean;
        }

        public void setHotCoursesListBean(IndexEntity.HotCoursesListBean hotCoursesListBean) {
            this.hotCoursesListBean = hotCoursesListBean;
        }

        public IndexEntity.NewCoursesListBean getNewCoursesListBean() {
            return newCoursesListBean;
        }

        public void setNewCoursesListBean(IndexEntity.NewCoursesListBean newCoursesListBean) {
            this.newCoursesListBean = newCoursesListBean;
        }
    }

    /**
     * A news item.
     */
    public static class Item4 {
        /**
         * Each news item row wraps a single news entry.
         */
        private IndexEntity.HotNewsListBean hotNewsListBean;

        public IndexEntity.HotNewsListBean getHotNewsListBean() {
            return hotNewsListBean;
        }

        public void setHotNewsListBean(IndexEntity.HotNewsListBean hotNewsListBean) {
            this.hotNewsListBean = hotNewsListBean;
        }
    }

    /**
     * The "more" item after the news.
     */
    public static class Item5 {
        /**
         * The category that the "more" row leads to, kept as a string like Item2's cate_id.
         */
        private String cate_id;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }
    }
}
