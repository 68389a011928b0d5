/*
 * Shows the signed-in member's auction orders in four tabs (unpaid, paid, delivered and
 * confirmed), each with its own pull-to-refresh list, adapter and next-page counter. onCreate
 * finds the views, selects the tab named by the "from" extra, fetches page 1 of all four lists and
 * then wires the tab and list listeners. Each fetch runs a blocking OkHttp GET on an RxJava IO
 * thread and hands the JSON body to the main thread, where Gson parses it and the page counter
 * decides whether to replace or append rows. Tapping an order opens a detail screen for that
 * state, and the flag set by the tap makes onResume reload every list from page 1.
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

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.MyOrderAdapter;
import com.dalratro.auction.beans.MyOrderBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 成交记录
public class MyOrderActivity extends AppCompatActivity {

    private TextView tv_title;
    private ImageView iv_exit;

    /**
     * Read from shared preferences in initData, with an empty string when nothing is stored; it is
     * sent unchanged as the mid query parameter of every fetch.
     */
    private String memberId;
    /**
     * Value of the "from" intent extra, used once in initData to pick the first visible tab; it
     * may be null, which selects the confirmed tab.
     */
    private String from;

    // 未付款
    private PullToRefreshListView listView_1;
    /**
     * Tab label for the unpaid list; the selected tab's label is drawn in colorBlack and the other
     * three in colorTextDefault.
     */
    private TextView tv_1;
    private MyOrderAdapter adapter_1;

    // 已付款
    private PullToRefreshListView listView_2;
    private TextView tv_2;
    private MyOrderAdapter adapter_2;

    // 已发货
    private PullToRefreshListView listView_3;
    private TextView tv_3;
    private MyOrderAdapter adapter_3;

    // 已确认
    private PullToRefreshListView listView_4;
    private TextView tv_4;
    private MyOrderAdapter adapter_4;

    /**
     * Next page each tab will request. A value of 1 means the next non-empty response replaces the
     * list instead of appending to it; a non-empty response increments it, while an empty or
     * failed load leaves it unchanged.
     */
    private Integer pageIndex_1 = 1;
    private Integer pageIndex_2 = 1;
    private Integer pageIndex_3 = 1;
    private Integer pageIndex_4 = 1;

    /**
     * Stays true until the user opens an order. While it is true, onResume skips reloading, so the
     * first onResume after onCreate does not repeat the fetches started in initData.
     */
    private boolean fristMark = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        // The order matters: initUI must find the views before initData selects a tab and starts
        // fetches, and before setListener attaches handlers to them.
        initUI();
        initData();
        setListener();
    }

    private void setListener() {

        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTextView1();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTextView2();
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTextView3();
            }
        });

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTextView4();
            }
        });

        listView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once cleared, onResume reloads all four tabs from page 1 when this activity
                // comes back to the foreground.
                fristMark = false;

                // Subtracting one maps the list position to the adapter index, because the
                // pull-to-refresh list counts a header row before the data. For example, the first
                // order sits at position 1 and adapter index 0.
                MyOrderBean.ItemBean myOrder = (MyOrderBean.ItemBean) adapter_1.getItem(position-1);
                Intent unpay_intent = new Intent(MyOrderActivity.this,UnPayActivity.class);
                // The tapped order item is handed to the unpaid-order screen under the
                // "myOrderBean" key; the other three tabs use the same key.
                unpay_intent.putExtra("myOrderBean", myOrder);
                startActivity(unpay_intent);
            }
        });

        // initUI enables only PULL_FROM_END, so the pull-down callback never does anything and
        // only the pull-up callback loads more.
        listView_1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An empty adapter restarts at page 1, so pulling on an empty tab retries the
                // first page, and its response replaces the list instead of being appended.
                if(adapter_1.getCount() == 0)
                    pageIndex_1 = 1;

                // Requests the page held in the counter. The counter advances only after that page
                // comes back with rows.
                getAuctionUnPay(pageIndex_1);
            }
        });

        listView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fristMark = false;
                // Same one-row offset as the unpaid list; here the item opens the paid-order
                // screen.
                MyOrderBean.ItemBean myOrder = (MyOrderBean.ItemBean) adapter_2.getItem(position-1);
                Intent payed_intent = new Intent(MyOrderActivity.this,PayedActivity.class);
                payed_intent.putExtra("myOrderBean", myOrder);
                startActivity(payed_intent);
            }
        });

        listView_2.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same empty-list reset as the unpaid tab, applied to the paid counter.
                if(adapter_2.getCount() == 0)
                    pageIndex_2 = 1;

                getAuctionPayed(pageIndex_2);
            }
        });

        listView_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fristMark = false;
                // Same one-row offset; the delivered item opens SendActivity.
                MyOrderBean.ItemBean myOrder = (MyOrderBean.ItemBean) adapter_3.getItem(position-1);
                Intent send_intent = new Intent(MyOrderActivity.this,SendActivity.class);
                send_intent.putExtra("myOrderBean", myOrder);
                startActivity(send_intent);
            }
        });

        listView_3.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(adapter_3.getCount() == 0)
                    pageIndex_3 = 1;

                getAuctionDelivered(pageIndex_3);
            }
        });

        listView_4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fristMark = false;

                // Same one-row offset; the confirmed item opens ConfirmActivity.
                MyOrderBean.ItemBean myOrder = (MyOrderBean.ItemBean) adapter_4.getItem(position-1);
                Intent confirm_intent = new Intent(MyOrderActivity.this,ConfirmActivity.class);
                confirm_intent.putExtra("myOrderBean", myOrder);
                startActivity(confirm_intent);
            }
        });

        listView_4.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same empty-list reset, applied to the confirmed counter.
                if(adapter_4.getCount() == 0)
                    pageIndex_4 = 1;

                getAuctionConfirm(pageIndex_4);
            }
        });
    }

    private void initData() {

        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("成交记录");

        // The cast assumes the value under memberId in the share_data store was saved as a String;
        // when the key is absent, the "" default is returned.
        memberId = (String) SharedPreferencesUtil.getParam(MyOrderActivity.this, "share_data","memberId", "");
        Intent intent = getIntent();
        from = intent.getStringExtra("from");

        // "unPay", "payed" and "send" select tabs 1 to 3. Any other value, including a missing
        // extra, shows the confirmed tab.
        if ("unPay".equals(from)) {
            checkTextView1();
        } else if ("payed".equals(from)) {
            checkTextView2();
        } else if ("send".equals(from)) {
            checkTextView3();
        } else{
            checkTextView4();
        }

        // All four lists load their first page at once, whichever tab is visible, so switching
        // tabs needs no new request. Each call returns at once, and its rows arrive later on the
        // main thread.
        getAuctionUnPay(1);
        getAuctionPayed(1);
        getAuctionDelivered(1);
        getAuctionConfirm(1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate. Because the flag is never set back to true,
        // once any order has been opened every later resume resets all four counters to 1 and
        // reloads, not only the return from a detail screen.
        if(!fristMark){
            pageIndex_1 = pageIndex_2 = pageIndex_3 = pageIndex_4 = 1;
            getAuctionUnPay(pageIndex_1);
            getAuctionPayed(pageIndex_2);
            getAuctionDelivered(pageIndex_3);
            getAuctionConfirm(pageIndex_4);
        }
    }

    private void initUI() {

        iv_exit = (ImageView) findViewById(R.id.actionBar_iv_left);
        tv_title = (TextView) findViewById(R.id.actionBar_tv_title);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);

        listView_1 = (PullToRefreshListView) findViewById(R.id.listView_1);
        // PULL_FROM_END lets the user pull only from the bottom of the list, which is the gesture
        // that loads the next page.
        listView_1.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The second argument gives the adapter the order status of this list; each of the four
        // lists gets its own tag.
        adapter_1 = new MyOrderAdapter(MyOrderActivity.this,"unPay");
        listView_1.setAdapter(adapter_1);

        listView_2 = (PullToRefreshListView) findViewById(R.id.listView_2);
        listView_2.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter_2 = new MyOrderAdapter(MyOrderActivity.this,"payed");
        listView_2.setAdapter(adapter_2);

        listView_3 = (PullToRefreshListView) findViewById(R.id.listView_3);
        listView_3.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter_3 = new MyOrderAdapter(MyOrderActivity.this,"delivered");
        listView_3.setAdapter(adapter_3);

        listView_4 = (PullToRefreshListView) findViewById(R.id.listView_4);
        listView_4.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter_4 = new MyOrderAdapter(MyOrderActivity.this,"confirm");
        listView_4.setAdapter(adapter_4);
    }

    /**
     * Selects the confirmed tab: tv_4 is highlighted and the other labels are greyed, then
     * listView_4 is shown and the other lists are hidden. checkTextView1 to 3 do the same for
     * their own tab.
     */
    private void checkTextView4(){
        tv_1.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_2.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_3.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_4.setTextColor(getResources().getColor(R.color.colorBlack));
        listView_1.setVisibility(View.GONE);
        listView_2.setVisibility(View.GONE);
        listView_3.setVisibility(View.GONE);
        listView_4.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered-tab variant: it highlights tv_3 and shows listView_3 only.
     */
    private void checkTextView3(){
        tv_1.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_2.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_3.setTextColor(getResources().getColor(R.color.colorBlack));
        tv_4.setTextColor(getResources().getColor(R.color.colorTextDefault));
        listView_1.setVisibility(View.GONE);
        listView_2.setVisibility(View.GONE);
        listView_3.setVisibility(View.VISIBLE);
        listView_4.setVisibility(View.GONE);
    }
    private void checkTextView2(){
        tv_1.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_2.setTextColor(getResources().getColor(R.color.colorBlack));
        tv_3.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_4.setTextColor(getResources().getColor(R.color.colorTextDefault));
        listView_1.setVisibility(View.GONE);
        listView_2.setVisibility(View.VISIBLE);
        listView_3.setVisibility(View.GONE);
        listView_4.setVisibility(View.GONE);
    }

    private void checkTextView1(){

        tv_1.setTextColor(getResources().getColor(R.color.colorBlack));
        tv_2.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_3.setTextColor(getResources().getColor(R.color.colorTextDefault));
        tv_4.setTextColor(getResources().getColor(R.color.colorTextDefault));
        listView_1.setVisibility(View.VISIBLE);
        listView_2.setVisibility(View.GONE);
        listView_3.setVisibility(View.GONE);
        listView_4.setVisibility(View.GONE);
    }

    // 未付款
    private void getAuctionUnPay(final Integer pageindex){
        // Fetches one page of unpaid orders. The emitter body runs on Schedulers.io() because
        // OkHttp's execute blocks, and the observer runs on the main thread so it can update the
        // adapter and the list.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {

                // A new client is built for every request, and none is shared between the four
                // fetch methods.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();

                // memberId and the page number are joined into the query string as they are.
                // type=unpay selects this tab's orders; the other three fetch methods differ only
                // in this value, the log tag and the tab fields they update.
                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidUsers/myOrdes?mid="+memberId+"&type=unpay&pageIndex="+String.valueOf(pageindex))
                        .method("GET",null)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                // An IOException from execute is thrown out of subscribe and reaches onError,
                // which stops the spinner and shows a toast.
                Response response = client.newCall(request).execute();
                // The body is read whatever the HTTP status, so a non-2xx reply is also passed to
                // onNext and parsed as JSON.
                String string = response.body().string();
                observableEmitter.onNext(string);
                observableEmitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                        Log.i("myOrder-未付款", s);

                        // Gson maps the whole body onto MyOrderBean, and getList() below holds the
                        // items of this one page.
                        MyOrderBean myOrderBean = new Gson().fromJson(s, MyOrderBean.class);

                        // Worked example: with the counter at 1, a reply of 10 items clears and
                        // fills the list and sets the counter to 2. The next pull asks for page 2,
                        // and 5 returned items are appended, giving a counter of 3. A later empty
                        // page keeps the list and leaves the counter at 3, so the next pull asks
                        // for page 3 again.
                        if(myOrderBean.getList().size() != 0) {
                            // Reads the field, not the pageindex argument. The two agree because
                            // every caller passes the field or passes 1 right after the field has
                            // been set to 1.
                            if (pageIndex_1 == 1)
                                adapter_1.clear();
                            adapter_1.addDatas(myOrderBean.getList());
                            adapter_1.notifyDataSetChanged();
                            pageIndex_1++;
                        } else if (pageIndex_1 == 1) {
                            // An empty first page removes rows left from an earlier load. An empty
                            // later page leaves the rows as they are, since there is nothing new
                            // to append.
                            adapter_1.clear();
                        }

                        // Ends the pull-up animation whether or not rows arrived, so the footer
                        // does not keep spinning.
                        listView_1.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The counter is not advanced on failure, so the next pull retries the
                        // same page.
                        listView_1.onRefreshComplete();
                        Toast.makeText(MyOrderActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // 已付款
    private void getAuctionPayed(final Integer pageindex){
        // Same flow as getAuctionUnPay with type=pay, feeding adapter_2, pageIndex_2 and
        // listView_2.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();

                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidUsers/myOrdes?mid="+memberId+"&type=pay&pageIndex="+String.valueOf(pageindex))
                        .method("GET",null)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                Response response = client.newCall(request).execute();
                String string = response.body().string();
                observableEmitter.onNext(string);
                observableEmitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                        Log.i("myOrder-已付款", s);

                        MyOrderBean myOrderBean = new Gson().fromJson(s, MyOrderBean.class);

                        // Same replace-or-append rule as the unpaid tab, keyed on pageIndex_2.
                        if(myOrderBean.getList().size() != 0) {
                            if (pageIndex_2 == 1)
                                adapter_2.clear();
                            adapter_2.addDatas(myOrderBean.getList());
                            adapter_2.notifyDataSetChanged();
                            pageIndex_2++;
                        } else if (pageIndex_2 == 1) {
                            adapter_2.clear();
                        }

                        listView_2.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stops the paid list's spinner; pageIndex_2 stays put, so the next pull
                        // retries the same page.
                        listView_2.onRefreshComplete();
                        Toast.makeText(MyOrderActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 已发货
    private void getAuctionDelivered(final Integer pageindex){
        // Same flow with type=delivered, feeding the delivered tab's adapter, counter and list.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();

                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidUsers/myOrdes?mid="+memberId+"&type=delivered&pageIndex="+String.valueOf(pageindex))
                        .method("GET",null)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                Response response = client.newCall(request).execute();
                String string = response.body().string();
                observableEmitter.onNext(string);
                observableEmitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                        Log.i("myOrder-已发货", s);

                        MyOrderBean myOrderBean = new Gson().fromJson(s, MyOrderBean.class);

                        // Same replace-or-append rule, keyed on pageIndex_3.
                        if(myOrderBean.getList().size() != 0) {
                            if (pageIndex_3 == 1)
                                adapter_3.clear();
                            adapter_3.addDatas(myOrderBean.getList());
                            adapter_3.notifyDataSetChanged();
                            pageIndex_3++;
                        } else if (pageIndex_3 == 1) {
                            adapter_3.clear();
                        }

                        listView_3.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stops the delivered list's spinner; pageIndex_3 is unchanged, so the
                        // next pull retries.
                        listView_3.onRefreshComplete();
                        Toast.makeText(MyOrderActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 已确认
    private void getAuctionConfirm(final Integer pageindex){
        // Same flow for the confirmed tab. The request sends type=confrim exactly as written, and
        // the reply feeds adapter_4, pageIndex_4 and listView_4.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();

                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidUsers/myOrdes?mid="+memberId+"&type=confrim&pageIndex="+String.valueOf(pageindex))
                        .method("GET",null)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                Response response = client.newCall(request).execute();
                String string = response.body().string();
                observableEmitter.onNext(string);
                observableEmitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                        Log.i("myOrder-已确认", s);

                        MyOrderBean myOrderBean = new Gson().fromJson(s, MyOrderBean.class);

                        // Same replace-or-append rule, keyed on pageIndex_4. An empty later page
                        // leaves the counter unchanged, so pulling again re-requests that page.
                        if(myOrderBean.getList().size() != 0) {
                            if (pageIndex_4 == 1)
                                adapter_4.clear();
                            adapter_4.addDatas(myOrderBean.getList());
                            adapter_4.notifyDataSetChanged();
                            // Advanced only after a non-empty page, so pageIndex_4 always names
                            // the next page not yet appended.
                            pageIndex_4++;
                        } else if (pageIndex_4 == 1) {
                            adapter_4.clear();
                        }

                        listView_4.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stops the confirmed list's spinner on failure and leaves pageIndex_4 as
                        // it was.
                        listView_4.onRefreshComplete();
                        Toast.makeText(MyOrderActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
