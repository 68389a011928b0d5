/*
 * Shows a paged list of system messages for the member id stored in shared preferences. onCreate
 * finds the views, then initialData requests page 1 through Volley and appends the items to the
 * adapter. Pulling up at the end of the list requests the next page using the shared pageIndex,
 * which advances only when a page returns items. Tapping a message opens one of two lot screens,
 * chosen by its auction mode. The request queue is created in initialData and stopped in
 * onDestroy.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.MessageListAdapter;
import com.dalratro.auction.beans.SystemMessageBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;

public class MessageActivity extends AppCompatActivity {

    private ImageView iv_exit;
    private TextView tv_title;
    private PullToRefreshListView listView;
    private RequestQueue queue;
    private MessageListAdapter adapter;
    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty page, so an
     * empty page is asked for again on the next pull. Example: after pages 1 and 2 have loaded it
     * holds 3.
     */
    private Integer pageIndex = 1;  //加载更多实现

    /**
     * Read once in initialData and reused by every later page request, so a change to the stored
     * id is not seen until the activity is recreated.
     */
    private String memberId = ""; //用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Order matters: initialData uses the views found by initialUI, and the listeners set
        // afterwards use the adapter and queue that initialData creates.
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        listView = findViewById(R.id.listView);
        // Only a pull up at the bottom triggers a refresh, which goes to onPullUpToRefresh. That
        // is why the pull-down handler can stay empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("系统消息");
        adapter = new MessageListAdapter(MessageActivity.this);
        listView.setAdapter(adapter);
        queue = Volley.newRequestQueue(this);

        // The adapter was created just above, so its count is 0 here and the first request always
        // asks for page 1.
        if (adapter.getCount() == 0) {
            //列表为空时重置pageIndex;
            pageIndex = 1;
        }
        //从SharePreferences获取用户id,首次为空字符串
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        String messageUrl = "https://api.example/api/androidApi/getSystemMessage?" +
                "platform=Android&version=NULL值&sign=test&memberId=" + memberId + "&pageindex=" + pageIndex;
        Log.i("base_net", messageUrl);
        //发请求
        StringRequest loginRequest = new StringRequest(messageUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("base_net", s);
                Gson gson = new Gson();
                // Gson maps the whole response body onto SystemMessageBean, and getDatas holds the
                // items of this page.
                SystemMessageBean messageBean = gson.fromJson(s, SystemMessageBean.class);
                if (messageBean.getDatas().size() != 0) {
                    // Items are appended rather than replaced, so loaded pages build up in the
                    // list in the order they arrive.
                    adapter.addDatas(messageBean.getDatas());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }
                // Closes the pull indicator, so the list can be pulled again for the next page.
                listView.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(MessageActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

        queue.add(loginRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so requests still pending are not run after the activity
        // is destroyed.
        queue.stop();
    }

    private void setListener() {
        //返回
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //item点击事件,AUCTION_MODE为W则进入AuctioningActivity,否则进入LotDetailActivity
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The code treats position 0 as a non-item row and maps position N to adapter item
                // N-1.
                if (position == 0)
                    return;
                SystemMessageBean.Body messageDatas = (SystemMessageBean.Body) adapter.getItem(position - 1);
                Intent intent;
                // Comparing against the literal first means a null mode falls through to
                // LotDetailActivity instead of throwing.
                if ("W".equals(messageDatas.getAUCTION_MODE())) {
                    intent = new Intent(MessageActivity.this, AuctioningActivity.class);
                } else {
                    intent = new Intent(MessageActivity.this, LotDetailActivity.class);
                }
                intent.putExtra("propertyNum", messageDatas.getPROPERTY_NUM());
                intent.putExtra("status", messageDatas.getPERFORMANCE_STATUS());
                // Every screen opened from this list receives false for this flag.
                intent.putExtra("isAllBond", false);
                startActivity(intent);
            }
        });
        //设置刷新监听事件
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets the page to 1 when nothing has loaded yet, so a pull on an empty list
                // asks for page 1 again.
                if (adapter.getCount() == 0) {
                    //列表为空时重置pageIndex;
                    pageIndex = 1;
                }
                String messageUrl = "https://api.example/api/androidApi/getSystemMessage?" +
                        "platform=Android&version=NULL值&sign=test&memberId=" + memberId + "&pageindex=" + pageIndex;
                Log.i("base_net", messageUrl);
                StringRequest loginRequest = new StringRequest(messageUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("base_net", s);
                        Gson gson = new Gson();
                        SystemMessageBean messageBean = gson.fromJson(s, SystemMessageBean.class);
                        if (messageBean.getDatas().size() != 0) {
                            adapter.addDatas(messageBean.getDatas());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                        }
                        listView.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Closing the indicator on failure lets the user pull again. pageIndex is
                        // unchanged, so the same page is retried.
                        listView.onRefreshComplete();
                        Toast.makeText(MessageActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
                queue.add(loginRequest);
            }
        });
    }
}
