/*
 * Lists the bid records of one lot, identified by the propertyNum extra. initialData sets up the
 * BidDelayAdapter and the queue, then checks the stored memberId. With no member it sends the user
 * to LoginActivity and finishes without loading anything. Otherwise getBidList fetches the lot's
 * bids, logs the URL and the body under the "base_net" tag, and replaces the adapter's rows with
 * the parsed LotBidDelayBean list.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.BidDelayAdapter;
import com.dalratro.auction.beans.LotBidDelayBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 竞价记录: every bid of the lot, newest first.
 */
public class AuctioningBidListMoreActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private ListView listView;
    private BidDelayAdapter adapter;
    private RequestQueue queue;

    private String propertyNum;
    /**
     * The "" default is replaced in initialData by the value read from the "share_data"
     * preferences.
     */
    private String memberId = ""; //用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctioning_bid_list_more);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        listView = findViewById(R.id.listView);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("竞价记录");
        adapter = new BidDelayAdapter(this);
        listView.setAdapter(adapter);
        queue = Volley.newRequestQueue(this);
        // This is read before the login check, and is null if the extra is absent.
        propertyNum = getIntent().getStringExtra("propertyNum");

        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        // TextUtils.isEmpty treats both null and "" as not logged in.
        if (TextUtils.isEmpty(memberId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // getBidList is only reached after the queue and the adapter exist, because it uses both.
        getBidList();
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 拍品全部出价记录
    private void getBidList() {
        String url = "https://api.bidhall.example/api/androidapi/lotBidList?propertyNum=" + propertyNum;
        Log.i("base_net", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("base_net", s);
                Gson gson = new Gson();
                List<LotBidDelayBean> list = gson.fromJson(s, new TypeToken<List<LotBidDelayBean>>() {}.getType());
                // Gson returns null for an empty body, and in that case the current rows are left
                // as they are.
                if (list != null) {
                    // Clearing first makes a reload replace the rows instead of appending to them.
                    // clear and addDatas each notify the list, so it refreshes twice.
                    adapter.clear();
                    adapter.addDatas(list);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        queue.add(request);
    }
}
