/*
 * Reports a section title and its new expanded state; CourseCategoryAdapter handles it by
 * rebuilding its rows.
 */
package com.renvodor.wenshuo.ui.adapter;

public interface OnCategoryToggleListener {

    void onToggle(CategoryTitleItem item, boolean expanded);
}
