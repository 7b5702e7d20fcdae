package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/study/my_course_list: the envelope with the user's courses in data.
 */
public class StudyCourseListEntity extends BaseResponse<List<StudyCourseListEntity.DataBean>> {

    /**
     * One course; status 0 waiting, 1 studying, 2 finished, 3 left.
     */
    public static class DataBean {
        private int id;
        private String title;
        /**
         * Held as the raw int code; a value outside 0 to 3 passes through unchanged, since nothing
         * here checks the range.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }
    }
}
