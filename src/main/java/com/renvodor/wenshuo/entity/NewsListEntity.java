package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/news/index: the envelope with one page of news in data.
 */
public class NewsListEntity extends BaseResponse<List<NewsListEntity.DataBean>> {

    /**
     * One news item and the page that shows it.
     */
    public static class DataBean {
        private String title;
        private String describe;
        private String cover_img;
        /**
         * This is the page that shows the item. It is null if the key is missing.
         */
        private String share_url;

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
    }
}
