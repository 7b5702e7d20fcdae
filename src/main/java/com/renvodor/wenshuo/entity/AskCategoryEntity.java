package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/consult/category: the envelope with the list of ask categories in data.
 */
public class AskCategoryEntity extends BaseResponse<List<AskCategoryEntity.DataBean>> {

    /**
     * One ask category; its title is the label of the category button.
     */
    public static class DataBean {
        /**
         * Gson fills this field by name, so it must keep the JSON key's spelling.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
