/*
 * Shows the detail screen for one auction lot, identified by the property number in the launching
 * intent. onCreate looks up the views in the list header and footer. It then posts one Volley
 * request whose JSON reply fills the price header, image pager, bid list and optional detail rows,
 * and finally wires the click handlers. The reply also sets the fields status, auctionId, isBond
 * and isFav, which the handlers read later, so taps made before the reply arrives see null or
 * default values. Following and unfollowing use OkHttp calls run on an RxJava io thread, with
 * results handed back to the main thread.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.BidAdapter;
import com.dalratro.auction.adapter.LotDetailPagerAdapter;
import com.dalratro.auction.beans.LotDetailBean;
import com.dalratro.auction.utils.MoneyFormatUtils;
import com.dalratro.auction.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Activity keeping all lot state in fields; a recreation runs onCreate again, which re-reads the
 * intent and sends the request again.
 */
public class LotDetailActivity extends AppCompatActivity {
    private ListView listView;
    private BidAdapter adapter;
    private RequestQueue queue;
    private ImageView iv_exit,iv,iv_collect;
    private TextView tv_title;
    private ViewPager viewPager;//显示多张拍品图片
    /**
     * Both come from the intent extras. propertyNum identifies the lot in the detail, follow and
     * unfollow requests, while lotNum is only forwarded to the live bidding screen.
     */
    private String propertyNum,lotNum;
    /**
     * memberId is an empty string when nobody is logged in. status stays null until the detail
     * reply arrives, then decides whether the bidding toolbar stays and whether the bidding screen
     * can open.
     */
    private String memberId,status;
    /**
     * isBond comes from the reply and controls the price toolbar; isFav mirrors the server's
     * follow state and picks which request the collect icon sends.
     */
    private boolean isBond,isFav;
    private TextView tv_lotName,tv_currentPrice,tv_auctioning,tv_startPrice,tv_ladder,tv_commission,tv_margin,tv_mylimit,tv_lottitle,
            tv_dynasty,tv_quantity,tv_storeage,tv_workstage,tv_degree,tv_origin,tv_weight,tv_memo,tv_author,tv_cccm,tv_texture,tv_form,
            tv_specialdesc,tv_inscription,tv_seal,tv_publish,tv_author_desc,tv_memo_all;
    /**
     * Divider views, one per optional detail row in the footer, hidden together with their row
     * when that field is empty so no stray separator remains.
     */
    private View tv_lottitle_line,tv_dynasty_line,tv_quantity_line,tv_storeage_line,tv_workstage_line,tv_degree_line,tv_origin_line,
            tv_weight_line,tv_memo_line,tv_author_line,tv_cccm_line,tv_texture_line,tv_form_line,tv_specialdesc_line,tv_inscription_line,
            tv_seal_line,tv_publish_line,tv_author_desc_line,tv_memo_all_line;
    /**
     * Toolbars the detail reply can hide: the price toolbar when there is no bond, the bidding
     * toolbar when status is not "A". Nothing here makes them visible again.
     */
    private LinearLayout lin_pricetool,lin_auctioningtool;
    private LotDetailPagerAdapter lotDetailPagerAdapter;
    /**
     * Read from the detail reply; null until then, so the bidding or ladder screen opened earlier
     * receives no auction id.
     */
    private String auctionId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lot_detail);
        // initialUI must run first: initialData uses iv_exit, tv_title and the adapter created
        // there, and setListener attaches to the views it looks up.
        initialUI();
        initialData();
        setListener();
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_auctioning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null status means the detail reply has not arrived yet, and status "H" also
                // makes the tap do nothing. Any other value opens the bidding screen with the
                // lot's ids and current status.
                if(status == null || status.equals("H")){
                    return;
                }
                Intent intent = new Intent(LotDetailActivity.this,AuctioningSyncActivity.class);
                intent.putExtra("auctionId",auctionId);
                intent.putExtra("propertyNum",propertyNum);
                intent.putExtra("lotNum",lotNum);
                intent.putExtra("status",status);
                startActivity(intent);
            }
        });
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on every tap rather than trusting the field, so a login completed
                // after this screen opened counts once the user returns.
                memberId=(String)SharedPreferencesUtil.getParam(LotDetailActivity.this,"share_data","memberId","");
                if(TextUtils.isEmpty(memberId)){
                    // With no member id the user is sent to the login screen with a "please log in
                    // first" toast, and no request is made.
                    Intent intent=new Intent(LotDetailActivity.this,LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(LotDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                   return;
                }
                // isFav picks the direction: a followed lot is unfollowed and vice versa. The flag
                // changes only after the server confirms, so a failed call leaves the icon as it
                // was.
                if(isFav){
                    unCollect();
                }else{
                    collect();
                }
            }
        });
        tv_ladder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bid-increment screen for this auction; auctionId is null if tapped
                // before the detail reply arrives.
                Intent intent=new Intent(LotDetailActivity.this,LadderActivity.class);
                intent.putExtra("auctionId",auctionId);
                startActivity(intent);
            }
        });
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("");
        // A new Volley queue is made for each activity instance and kept in the queue field.
        queue = Volley.newRequestQueue(this);
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and that null is what the request
        // parameters then carry.
        propertyNum = intent.getStringExtra("propertyNum");
        lotNum = intent.getStringExtra("lotNum");
        // Sent as _memberid so the reply's IS_FOLLOW can reflect this member; an empty string is
        // sent when nobody is logged in.
        memberId=(String)SharedPreferencesUtil.getParam(this,"share_data","memberId","");
        String url = "http://api.auction.example/api/androidvalues/wangPaiPat";
        Log.i("base_net", url);
        //发送请求数据
        final StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("base_net",response);
                        Gson gson = new Gson();
                        // Gson maps the whole reply onto LotDetailBean; the lot's own fields sit
                        // in the nested object returned by getDtolotinfo.
                        LotDetailBean bean = gson.fromJson(response, LotDetailBean.class) ;
                        LotDetailBean.DtolotinfoBean dtolotinfoBean = bean.getDtolotinfo();
                        // The pager adapter is attached only when there is at least one small
                        // image; with an empty list the pager keeps no adapter.
                        if(bean.getDtolotinfo().getIMAGES_SMALL().size()>0){
                            lotDetailPagerAdapter = new LotDetailPagerAdapter(LotDetailActivity.this,bean.getDtolotinfo());
                            viewPager.setAdapter(lotDetailPagerAdapter);
                        }
                        // Bid records go to the list adapter and appear as rows between the header
                        // and the footer.
                        adapter.addDatas(dtolotinfoBean.getBID_RECORDS());
                        // Stored before the toolbar check below and read later by the
                        // tv_auctioning click handler.
                        status = dtolotinfoBean.getPERFORMANCE_STATUS();
                        tv_lotName.setText("LOT "+dtolotinfoBean.getLOT_NUM()+" "+dtolotinfoBean.getAUTHOR()
                                +" "+dtolotinfoBean.getLOTTITLE());
                        // Both prices are cast to int before formatting, which drops any fraction:
                        // a final price of 1999.9 is formatted from 1999.
                        tv_currentPrice.setText("￥"+ MoneyFormatUtils.moneyFormat((int)dtolotinfoBean.getFINAL_PRICE()));
                        tv_startPrice.setText("起拍价："+MoneyFormatUtils.moneyFormat((int)dtolotinfoBean.getSTART_PRICE()));
                        tv_ladder.setText("竞价阶梯");
                        tv_commission.setText("佣金："+dtolotinfoBean.getBID_COMMISSION_RATE());
                        auctionId = dtolotinfoBean.getAUCTION_ID();
                        //没有保证金时隐藏出价工具条
                        isBond = bean.isIS_BOND();
                        // Hiding happens only here and never reverses, which holds because this
                        // reply is handled once per screen.
                        if(!isBond){
                            lin_pricetool.setVisibility(View.GONE);
                        }
                        //状态不为A时，隐藏竞价工具条
                        if(!status.equals("A")){
                            lin_auctioningtool.setVisibility(View.GONE);
                        }
                        // IS_FOLLOW equal to "OK" marks the lot as already followed; null or any
                        // other value sets the default icon and isFav false.
                        if(bean.getIS_FOLLOW()!=null&&bean.getIS_FOLLOW().equals("OK")){
                            iv_collect.setImageResource(R.mipmap.collect_red);
                            isFav=true;
                        }else{
                            iv_collect.setImageResource(R.mipmap.collect_default);
                            isFav=false;
                        }
                        // Each optional detail row follows one pattern: an empty field hides both
                        // the row and its divider, otherwise the row shows its label followed by
                        // the value.
                        if(dtolotinfoBean.getLOTTITLE().equals("")){
                            tv_lottitle.setVisibility(View.GONE);
                            tv_lottitle_line.setVisibility(View.GONE);
                        }else {
                            tv_lottitle.setText("拍品名称："+dtolotinfoBean.getLOTTITLE());
                        }
                        if(dtolotinfoBean.getAUTHOR().equals("")){
                            tv_author.setVisibility(View.GONE);
                            tv_author_line.setVisibility(View.GONE);
                        }else {
                            tv_author.setText("作者："+dtolotinfoBean.getAUTHOR());
                        }
                        if(dtolotinfoBean.getDYNASTY().equals("")){
                            tv_dynasty.setVisibility(View.GONE);
                            tv_dynasty_line.setVisibility(View.GONE);
                        }else {
                            tv_dynasty.setText("年代："+dtolotinfoBean.getDYNASTY());
                        }
                        if(dtolotinfoBean.getCCCM().equals("")){
                            tv_cccm.setVisibility(View.GONE);
                            tv_cccm_line.setVisibility(View.GONE);
                        }else {
                            tv_cccm.setText("尺寸CM："+dtolotinfoBean.getCCCM());
                        }
                        if(dtolotinfoBean.getTEXTURE().equals("")){
                            tv_texture.setVisibility(View.GONE);
                            tv_texture_line.setVisibility(View.GONE);
                        }else {
                            tv_texture.setText("材质："+dtolotinfoBean.getTEXTURE());
                        }
                        if(dtolotinfoBean.getQUANTITY().equals("")){
                            tv_quantity.setVisibility(View.GONE);
                            tv_quantity_line.setVisibility(View.GONE);
                        }else {
                            tv_quantity.setText("数量："+dtolotinfoBean.getQUANTITY());
                        }
                        if(dtolotinfoBean.getSTORAGE().equals("")){
                            tv_storeage.setVisibility(View.GONE);
                            tv_storeage_line.setVisibility(View.GONE);
                        }else {
                            tv_storeage.setText("仓储："+dtolotinfoBean.getSTORAGE());
                        }
                        if(dtolotinfoBean.getWORKSTAGE().equals("")){
                            tv_workstage.setVisibility(View.GONE);
                            tv_workstage_line.setVisibility(View.GONE);
                        }else {
                            tv_workstage.setText("工序："+dtolotinfoBean.getWORKSTAGE());
                        }
                        if(dtolotinfoBean.getDEGREE().equals("")){
                            tv_degree.setVisibility(View.GONE);
                            tv_degree_line.setVisibility(View.GONE);
                        }else {
                            tv_degree.setText("容量/度数："+dtolotinfoBean.getDEGREE());
                        }
                        if(dtolotinfoBean.getORIGIN().equals("")){
                            tv_origin.setVisibility(View.GONE);
                            tv_origin_line.setVisibility(View.GONE);
                        }else {
                            tv_origin.setText("产地："+dtolotinfoBean.getORIGIN());
                        }
                        if(dtolotinfoBean.getWEIGHT().equals("")){
                            tv_weight.setVisibility(View.GONE);
                            tv_weight_line.setVisibility(View.GONE);
                        }else {
                            tv_weight.setText("重量："+dtolotinfoBean.getWEIGHT());
                        }
                        if(dtolotinfoBean.getFORM().equals("")){
                            tv_form.setVisibility(View.GONE);
                            tv_form_line.setVisibility(View.GONE);
                        }else {
                            tv_form.setText("装裱形式："+dtolotinfoBean.getFORM());
                        }
                        if(dtolotinfoBean.getSPECIALDESC().equals("")){
                            tv_specialdesc.setVisibility(View.GONE);
                            tv_specialdesc_line.setVisibility(View.GONE);
                        }else {
                            tv_specialdesc.setText("说明："+dtolotinfoBean.getSPECIALDESC());
                        }
                        if(dtolotinfoBean.getSEAL().equals("")){
                            tv_seal.setVisibility(View.GONE);
                            tv_seal_line.setVisibility(View.GONE);
                        }else {
                            tv_seal.setText("钤印："+dtolotinfoBean.getSEAL());
                        }
                        if(dtolotinfoBean.getINSCRIPTIONS().equals("")){
                            tv_inscription.setVisibility(View.GONE);
                            tv_inscription_line.setVisibility(View.GONE);
                        }else {
                            tv_inscription.setText("款识："+dtolotinfoBean.getINSCRIPTIONS());
                        }
                        if(dtolotinfoBean.getPUBLISH().equals("")){
                            tv_publish.setVisibility(View.GONE);
                            tv_publish_line.setVisibility(View.GONE);
                        }else {
                            tv_publish.setText("出版物："+dtolotinfoBean.getPUBLISH());
                        }

                        // AUTHOR_DESC is the one field also tested for null, so a missing value
                        // hides its row just like an empty one.
                        if(dtolotinfoBean.getAUTHOR_DESC() == null || dtolotinfoBean.getAUTHOR_DESC().equals("")){
                            tv_author_desc.setVisibility(View.GONE);
                            tv_author_desc_line.setVisibility(View.GONE);
                        }else {
                            tv_author_desc.setText("作者简介："+dtolotinfoBean.getAUTHOR_DESC());
                        }
                        // The two memo fields are shown as they are, without a label prefix.
                        if(dtolotinfoBean.getMEMO_ALL().equals("")){
                            tv_memo_all.setVisibility(View.GONE);
                            tv_memo_all_line.setVisibility(View.GONE);
                        }else {
                            tv_memo_all.setText(dtolotinfoBean.getMEMO_ALL());
                        }
                        if(dtolotinfoBean.getMEMO().equals("")){
                            tv_memo.setVisibility(View.GONE);
                            tv_memo_line.setVisibility(View.GONE);
                        }else {
                            tv_memo.setText(dtolotinfoBean.getMEMO());
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, including a non-success HTTP status, only shows a
                        // retry toast. The header keeps its layout defaults and status stays null,
                        // so the bidding button stays inert.
                        Toast.makeText(LotDetailActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("_property_num", propertyNum);
                params.put("_memberid", memberId);
                return params;
            }
        };
        queue.add(request);

    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        lin_pricetool=findViewById(R.id.lin_pricetool);
        lin_auctioningtool=findViewById(R.id.lin_auctioningtool);
        //加载listView头布局
        View headView = LayoutInflater.from(this).inflate(R.layout.inflater_auction_head,null);
        //加载listView的尾布局
        View footView = LayoutInflater.from(this).inflate(R.layout.inflater_auction_foot, null);

        //实例化listView头布局里面的控件
        iv = headView.findViewById(R.id.iv);//显示单张图片
        viewPager = headView.findViewById(R.id.viewPager);//显示多张图片
        iv_collect=headView.findViewById(R.id.iv_collect);
        //实例化listView控件
        listView = findViewById(R.id.listView);
        //给listView添加头布局
        listView.addHeaderView(headView);
        //给listView添加尾布局
        listView.addFooterView(footView);
        //给listView设置adapter
        adapter = new BidAdapter(this);
        // Header and footer, inflated without a parent, were added before this setAdapter call,
        // the order older Android versions require for ListView header and footer views.
        listView.setAdapter(adapter);
        //获取拍卖按钮
        tv_auctioning = findViewById(R.id.tv_auctioning);
        //实例化头布局控件
        tv_lotName = headView.findViewById(R.id.tv_lotName);
        tv_currentPrice = headView.findViewById(R.id.tv_currentPrice);
        tv_startPrice = headView.findViewById(R.id.tv_startPrice);
        tv_ladder = headView.findViewById(R.id.tv_ladder);
        tv_commission = headView.findViewById(R.id.tv_commission);
        tv_margin = headView.findViewById(R.id.tv_margin);
        tv_mylimit = headView.findViewById(R.id.tv_mylimit);

        //实例化尾部局控件
        tv_lottitle = footView.findViewById(R.id.tv_lottitle);
        tv_dynasty = footView.findViewById(R.id.tv_dynasty);
        tv_quantity = footView.findViewById(R.id.tv_quantity);
        tv_storeage = footView.findViewById(R.id.tv_storeage);
        tv_workstage = footView.findViewById(R.id.tv_workstage);
        tv_degree = footView.findViewById(R.id.tv_degree);
        tv_origin = footView.findViewById(R.id.tv_origin);
        tv_weight = footView.findViewById(R.id.tv_weight);
        tv_memo = footView.findViewById(R.id.tv_memo);//拍品描述
        //字段为空时随控件一起隐藏的分隔线
        tv_lottitle_line = footView.findViewById(R.id.tv_lottitle_line);
        tv_dynasty_line = footView.findViewById(R.id.tv_dynasty_line);
        tv_quantity_line = footView.findViewById(R.id.tv_quantity_line);
        tv_storeage_line = footView.findViewById(R.id.tv_storeage_line);
        tv_workstage_line = footView.findViewById(R.id.tv_workstage_line);
        tv_degree_line = footView.findViewById(R.id.tv_degree_line);
        tv_origin_line = footView.findViewById(R.id.tv_origin_line);
        tv_weight_line = footView.findViewById(R.id.tv_weight_line);
        tv_memo_line = footView.findViewById(R.id.tv_memo_line);//拍品描述

        tv_author = footView.findViewById(R.id.tv_author);
        tv_cccm = footView.findViewById(R.id.tv_cccm);
        tv_texture = footView.findViewById(R.id.tv_texture);
        tv_form = footView.findViewById(R.id.tv_form);
        tv_specialdesc = footView.findViewById(R.id.tv_specialdesc);
        tv_inscription = footView.findViewById(R.id.tv_inscription);
        tv_seal = footView.findViewById(R.id.tv_seal);//钤印
        tv_publish = footView.findViewById(R.id.tv_publish);//出版物
        tv_author_desc = footView.findViewById(R.id.tv_author_desc);//作者简介
        tv_memo_all = footView.findViewById(R.id.tv_memo_all);//拍品简介
        //字段为空时随控件一起隐藏的分隔线
        tv_author_line = footView.findViewById(R.id.tv_author_line);
        tv_cccm_line = footView.findViewById(R.id.tv_cccm_line);
        tv_texture_line = footView.findViewById(R.id.tv_texture_line);
        tv_form_line = footView.findViewById(R.id.tv_form_line);
        tv_specialdesc_line = footView.findViewById(R.id.tv_specialdesc_line);
        tv_inscription_line = footView.findViewById(R.id.tv_inscription_line);
        tv_seal_line = footView.findViewById(R.id.tv_seal_line);//钤印
        tv_publish_line = footView.findViewById(R.id.tv_publish_line);//出版物
        tv_author_desc_line = footView.findViewById(R.id.tv_author_desc_line);//作者简介
        tv_memo_all_line = footView.findViewById(R.id.tv_memo_all_line);//拍品简介
    }
    /**
     * 取消收藏
     */
    private void unCollect() {
        // Runs a blocking OkHttp call inside Observable.create. subscribeOn(io) keeps it off the
        // main thread, and observeOn(mainThread) brings the reply back for the toast and icon
        // update.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                // Read as an Object and concatenated, so the body carries its string form; the
                // click handler has already made sure it is not empty.
                Object memberId=SharedPreferencesUtil.getParam(LotDetailActivity.this,"share_data","memberId","");
                // Form fields mid and pnum, for example mid=12&pnum=P001 for member 12 and
                // property P001.
                RequestBody body = RequestBody.create(mediaType, "mid=" + memberId+ "&pnum=" + propertyNum);
                Request request = new Request.Builder()
                        .url("http://api.auction.example/api/androidApi/RemoveLotFavor")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                // execute() blocks the io thread until the reply. An IOException thrown here or
                // while reading the body reaches onError instead of onNext.
                okhttp3.Response response = okHttpClient.newCall(request).execute();
                String result = response.body().string();
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                // The reply is a JSON string literal, so quotes are stripped before comparing:
                // "OK" in quotes becomes plain OK. Success clears isFav and restores the default
                // icon, and any other text is shown to the user as returned.
                String data=result.replace("\"","");
                if("OK".equals(data)){
                    Toast.makeText(LotDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                    isFav=false;
                    iv_collect.setImageResource(R.mipmap.collect_default);
                }else{
                    Toast.makeText(LotDetailActivity.this, data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or read failures land here; isFav and the icon stay unchanged.
                Toast.makeText(LotDetailActivity.this, "操作失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * 收藏
     */
    private void collect() {
        // Same flow as unCollect, but against the favourite endpoint, sending type=LOT and the
        // property number as id.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                Object memberId=SharedPreferencesUtil.getParam(LotDetailActivity.this,"share_data","memberId","");
                RequestBody body = RequestBody.create(mediaType, "mid=" + memberId+ "&type=LOT&id=" + propertyNum);
                Request request = new Request.Builder()
                        .url("http://api.auction.example/api/androidApi/SetUserFav")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                okhttp3.Response response = okHttpClient.newCall(request).execute();
                String result = response.body().string();
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                String data=result.replace("\"","");
                // Either server message counts as success, "you have already followed this lot" as
                // well as "you followed this lot", so a repeat follow still turns the icon red and
                // sets isFav.
                if("您已关注了此拍品".equals(data)||"您关注了此拍品".equals(data)){
                    Toast.makeText(LotDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    iv_collect.setImageResource(R.mipmap.collect_red);
                    isFav=true;
                }else{
                    // Any other reply text is shown as returned, and the follow state is left
                    // untouched.
                    Toast.makeText(LotDetailActivity.this, data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(LotDetailActivity.this, "操作失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 图片内存缓存
     */
    private class BitmapCache implements ImageLoader.ImageCache {
        /**
         * Holds decoded bitmaps keyed by the string Volley's ImageLoader passes in. LruCache
         * evicts the least recently used entries once their summed size exceeds the budget.
         */
        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            // The budget is 10 MiB, 10,485,760, counted in bytes because sizeOf below returns
            // bytes.
            int maxSize = 10 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Size in bytes of the pixel rows: a 500 by 500 ARGB_8888 bitmap has 2000-byte
                    // rows, giving 1,000,000, so about ten such images fit before eviction.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            // Returns null on a miss, which makes ImageLoader fetch the image over the network.
            return mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            // Putting under an existing key replaces that entry and may evict others to stay
            // within the budget.
            mCache.put(url, bitmap);
        }
    }

}
