package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/user/feedback_list: the envelope with the user's messages in data.
 */
public class MessageListEntity extends BaseResponse<List<MessageListEntity.DataBean>> {

    /**
     * One feedback or consultation with the reply, empty until answered.
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * This is empty until answered, and null if the key is absent.
         */
        private String reply_content;
        private String updated_at;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
