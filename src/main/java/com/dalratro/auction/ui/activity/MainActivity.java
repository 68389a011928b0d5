/*
 * Builds the start screen in three steps that onCreate calls in order: binding views, filling the
 * bar and loading the auction list, then wiring clicks. The list arrives asynchronously. One
 * Volley GET returns a JSON array, Gson turns it into AuctionMainBean objects, and only then does
 * the RecyclerView get an adapter, so it stays empty until the reply comes. The exit icon closes
 * the activity, and five text entries each start another screen through open.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.AuctionSyncAdapter;
import com.dalratro.auction.beans.AuctionMainBean;

import java.util.List;

/**
 * Start screen: the auctions with their performances, and the entries to the screens nothing else opens.
 */
public class MainActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private TextView tv_search;
    private TextView tv_message;
    private TextView tv_order;
    private TextView tv_recruit;
    private TextView tv_set;
    /**
     * Created per activity instance in initialData and used only for the single list request.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initialUI must run first, because initialData and setListener dereference the view
        // fields it sets and would throw NullPointerException on nulls.
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        tv_search = findViewById(R.id.tv_search);
        tv_message = findViewById(R.id.tv_message);
        tv_order = findViewById(R.id.tv_order);
        tv_recruit = findViewById(R.id.tv_recruit);
        tv_set = findViewById(R.id.tv_set);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("拍卖会");
        // The layout manager is set before any adapter exists, because a RecyclerView lays out
        // nothing without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("http://api.auction.example/api/androidapi/getMainAuction", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The anonymous TypeToken subclass keeps the generic type List<AuctionMainBean> at
                // runtime, so Gson builds beans rather than generic maps.
                List<AuctionMainBean> list = new Gson().fromJson(s, new TypeToken<List<AuctionMainBean>>() {
                }.getType());
                // A new adapter is built from each reply and replaces whatever the RecyclerView
                // showed before.
                recyclerView.setAdapter(new AuctionSyncAdapter(R.layout.inflater_auction_main, list));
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
        open(tv_search, SearchActivity.class);
        open(tv_message, MessageActivity.class);
        open(tv_order, MyOrderActivity.class);
        open(tv_recruit, RecruitActivity.class);
        open(tv_set, SetActivity.class);
    }

    /**
     * screen is declared final so the anonymous listener can capture it, and each entry starts its
     * screen with an Intent that carries no extras.
     */
    private void open(TextView entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed here because inside the anonymous listener, this
                // refers to the listener, not the activity.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
