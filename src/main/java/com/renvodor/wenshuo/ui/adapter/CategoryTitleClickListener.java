package com.renvodor.wenshuo.ui.adapter;

import android.view.View;

/**
 * Opens or closes a section of the category grid when its title is clicked.
 */
final class CategoryTitleClickListener implements View.OnClickListener {
   final CourseCategoryAdapter adapter;
   final CategoryTitleItem item;

   CategoryTitleClickListener(CourseCategoryAdapter adapter, CategoryTitleItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // Only asks the toggle listener for the opposite state; item.expanded itself is not changed
      // here.
      this.adapter.toggleListener.onToggle(this.item, !this.item.expanded);
   }
}
