package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

/**
 * Answer of /api/consult/kefu: the envelope with the customer-service settings in data.
 */
public class AskKefuEntity extends BaseResponse<AskKefuEntity.DataBean> {

    /**
     * is_open 1 opens url in the web view; otherwise alert_content is shown.
     */
    public static class DataBean {
        /**
         * An absent is_open parses as 0, so a reply without it shows alert_content instead of
         * opening url.
         */
        private int is_open;
        private String url;
        private String alert_content;
        private String title;
        private String content;

        public int getIs_open() {
            return is_open;
        }

        public String getUrl() {
            return url;
        }

        public String getAlert_content() {
            return alert_content;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
