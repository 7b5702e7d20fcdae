/*
 * Holds one course's question-bank summary and a list of selectable courses, as plain mutable
 * objects with no behaviour beyond getters and setters. The outer object pairs a single
 * CourseInfoBean, made of integer counters and String links, with a list of CourseListBean
 * entries, each carrying an id, a title and a selection flag. Nothing is checked or copied: each
 * setter stores the value it is given, and each getter returns the stored value, so callers share
 * the same list and beans.
 */
package com.renvodor.wenshuo.entity;

import java.util.List;

public class QuestionsInfoEntity {
    /**
     * Null until setCourse_info is called, so readers must check it before reading counters or
     * links.
     */
    private CourseInfoBean course_info;
    private List<CourseListBean> course_list;

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    /**
     * Returns the stored list reference itself, so adding, removing or toggling entries through it
     * changes this object's state; it is null if never set.
     */
    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<CourseListBean> course_list) {
        this.course_list = course_list;
    }

    /**
     * Every int field starts at 0 and every String field at null, so a bean that was never filled
     * reads as zero counts and no links.
     */
    public static class CourseInfoBean {
        private int course_id;
        private int answer_total;
        private int mistake;
        private int correct_rate;
        private int favorite;
        private int module_exam_num;
        private int analog_num;

        public int getLinian_num() {
            return linian_num;
        }

        public void setLinian_num(int linian_num) {
            this.linian_num = linian_num;
        }

        public int getYatimijuan_num() {
            return yatimijuan_num;
        }

        public void setYatimijuan_num(int yatimijuan_num) {
            this.yatimijuan_num = yatimijuan_num;
        }

        /**
         * These fields sit below their accessors, but field order in a Java class has no effect on
         * how they are read or set.
         */
        private int linian_num;
        private int yatimijuan_num;

        public String getLinian_url() {
            return linian_url;
        }

        public void setLinian_url(String linian_url) {
            this.linian_url = linian_url;
        }

        public String getYatimijuan_url() {
            return yatimijuan_url;
        }

        public void setYatimijuan_url(String yatimijuan_url) {
            this.yatimijuan_url = yatimijuan_url;
        }

        /**
         * Each link is a plain String with no format check; a value never set stays null rather
         * than empty.
         */
        private String linian_url;
        private String yatimijuan_url;
        private String module_url;
        private String analog_url;
        private String favorite_url;
        private String mistake_url;
        private String history_url;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getAnswer_total() {
            return answer_total;
        }

        public void setAnswer_total(int answer_total) {
            this.answer_total = answer_total;
        }

        public int getMistake() {
            return mistake;
        }

        public void setMistake(int mistake) {
            this.mistake = mistake;
        }

        public int getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(int correct_rate) {
            this.correct_rate = correct_rate;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getModule_exam_num() {
            return module_exam_num;
        }

        public void setModule_exam_num(int module_exam_num) {
            this.module_exam_num = module_exam_num;
        }

        public int getAnalog_num() {
            return analog_num;
        }

        public void setAnalog_num(int analog_num) {
            this.analog_num = analog_num;
        }

        public String getModule_url() {
            return module_url;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public String getAnalog_url() {
            return analog_url;
        }

        public void setAnalog_url(String analog_url) {
            this.analog_url = analog_url;
        }

        public String getFavorite_url() {
            return favorite_url;
        }

        public void setFavorite_url(String favorite_url) {
            this.favorite_url = favorite_url;
        }

        public String getMistake_url() {
            return mistake_url;
        }

        public void setMistake_url(String mistake_url) {
            this.mistake_url = mistake_url;
        }

        public String getHistory_url() {
            return history_url;
        }

        public void setHistory_url(String history_url) {
            this.history_url = history_url;
        }
    }

    public static class CourseListBean {
        private int id;
        private String title;
        /**
         * Defaults to false for a new entry; the accessors isSelect and setSelect follow the
         * JavaBeans boolean pattern, so bean-based tools see this property as select.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Flipping one entry leaves every other entry in the list untouched; any rule that spans
         * entries has to be kept by the caller.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
