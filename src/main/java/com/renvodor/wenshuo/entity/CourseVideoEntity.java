package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/course/course_list: the envelope with the lessons of a course in data.
 */
public class CourseVideoEntity extends BaseResponse<List<CourseVideoEntity.DataBean>> {

    /**
     * One lesson; the list travels in a Bundle, so it is Serializable. is_free 1 is a trial, 2 locked,
     * 3 open; progress is the saved percentage of total_points (milliseconds).
     */
    public static class DataBean implements Serializable {
        private int id;
        private int article_id;
        private String title;
        private String resource_url;
        private String premiere_time;
        private int course_type;
        /**
         * A missing key parses as 0, which is none of the values 1, 2 or 3.
         */
        private int is_free;
        /**
         * This is a percentage of total_points: 25.0 with total_points 600000 is a resume point of
         * 150000 ms.
         */
        private double progress;
        /**
         * This is a long because millisecond durations pass the int range after about 24.8 days.
         */
        private long total_points;

        public int getId() {
            return id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getResource_url() {
            return resource_url;
        }

        public String getPremiere_time() {
            return premiere_time;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getIs_free() {
            return is_free;
        }

        public double getProgress() {
            return progress;
        }

        public long getTotal_points() {
            return total_points;
        }
    }
}
