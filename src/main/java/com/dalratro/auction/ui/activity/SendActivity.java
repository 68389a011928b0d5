/*
 * Shipped-order detail that adds a delivery block to the shared screen. It binds the block's views
 * after super.initialUI, then reveals and fills the block after super.initialData, by which time
 * myOrderBean is set.
 */
package com.dalratro.auction.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.auction.R;

// 已发货订单详情，另显示快递公司和单号
public class SendActivity extends OrderDetailActivity {
    private LinearLayout lin_delivery;
    private TextView tv_deliveryCompany;
    private TextView tv_expressNo;

    @Override
    protected String getTitleText() {
        return "已发货";
    }

    @Override
    protected String getStateText() {
        return "已发货，等待收货";
    }

    @Override
    protected void initialUI() {
        super.initialUI();
        lin_delivery = findViewById(R.id.lin_delivery);
        tv_deliveryCompany = findViewById(R.id.tv_deliveryCompany);
        tv_expressNo = findViewById(R.id.tv_expressNo);
    }

    @Override
    protected void initialData() {
        // super must run first, because it reads the extra into myOrderBean, which the next lines
        // dereference.
        super.initialData();
        lin_delivery.setVisibility(View.VISIBLE);
        tv_deliveryCompany.setText("快递公司：" + nvl(myOrderBean.getDELIVERY_COMPANY()));
        tv_expressNo.setText("快递单号：" + nvl(myOrderBean.getEXPRESS_NO()));
    }
}
