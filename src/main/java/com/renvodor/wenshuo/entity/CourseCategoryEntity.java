package com.renvodor.wenshuo.entity;

import com.renvodor.wenshuo.http.BaseResponse;

import java.util.List;

/**
 * Answer of /api/category_list: the envelope with the category sections in data.
 */
public class CourseCategoryEntity extends BaseResponse<List<CourseCategoryEntity.DataBean>> {

    /**
     * One section: its title, its colour as "#RRGGBB" (or empty) and its sub-categories.
     */
    public static class DataBean {
        private String title;
        /**
         * This is empty or null for a section without a colour. Only parse a "#RRGGBB" value.
         */
        private String bgcolor;
        private List<SubCategoryBean> sub_category;

        public String getTitle() {
            return title;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public List<SubCategoryBean> getSub_category() {
            return sub_category;
        }

        /**
         * One sub-category: the id sent as cateId, a title and an image URL.
         */
        public static class SubCategoryBean {
            /**
             * This is an int, while the home page cards carry cate_id as text. Convert when one is
             * passed as the other.
             */
            private int id;
            private String title;
            private String image;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
