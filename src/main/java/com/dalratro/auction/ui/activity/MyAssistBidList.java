/*
 * Lists the member's assist paddles for one auction and lets the member pick one. initialData
 * reads auctionId from the intent and memberId from preferences, then getAssistBidList GETs the
 * list and refills the adapter. Tapping a row POSTs that row's BID_NUM through setAssistBid. Only
 * an OK reply sets the result and closes the screen. Both requests share the queue and the two id
 * fields set in initialData, so those must be filled before either request goes out.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.MyAssistBidAdapter;
import com.dalratro.auction.beans.AssistBidBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 辅助号牌: picking one makes it the paddle of the member's next offer on the auction;
 * the result 100 tells AuctioningActivity (request 101) to send that offer.
 */
public class MyAssistBidList extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private ListView listView;
    /**
     * Created once and never replaced; new data goes through clear and addDatas, so the ListView
     * keeps this same adapter.
     */
    private MyAssistBidAdapter adapter;
    private RequestQueue queue;

    /**
     * Comes from the "auctionId" extra. If a caller omits it, the value is null, and string
     * concatenation puts the text null into the list URL.
     */
    private String auctionId;
    private String memberId = ""; //用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assist_bid_list);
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
        tv_title.setText("辅助号牌");
        adapter = new MyAssistBidAdapter(this);
        listView.setAdapter(adapter);
        // Unlike the other screens, the queue here is created before the login check.
        queue = Volley.newRequestQueue(this);
        auctionId = getIntent().getStringExtra("auctionId");

        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        // TextUtils.isEmpty treats null as empty too, so both a missing and an empty id send the
        // member to LoginActivity.
        if (TextUtils.isEmpty(memberId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The list is fetched only after the login check passes, so the request never carries an
        // empty mid.
        getAssistBidList();
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //选择辅助号牌
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the tapped row's BID_NUM is sent, and nothing changes on screen until the
                // server replies.
                setAssistBid(adapter.getItem(position).getBID_NUM());
            }
        });
    }

    // 我的辅助号牌
    private void getAssistBidList() {
        String url = "https://api.bidhall.example/api/androidapi/assistBidList?aid=" + auctionId + "&mid=" + memberId;
        // Logs the full URL, including both ids, under the tag base_net.
        Log.i("base_net", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("base_net", s);
                Gson gson = new Gson();
                List<AssistBidBean> list = gson.fromJson(s, new TypeToken<List<AssistBidBean>>() {}.getType());
                // A null parse result leaves the rows already shown untouched.
                if (list != null) {
                    // Clearing first keeps repeated loads from adding duplicate rows.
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

    // 设置下次出价使用的辅助号牌，返回OK表示成功
    private void setAssistBid(final int bidNum) {
        String url = "https://api.bidhall.example/api/androidapi/setAssistBid";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Quotes are stripped so that a JSON string reply of "OK" compares equal to OK.
                s = s.replace("\"", "");
                Log.i("base_net", s);
                if ("OK".equals(s)) {
                    Toast.makeText(MyAssistBidList.this, "已选择辅助号牌", Toast.LENGTH_SHORT).show();
                    // On any other reply the screen stays open and no result is set, so leaving
                    // with back gives the caller the default RESULT_CANCELED.
                    setResult(100);
                    finish();
                } else {
                    Toast.makeText(MyAssistBidList.this, s, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("aid", auctionId);
                map.put("mid", memberId);
                // The paddle number is sent as its decimal text; for example, 12 becomes "12".
                map.put("bid_num", String.valueOf(bidNum));
                return map;
            }
        };
        queue.add(request);
    }
}
