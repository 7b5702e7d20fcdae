/*
 * Wraps one subcategory bean; the adapter reads its title, image and id.
 */
package com.renvodor.wenshuo.ui.adapter;

import com.renvodor.wenshuo.entity.CourseCategoryEntity;

public final class CourseCategoryItem {

    public CourseCategoryEntity.DataBean.SubCategoryBean subCategory;
}
