/*
 * Lets the user search auction lots by text and pages the results into a pull-to-refresh list.
 * onCreate looks up the views, runs a first search through loaddata, then attaches the listeners.
 * The query icon reruns loaddata, which swaps in a new adapter and starts again at page 1. Pulling
 * up at the end of the list fetches the next page into the same adapter. Both paths share
 * pageIndex, the adapter and one Volley queue, and each reply is parsed from JSON to update the
 * total and append rows. Tapping a row opens a live bidding screen or a detail screen.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.dalratro.auction.adapter.SearchLotListAdapter;
import com.dalratro.auction.beans.SearchLotListBean;

public class SearchActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private EditText tv_searchstr;
    private TextView tv_totalstr;
    private PullToRefreshListView listView;
    private SearchLotListAdapter adapter;
    private ImageView iv_query;
    /**
     * Next page number to request. It starts at 1, is reset to 1 whenever the adapter is empty,
     * and advances only after a page that returned rows, so an empty page is asked for again on
     * the next pull.
     */
    private Integer pageIndex = 1;
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initialUI();
        initialData();
        setListener();
    }
    private void initialUI(){
        iv_exit = (ImageView)findViewById(R.id.actionBar_iv_left);
        tv_title = (TextView)findViewById(R.id.actionBar_tv_title);
        tv_searchstr = (EditText)findViewById(R.id.tv_searchstr);
        tv_totalstr=(TextView)findViewById(R.id.tv_totalstr);
        listView = (PullToRefreshListView)findViewById(R.id.listView);
        // Only pulling from the end is enabled, so onPullUpToRefresh is the refresh callback that
        // is used.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        iv_query=(ImageView)findViewById(R.id.iv_query);
    }
    private void initialData(){
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("拍品查询");
        loaddata();
    }
    private void loaddata(){
        // A fresh adapter drops all earlier rows, so each search starts from an empty list.
        adapter = new SearchLotListAdapter(this);
        listView.setAdapter(adapter);
        // One request queue serves every search; a new search cancels the requests still in flight,
        // so a late answer never reaches the new list.
        if (queue == null)
            queue = Volley.newRequestQueue(this);
        queue.cancelAll(this);
        // The adapter was just created, so it is empty here and this resets the search to page 1.
        if(adapter.getCount()==0)
            pageIndex=1;
        String searchstr=tv_searchstr.getText().toString();
        // An empty search box sends the fixed "NULL值" text, the same value sent for aucid and
        // lottypeid. Other text is URL-encoded so that spaces and Chinese characters survive in
        // the query string.
        if(searchstr.equals("")) searchstr="NULL值";
        else searchstr=Uri.encode(searchstr);
        String url = "http://wxapp.auction-service.example/api/androidValues/LotsSearch?querystr="+ searchstr + "&aucid=NULL值&lottypeid=NULL值&pageindex=" + pageIndex;
        Log.i("base_net", url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("base_net",response);
                        //使用Gson解析
                        SearchLotListBean bean = new Gson().fromJson(response, SearchLotListBean.class);
                        tv_totalstr.setText("共"+bean.getTotalCount()+"件拍品");
                        // Rows are appended and the page advanced only when the page had rows. For
                        // example, after page 1 returns rows pageIndex becomes 2, so the next
                        // pull-up asks for page 2.
                        if(bean.getDatas().size()!=0) {
                            adapter.addDatas(bean.getDatas());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                        }
                        // Ends the refresh spinner that a pull-up started.
                        listView.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //请求失败时不做处理
            }
        });
        // Tagging with the activity lets cancelAll(this) in the next loaddata drop this request.
        stringRequest.setTag(this);
        queue.add(stringRequest);
    }
    private void setListener(){
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header as position 0, so list positions run
                // one ahead of adapter indexes; hence position - 1 below.
                if (position == 0) {
                    //列表头部，不处理
                } else {
                    SearchLotListBean.LotBean bean = (SearchLotListBean.LotBean) adapter.getItem(position - 1);
                    Intent intent;
                    // Lots with mode "W" open AuctioningActivity and every other mode opens
                    // LotDetailActivity; both get the same three extras.
                    if ("W".equals(bean.getAUCTION_MODE())) {
                        intent = new Intent(SearchActivity.this, AuctioningActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, LotDetailActivity.class);
                    }
                    intent.putExtra("propertyNum", bean.getPROPERTY_NUM());
                    intent.putExtra("status", bean.getPERFORMANCE_STATUS());
                    intent.putExtra("isAllBond", false);
                    startActivity(intent);
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds the same request as loaddata but keeps the current adapter, so new
                // results are appended after the rows already shown. The queue is already set here
                // because loaddata ran in onCreate.
                if(adapter.getCount()==0)
                    pageIndex=1;
                String searchstr=tv_searchstr.getText().toString();
                if(searchstr.equals("")) searchstr="NULL值";
                else searchstr=Uri.encode(searchstr);
                String url = "http://wxapp.auction-service.example/api/androidValues/LotsSearch?querystr="+ searchstr + "&aucid=NULL值&lottypeid=NULL值&pageindex=" + String.valueOf(pageIndex);
                Log.i("base_net", url);
                StringRequest stringRequest = new StringRequest(url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.i("base_net",response);
                                //使用Gson解析
                                SearchLotListBean bean = new Gson().fromJson(response, SearchLotListBean.class);
                                tv_totalstr.setText("共"+bean.getTotalCount()+"件拍品");
                                if(bean.getDatas().size()!=0) {
                                    adapter.addDatas(bean.getDatas());
                                    adapter.notifyDataSetChanged();
                                    pageIndex++;
                                }
                                listView.onRefreshComplete();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Unlike the first search, a failed page load ends the spinner and shows a
                        // message asking the user to retry later.
                        listView.onRefreshComplete();
                        Toast.makeText(SearchActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
                stringRequest.setTag(SearchActivity.this);
                queue.add(stringRequest);
            }
        });
        iv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loaddata();
            }
        });
    }
}
