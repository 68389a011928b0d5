/*
 * Shows the bidding notice text. When the user agrees, it passes the three extras it was started
 * with (from, pId and propertyNum) unchanged to SelectPayActivity. The agree click reads the
 * fields that initialData sets, so initialData must run before the click can happen.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalratro.auction.R;

/**
 * 竞买须知: agreeing opens the cashier (SelectPayActivity) with the deposit extras this screen got.
 */
public class AttentionActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private TextView tv_notice;
    private Button btn_agree;

    private String from; //lot:拍品保证金 performance:拍场保证金
    private String pId;
    private String propertyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        tv_notice = findViewById(R.id.tv_notice);
        btn_agree = findViewById(R.id.btn_agree);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("竞买须知");
        // The notice text comes from a string resource, not from the network.
        tv_notice.setText(R.string.attention_notice);

        Intent intent = getIntent();
        // Any extra that is missing stays null and is passed on as null.
        from = intent.getStringExtra("from");
        pId = intent.getStringExtra("pId");
        propertyNum = intent.getStringExtra("propertyNum");
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //同意后进入收银台缴纳保证金
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AttentionActivity.this, SelectPayActivity.class);
                intent.putExtra("from", from);
                intent.putExtra("pId", pId);
                intent.putExtra("propertyNum", propertyNum);
                startActivity(intent);
                // Finishing after starting the cashier removes this notice from the back stack, so
                // pressing back in the cashier skips it.
                finish();
            }
        });
    }
}
