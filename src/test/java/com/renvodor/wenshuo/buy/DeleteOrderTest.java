/*
 * Joins course 9 through its detail screen's learn button so an order exists, then opens my
 * orders, deletes that order from the first tab's list through its confirmation dialog, and checks
 * both the view model's order list and the recycler view. The user is logged in by phone on top of
 * DetailTestBase's logged-out start.
 */
package com.renvodor.wenshuo.buy;

import static org.junit.Assert.assertNull;

import android.view.View;

import com.renvodor.wenshuo.detail.DetailTestBase;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.MyOrderActivity;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My orders: a finished order is deleted after the confirm dialog and leaves the list. */
public class DeleteOrderTest extends DetailTestBase {

    @Test
    public void orderIsDeletedAfterTheDialog() throws Exception {
        phoneUser("13914140004");
        final CourseDetailActivity detail = openDetail(9, "人力资源管理师三级");
        detail.binding.learnText.performClick();
        // This wait keeps my orders from loading before the join's answer has arrived.
        waitFor(() -> "开始学习".equals(detail.binding.learnText.getText().toString()));

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Tab 0 is taken as the all-orders list, and the cast relies on the pager's adapter being
        // a TabPagerAdapter.
        final OrderFragment all = (OrderFragment) ((TabPagerAdapter) orders.binding.viewPager.getAdapter()).getItem(0);
        // The fragment's binding is null until its view is created, so it is checked before the
        // row lookup.
        waitFor(() -> all.binding != null && row(all.binding.recyclerView, "人力资源管理师三级") != null);
        text(row(all.binding.recyclerView, "人力资源管理师三级"), "删除订单").performClick();
        // The deletion is done by the dialog's 删除 button, not by the row's 删除订单 text.
        View delete = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        delete.performClick();

        // The view model's list is awaited first, and the recycler view is checked after it so
        // that the redraw is covered too.
        waitFor(() -> all.viewModel.orders.isEmpty());
        assertNull(row(all.binding.recyclerView, "人力资源管理师三级"));
    }
}
