package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/course/index and /api/recommend: the envelope with one page of courses in data.
 */
public class CourseListEntity extends BaseResponse<List<CourseListEntity.DataBean>> {

    /**
     * One course; grade is a number from 0 to 100 written as text, course_type 2 shows a badge.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String cover_img;
        /**
         * Grade is text, so any numeric use must parse it and must handle null or empty.
         */
        private String grade;
        private String amount_money;
        private String money;
        private String original_money;
        /**
         * Only 2 shows the badge. A missing key reads as 0 and shows none.
         */
        private int course_type;

        public int getId() {
            return id;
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

        public int getCourse_type() {
            return course_type;
        }
    }
}
