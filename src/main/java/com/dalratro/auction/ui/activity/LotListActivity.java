/*
 * Shows one auction session's header and a paged list of its lots, and keeps the prices and counts
 * of the visible lots current while the screen is shown. loaddata rebuilds the adapter and fetches
 * the session header through Volley; only from that header response does it request the first page
 * of lots. Pulling up at the list end requests the next page using the shared pageIndex. A Handler
 * loop started from onResume calls loaddata_only_refresh once a second, until onStop or a row tap
 * sets isDestroy. The favourite icon posts through OkHttp on an RxJava io thread, and isFav and
 * memberId are shared across these paths.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.LotListAdapter;
import com.dalratro.auction.beans.AuctionDetailBean;
import com.dalratro.auction.beans.LotListBean;
import com.dalratro.auction.beans.LotRefreshBean;
import com.dalratro.auction.utils.KeyUtils;
import com.dalratro.auction.utils.MoneyFormatUtils;
import com.dalratro.auction.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 拍品列表
 */
public class LotListActivity extends AppCompatActivity {

    /**
     * Intent extra read in initialData; "delay" sends row taps to AuctioningActivity, and any
     * other value, null included, sends them to LotDetailActivity.
     */
    private String from;

    //UI
    private ImageView iv_exit;
    private TextView tv_title;
    private PullToRefreshListView listView;
    private LotListAdapter adapter;
    private ImageView iv_auction;
    private TextView tv_auctionName;
    private TextView tv_totalCount;
    private TextView tv_startTime;
    private TextView tv_commission;
    private ImageView iv_collect;
    //排序
    private TextView tv_order1, tv_order2, tv_order3, tv_order4;

