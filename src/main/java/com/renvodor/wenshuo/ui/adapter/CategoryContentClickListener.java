/*
 * Opens the course list for one subcategory when its grid cell is tapped, passing the subcategory
 * id as "cateId" inside a Bundle stored under the extra "bundle".
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.ui.activity.CourseListActivity;

final class CategoryContentClickListener implements View.OnClickListener {
   final CourseCategoryAdapter adapter;
   final CourseCategoryItem item;

   CategoryContentClickListener(CourseCategoryAdapter adapter, CourseCategoryItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // Builds the intent from the adapter's context rather than from the tapped view's context.
      Intent intent = new Intent(this.adapter.context, CourseListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("cateId", this.item.subCategory.getId());
      intent.putExtra("bundle", bundle);
      this.adapter.context.startActivity(intent);
   }
}
