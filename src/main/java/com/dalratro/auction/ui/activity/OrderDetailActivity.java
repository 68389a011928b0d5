/*
 * Template for the order detail screens. onCreate runs initialUI, initialData and setListener in
 * that order. Subclasses override these hooks and call super first, so the shared views are bound
 * and filled before their own parts. The shared part fills the lot, author, session, deal time and
 * three money lines from the MyOrderBean.ItemBean extra, while getTitleText and getStateText
 * supply the two texts that differ per subclass.
 */
package com.dalratro.auction.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.MyOrderBean;
import com.dalratro.auction.utils.MoneyFormatUtils;

/**
 * Order detail shared by the four tabs of MyOrderActivity; the order comes as the extra
 * "myOrderBean". Subclasses give the title and state and add their own part.
 */
public abstract class OrderDetailActivity extends AppCompatActivity {
    protected ImageView iv_exit;
    protected TextView tv_title;
    private TextView tv_lotName;
    private TextView tv_author;
    private TextView tv_performance;
    private TextView tv_bidTime;
    private TextView tv_finalPrice;
    private TextView tv_commission;
    private TextView tv_allMoney;
    private TextView tv_state;
    /**
     * Protected so subclasses can read it. It is set in initialData, so a subclass may use it only
     * after super.initialData() returns.
     */
    protected MyOrderBean.ItemBean myOrderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initialUI();
        initialData();
        setListener();
    }

    protected abstract String getTitleText();

    protected abstract String getStateText();

    protected void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        tv_lotName = findViewById(R.id.tv_lotName);
        tv_author = findViewById(R.id.tv_author);
        tv_performance = findViewById(R.id.tv_performance);
        tv_bidTime = findViewById(R.id.tv_bidTime);
        tv_finalPrice = findViewById(R.id.tv_finalPrice);
        tv_commission = findViewById(R.id.tv_commission);
        tv_allMoney = findViewById(R.id.tv_allMoney);
        tv_state = findViewById(R.id.tv_state);
    }

    protected void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText(getTitleText());
        // The extra must be present; without it this is null and the next line throws
        // NullPointerException.
        myOrderBean = (MyOrderBean.ItemBean) getIntent().getSerializableExtra("myOrderBean");

        // For example, LOT_NUM 12 with title T gives "LOT 12 T".
        tv_lotName.setText("LOT " + myOrderBean.getLOT_NUM() + " " + myOrderBean.getLOTTITLE());
        tv_author.setText("作者：" + nvl(myOrderBean.getAUTHOR()));
        tv_performance.setText("专场：" + nvl(myOrderBean.getPERFORMANCE_NAME()));
        // The formatted time is preferred, and the raw BID_TIME is used when the formatted one is
        // null or empty.
        String bidTime = TextUtils.isEmpty(myOrderBean.getBID_TIME_FORMAT()) ? myOrderBean.getBID_TIME() : myOrderBean.getBID_TIME_FORMAT();
        tv_bidTime.setText("成交时间：" + nvl(bidTime));
        // The (int) cast drops any fractional part before formatting; for example, 1234.9 is
        // formatted as 1234.
        tv_finalPrice.setText("落槌价：" + MoneyFormatUtils.moneyFormat((int) myOrderBean.getFINAL_PRICE()));
        // COMMISSION_RATE is shown here as an amount, formatted the same way as the hammer price.
        tv_commission.setText("佣金：" + MoneyFormatUtils.moneyFormat((int) myOrderBean.getCOMMISSION_RATE()));
        // ALL_MONEY is text; without it the total is hammer price plus commission, as SettlementActivity charges
        String allMoney = TextUtils.isEmpty(myOrderBean.getALL_MONEY())
                ? MoneyFormatUtils.moneyFormat((int) (myOrderBean.getFINAL_PRICE() + myOrderBean.getCOMMISSION_RATE()))
                : myOrderBean.getALL_MONEY();
        // For example, with no ALL_MONEY, a FINAL_PRICE of 10000 and a COMMISSION_RATE of 1500 are
        // summed to 11500 and then formatted.
        tv_allMoney.setText("合计：" + allMoney);
        tv_state.setText("订单状态：" + getStateText());
    }

    /**
     * Turns null into an empty string, so concatenated labels never show the text null.
     */
    protected static String nvl(String s) {
        return s == null ? "" : s;
    }

    protected void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
