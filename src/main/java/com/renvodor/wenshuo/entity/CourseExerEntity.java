package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/course/question_lib_list: the envelope with the exercise sets in data.
 */
public class CourseExerEntity extends BaseResponse<List<CourseExerEntity.DataBean>> {

    /**
     * One exercise set; is_free 1 opens share_url, any other value keeps it locked.
     */
    public static class DataBean {
        private String title;
        private String share_url;
        /**
         * A missing key parses as 0, which keeps the set locked.
         */
        private int is_free;

        public String getTitle() {
            return title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getIs_free() {
            return is_free;
        }
    }
}
