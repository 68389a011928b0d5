/*
 * Shows the logged-in member's account: a name and eight counts fetched in one GET keyed by
 * memberId. Each count is written above its label as two lines. Without a stored memberId the
 * screen opens LoginActivity and finishes before any request. finish() does not end onCreate, so
 * setListener still runs, but it touches only views that initialUI already bound. Four of the
 * counters open MyOrderActivity with a "from" extra naming their order state, and the four auction
 * counters have no click action.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.PersonalBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

// 我的账户：拍卖与订单数量，点订单数量进入对应的成交记录
public class MineActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private TextView tv_user;
    private TextView tv_inAuc;
    private TextView tv_onAuc;
    private TextView tv_preAuc;
    private TextView tv_offAuc;
    private TextView tv_unPay;
    private TextView tv_payed;
    private TextView tv_send;
    private TextView tv_confirm;
    private RequestQueue queue;
    /**
     * Read once in initialData and sent as the mid query parameter.
     */
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        tv_user = findViewById(R.id.tv_user);
        tv_inAuc = findViewById(R.id.tv_inAuc);
        tv_onAuc = findViewById(R.id.tv_onAuc);
        tv_preAuc = findViewById(R.id.tv_preAuc);
        tv_offAuc = findViewById(R.id.tv_offAuc);
        tv_unPay = findViewById(R.id.tv_unPay);
        tv_payed = findViewById(R.id.tv_payed);
        tv_send = findViewById(R.id.tv_send);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("我的账户");
        // It is read with an empty default, and an empty value counts as not logged in.
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        if ("".equals(memberId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            // The return skips the request below, so queue stays null on this path.
            finish();
            return;
        }
        // The queue is created only after the login check has passed.
        queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("http://auction-api.example/api/androidUsers/personal?mid=" + memberId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                PersonalBean bean = new Gson().fromJson(s, PersonalBean.class);
                tv_user.setText(bean.getUSER());
                // The count and its label are joined with a newline. For example, an IN_AUC_COUNT
                // of 3 shows 3 on the first line and 进行中 below it.
                tv_inAuc.setText(bean.getIN_AUC_COUNT() + "\n进行中");
                tv_onAuc.setText(bean.getON_AUC_COUNT() + "\n待上拍");
                tv_preAuc.setText(bean.getPRE_AUC_COUNT() + "\n预展中");
                tv_offAuc.setText(bean.getOFF_AUC_COUNT() + "\n已完成");
                tv_unPay.setText(bean.getUNPAY_AUC_COUNT() + "\n待付款");
                tv_payed.setText(bean.getPAY_AUC_COUNT() + "\n已付款");
                tv_send.setText(bean.getSEND_AUC_COUNT() + "\n已发货");
                tv_confirm.setText(bean.getCONFRIM_AUC_COUNT() + "\n已确认");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        queue.add(request);
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each order counter passes its own key as the "from" extra, with the same spelling
        // UnPayActivity uses for "unPay" when it opens SettlementActivity.
        openOrder(tv_unPay, "unPay");
        openOrder(tv_payed, "payed");
        openOrder(tv_send, "send");
        openOrder(tv_confirm, "confirm");
    }

    /**
     * from is final so the anonymous listener can capture it, and every click builds a fresh
     * Intent with that one extra.
     */
    private void openOrder(TextView view, final String from) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, MyOrderActivity.class);
                intent.putExtra("from", from);
                startActivity(intent);
            }
        });
    }
}
