/*
 * Holds the home page payload as four lists, each read through a getter that has no matching
 * setter, so their values come from whatever fills the fields directly. HomeBannerItemAdapter
 * turns the top_ads entries into banner pages, and HomeCourseItemAdapter binds the hot and new
 * course entries into the same card layout.
 */
package com.renvodor.wenshuo.entity;

import java.util.List;

/**
 * The data of /api/index: banner, hot and new courses and news for the home page.
 */
public class IndexEntity {
    /**
     * Each list stays null until something assigns it, and its getter returns it as is, without
     * substituting an empty list.
     */
    private List<TopAdsBean> top_ads;
    private List<HotCoursesListBean> hot_courses_list;
    private List<NewCoursesListBean> new_courses_list;
    private List<HotNewsListBean> hot_news_list;

    public List<TopAdsBean> getTop_ads() {
        return top_ads;
    }

    public List<HotCoursesListBean> getHot_courses_list() {
        return hot_courses_list;
    }

    public List<NewCoursesListBean> getNew_courses_list() {
        return new_courses_list;
    }

    public List<HotNewsListBean> getHot_news_list() {
        return hot_news_list;
    }

    /**
     * One banner picture and the page it opens.
     */
    public static class TopAdsBean {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One hot course card.
     */
    public static class HotCoursesListBean {
        private int id;
        private String title;
        private String cate_id;
        private String cover_img;
        /**
         * The price is kept as text, and HomeCourseItemAdapter compares it verbatim: only "0.00"
         * shows as free, while "0" or "0.0" would still get the currency sign.
         */
        private String money;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * One new course card.
     */
    public static class NewCoursesListBean {
        /**
         * Has the same fields and types as HotCoursesListBean, so both can go through
         * HomeCourseItemAdapter's shared bind step.
         */
        private int id;
        private String title;
        private String cate_id;
        private String cover_img;
        private String money;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * One news item.
     */
    public static class HotNewsListBean {
        private String title;
        private String describe;
        /**
         * An empty or null cover means no image is loaded for the card that shows it.
         */
        private String cover_img;
        private String share_url;
        private String cate_id;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getCate_id() {
            return cate_id;
        }
    }
}