    /**
     * aId goes into the lot-page and refresh queries; pId goes into the header, lot-page, margin
     * and favourite requests.
     */
    private String aId;
    private String pId;
    /**
     * Session status from the intent: "A" starts the timer in initialData, "H" hides the fourth
     * sort tab and any other value hides the third, and it is passed to each adapter and to the
     * detail screen.
     */
    private String status;
    /**
     * Re-read from shared preferences in loaddata and onResume; an empty string is treated as not
     * logged in by the margin button and the header response.
     */
    private String memberId;
    /**
     * Created once, on the first loaddata, and reused for every Volley request and for the header
     * image loader.
     */
    private RequestQueue queue;
    /**
     * Next page to request, 1-based; it advances only after a non-empty page arrives and goes back
     * to 1 whenever the adapter is empty when a page request is built.
     */
    private Integer pageIndex = 1;
    private Button btn_margin;
    /**
     * Copied from the header response and forwarded to the detail screen on row taps; until that
     * response arrives it is false.
     */
    private boolean isAllBond;
    private String isvip;
    /**
     * Stops the once-a-second refresh loop: when a tick finds it true, the tick does not post
     * itself again. onStop and row taps set it; onResume clears it.
     */
    private boolean isDestroy;
    /**
     * Created on the main thread, so the posted refresh runnables run there and may touch views
     * directly.
     */
    private final Handler handler = new Handler();
    /**
     * Mirrors the favourite state the server reported in the header response, and is then flipped
     * by successful collect or unCollect calls; a tap on the icon picks which request to send.
     */
    private boolean isFav;
    /**
     * Sort key sent as aorderby; the four sort tabs set it to Default, Look, StartPrice or
     * FinalPrice.
     */
    private String aorderby = "Default";
    /**
     * Sort direction sent as orderby, toggled between "Y" and "N" by each sort tab tap.
     */
    private String borderby = "Y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lot_list);
        // initialUI must run first because initialData and setListener use the views and header
        // fields it assigns.
        initialUI();
        initialData();
        setListener();
    }

    /**
     * Wires the exit button, row taps, pull-up paging, the favourite icon, the margin button and
     * the four sort tabs.
     */
    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //列表头部点击不处理
                if (position == 0 || position == 1) {
                    return;
                }

                // Position 2 maps to adapter item 0, position 3 to item 1, and so on.
                LotListBean.DatasBean datasBean = (LotListBean.DatasBean) adapter.getItem(position - 2);

                Intent intent = null;

                //如果是“延长”
                if ("delay".equals(from)) {
                    intent = new Intent(LotListActivity.this, AuctioningActivity.class);
                } else {
                    intent = new Intent(LotListActivity.this, LotDetailActivity.class);
                }

                intent.putExtra("propertyNum", datasBean.getPROPERTY_NUM());
                // Concatenating with an empty string passes the lot number as a String extra
                // whatever its declared type.
                intent.putExtra("lotNum", "" + datasBean.getLOT_NUM());
                intent.putExtra("status", status);
                intent.putExtra("isAllBond", isAllBond);
                startActivity(intent);
                // Stops the refresh loop at its next tick while the next screen is shown; onResume
                // clears the flag and restarts the loop on return.
                isDestroy = true;

                // Records the visit for this property number and member; the reply is only logged
                // and errors are ignored.
                updatevisit(datasBean.getPROPERTY_NUM());
            }
        });

        //刷新监听
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down is left empty; the list mode set in initialUI only allows pulling from the
            // end.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // If nothing has been loaded yet, the next request asks for the first page instead
                // of a stale page number.
                if (adapter.getCount() == 0) {
                    pageIndex = 1;
                }

                //查询拍品信息
                String url = "http://wxapp.auction.example/api/androidValues/WangPaiDetailM2?aucid=" + aId +
                        "&perfid=" + pId +
                        "&pageindex=" + pageIndex +
                        "&aorderby=" + aorderby +
                        "&orderby=" + borderby;

                Log.i("base_net", url);

                StringRequest stringRequest = new StringRequest(url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.i("base_net", response);

                                Gson gson = new Gson();
                                LotListBean bean = gson.fromJson(response, LotListBean.class);

                                tv_totalCount.setText("共" + bean.getTotalCount() + "件拍品");

                                // An empty page leaves pageIndex unchanged, so the next pull asks
                                // for the same page again; either way the spinner is stopped
                                // below.
                                if (bean.getDatas().size() != 0) {
                                    adapter.addDatas(bean.getDatas());
                                    adapter.notifyDataSetChanged();
                                    pageIndex++;
                                }

                                //完成刷新
                                listView.onRefreshComplete();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The spinner is stopped on failure too, otherwise the list would
                                // stay in its refreshing state.
                                listView.onRefreshComplete();
                                Toast.makeText(LotListActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                queue.add(stringRequest);
            }
        });

        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the request that reverses the current state; the icon and isFav change
                // only when the server reply matches a success message.
                if (isFav) {
                    unCollect();
                } else {
                    collect();
                }
            }
        });

        btn_margin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens the login screen; otherwise the attention screen is opened
                // with from "performance" and this session's pId.
                if ("".equals(memberId)) {
                    Intent intent = new Intent(LotListActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(LotListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(LotListActivity.this, AttentionActivity.class);
                    intent.putExtra("from", "performance");
                    intent.putExtra("pId", pId);
                    startActivity(intent);
                }
            }
        });

        // Each sort tab sets its key, reloads, then flips borderby. The flip runs before any
        // Volley reply is delivered, and the lot URL is built inside the header reply, so the
        // reload already uses the flipped value: with borderby "Y", a tap sends orderby=N.
        tv_order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aorderby = "Default";

                // loaddata replaces the adapter, so the reordered list starts empty from page 1.
                loaddata();

                if (borderby.equals("Y")) {
                    borderby = "N";
                } else {
                    borderby = "Y";
                }
            }
        });

        tv_order2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                aorderby = "Look";

                loaddata();

                if (borderby.equals("Y")) {
                    borderby = "N";
                } else {
                    borderby = "Y";
                }
            }
        });

        tv_order3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                aorderby = "StartPrice";

                loaddata();

                if (borderby.equals("Y")) {
                    borderby = "N";
                } else {
                    borderby = "Y";
                }
            }
        });

        tv_order4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                aorderby = "FinalPrice";

                loaddata();

                if (borderby.equals("Y")) {
                    borderby = "N";
                } else {
                    borderby = "Y";
                }
            }
        });
    }

    /**
     * The intent must carry status, because equals is called on it directly below.
     */
    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("专场详情");

        Intent intent = getIntent();
        aId = intent.getStringExtra("aId");
        pId = intent.getStringExtra("pId");
        status = intent.getStringExtra("status");

        //状态为A时开启计时器
        if (status.equals("A")) {
            starttimer();
        }

        //获取是“延长”还是拍品详情
        from = intent.getStringExtra("from");

        // Loads the header and the first page; the sort tab hiding below runs right away, before
        // either reply arrives.
        loaddata();

        if (status.equals("H")) {
            tv_order4.setVisibility(View.GONE);
        } else {
            tv_order3.setVisibility(View.GONE);
        }
    }

    /**
     * Each call starts from a fresh, empty adapter, so earlier rows are discarded and the chained
     * page request falls back to page 1.
     */
    private void loaddata() {
        adapter = new LotListAdapter(LotListActivity.this, status);
        listView.setAdapter(adapter);

        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }

        //SP中获取账户信息
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        isvip = (String) SharedPreferencesUtil.getParam(this, "share_data", "isvip", "");

        String url = "http://wxapp.auction.example/api/androidvalues/WangPaiDetailHand?pId=" + pId + "&mId=" + memberId;
        Log.i("base_net", url);
        StringRequest stringRequest1 = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("base_net", response);

                        Gson gson1 = new Gson();
                        AuctionDetailBean bean1 = gson1.fromJson(response, AuctionDetailBean.class);

                        // The margin button is hidden when all-bond mode is on or the user is a
                        // VIP, but the next check shows it again whenever memberId is empty; the
                        // order of the two checks decides that a logged-out user always sees it.
                        isAllBond = bean1.isIS_ALL_BOND();

                        //判断是否 开启了All Bond模式
                        if (isAllBond || "Y".equals(isvip)) {
                            btn_margin.setVisibility(View.GONE);
                        }

                        if ("".equals(memberId)) {
                            btn_margin.setVisibility(View.VISIBLE);
                        }

                        tv_auctionName.setText(bean1.getPERFORMANCE_NAME());        //名称
                        tv_startTime.setText("开始时间：" + bean1.getSTART_TIME_FORMAT());          //开始时间
                        // The rate is cast to int before formatting, so a fractional rate such as
                        // 2.5 is shown as 2.
                        tv_commission.setText("佣金比率：" + MoneyFormatUtils.moneyFormat((int) bean1.getBID_COMMISSION_RATE()) + "%");       //佣金比例

                        isFav = bean1.isINFAVER();
                        if (isFav) {
                            iv_collect.setImageResource(R.mipmap.collect_red);
                        } else {
                            iv_collect.setImageResource(R.mipmap.collect_default);
                        }

                        // Each header reply builds a new loader with its own 10 MiB BitmapCache,
                        // both error-state arguments use the same placeholder image, and the image
                        // loads into the header's iv_auction.
                        ImageLoader imageLoader = new ImageLoader(queue, new BitmapCache());
                        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv_auction, R.mipmap.image_error, R.mipmap.image_error);
                        imageLoader.get(bean1.getPERFORMANCE_IMAGE_URL_APP(), listener);

                        //查询拍品信息
                        if (adapter.getCount() == 0) {
                            pageIndex = 1;
                        }

                        // Built inside the header reply, so the lot list is requested only after
                        // the header loads successfully, and with the sort values current at that
                        // moment.
                        String url = "http://wxapp.auction.example/api/androidValues/WangPaiDetailM2?aucid=" + aId +
                                "&perfid=" + pId +
                                "&pageindex=" + pageIndex +
                                "&aorderby=" + aorderby +
                                "&orderby=" + borderby;

                        Log.i("base_net", url);
                        StringRequest stringRequest = new StringRequest(url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.i("base_net", response);

                                        Gson gson = new Gson();
                                        LotListBean bean = gson.fromJson(response, LotListBean.class);

                                        tv_totalCount.setText("共" + bean.getTotalCount() + "件拍品");

                                        // Same page handling as the pull-up listener; on failure
                                        // only a toast is shown here and onRefreshComplete is not
                                        // called.
                                        if (bean.getDatas().size() != 0) {
                                            adapter.addDatas(bean.getDatas());
                                            adapter.notifyDataSetChanged();
                                            pageIndex++;
                                        }

                                        //完成刷新
                                        listView.onRefreshComplete();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        Toast.makeText(LotListActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                });

                        queue.add(stringRequest);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LotListActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });

        queue.add(stringRequest1);
    }

    /**
     * Fire-and-forget visit report; callers pass the property number.
     */
    private void updatevisit(String lotnum) {
        String url = "http://wxapp.auction.example/api/androidValues/UpdateVisit?property_num=" + lotnum + "&mid=" + memberId;
        Log.i("GetLotRefresh", url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("base_net", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        queue.add(stringRequest);
    }

    //开启计时器
    private void starttimer() {

        //只保留一个计时器
        handler.removeCallbacksAndMessages(null);

        // The removeCallbacksAndMessages(null) call just above drops any pending tick before this
        // first one is posted one second later. Each run schedules the next only while isDestroy
        // is false, giving one refresh per second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                loaddata_only_refresh(); // 执行循环部分

                //每秒执行一次
                if (!isDestroy) {   //如果没有结束就继续添加
                    // Checked after the refresh request is queued, so the tick that sees isDestroy
                    // true still sends one last refresh.
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    //刷新可见拍品的信息
    private void loaddata_only_refresh() {
        // Position of the first visible row in the underlying ListView, headers included.
        int firstVisiblePosition = listView.getRefreshableView().getFirstVisiblePosition();

        //跳过仍可见的两个列表头
        int firstItem = Math.max(0, 2 - firstVisiblePosition);
        // getChildAt counts only on-screen children. With firstVisiblePosition 0, children 0 and 1
        // are the two headers, so firstItem is 2; with 1 it is 1; with 2 or more it is 0 and child
        // 0 is already a lot row.
        View itemview1 = listView.getRefreshableView().getChildAt(firstItem);
        View itemview2 = listView.getRefreshableView().getChildAt(firstItem + 1);
        View itemview3 = listView.getRefreshableView().getChildAt(firstItem + 2);
        View itemview4 = listView.getRefreshableView().getChildAt(firstItem + 3);
        View itemview5 = listView.getRefreshableView().getChildAt(firstItem + 4);

        // Slots that can't be read stay empty strings, so the request still carries all five lot
        // parameters.
        String lot_num1 = "";
        String lot_num2 = "";
        String lot_num3 = "";
        String lot_num4 = "";
        String lot_num5 = "";
        // A missing child (fewer than five lot rows on screen), a missing view or text shorter
        // than three characters throws here and leaves that slot empty. substring(3) drops the
        // first three characters of the shown lot number label.
        try {
            lot_num1 = ((TextView) itemview1.findViewById(R.id.tv_lotNumber)).getText().toString().substring(3);
        } catch (Exception e) {

        }
        try {
            lot_num2 = ((TextView) itemview2.findViewById(R.id.tv_lotNumber)).getText().toString().substring(3);
        } catch (Exception e) {

        }
        try {
            lot_num3 = ((TextView) itemview3.findViewById(R.id.tv_lotNumber)).getText().toString().substring(3);
        } catch (Exception e) {

        }
        try {
            lot_num4 = ((TextView) itemview4.findViewById(R.id.tv_lotNumber)).getText().toString().substring(3);
        } catch (Exception e) {

        }
        try {
            lot_num5 = ((TextView) itemview5.findViewById(R.id.tv_lotNumber)).getText().toString().substring(3);
        } catch (Exception e) {

        }

        // Asks the server for current values of up to five lots by their numbers within this
        // auction.
        String url = "http://wxapp.auction.example/api/androidValues/GetLotRefresh?auctionid=" + aId + "&lot1=" + lot_num1
                + "&lot2=" + lot_num2 + "&lot3=" + lot_num3 + "&lot4=" + lot_num4 + "&lot5=" + lot_num5;
        Log.i("GetLotRefresh", url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("base_net", response);

                        Gson gson = new Gson();
                        LotRefreshBean bean = gson.fromJson(response, LotRefreshBean.class);

                        // The reply writes into the row views captured when the request was sent;
                        // a slot is updated only when its formatted price is non-null.
                        if (bean.getFINAL_PRICE_FORMAT1() != null) {
                            TextView tv_currentPrice = (TextView) itemview1.findViewById(R.id.tv_currentPrice);
                            TextView tv_overTime = (TextView) itemview1.findViewById(R.id.tv_overTime);
                            TextView tv_NumberOfBid = (TextView) itemview1.findViewById(R.id.tv_NumberOfBid);
                            TextView tv_onlookers = (TextView) itemview1.findViewById(R.id.tv_onlookers);
                            TextView tv_status = (TextView) itemview1.findViewById(R.id.tv_status);

                            tv_currentPrice.setText("￥" + bean.getFINAL_PRICE_FORMAT1());
                            tv_overTime.setText(bean.getOVER_TIME_FORMAT1());
                            tv_NumberOfBid.setText(bean.getBID_COUNT1() + "次出价");
                            tv_onlookers.setText(bean.getVISIT_COUNT1() + "次围观");
                            tv_status.setText(KeyUtils.getStatusString(bean.getBID_STATUS1()));
                        }

                        if (bean.getFINAL_PRICE_FORMAT2() != null) {
                            TextView tv_currentPrice = (TextView) itemview2.findViewById(R.id.tv_currentPrice);
                            TextView tv_overTime = (TextView) itemview2.findViewById(R.id.tv_overTime);
                            TextView tv_NumberOfBid = (TextView) itemview2.findViewById(R.id.tv_NumberOfBid);
                            TextView tv_onlookers = (TextView) itemview2.findViewById(R.id.tv_onlookers);
                            TextView tv_status = (TextView) itemview2.findViewById(R.id.tv_status);

                            tv_currentPrice.setText("￥" + bean.getFINAL_PRICE_FORMAT2());
                            tv_overTime.setText(bean.getOVER_TIME_FORMAT2());
                            tv_NumberOfBid.setText(bean.getBID_COUNT2() + "次出价");
                            tv_onlookers.setText(bean.getVISIT_COUNT2() + "次围观");
                            tv_status.setText(KeyUtils.getStatusString(bean.getBID_STATUS2()));
                        }

                        if (bean.getFINAL_PRICE_FORMAT3() != null) {
                            TextView tv_currentPrice = (TextView) itemview3.findViewById(R.id.tv_currentPrice);
                            TextView tv_overTime = (TextView) itemview3.findViewById(R.id.tv_overTime);
                            TextView tv_NumberOfBid = (TextView) itemview3.findViewById(R.id.tv_NumberOfBid);
                            TextView tv_onlookers = (TextView) itemview3.findViewById(R.id.tv_onlookers);
                            TextView tv_status = (TextView) itemview3.findViewById(R.id.tv_status);

                            tv_currentPrice.setText("￥" + bean.getFINAL_PRICE_FORMAT3());
                            tv_overTime.setText(bean.getOVER_TIME_FORMAT3());
                            tv_NumberOfBid.setText(bean.getBID_COUNT3() + "次出价");
                            tv_onlookers.setText(bean.getVISIT_COUNT3() + "次围观");
                            tv_status.setText(KeyUtils.getStatusString(bean.getBID_STATUS3()));
                        }

                        if (bean.getFINAL_PRICE_FORMAT4() != null) {
                            TextView tv_currentPrice = (TextView) itemview4.findViewById(R.id.tv_currentPrice);
                            TextView tv_overTime = (TextView) itemview4.findViewById(R.id.tv_overTime);
                            TextView tv_NumberOfBid = (TextView) itemview4.findViewById(R.id.tv_NumberOfBid);
                            TextView tv_onlookers = (TextView) itemview4.findViewById(R.id.tv_onlookers);
                            TextView tv_status = (TextView) itemview4.findViewById(R.id.tv_status);

                            tv_currentPrice.setText("￥" + bean.getFINAL_PRICE_FORMAT4());
                            tv_overTime.setText(bean.getOVER_TIME_FORMAT4());
                            tv_NumberOfBid.setText(bean.getBID_COUNT4() + "次出价");
                            tv_onlookers.setText(bean.getVISIT_COUNT4() + "次围观");
                            tv_status.setText(KeyUtils.getStatusString(bean.getBID_STATUS4()));
                        }

                        // Fifth slot, handled the same way; a slot with an empty lot number is
                        // updated only if the reply has a non-null price for it.
                        if (bean.getFINAL_PRICE_FORMAT5() != null) {
                            TextView tv_currentPrice = (TextView) itemview5.findViewById(R.id.tv_currentPrice);
                            TextView tv_overTime = (TextView) itemview5.findViewById(R.id.tv_overTime);
                            TextView tv_NumberOfBid = (TextView) itemview5.findViewById(R.id.tv_NumberOfBid);
                            TextView tv_onlookers = (TextView) itemview5.findViewById(R.id.tv_onlookers);
                            TextView tv_status = (TextView) itemview5.findViewById(R.id.tv_status);

                            tv_currentPrice.setText("￥" + bean.getFINAL_PRICE_FORMAT5());
                            tv_overTime.setText(bean.getOVER_TIME_FORMAT5());
                            tv_NumberOfBid.setText(bean.getBID_COUNT5() + "次出价");
                            tv_onlookers.setText(bean.getVISIT_COUNT5() + "次围观");
                            tv_status.setText(KeyUtils.getStatusString(bean.getBID_STATUS5()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        // Refresh failures are ignored; the next tick sends a new request.
        queue.add(stringRequest);
    }

    /**
     * Binds the views, adds the session header to the list and sets a first adapter.
     */
    private void initialUI() {
        iv_exit = (ImageView) findViewById(R.id.actionBar_iv_left);
        tv_title = (TextView) findViewById(R.id.actionBar_tv_title);
        listView = (PullToRefreshListView) findViewById(R.id.listView);

        // Only pull-up from the list end triggers loading; it drives the paging listener in
        // setListener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        View inflate = getLayoutInflater().inflate(R.layout.inflater_lot_list_head, listView, false);
        inflate.setLayoutParams(params);
        // The header is added before setAdapter, so it sits above the lot rows and accounts for
        // one of the two header positions skipped on row taps and in refreshes.
        listView.getRefreshableView().addHeaderView(inflate);

        // status is still unset here because initialData runs later; loaddata replaces this
        // adapter with one built after status is read.
        adapter = new LotListAdapter(LotListActivity.this, status);
        listView.setAdapter(adapter);

        iv_auction = (ImageView) inflate.findViewById(R.id.iv_auction);
        tv_auctionName = (TextView) inflate.findViewById(R.id.tv_auctionName);
        tv_totalCount = (TextView) inflate.findViewById(R.id.tv_totalCount);
        tv_startTime = (TextView) inflate.findViewById(R.id.tv_startTime);
        tv_commission = (TextView) inflate.findViewById(R.id.tv_commission);
        iv_collect = (ImageView) inflate.findViewById(R.id.iv_collect);
        tv_order1 = (TextView) inflate.findViewById(R.id.tv_order1);
        tv_order2 = (TextView) inflate.findViewById(R.id.tv_order2);
        tv_order3 = (TextView) inflate.findViewById(R.id.tv_order3);
        tv_order4 = (TextView) inflate.findViewById(R.id.tv_order4);

        // The margin button belongs to the activity layout, not the list header.
        btn_margin = (Button) findViewById(R.id.btn_margin);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //SP中获取账户信息
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        isvip = (String) SharedPreferencesUtil.getParam(this, "share_data", "isvip", "");

        // Clearing the flag before starttimer lets the restarted loop keep posting itself after
        // returning from another screen.
        isDestroy = false;

        starttimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loop notices this at its next tick and stops scheduling itself.
        isDestroy = true;
    }

    /**
     * 图片缓存
     */
    private class BitmapCache implements ImageLoader.ImageCache {

        /**
         * Keyed by image URL, as Volley's ImageCache requires, and sized in bytes.
         */
        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            // 10 × 1024 × 1024 = 10,485,760 bytes in total.
            int maxSize = 10 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Counts each bitmap by its pixel storage: a 1000 × 1000 ARGB_8888 image has
                    // 4000 row bytes, giving 4,000,000 bytes, so two fit and adding a third evicts
                    // the least recently used.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            return mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            mCache.put(url, bitmap);
        }
    }

    /**
     * Runs the blocking OkHttp call on an io thread and delivers the reply on the main thread,
     * where the toast and icon are updated.
     */
    private void unCollect() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                // memberId is read fresh from shared preferences inside the background call, not
                // from the field.
                RequestBody body = RequestBody.create(mediaType, "mid=" + SharedPreferencesUtil.getParam(LotListActivity.this, "share_data", "memberId", "") + "&pid=" + pId);
                Request request = new Request.Builder()
                        .url("http://wxapp.auction.example/api/androidApi/RemovePerFavor")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                // A network failure throws out of subscribe and reaches onError below, which shows
                // a failure toast.
                okhttp3.Response response = client.newCall(request).execute();
                emitter.onNext(response.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        // Removes double quotes from the reply before comparing, so a JSON string
                        // reply "OK" compares equal to OK.
                        String s = json.replace("\"", "");

                        // Only an exact OK counts as removed; any other text is shown to the user
                        // as-is and the favourite state is kept.
                        if ("OK".equals(s)) {
                            Toast.makeText(LotListActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                            isFav = false;
                            iv_collect.setImageResource(R.mipmap.collect_default);
                        } else {
                            Toast.makeText(LotListActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LotListActivity.this, "操作失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same io-thread then main-thread flow as unCollect, posting to the set-favourite endpoint
     * with type PERFORMANCE.
     */
    private void collect() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                RequestBody body = RequestBody.create(mediaType, "mid=" + SharedPreferencesUtil.getParam(LotListActivity.this, "share_data", "memberId", "") + "&type=PERFORMANCE&id=" + pId);
                Request request = new Request.Builder()
                        .url("http://wxapp.auction.example/api/androidApi/SetUserFav")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                okhttp3.Response response = client.newCall(request).execute();
                emitter.onNext(response.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        String s = json.replace("\"", "");
                        // Either of the two follow-confirmation messages counts as success, so a
                        // session that was already followed still turns the icon red and sets
                        // isFav; any other reply text is shown as a toast.
                        if ("您关注了此拍场".equals(s) || "您已关注了此拍场".equals(s)) {
                            Toast.makeText(LotListActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            iv_collect.setImageResource(R.mipmap.collect_red);
                            isFav = true;
                        } else {
                            Toast.makeText(LotListActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LotListActivity.this, "操作失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
