package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/search: the envelope with one page of matching courses in data.
 */
public class SearchListEntity extends BaseResponse<List<SearchListEntity.DataBean>> {

    /**
     * One course; grade is a number from 0 to 100 written as text.
     */
    public static class DataBean {
        /**
         * Fields have getters only and no setters, so values reach an instance through the fields
         * themselves, never through code in this class.
         */
        private int id;
        private String title;
        private String cover_img;
        private String grade;
        /**
         * amount_money, money and original_money stay strings exactly as received; nothing here
         * parses or formats them.
         */
        private String amount_money;
        private String money;
        private String original_money;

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
    }
}
