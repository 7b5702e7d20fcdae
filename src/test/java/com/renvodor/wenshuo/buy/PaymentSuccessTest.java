/*
 * Drives a paid purchase of course 4. The learn button records a ConfirmBuyActivity intent, and
 * that screen is built from it. The test waits for the price, tells EasyPay to answer the next
 * payment with success, and presses buy. The detail is then expected to have reloaded, which shows
 * as a change in its hasData flag.
 */
package com.renvodor.wenshuo.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.renvodor.wenshuo.detail.DetailTestBase;
import com.renvodor.wenshuo.ui.activity.ConfirmBuyActivity;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.xgr.easypay.EasyPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A payment the test sets to succeed closes the confirm screen and makes the course detail reload. */
public class PaymentSuccessTest extends DetailTestBase {

    @Test
    public void successfulPaymentRefreshesTheDetail() throws Exception {
        phoneUser("13914140003");
        final CourseDetailActivity detail = openDetail(4, "会计电算化实操");
        // The flag's value is saved before buying because a reload is detected as a change of this
        // value, not as any particular value.
        final boolean loaded = detail.viewModel.state.hasData.get();
        detail.binding.learnText.performClick();
        // Robolectric records a started intent without launching it, so the confirm screen is
        // built by hand from that intent.
        final ConfirmBuyActivity confirm = Robolectric.buildActivity(ConfirmBuyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Waiting for the price keeps the buy click from happening before the order data has
        // loaded.
        waitFor(() -> "99.00".equals(confirm.binding.priceText.getText().toString()));

        // This must come before the buy click, because it only sets the answer for the next
        // payment.
        EasyPay.answerNextPaymentWithSuccessForTest();
        confirm.binding.buyText.performClick();

        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isFinishing());
        // every answer of /api/course/detail flips the flag: the detail has loaded again
        waitFor(() -> detail.viewModel.state.hasData.get() != loaded);
        assertEquals("加入学习", detail.binding.learnText.getText().toString());
    }
}
