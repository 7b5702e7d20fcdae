/*
 * Sizes the cells of the CourseCategoryAdapter grid: a title row fills every column and any other
 * row takes a single column.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   final CourseCategoryAdapter adapter;
   final GridLayoutManager manager;

   CategorySpanSizeLookup(CourseCategoryAdapter adapter, GridLayoutManager manager) {
      this.adapter = adapter;
      this.manager = manager;
   }

   // Title rows span the full width, content rows take one cell
   @Override
   public final int getSpanSize(int position) {
      // With the three-column grid set up by the adapter, a title takes all 3 cells and content
      // items fit three to a row.
      return this.adapter.isTitleAt(position)?this.manager.getSpanCount():1;
   }
}
