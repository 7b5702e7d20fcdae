package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/study/my_course_video_list: the envelope with the lessons that may be downloaded.
 */
public class CourseVideoListEntity extends BaseResponse<List<CourseVideoListEntity.DataBean>> {

    /**
     * One lesson: its id, its course (article_id), title, cover and the file to download.
     */
    public static class DataBean {
        /**
         * id is the lesson and article_id is its course, so keep the two apart when storing
         * downloads.
         */
        private int id;
        private int article_id;
        private String title;
        private String cover_img;
        /**
         * This is the file to download. A null or empty value leaves nothing to fetch.
         */
        private String resource_url;

        public int getId() {
            return id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getResource_url() {
            return resource_url;
        }
    }
}
