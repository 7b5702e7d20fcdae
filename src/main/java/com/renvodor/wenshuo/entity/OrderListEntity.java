/*
 * Describes one page of the order list: each entry carries the course it bought, what was paid and
 * its trade state. Only getters are present, so the fields are filled only when the JSON answer is
 * turned into objects.
 */
package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/user/order_list: the envelope with the user's orders in data.
 */
public class OrderListEntity extends BaseResponse<List<OrderListEntity.DataBean>> {

    /**
     * One order; goods_id is the course, trade_status 1 pending, 2 paid, 3 closed.
     */
    public static class DataBean {
        private String order_id;
        private String order_sn;
        /**
         * Amounts are kept as text, so any sums or comparisons must parse them first.
         */
        private String order_amount;
        /**
         * This is an int, unlike the text ids, and its code stays unmapped here, so the screen
         * that shows it decides what to do with values outside 1 to 3.
         */
        private int trade_status;
        private String title;
        private String money;
        private String cover_img;
        /**
         * The course id is an int, while order_id is text, so the two cannot be compared without
         * converting one of them.
         */
        private int goods_id;
        private String created_at;
        private String valid_time;
        private String pay_status_nanme;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getTrade_status() {
            return trade_status;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getValid_time() {
            return valid_time;
        }

        public String getPay_status_nanme() {
            return pay_status_nanme;
        }
    }
}
