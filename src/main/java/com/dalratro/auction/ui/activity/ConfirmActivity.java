/*
 * Reuses OrderDetailActivity as it is, overriding only the title and state texts for a confirmed
 * order.
 */
package com.dalratro.auction.ui.activity;

// 已确认订单详情
public class ConfirmActivity extends OrderDetailActivity {

    @Override
    protected String getTitleText() {
        return "已确认";
    }

    @Override
    protected String getStateText() {
        return "已确认收货";
    }
}
