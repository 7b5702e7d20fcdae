package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/consult/index: the envelope with one page of ask articles in data.
 */
public class AskIndexEntity extends BaseResponse<List<AskIndexEntity.DataBean>> {

    /**
     * One ask article: its title and the page that answers it.
     */
    public static class DataBean {
        private String title;
        private String share_url;

        public String getTitle() {
            return title;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
