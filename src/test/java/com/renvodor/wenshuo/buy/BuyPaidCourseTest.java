/*
 * Tests buying a paid course as a phone user. The detail screen's button starts the confirm
 * screen, which must show the price and a visible discount. Paying then ends in a failure toast.
 * The orders screen's second page must list the course as a pending order.
 */
package com.renvodor.wenshuo.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.renvodor.wenshuo.detail.DetailTestBase;
import com.renvodor.wenshuo.ui.activity.ConfirmBuyActivity;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.MyOrderActivity;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Buy a paid course: the confirm screen shows price and discount, the payment ends unpaid and the order is pending. */
public class BuyPaidCourseTest extends DetailTestBase {

    @Test
    public void buyingEndsUnpaidAndOrderIsPending() throws Exception {
        phoneUser("13914140002");
        CourseDetailActivity detail = openDetail(1, "会计基础精讲班");
        // Clicking the button queues the intent for the confirm screen, which the next line builds
        // with that intent.
        detail.binding.learnText.performClick();
        final ConfirmBuyActivity confirm = Robolectric.buildActivity(ConfirmBuyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The wait lasts until the confirm screen has loaded its price from the server; the
        // discount is checked only after that.
        waitFor(() -> "179.00".equals(confirm.binding.priceText.getText().toString()));
        assertEquals("20.00", confirm.binding.priceDiscountText.getText().toString());
        assertEquals(View.VISIBLE, confirm.binding.discountLayout.getVisibility());

        // Selects the second option on the confirm screen before buying.
        confirm.binding.item2Layout.performClick();
        confirm.binding.buyText.performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Moves the pager to page 1 so its fragment is created.
        orders.binding.viewPager.setCurrentItem(1);
        final OrderFragment pending = (OrderFragment) ((TabPagerAdapter) orders.binding.viewPager.getAdapter()).getItem(1);
        // The fragment's binding stays null until its view exists, so that is checked before the
        // row is searched for.
        waitFor(() -> pending.binding != null && row(pending.binding.recyclerView, "会计基础精讲班") != null);
        assertNotNull(text(row(pending.binding.recyclerView, "会计基础精讲班"), "待支付"));
    }
}
