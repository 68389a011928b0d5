/*
 * Paid-order detail that only supplies the title and state texts to OrderDetailActivity.
 */
package com.dalratro.auction.ui.activity;

// 已付款订单详情
public class PayedActivity extends OrderDetailActivity {

    @Override
    protected String getTitleText() {
        return "已付款";
    }

    @Override
    protected String getStateText() {
        return "已付款，等待发货";
    }
}
