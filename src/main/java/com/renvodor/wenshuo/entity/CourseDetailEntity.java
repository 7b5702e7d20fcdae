/*
 * Holds the course detail response: the course, its learners and an optional alert text.
 * DetailBean carries the course with its outline of ContentBean parts. StudentBean lists the
 * people enrolled. Apart from setIs_favorite, every field is read-only after parsing, so toggling
 * a favourite is the only in-place change.
 */
package com.renvodor.wenshuo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The data of /api/course/detail. is_alert "1" shows alert_title and alert_con.
 */
public class CourseDetailEntity {
    private DetailBean detail;
    private List<StudentBean> student;
    /**
     * Kept as a string, so checks compare text such as "1", not a number.
     */
    private String is_alert;
    private String alert_title;
    private String alert_con;

    public DetailBean getDetail() {
        return detail;
    }

    public List<StudentBean> getStudent() {
        return student;
    }

    public String getIs_alert() {
        return is_alert;
    }

    public String getAlert_title() {
        return alert_title;
    }

    public String getAlert_con() {
        return alert_con;
    }

    /**
     * The course itself. It travels in a Bundle, so it and its content entries are Serializable.
     * is_buy and is_favorite are 1 for the signed-in user's own or favourite course.
     */
    public static class DetailBean implements Serializable {
        private int id;
        private String title;
        private String describe;
        private String share_url;
        private String cover_img;
        /**
         * Prices and grade stay as the text received; any arithmetic needs the caller to parse
         * them first.
         */
        private String money;
        private String original_money;
        private String amount_money;
        private String grade;
        private String teacher_name;
        private String teacher_describe;
        private String teacher_face;
        /**
         * Both flags are ints, unlike is_alert on the outer class, which is a string.
         */
        private int is_buy;
        private int is_favorite;
        /**
         * Part of the serialized DetailBean; every entry must stay Serializable, or putting the
         * bean in a Bundle fails at run time.
         */
        private List<ContentBean> content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getMoney() {
            return money;
        }

        public String getOriginal_money() {
            return original_money;
        }

        public String getAmount_money() {
            return amount_money;
        }

        public String getGrade() {
            return grade;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_describe() {
            return teacher_describe;
        }

        public String getTeacher_face() {
            return teacher_face;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        /**
         * Lets the favourite state be flipped locally after a favourite request without fetching
         * the detail again.
         */
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public List<ContentBean> getContent() {
            return content;
        }
    }

    /**
     * One part of the course outline.
     */
    public static class ContentBean implements Serializable {
        private String title;
        private String describe;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * One learner of the course: avatar and name.
     */
    public static class StudentBean {
        /**
         * StudentBean does not implement Serializable, unlike DetailBean and ContentBean.
         */
        private String face;
        private String nickname;

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
