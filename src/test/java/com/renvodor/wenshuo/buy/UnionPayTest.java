/*
 * Follows course 1 from its detail through ConfirmBuyActivity and ConfirmUnionPayActivity to
 * MyOrderActivity, building each screen from the intent the previous one recorded. The transfer
 * screen must show the same amount as the confirm screen's price. For my orders, only the start of
 * the screen is checked, not its contents.
 */
package com.renvodor.wenshuo.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.detail.DetailTestBase;
import com.renvodor.wenshuo.ui.activity.ConfirmBuyActivity;
import com.renvodor.wenshuo.ui.activity.ConfirmUnionPayActivity;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** UnionPay: the order is made, the transfer screen shows the amount to pay, less the discount, and leads to my orders. */
public class UnionPayTest extends DetailTestBase {

    @Test
    public void unionPayShowsAmountAndLeadsToMyOrders() throws Exception {
        phoneUser("13914140005");
        CourseDetailActivity detail = openDetail(1, "会计基础精讲班");
        detail.binding.learnText.performClick();
        final ConfirmBuyActivity confirm = Robolectric.buildActivity(ConfirmBuyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> "179.00".equals(confirm.binding.priceText.getText().toString()));

        // item3Layout selects the payment choice that leads to the UnionPay screen, and it has to
        // be chosen before the buy click.
        confirm.binding.item3Layout.performClick();
        confirm.binding.buyText.performClick();
        // The transfer screen starts only after the order answer arrives, so the started intent is
        // awaited before it is taken.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        ConfirmUnionPayActivity unionPay = Robolectric.buildActivity(ConfirmUnionPayActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        // 179.00 matches the confirm screen's price. In CourseDetailTabsTest the intro of this
        // same course shows ¥199.00, which is 20.00 more.
        assertEquals("179.00", unionPay.binding.moneyText.getText().toString());

        text(unionPay.binding.getRoot(), "查看我的订单").performClick();
        Intent orders = shadowOf(unionPay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
    }
}
