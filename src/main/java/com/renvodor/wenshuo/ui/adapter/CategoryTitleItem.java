/*
 * Holds a section title's name, its expanded flag (collapsed at first) and the category bean whose
 * background colour the adapter reads.
 */
package com.renvodor.wenshuo.ui.adapter;

import com.renvodor.wenshuo.entity.CourseCategoryEntity;

public final class CategoryTitleItem {
    private final String name;
    public boolean expanded;
    public CourseCategoryEntity.DataBean bean;

    public CategoryTitleItem(String name) {
        this.name = name;
        this.expanded = false;
    }

    public final String getName() {
        return this.name;
    }
}
