package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/user/notice: the envelope with one page of notices in data.
 */
public class MessageCenterEntity extends BaseResponse<List<MessageCenterEntity.DataBean>> {

    /**
     * One notice; status 0 is unread, jump_url (may be empty) is opened when it is read.
     */
    public static class DataBean {
        /**
         * The notice id is text.
         */
        private String rec_id;
        /**
         * This is an int, so a missing key reads as 0, which counts as unread.
         */
        private int status;
        /**
         * This may be empty, so test for empty as well as null before opening it.
         */
        private String jump_url;
        private String cover_img;
        private String created_at;
        private String message;
        private String type_name;

        public String getRec_id() {
            return rec_id;
        }

        public int getStatus() {
            return status;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMessage() {
            return message;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
