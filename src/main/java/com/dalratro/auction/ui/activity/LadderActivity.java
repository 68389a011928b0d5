/*
 * Shows an auction's bid ladder. initialData builds the ArrayAdapter and the queue, reads the
 * auctionId extra and calls getLadder. getLadder fetches the ladder JSON array, formats each entry
 * into a two-string row, and adds each row to LadderAdapter. LadderAdapter's getView writes row[0]
 * and row[1] into the inflated row layout.
 */
package com.dalratro.auction.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.utils.MoneyFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞价阶梯(天梯图): one row per price range of the auction with its bid step.
 */
public class LadderActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private ListView listView;
    private LadderAdapter adapter;
    private RequestQueue queue;

    /**
     * This is null if the activity was started without the auctionId extra.
     */
    private String auctionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladder);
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
        tv_title.setText("竞价阶梯");
        adapter = new LadderAdapter(this);
        listView.setAdapter(adapter);
        queue = Volley.newRequestQueue(this);
        auctionId = getIntent().getStringExtra("auctionId");
        getLadder();
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 读取阶梯 [{"FROM":0,"TO":1000,"STEP":100},...]，TO为0表示无上限
    private void getLadder() {
        String url = "http://api.auction.example/api/androidvalues/GetLadder?aid=" + auctionId;
        Log.i("base_net", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("base_net", s);
                try {
                    // A body that is not a JSON array throws here, before clear runs, so the
                    // earlier rows stay on screen.
                    JSONArray array = new JSONArray(s);
                    // Clearing inside the try makes a reload replace the rows.
                    adapter.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject ladder = array.getJSONObject(i);
                        // getInt throws if a key is missing or not numeric. Because clear has
                        // already run, a bad third entry leaves only the first two rows shown.
                        int from = ladder.getInt("FROM");
                        int to = ladder.getInt("TO");
                        int step = ladder.getInt("STEP");
                        String range;
                        // For {"FROM":5000,"TO":0,"STEP":500}, the range becomes ￥, then the
                        // formatted 5000, then 以上.
                        if (to == 0) {
                            range = "￥" + MoneyFormatUtils.moneyFormat(from) + " 以上";
                        } else {
                            range = "￥" + MoneyFormatUtils.moneyFormat(from) + " - ￥" + MoneyFormatUtils.moneyFormat(to);
                        }
                        // ArrayAdapter notifies on each add by default, so every entry refreshes
                        // the list.
                        adapter.add(new String[]{range, "加价幅度 ￥" + MoneyFormatUtils.moneyFormat(step)});
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        queue.add(request);
    }

    // 每行: {价格区间, 加价幅度}
    private static class LadderAdapter extends ArrayAdapter<String[]> {
        LadderAdapter(Context context) {
            // getView below inflates this same layout itself, so the base class's default
            // single-TextView binding is never used.
            super(context, R.layout.inflater_ladder);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but both TextViews are looked up again on every call
            // because there is no holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.inflater_ladder, parent, false);
            }
            String[] row = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_range)).setText(row[0]);
            ((TextView) convertView.findViewById(R.id.tv_step)).setText(row[1]);
            return convertView;
        }
    }
}
