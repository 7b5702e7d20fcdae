package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/user/course_favorite_list: the envelope with the favourite courses in data.
 */
public class CollectCourseListEntity extends BaseResponse<List<CollectCourseListEntity.DataBean>> {

    /**
     * One favourite course; grade is a number from 0 to 100 written as text.
     */
    public static class DataBean {
        /**
         * This is course_id here and id in the course lists. Each name must match the key of its
         * own endpoint.
         */
        private int course_id;
        private String title;
        private String cover_img;
        /**
         * Grade is text, so any numeric use must parse it and must handle null or empty.
         */
        private String grade;
        private String amount_money;
        private String money;
        private String original_money;

        public int getCourse_id() {
            return course_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getGrade() {
            return grade;
        }

        public String getAmount_money() {
            return amount_money;
        }

        public String getMoney() {
            return money;
        }

        public String getOriginal_money() {
            return original_money;
        }
    }
}
