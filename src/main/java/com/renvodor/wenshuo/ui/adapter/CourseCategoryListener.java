/*
 * Declares no methods; CourseCategoryAdapter only keeps a reference to one.
 */
package com.renvodor.wenshuo.ui.adapter;

public interface CourseCategoryListener {
}
