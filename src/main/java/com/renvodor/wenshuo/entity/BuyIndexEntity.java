package com.renvodor.wenshuo.entity;

/**
 * The data of /api/buy/index: the amounts of the order about to be paid.
 */
public class BuyIndexEntity {
    /**
     * This is null when the data has no order object. Gson leaves unmatched fields unset.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Both amounts are text as shown; a discount of "", "0" or "0.00" hides its row.
     */
    public static class OrderBean {
        private String pay_money;
        private String discount_amount;

        public String getPay_money() {
            return pay_money;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }
    }
}
