/*
 * Supplies a fixed list of fragments and optional tab titles to a view pager, one page per
 * fragment.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
   private List<?> fragments;
   private List<String> titles;

   public TabPagerAdapter(FragmentManager manager, List<?> fragments, List<String> titles) {
      super(manager);
      this.fragments = fragments;
      this.titles = titles;
   }

   @Override
   public final Fragment getItem(int position) {
      // Each element is cast to Fragment, so the list must hold only fragments.
      return (Fragment)this.fragments.get(position);
   }

   @Override
   public final int getCount() {
      return this.fragments.size();
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      // A null titles list gives every tab an empty label; otherwise titles needs an entry for
      // each page index.
      return this.titles != null ? this.titles.get(position) : "";
   }
}
