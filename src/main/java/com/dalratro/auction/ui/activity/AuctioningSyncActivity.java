/*
 * Shows one live auction lot and keeps it in step with the server while the screen is resumed. A
 * full lot load fills the header, footer, prices and the AuctionDetail snapshot. A smaller status
 * request then runs about once a second to refresh price, buttons, deposit text, plate state and
 * the bid list. When the polled lot number differs from the snapshot, the full load runs again,
 * the bid list is reset and a win dialog may be shown for the previous lot. Bids, price steps,
 * limit cancelling and plate choice are sent through Volley or through OkHttp wrapped in RxJava.
 * Results are applied on the main thread, so the shared fields are only changed there.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.BidAdapter;
import com.dalratro.auction.adapter.BidListAdapter;
import com.dalratro.auction.adapter.BidNewAdapter;
import com.dalratro.auction.adapter.LotDetailPagerAdapter;
import com.dalratro.auction.beans.LiveBean;
import com.dalratro.auction.beans.LotBidBean;
import com.dalratro.auction.beans.LotDetailBean;
import com.dalratro.auction.beans.LotDetailSmallBean;
import com.dalratro.auction.utils.ButtomDialog;
import com.dalratro.auction.utils.MoneyFormatUtils;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.auction.utils.WebViewJavaScriptFunction;
import com.dalratro.auction.utils.X5WebView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Every network result reaches this activity on the main thread: Volley delivers listener
 * callbacks there, and the RxJava chains observe on AndroidSchedulers.mainThread(). The fields
 * below are therefore read and written from one thread, even though requests overlap in time.
 */
public class AuctioningSyncActivity extends AppCompatActivity {
    /**
     * Starts as the intent extra and is replaced by PROPERTY_NUM from each full lot load. Bid
     * requests and stopMyLimit send it as it stands when Volley builds their bodies.
     */
    private String propertyNum;
    private String lotNum;
    /**
     * Starts as the intent extra. After that, each full load and each poll overwrite it with
     * PERFORMANCE_STATUS, and checkbuttondisp branches on it ("H", "A" or anything else).
     */
    private String status;
    /**
     * Overwritten by BID_STATUS from each load. In the full load, "Y", "N" or "C" sets isDestroy,
     * which ends the poll chain at its next tick.
     */
    private String bidStatus;
    /**
     * Empty string when nobody is logged in, because SharedPreferencesUtil is read with "" as the
     * default. Most click handlers send the user to LoginActivity when it is empty. It is re-read
     * in onResume and doing_proc so that a login finished elsewhere is seen on return.
     */
    private String memberId;
    private String memberName;
    private String auctionId;
    private String leveltype;
    /**
     * Read from preferences, then overwritten on every poll: "Y" when USER_VIP is "VIP", otherwise
     * "N". The new value is also written back to preferences. checkbuttondisp calls equals on it,
     * so it must not be null.
     */
    private String isvip;
    /**
     * Created once in doing_proc, which initialData calls before setListener attaches any handler.
     * The queue therefore exists before any click can enqueue a request.
     */
    private RequestQueue queue;
    private boolean isFav;
    /**
     * While true, each poll replaces bidPrice and the price label with the server's next price, or
     * with the start price before any bid. The add and reduce buttons clear it so the amount the
     * user chose is kept. A successful offer or ProBidPrice sets it back to true.
     */
    private boolean AutoGetNextPiceMark=true;
    /**
     * Null until the first full load or poll answers. Its LOT_NUM is compared with each polled lot
     * number to detect a lot change. Only the full load fills its other fields, which the bid
     * requests read.
     */
    private AuctionDetail auctionDetail;
    private LotDetailPagerAdapter lotDetailPagerAdapter;
    private BidAdapter adapter;
    /**
     * Taken from IS_BOND on each load. Together with isvip it decides whether the bid buttons or
     * the deposit button are shown.
     */
    private boolean isBond;
    /**
     * True only when the last poll returned ALLOW_ASSIST_JTP equal to "Y". A null or any other
     * value makes it false.
     */
    private boolean isAllowAssistBid=false;
    /**
     * Makes getMeifHadBidprice run once per lot. The poll sets it to true before the call, and a
     * lot change sets it back to false.
     */
    private boolean isHadbidprice_proc_done=false;
    /**
     * Becomes true when the server answers the check with OK, or when any bid row's BID_SHOW
     * contains "我的出价". Only a lot change sets it back to false.
     */
    private boolean isHadbidprice=false;

    private int currentPrice = 0;
    /**
     * Amount sent as OFFPRICE by both bid requests. It comes from the start price or next price of
     * a load, or from the GetPrePrice or GetNextPrice reply. The cast to int drops any fraction,
     * so 1234.9 becomes 1234.
     */
    private int bidPrice = 0;
    /**
     * Taken from ONLINE_VIDEO_URL_B2 in the full load. getVideoUrl is only called when it is
     * non-empty.
     */
    private String roomid;
    /**
     * BID_COUNT from the previous poll, updated on every poll. A change forces the bid list to
     * refresh even when the final price is unchanged.
     */
    private int oldbidcount=0;

    /**
     * Final price at the last bid-list refresh. It is set back to 0 on a lot change so the new
     * lot's list loads straight away.
     */
    private double oldFinalPrice=0;
    /**
     * Lot number from the previous poll, sent back as templot. It is 0 before the first poll
     * answers.
     */
    private int templot=0;
    /**
     * Native stream URL for the VideoView. It stays null until getVideoUrl answers, and the toggle
     * refuses to play while it is null or empty.
     */
    private String  videoUrl;
    /**
     * Passed to the web player page as its webrtcUrl query value. Same null or empty guard as
     * videoUrl.
     */
    private String videoUrlWeb;
    /**
     * True only until the first onResume, which follows onCreate. It keeps that onResume from
     * starting a second load and poll chain.
     */
    private boolean fristMark=true;
    /**
     * Whether the server reports that this member holds a plate for the auction. checkMyBid sets
     * it from every myBid answer. Bidding, price steps and assist bids all require it.
     */
    private boolean hadJtpMark=false;
    /**
     * Set after a plate is chosen successfully. From then on the plate dialog only shows a toast,
     * and nothing in this class clears it.
     */
    private boolean selJtpMark=false;
    /**
     * BID_MEMBERID from the latest poll. checkbuttondisp hides the price tools when it equals
     * memberId. On a lot change it is passed to deal_proc while it still holds the previous poll's
     * value.
     */
    private String bidMemberId;
    // UI
    private ImageView iv_exit;
    private TextView tv_title;
    private ImageView iv;
    private ImageView iv_collect;
    private TextView tv_video;
    private ViewPager viewPager;
    private TextView tv_lotName;
    private TextView tv_currentPrice;
    private TextView tv_startPrice;
    private TextView tv_ladder;
    private TextView tv_commission;
    private TextView tv_delaysec;
    private TextView tv_myBid;  private TextView tv_videoweb;
    private LinearLayout lin_timemsg;
    private TextView tv_timemsg;
    private TextView tv_margin;
    private TextView tv_mylimit;
    private TextView tv_assistBid;
    private TextView tv_BidListMore;

    private TextView tv_lottitle;  private  VideoView iv_video; private  X5WebView iv_videoweb;
    private TextView tv_dynasty;
    private View tv_dynasty_line;
    private TextView tv_quantity;
    private View tv_quantity_line;
    private TextView tv_storeage;
    private View tv_storeage_line;
    private TextView tv_workstage;
    private View tv_workstage_line;
    private TextView tv_degree;
    private View tv_degree_line;
    private TextView tv_origin;
    private View tv_origin_line;
    private TextView tv_weight;
    private View tv_weight_line;
    private TextView tv_memo;
    private View tv_memo_line;
    private TextView tv_author;
    private View tv_author_line;
    private TextView tv_cccm;
    private View tv_cccm_line;
    private TextView tv_texture;
    private View tv_texture_line;
    private TextView tv_form;
    private View tv_form_line;
    private TextView tv_specialdesc;
    private View tv_specialdesc_line;
    private TextView tv_inscription;
    private View tv_inscription_line;
    private TextView tv_seal;
    private View tv_seal_line;
    private TextView tv_publish;
    private View tv_publish_line;
    private TextView tv_author_desc;
    private View tv_author_desc_line;
    private TextView tv_memo_all;
    private View tv_memo_all_line;
    private View tv_lottitle_line;

    private ListView listView;
    private LinearLayout lin_price;
    private LinearLayout lin_pricetool;
    private ImageView iv_reduce;
    private ImageView iv_add;
    private Button btn_margin;
    private Button btn_bid;
    private TextView tv_bidPrice;
    private ButtomDialog dialog;
    /**
     * Stop flag for the poll chain. onPause and onDestroy set it, as does a full load with a final
     * bid status. onResume and a lot change clear it, but clearing it does not restart a chain
     * that has already stopped.
     */
    private boolean isDestroy;
    /**
     * Built on the main thread during construction, so it is bound to the main looper and the
     * polling runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private Button btn_bidlimit;
    private Button btn_statustool;
    private BidNewAdapter adapternew;
    /**
     * Order matters: initialUI binds every view, initialData then uses them and starts loading and
     * polling, and setListener attaches the handlers last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctioning_sync);
        initialUI();
        initialData();
        setListener();

    }

    /**
     * Attaches all click handlers. Most of them share a login gate: with no memberId they open
     * LoginActivity and show a toast, and with a member they check that lot data has loaded and
     * that a plate is held before acting.
     */
    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏功能未启用
            }
        });
        btn_margin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // VIP members have no deposit to pay, so the tap does nothing for them.
                    if (isvip.equals("Y")) {
                        return;
                    }else {
                        // auctionDetail stays null until the first lot load or poll answers.
                        // Without this check, getPERFORMANCE_ID would throw.
                        if (auctionDetail == null) {
                            Toast.makeText(AuctioningSyncActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(AuctioningSyncActivity.this, AttentionActivity.class);

                        intent.putExtra("from", "lot");
                        // The performance id and property number let the next screen open for this
                        // lot.
                        intent.putExtra("pId", auctionDetail.getPERFORMANCE_ID());
                        intent.putExtra("propertyNum", propertyNum);
                        startActivity(intent);
                    }
                }
            }
        });


        tv_margin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the deposit button, so the deposit text and the button lead to the
                // same screen.
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    if (isvip.equals("Y")) {
                        return;
                    }else {
                        if (auctionDetail == null) {
                            Toast.makeText(AuctioningSyncActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(AuctioningSyncActivity.this, AttentionActivity.class);

                        intent.putExtra("from", "lot");
                        intent.putExtra("pId", auctionDetail.getPERFORMANCE_ID());
                        intent.putExtra("propertyNum", propertyNum);
                        startActivity(intent);
                    }
                }
            }
        });

        tv_mylimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // Only sends the cancel request. The limit label disappears on a later poll,
                    // once MY_LIMIT_PRICE comes back null.
                    stopMyLimit();
                }
            }
        });

        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // A plate is needed before the user can step the price.
                    if(hadJtpMark==false) {
                        Toast.makeText(AuctioningSyncActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reads the amount currently shown: the first character (the currency
                        // sign) is dropped and commas are removed, so "￥12,500" becomes 12500. The
                        // label must hold that shape, which every writer in this class produces by
                        // prefixing "￥" to MoneyFormatUtils output.
                        int nowPrice=Integer.parseInt(tv_bidPrice.getText().toString().substring(1).replace(",", ""));
                        reducePrice( nowPrice);
                        // Cleared at once, before the reply arrives, so a poll in between does not
                        // overwrite the stepped price.
                        AutoGetNextPiceMark=false;
                    }
                }
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    if(hadJtpMark==false) {
                        Toast.makeText(AuctioningSyncActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same parsing as the reduce button. The server, not this code, works out
                        // the next step above the shown amount.
                        int nowPrice=Integer.parseInt(tv_bidPrice.getText().toString().substring(1).replace(",", ""));
                        addPrice( nowPrice);
                        AutoGetNextPiceMark=false;
                    }
                }
            }
        });

        btn_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // Both bid requests build their bodies from auctionDetail, so they cannot be
                    // sent before the first load.
                    if (auctionDetail == null) {
                        Toast.makeText(AuctioningSyncActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(hadJtpMark==false) {
                        Toast.makeText(AuctioningSyncActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
                    } else {
                        // The amount sent is bidPrice, which may be the server's suggested price
                        // or a value the user stepped to.
                        do_submit();
                    }
                }
            }
        });

        btn_bidlimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    if (auctionDetail == null) {
                        Toast.makeText(AuctioningSyncActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(hadJtpMark==false) {
                        Toast.makeText(AuctioningSyncActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
                    } else {
                        // Limit bid. It sends the same fields as do_submit to ProBidPrice and
                        // handles the reply the same way, except for the deposit case.
                        String url = "https://auction-api.example/api/androidapi/ProBidPrice";
                        Log.i("ProBidPrice",url);

                        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // The server may return a JSON string, so the quote characters are
                                // removed before comparing with OK.
                                response=response.replace("\"","");

                                Log.i("ProBidPrice", response);
                                if ("OK".equals(response)) {

                                    Toast.makeText(AuctioningSyncActivity.this, "出价成功", Toast.LENGTH_SHORT).show();
                                    // A successful bid hands the price label back to the poll,
                                    // which then shows the next increment.
                                    AutoGetNextPiceMark=true;

                                } else {
                                    Toast.makeText(AuctioningSyncActivity.this, response, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(AuctioningSyncActivity.this, "出价失败,请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // MEMBER_ID is read again from preferences when the body is built,
                                // not taken from the memberId field.
                                params.put("MEMBER_ID", (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", ""));
                                // Volley calls getParams while building the body on its network
                                // thread, so bidPrice and auctionDetail are read then, not at the
                                // moment of the click.
                                params.put("OFFPRICE", bidPrice+"");
                                params.put("LOT_NUM", auctionDetail.getLOT_NUM() + "");
                                params.put("AUCTION_ID", auctionDetail.getAUCTION_ID());
                                params.put("PERFORMANCE_ID", auctionDetail.getPERFORMANCE_ID());
                                params.put("PROPERTY_NUM", propertyNum);
                                params.put("AUC_FIELD", auctionDetail.getAUC_FIELD());
                                params.put("AUCTIOB_MODE", auctionDetail.getAUCTIOB_MODE());
                                return params;
                            }
                        };
                        queue.add(request);

                    }

                }
            }
        });

        tv_myBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                     // Choosing a plate needs either a paid deposit or VIP status. Both operands
                     // are plain booleans, so the non-short-circuit & gives the same result as &&.
                     if (!isBond & !"Y".equals(isvip)) {

                        Toast.makeText(AuctioningSyncActivity.this, "请先交纳保证金再选择号牌", Toast.LENGTH_SHORT).show();
                     } else {
                         // No dialog is shown once a plate is held or when status is "C".
                         if (status.equals("C") || hadJtpMark) {
                             // 已结束或已有号牌时不处理
                         }else {
                            chooseMyBid();
                         }

                    }
                }
            }
        });


        tv_assistBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // isAllowAssistBid is refreshed by each poll, so this check uses the server's
                    // latest setting.
                    if(isAllowAssistBid == false) {

                        Toast.makeText(AuctioningSyncActivity.this, "没有这个功能", Toast.LENGTH_SHORT).show();
                    } else {
                         if (hadJtpMark==false) {

                        Toast.makeText(AuctioningSyncActivity.this, "必须先有号牌，才能设置辅助随机号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
                         } else {
                            Intent intent = new Intent(AuctioningSyncActivity.this, MyAssistBidList.class);
                            intent.putExtra("auctionId", auctionId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        tv_ladder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ladder screen is opened with the auction id taken from the loaded snapshot.
                if (auctionDetail == null) {
                    Toast.makeText(AuctioningSyncActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(AuctioningSyncActivity.this, LadderActivity.class);
                intent.putExtra("auctionId", auctionDetail.getAUCTION_ID());
                startActivity(intent);
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text holds the toggle state: "中速视频" means the pictures are showing and
                // a tap switches to the native stream. Any other text switches back.
                if (tv_video.getText().equals("中速视频")) {
                    if (videoUrl == null || videoUrl.equals("")) {
                        Toast.makeText(AuctioningSyncActivity.this, "没有有效直播地址", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 查看视频
                    play_videozb();
                    // The pager and the web-video toggle are hidden while the native player is
                    // showing, and shown again when switching back.
                    iv_video.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    tv_video.setText("切换图文");
                    tv_videoweb.setVisibility(View.GONE);

                } else {
                    iv_video.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    tv_video.setText("中速视频");
                    tv_videoweb.setVisibility(View.VISIBLE);

                }
            }
        });
        tv_videoweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same label-as-state toggle as the native video, but for the web player. The
                // ViewPager is shared, so the two toggles both change its visibility.
                if (tv_videoweb.getText().equals("高速视频")) {
                    if (videoUrlWeb == null  || videoUrlWeb.equals("")) {
                        Toast.makeText(AuctioningSyncActivity.this, "没有有效直播地址", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 查看视频
                    play_videozb_web();
                    iv_videoweb.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    tv_videoweb.setText("切换图文");

                } else {
                    iv_videoweb.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    tv_videoweb.setText("高速视频");

                }
            }
        });

        tv_BidListMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(AuctioningSyncActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(AuctioningSyncActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    if (auctionDetail == null) {
                        Toast.makeText(AuctioningSyncActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(AuctioningSyncActivity.this, AuctioningBidListMoreActivity.class);
                    // The list screen gets the property number from the snapshot rather than from
                    // the propertyNum field. Both are set by the same full load.
                    intent.putExtra("propertyNum", auctionDetail.getPROPERTY_NUM());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Sends a normal bid to the offer endpoint. The only caller is the bid button, after its
     * login, data and plate checks.
     */
    private void do_submit(){
        String url = "https://auction-api.example/api/androidapi/offer";
        Log.i("offer",url);

        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                response=response.replace("\"","");

                Log.i("offer", response);
                if ("OK".equals(response)) {

                    Toast.makeText(AuctioningSyncActivity.this, "出价成功", Toast.LENGTH_SHORT).show();
                    AutoGetNextPiceMark=true;

                } else if ("未缴纳保证金".equals(response)&&hadJtpMark==true) {
                    Toast.makeText(AuctioningSyncActivity.this, "保证金不足请补交保证金", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AuctioningSyncActivity.this, response, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AuctioningSyncActivity.this, "出价失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("MEMBER_ID", (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", ""));
                params.put("OFFPRICE", bidPrice+"");
                params.put("LOT_NUM", auctionDetail.getLOT_NUM() + "");
                params.put("AUCTION_ID", auctionDetail.getAUCTION_ID());
                params.put("PERFORMANCE_ID", auctionDetail.getPERFORMANCE_ID());
                params.put("PROPERTY_NUM", propertyNum);
                params.put("AUC_FIELD", auctionDetail.getAUC_FIELD());
                params.put("AUCTIOB_MODE", auctionDetail.getAUCTIOB_MODE());
                return params;
            }
        };
        // Nothing on screen changes here. The new price and bid row appear when a later poll sees
        // the new final price or bid count.
        queue.add(request);

    }

    /**
     * Plays videoUrl in the VideoView. It is only called after the toggle has checked that the URL
     * is non-empty.
     */
    private void play_videozb(){
        Uri uri = Uri.parse(videoUrl);
        iv_video.setVideoURI(uri);
        iv_video.requestFocus();
        iv_video.start();
    }

    /**
     * Loads the web video page with videoUrlWeb appended as its webrtcUrl query value, installs
     * the web clients and registers the script bridge. Each tap repeats every step on the same
     * view.
     */
    private void play_videozb_web(){
        com.tencent.smtt.sdk.WebSettings webSettings = iv_videoweb.getSettings();
        // Wide viewport together with overview mode makes the page fit the view width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        iv_videoweb.loadUrl("https://auction-api.example/home/liveplayer?webrtcUrl="+videoUrlWeb);

        iv_videoweb.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                webView.loadUrl(s);
                // 相应完成返回true
                return true;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
            }
        });


        iv_videoweb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                System.out.println("标题在这里");
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {

            }
        });


        iv_videoweb.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                System.out.println("开始加载了");
            }
            @Override
            public void onPageFinished(WebView webView, String s){


            }

        });


        // Page script can call these methods through the name "Android". Each of the four buttons
        // passes a different combination of video settings to the X5 extension.
        iv_videoweb.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {
            }
            @JavascriptInterface
            public void onX5ButtonClicked(){

                enableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onCustomButtonClicked(){
                disableX5FullscreenFunc();
            }
            @JavascriptInterface
            public void onLiteWndButtonClicked(){
                enableLiteWndFunc();
            }
            @JavascriptInterface
            public void onPageVideoClicked(){
                enablePageVideoFunc();
            }
        }, "Android");

    }

    /**
     * All four helpers do nothing when getX5WebViewExtension returns null. This one asks for X5
     * full screen, with no small window, starting in full screen.
     */
    private void enableX5FullscreenFunc() {
        if (iv_videoweb.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放


            iv_videoweb.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * Differs from the X5 full-screen variant only in standardFullScreen, which is true here.
     */
    private void disableX5FullscreenFunc() {
        if (iv_videoweb.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放


            iv_videoweb.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * Same as the X5 full-screen variant except that supportLiteWnd is true.
     */
    private void enableLiteWndFunc() {
        if (iv_videoweb.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", true);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放


            iv_videoweb.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * Same as the X5 full-screen variant except that DefaultVideoScreen is 1, so playback starts
     * inside the page.
     */
    private void enablePageVideoFunc() {
        if (iv_videoweb.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放


            iv_videoweb.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * Asks the server for playable URLs for roomid. It is only called by the full load, after
     * roomid is found to be non-empty.
     */
    private void getVideoUrl() {
        String url ="https://auction-api.example/api/androidLive/createPlayerUrl?roomid=" + roomid;
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("GetLotDealMsg", response);

                Gson gson = new Gson();
                LiveBean lot = gson.fromJson(response, LiveBean.class);

                // Both URLs are stored and nothing starts playing. The video toggles read them
                // when tapped. If the request fails, the previous values remain.
                videoUrl = lot.getEntity().getHttpUrl();
                videoUrlWeb = lot.getEntity().getWebRtcUrl();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(request);
    }

    private void unCollect() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                RequestBody body = RequestBody.create(mediaType, "mid=" + SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", "")
                        + "&pnum=" + propertyNum);
                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidApi/RemoveLotFavor")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                okhttp3.Response response = client.newCall(request).execute();
                String s = response.body().string();
                emitter.onNext(s);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        s=s.replace("\"","");
                        if ("OK".equals(s)) {
                            Toast.makeText(AuctioningSyncActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                            isFav = false;
                            iv_collect.setImageResource(R.mipmap.collect_default);
                        } else {
                            Toast.makeText(AuctioningSyncActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void collect() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                RequestBody body = RequestBody.create(mediaType, "mid=" + SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", "")
                        + "&type=LOT&id=" + propertyNum);
                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidApi/SetUserFav")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();

                okhttp3.Response response = client.newCall(request).execute();
                String s = response.body().string();
                emitter.onNext(s);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        s=s.replace("\"","");
                        if ("您关注了此拍品".equals(s) || "您已关注了此拍品".equals(s)) {
                            Toast.makeText(AuctioningSyncActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            iv_collect.setImageResource(R.mipmap.collect_red);
                            isFav = true;
                        } else {
                            Toast.makeText(AuctioningSyncActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //初始化数据
    private void initialData() {
        // Reads the lot keys from the intent and the member fields from preferences. It then sets
        // the buttons for the intent status and starts loading and polling. It depends on
        // initialUI having bound the views first.
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("拍品详情");
        Intent intent = getIntent();
        // propertyNum and lotNum only serve until the first full load replaces them. auctionId
        // stays fixed and is part of every sync URL.
        propertyNum = intent.getStringExtra("propertyNum");
        lotNum = intent.getStringExtra("lotNum");
        status = intent.getStringExtra("status");
        auctionId = intent.getStringExtra("auctionId");

        // The "" defaults keep memberId and isvip non-null, which the equals calls in
        // checkbuttondisp rely on.
        memberId = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", "");
        memberName = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "name", "");
        leveltype = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "leveltype", "");
        isvip = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "isvip", "");

        checkbuttondisp();
        doing_proc();
    }

    /**
     * Sets which bidding controls are visible, from status, isvip, isBond, memberId and
     * bidMemberId. It runs after every load and poll, so visibility follows the server once a
     * second.
     */
    private void checkbuttondisp() {

        // For "H", a VIP or deposit-paying member gets the limit-bid button and the price row but
        // no immediate bid button. Anyone else gets only the deposit button.
        if ("H".equals(status)) {
            lin_pricetool.setVisibility(View.VISIBLE);
            if (isvip.equals("Y")) {
                btn_bid.setVisibility(View.GONE);
                btn_bidlimit.setVisibility(View.VISIBLE);
                btn_margin.setVisibility(View.GONE);
                lin_price.setVisibility(View.VISIBLE);
            } else {
                if (isBond) {
                    btn_bid.setVisibility(View.GONE);
                    btn_bidlimit.setVisibility(View.VISIBLE);
                    btn_margin.setVisibility(View.GONE);
                    lin_price.setVisibility(View.VISIBLE);
                }else {
                    btn_bid.setVisibility(View.GONE);
                    btn_bidlimit.setVisibility(View.GONE);
                    btn_margin.setVisibility(View.VISIBLE);
                    lin_price.setVisibility(View.GONE);
                }
            }

            lin_timemsg.setVisibility(View.GONE);
            btn_statustool.setVisibility(View.VISIBLE);
            btn_statustool.setText("拍卖会预展中");
        } else if ("A".equals(status)) {
            lin_pricetool.setVisibility(View.VISIBLE);
            if (isvip.equals("Y")) {
                // The member named in BID_MEMBERID loses the whole price tool bar. Example: status
                // "A", isvip "N", isBond true, memberId "m1", bidMemberId "m1" hides the bar. Once
                // bidMemberId changes, the next poll shows it again.
                if(memberId.equals(bidMemberId)){
                    lin_pricetool.setVisibility(View.GONE);
                } else {
                    btn_bid.setVisibility(View.VISIBLE);
                    btn_bidlimit.setVisibility(View.VISIBLE);
                    btn_margin.setVisibility(View.GONE);
                    lin_price.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-VIP member without a deposit sees only the deposit button while bidding is
                // open.
                if(isBond) {
                    if(memberId.equals(bidMemberId)){
                        lin_pricetool.setVisibility(View.GONE);
                    } else {
                        btn_bid.setVisibility(View.VISIBLE);
                        btn_bidlimit.setVisibility(View.VISIBLE);
                        btn_margin.setVisibility(View.GONE);
                        lin_price.setVisibility(View.VISIBLE);
                    }
                } else {
                    btn_bid.setVisibility(View.GONE);
                    btn_bidlimit.setVisibility(View.GONE);
                    btn_margin.setVisibility(View.VISIBLE);
                    lin_price.setVisibility(View.GONE);
                }
            }

            btn_statustool.setVisibility(View.VISIBLE);
            btn_statustool.setText("拍卖会拍卖中");

        } else {
            // Any other status, including null, hides every bidding control.
            lin_pricetool.setVisibility(View.GONE);
            lin_price.setVisibility(View.GONE);

            btn_bid.setVisibility(View.GONE);
            btn_bidlimit.setVisibility(View.GONE);
            btn_margin.setVisibility(View.GONE);

            lin_timemsg.setVisibility(View.GONE);
            btn_statustool.setVisibility(View.VISIBLE);
            btn_statustool.setText("拍卖会已结束");
        }

        //状态按钮始终隐藏
        btn_statustool.setVisibility(View.GONE);


    }

    /**
     * Starts one load-and-poll cycle. It re-reads the member fields, makes the request queue if it
     * is missing, asks for the full lot, and schedules the first poll one second later.
     */
    private void doing_proc(){
        // Re-reading here matters because onResume may call this after another screen changed the
        // login or VIP state.
        memberId = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", "");
        leveltype = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "leveltype", "");
        isvip = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "isvip", "");
        // One queue serves every call.
        if (queue == null) {
            queue = Volley.newRequestQueue(AuctioningSyncActivity.this);
        }

        // The full load and the first poll run independently, so their replies can arrive in
        // either order. Both create auctionDetail if it is still null.
        getSyncPaiPat();



        // 每一秒更新一个
        // Polls the lot about once per second. Each run re-posts itself only while isDestroy is
        // false, so setting that flag stops the chain after at most one more tick; onPause also
        // removes the pending run. Setting the flag back to false does not restart a chain that
        // has already stopped; only a new call to doing_proc does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 同步拍品场
                getBidListNew();
                // 如果没有结束，继续进行延时
                if (!isDestroy) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);

    }

    //初始化UI
    private void initialUI() {
        // Binds every view. The lot header and footer are inflated on their own and then attached
        // to the ListView around the bid rows.
        iv_exit = (ImageView) findViewById(R.id.actionBar_iv_left);
        tv_title = (TextView) findViewById(R.id.actionBar_tv_title);

        // Inflated with a null parent. They only become part of the screen through addHeaderView
        // and addFooterView below.
        View view_header = LayoutInflater.from(this).inflate(R.layout.inflater_lot_detail_header, null);
        View view_footer = LayoutInflater.from(this).inflate(R.layout.inflater_lot_detail_footer, null);
        iv = (ImageView) view_header.findViewById(R.id.iv);
        iv_collect = (ImageView) view_header.findViewById(R.id.iv_collect);
        iv_video = (VideoView) view_header.findViewById(R.id.iv_video);
        tv_video = (TextView) view_header.findViewById(R.id.tv_video);
        iv_videoweb = (X5WebView) view_header.findViewById(R.id.iv_videoweb);
        tv_videoweb = (TextView) view_header.findViewById(R.id.tv_videoweb);
        viewPager = (ViewPager) view_header.findViewById(R.id.viewPager);
        tv_lotName = (TextView) view_header.findViewById(R.id.tv_lotName);
        tv_currentPrice = (TextView) view_header.findViewById(R.id.tv_currentPrice);
        tv_startPrice = (TextView) view_header.findViewById(R.id.tv_startPrice);
        tv_ladder = (TextView) view_header.findViewById(R.id.tv_ladder);
        tv_commission = (TextView) view_header.findViewById(R.id.tv_commission);
        tv_delaysec = (TextView) view_header.findViewById(R.id.tv_delaysec);
        tv_myBid = (TextView) view_header.findViewById(R.id.tv_myBid);

        lin_timemsg = (LinearLayout) view_header.findViewById(R.id.lin_timemsg);
        tv_timemsg = (TextView) view_header.findViewById(R.id.tv_timemsg);
        tv_margin = (TextView) view_header.findViewById(R.id.tv_margin);
        tv_mylimit = (TextView) view_header.findViewById(R.id.tv_mylimit);
        tv_assistBid = (TextView) view_header.findViewById(R.id.tv_assistBid);

        tv_BidListMore = (TextView) view_header.findViewById(R.id.tv_BidListMore);


        tv_lottitle = (TextView) view_footer.findViewById(R.id.tv_lottitle);
        tv_dynasty = (TextView) view_footer.findViewById(R.id.tv_dynasty);
        tv_quantity = (TextView) view_footer.findViewById(R.id.tv_quantity);
        tv_storeage = (TextView) view_footer.findViewById(R.id.tv_storeage);
        tv_workstage = (TextView) view_footer.findViewById(R.id.tv_workstage);
        tv_degree = (TextView) view_footer.findViewById(R.id.tv_degree);
        tv_origin = (TextView) view_footer.findViewById(R.id.tv_origin);
        tv_weight = (TextView) view_footer.findViewById(R.id.tv_weight);
        tv_memo = (TextView) view_footer.findViewById(R.id.tv_memo);

        tv_lottitle_line =  view_footer.findViewById(R.id.tv_lottitle_line);
        tv_dynasty_line = view_footer.findViewById(R.id.tv_dynasty_line);
        tv_quantity_line = view_footer.findViewById(R.id.tv_quantity_line);
        tv_storeage_line = view_footer.findViewById(R.id.tv_storeage_line);
        tv_workstage_line = view_footer.findViewById(R.id.tv_workstage_line);
        tv_degree_line = view_footer.findViewById(R.id.tv_degree_line);
        tv_origin_line = view_footer.findViewById(R.id.tv_origin_line);
        tv_weight_line = view_footer.findViewById(R.id.tv_weight_line);
        tv_memo_line = view_footer.findViewById(R.id.tv_memo_line);

        tv_author = (TextView) view_footer.findViewById(R.id.tv_author);
        tv_cccm = (TextView) view_footer.findViewById(R.id.tv_cccm);
        tv_texture = (TextView) view_footer.findViewById(R.id.tv_texture);
        tv_form = (TextView) view_footer.findViewById(R.id.tv_form);
        tv_specialdesc = (TextView) view_footer.findViewById(R.id.tv_specialdesc);
        tv_inscription = (TextView) view_footer.findViewById(R.id.tv_inscription);
        tv_seal = (TextView) view_footer.findViewById(R.id.tv_seal);
        tv_publish = (TextView) view_footer.findViewById(R.id.tv_publish);
        tv_author_desc = (TextView) view_footer.findViewById(R.id.tv_author_desc);
        tv_memo_all = (TextView) view_footer.findViewById(R.id.tv_memo_all);

        tv_author_line = view_footer.findViewById(R.id.tv_author_line);
        tv_cccm_line = view_footer.findViewById(R.id.tv_cccm_line);
        tv_texture_line = view_footer.findViewById(R.id.tv_texture_line);
        tv_form_line = view_footer.findViewById(R.id.tv_form_line);
        tv_specialdesc_line = view_footer.findViewById(R.id.tv_specialdesc_line);
        tv_inscription_line = view_footer.findViewById(R.id.tv_inscription_line);
        tv_seal_line = view_footer.findViewById(R.id.tv_seal_line);
        tv_publish_line = view_footer.findViewById(R.id.tv_publish_line);
        tv_author_desc_line = view_footer.findViewById(R.id.tv_author_desc_line);
        tv_memo_all_line = view_footer.findViewById(R.id.tv_memo_all_line);

        listView = (ListView) findViewById(R.id.listView);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(view_header);
        listView.addFooterView(view_footer);
        // This adapter holds the bid rows. The full load, a lot change and every bid-list refresh
        // clear it and refill it.
        adapternew=new BidNewAdapter(this);
        listView.setAdapter(adapternew);


        lin_price = (LinearLayout) findViewById(R.id.lin_price);
        lin_pricetool = (LinearLayout) findViewById(R.id.lin_pricetool);
        btn_statustool = (Button) findViewById(R.id.btn_statustool);
        iv_reduce = (ImageView) findViewById(R.id.iv_reduce);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        tv_bidPrice = (TextView) findViewById(R.id.tv_bidPrice);
        btn_margin = (Button) findViewById(R.id.btn_margin);
        btn_bid = (Button) findViewById(R.id.btn_bid);
        btn_bidlimit = (Button) findViewById(R.id.btn_bidlimit);


        // The price tool bar stays hidden until checkbuttondisp has seen a status.
        lin_pricetool.setVisibility(View.GONE);


    }


    /**
     * Setting isDestroy stops any poll chain still pending. The X5 web view is destroyed so its
     * page and player stop with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        iv_videoweb.destroy();

    }

    /**
     * Removing every pending handler message stops the poll at once. Setting the flag alone would
     * let one more tick run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isDestroy = true;
        handler.removeCallbacksAndMessages(null);


    }

    /**
     * Sets isDestroy back to false and re-reads the member fields from preferences. On every
     * resume except the first it sets the buttons again and calls doing_proc to restart loading
     * and polling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
        // A login started from one of the click handlers takes effect here when the user returns.
        memberId = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "memberId", "");
        leveltype = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "leveltype", "");
        isvip = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "isvip", "");
        memberName = (String) SharedPreferencesUtil.getParam(AuctioningSyncActivity.this, "share_data", "name", "");

        // Later resumes restart the lot load and polling that onPause stopped.
        if(fristMark == false) {
            checkbuttondisp();
            doing_proc();
        }
        // The first onResume follows onCreate, which has started the load and the polling.
        fristMark=false;

    }

    //取消限价
    private void stopMyLimit() {
        // Asks the server to cancel this member's limit price for the current property. The reply
        // is only logged, and errors are ignored.
        String url = "https://auction-api.example/api/androidvalues/stopLimitPrice";
        Log.i("base_net", url);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("base_net", response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("property_num", propertyNum);
                params.put("mid", memberId);
                Log.i("base_net", params.toString());
                return params;
            }
        };
        queue.add(request);

    }


    //减超价
    private void reducePrice(int nowPrice) {
        // Asks GetPrePrice for the price step below nowPrice in this auction. It then shows the
        // reply and adopts it as the bid amount.
        String url = "https://auction-api.example/api/androidvalues/GetPrePrice";
        Log.i("GetPrePrice", url);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("GetPrePrice", response);
                // The reply is parsed as a double and cast to int. A reply that is not numeric
                // throws inside this callback.
                bidPrice = (int) (Double.parseDouble(response));
                tv_bidPrice.setText("￥" + MoneyFormatUtils.moneyFormat(bidPrice));
                currentPrice = bidPrice;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                // Uses the snapshot's auction id. Callers reach this only with a plate held, which
                // means a load has already run, but auctionDetail is not checked here.
                params.put("_auctionid", auctionDetail.getAUCTION_ID());
                params.put("_price", nowPrice+"");
                Log.i("base_net", params.toString());
                return params;
            }
        };
        queue.add(request);

    }


    //添超价
    private void addPrice(int nowPrice) {
        // Mirror of reducePrice using GetNextPrice. It sets bidPrice to the server's next step
        // above nowPrice and shows it.
        String url = "https://auction-api.example/api/androidvalues/GetNextPrice";
        Log.i("GetNextPrice", url);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("GetNextPrice", response);
                bidPrice = (int) (Double.parseDouble(response));
                tv_bidPrice.setText("￥" + MoneyFormatUtils.moneyFormat(bidPrice));
                currentPrice = bidPrice;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("_auctionid", auctionDetail.getAUCTION_ID());
                params.put("_price", nowPrice+"");
                return params;
            }
        };
        queue.add(request);

    }


    //调用同步接口，反回实体，更新拍品详情头，尾
    private void getSyncPaiPat(){
        // Full lot load. It fills the pictures, video room, bookmark icon, prices, footer details
        // and the auctionDetail snapshot that the bid requests use. Both doing_proc and a lot
        // change seen by the poll start it.
        String url = "https://auction-api.example/api/androidvalues/SyncPaiPat?aid="+ auctionId+ "&auction_hall=A&mid="+memberId;
        // Removes every occurrence of "android" from the URL, so this request goes to the values
        // path instead of androidvalues.
        url=url.replace("android","");
        Log.i("SyncPaiPat",url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("SyncPaiPat", response);
                Gson gs = new Gson();
                // Dtolotinfo carries the lot fields. IS_BOND, IS_FOLLOW and the next price come
                // from the outer object.
                LotDetailBean plot = gs.fromJson(response, LotDetailBean.class);
                LotDetailBean.DtolotinfoBean lot;
                lot = plot.getDtolotinfo();
                // 拍品显示
                if(plot.getDtolotinfo().getIMAGES_SMALL().size()>0) {
                    // 图片切页
                    lotDetailPagerAdapter = new LotDetailPagerAdapter(AuctioningSyncActivity.this, plot.getDtolotinfo());
                    // The pager only gets an adapter when the lot has small images. Otherwise the
                    // pager keeps whatever it showed before.
                    viewPager.setAdapter(lotDetailPagerAdapter);
                }

                // A non-empty room id starts getVideoUrl, so the stream URLs arrive after this
                // load.
                roomid= lot.getONLINE_VIDEO_URL_B2();
                if(roomid != null && !roomid.equals("")) {
                    getVideoUrl();
                }

                // A new snapshot has LOT_NUM 0, so the first load always takes the lot-change
                // branch below unless the lot number itself is 0.
                if(auctionDetail == null){
                    auctionDetail = new AuctionDetail();
                }

                //交易会不一样了，重新获取拍品实体，状态，并清空竞拍记录
                if(auctionDetail.getLOT_NUM()!=lot.getLOT_NUM()) {
                    // Lot changed: the bid rows are cleared, polling is allowed again and the
                    // header image is loaded for the new lot.
                    adapternew.clear();
                    isDestroy = false;
                    // 图像显示
                    if(lot.getIMAGES_SMALL().size()>0) {
                        // A new ImageLoader with a new BitmapCache is built for each lot change,
                        // so cached bitmaps do not carry over from one lot to the next.
                        ImageLoader imageLoader = new ImageLoader(queue, new BitmapCache());
                        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv, R.mipmap.image_error, R.mipmap.image_error);
                        imageLoader.get(plot.getDtolotinfo().getIMAGES_SMALL().get(0), listener);
                    }

                    adapternew.clear();
                    List<LotBidBean> emptyList = new List<LotBidBean>() {
                        @Override
                        public void add(int index, LotBidBean element) {}

                        @Override
                        public boolean add(LotBidBean element) {
                            return false;
                        }

                        @Override
                        public boolean addAll(int index, Collection<? extends LotBidBean> collection) {
                            return false;
                        }

                        @Override
                        public boolean addAll(Collection<? extends LotBidBean> collection) {
                            return false;
                        }

                        @Override
                        public void clear() {}

                        @Override
                        public boolean contains(Object object) {
                            return false;
                        }

                        @Override
                        public boolean containsAll(Collection<?> collection) {
                            return false;
                        }

                        @Override
                        public LotBidBean get(int index) {
                            return null;
                        }

                        @Override
                        public int indexOf(Object object) {
                            return 0;
                        }

                        @Override
                        public boolean isEmpty() {
                            return false;
                        }

                        @Override
                        public Iterator<LotBidBean> iterator() {
                            return null;
                        }

                        @Override
                        public int lastIndexOf(Object object) {
                            return 0;
                        }

                        @Override
                        public ListIterator<LotBidBean> listIterator() {
                            return null;
                        }

                        @Override
                        public ListIterator<LotBidBean> listIterator(int index) {
                            return null;
                        }

                        @Override
                        public LotBidBean remove(int index) {
                            return null;
                        }

                        @Override
                        public boolean remove(Object object) {
                            return false;
                        }

                        @Override
                        public boolean removeAll(Collection<?> collection) {
                            return false;
                        }

                        @Override
                        public boolean retainAll(Collection<?> collection) {
                            return false;
                        }

                        @Override
                        public LotBidBean set(int index, LotBidBean element) {
                            return null;
                        }

                        @Override
                        public int size() {
                            return 0;
                        }

                        @Override
                        public List<LotBidBean> subList(int fromIndex, int toIndex) {
                            return null;
                        }

                        @Override
                        public Object[] toArray() {
                            return new Object[0];
                        }

                        @Override
                        public <T> T[] toArray(T[] array) {
                            return null;
                        }
                    };
                    adapternew.addDatas( emptyList);//刷新拍品竞价记录
                }

                // Status fields are updated before checkbuttondisp so the buttons match this
                // reply.
                status = lot.getPERFORMANCE_STATUS();
                bidStatus=lot.getBID_STATUS();

                // A deposit change is picked up here and by every poll.
                isBond=plot.isIS_BOND();

                // Only an IS_FOLLOW of exactly "OK" shows the red bookmark. Null or any other
                // value shows the default icon.
                if (plot.getIS_FOLLOW() !=null && plot.getIS_FOLLOW().equals("OK")) {
                    iv_collect.setImageResource(R.mipmap.collect_red);
                    isFav = true;
                } else {
                    iv_collect.setImageResource(R.mipmap.collect_default);
                    isFav = false;
                }

                //重置button状态，检查是否有号牌
                checkbuttondisp();
                // Plate lookup only runs for a logged-in member, because myBid needs a member id.
                if(!"".equals(memberId)){
                    checkMyBid();
                }

                // A final bid status stops the poll chain at its next tick. onResume or a later
                // lot change can start it again.
                if("Y".equals(bidStatus) || "N".equals(bidStatus) || "C".equals(bidStatus)){
                    isDestroy = true;
                }
                // Header line in the form "LOT <number> <author> <title>".
                tv_lotName.setText("LOT " + lot.getLOT_NUM() + " " + lot.getAUTHOR() + " " + lot.getLOTTITLE());
                tv_currentPrice.setText("￥" + MoneyFormatUtils.moneyFormat((int) lot.getFINAL_PRICE()));
                tv_startPrice.setText("起拍价：" + MoneyFormatUtils.moneyFormat((int) lot.getSTART_PRICE()));
                tv_ladder.setText("竞价阶梯");
                // The commission rate is cast to int before formatting, so a rate of 15.5 shows as
                // 15.
                tv_commission.setText("佣金：" + MoneyFormatUtils.moneyFormat((int) lot.getBID_COMMISSION_RATE()) + "%");

                // Before any bid (final price 0), the suggested amount is the start price.
                // Example: final 0, start 5000 gives bidPrice 5000. Once bidding exists, the
                // server's NextPrice is used instead.
                if (lot.getFINAL_PRICE() == 0) {
                    currentPrice = 0;
                    bidPrice=(int) lot.getSTART_PRICE();
                } else {
                    currentPrice = (int) lot.getFINAL_PRICE();
                    bidPrice=(int)plot.getNextPrice();
                }

                // Unlike the poll, this load always overwrites the shown bid amount, whatever
                // AutoGetNextPiceMark says.
                tv_bidPrice.setText("￥" + MoneyFormatUtils.moneyFormat(bidPrice));


                tv_delaysec.setText("延时：" + MoneyFormatUtils.moneyFormat(lot.getPERFORMANCE_DELAY_SEC()) + "秒");

                //竞投文字
                if (lot.getLOTTITLE().equals("")) {
                    // An empty value hides both the row and its divider line. The same pattern
                    // repeats for each detail field below. Only AUTHOR_DESC is also checked for
                    // null.
                    tv_lottitle.setVisibility(View.GONE);
                    tv_lottitle_line.setVisibility(View.GONE);
                }else {
                    tv_lottitle.setText("拍品名称：" + lot.getLOTTITLE());
                }

                if (lot.getAUTHOR().equals("")) {
                    tv_author.setVisibility(View.GONE);
                    tv_author_line.setVisibility(View.GONE);
                }else {
                    tv_author.setText("作者：" + lot.getAUTHOR());
                }

                if (lot.getDYNASTY().equals("")) {
                    tv_dynasty.setVisibility(View.GONE);
                    tv_dynasty_line.setVisibility(View.GONE);
                }else {
                    tv_dynasty.setText("年代：" + lot.getDYNASTY());
                }

                if (lot.getCCCM().equals("")) {
                    tv_cccm.setVisibility(View.GONE);
                    tv_cccm_line.setVisibility(View.GONE);
                }else {
                    tv_cccm.setText("尺寸CM：" + lot.getCCCM());
                }

                if (lot.getTEXTURE().equals("")) {
                    tv_texture.setVisibility(View.GONE);
                    tv_texture_line.setVisibility(View.GONE);
                }else {
                    tv_texture.setText("材质：" + lot.getTEXTURE());
                }

                if (lot.getQUANTITY().equals("")) {
                    tv_quantity.setVisibility(View.GONE);
                    tv_quantity_line.setVisibility(View.GONE);
                }else {
                    tv_quantity.setText("数量：" + lot.getQUANTITY());
                }

                if (lot.getSTORAGE().equals("")) {
                    tv_storeage.setVisibility(View.GONE);
                    tv_storeage_line.setVisibility(View.GONE);
                }else {
                    tv_storeage.setText("仓储：" + lot.getSTORAGE());
                }

                if (lot.getWORKSTAGE().equals("")) {
                    tv_workstage.setVisibility(View.GONE);
                    tv_workstage_line.setVisibility(View.GONE);
                }else {
                    tv_workstage.setText("工序：" + lot.getWORKSTAGE());
                }

                if (lot.getDEGREE().equals("")) {
                    tv_degree.setVisibility(View.GONE);
                    tv_degree_line.setVisibility(View.GONE);
                }else {
                    tv_degree.setText("容量/度数：" + lot.getDEGREE());
                }

                if (lot.getORIGIN().equals("")) {
                    tv_origin.setVisibility(View.GONE);
                    tv_origin_line.setVisibility(View.GONE);
                }else {
                    tv_origin.setText("产地：" + lot.getORIGIN());
                }

                if (lot.getWEIGHT().equals("")) {
                    tv_weight.setVisibility(View.GONE);
                    tv_weight_line.setVisibility(View.GONE);
                }else {
                    tv_weight.setText("重量：" + lot.getWEIGHT());
                }

                if (lot.getFORM().equals("")) {
                    tv_form.setVisibility(View.GONE);
                    tv_form_line.setVisibility(View.GONE);
                }else {
                    tv_form.setText("装裱形式：" + lot.getFORM());
                }

                if (lot.getSPECIALDESC().equals("")) {
                    tv_specialdesc.setVisibility(View.GONE);
                    tv_specialdesc_line.setVisibility(View.GONE);
                }else {
                    tv_specialdesc.setText("中文说明：" + lot.getSPECIALDESC());
                }

                if (lot.getSEAL().equals("")) {
                    tv_seal.setVisibility(View.GONE);
                    tv_seal_line.setVisibility(View.GONE);
                }else {
                    tv_seal.setText("钤印：" + lot.getSEAL());
                }

                if (lot.getINSCRIPTIONS().equals("")) {
                    tv_inscription.setVisibility(View.GONE);
                    tv_inscription_line.setVisibility(View.GONE);
                }else {
                    tv_inscription.setText("款识：" + lot.getINSCRIPTIONS());
                }

                if (lot.getPUBLISH().equals("")) {
                    tv_publish.setVisibility(View.GONE);
                    tv_publish_line.setVisibility(View.GONE);
                }else {
                    tv_publish.setText("出版物：" + lot.getPUBLISH());
                }

                if (lot.getAUTHOR_DESC()==null || lot.getAUTHOR_DESC().equals("")) {
                    tv_author_desc.setVisibility(View.GONE);
                    tv_author_desc_line.setVisibility(View.GONE);
                }else {
                    tv_author_desc.setText("作者简介：" + lot.getAUTHOR_DESC());
                }

                if (lot.getMEMO_ALL().equals("")) {
                    tv_memo_all.setVisibility(View.GONE);
                    tv_memo_all_line.setVisibility(View.GONE);
                }else {
                    tv_memo_all.setText(lot.getMEMO_ALL());
                }

                if (lot.getMEMO().equals("")) {
                    tv_memo.setVisibility(View.GONE);
                    tv_memo_line.setVisibility(View.GONE);
                }else {
                    tv_memo.setText(lot.getMEMO());
                }


                // These updates come last. From here on, propertyNum, lotNum and the snapshot
                // describe this lot for bids, the ladder screen and the bid-list screen.
                propertyNum = lot.getPROPERTY_NUM();
                lotNum = lot.getLOT_NUM() + "";

                // The snapshot's LOT_NUM is only updated here. Until this reply arrives, every
                // poll that sees a different lot number takes its lot-change branch again.
                auctionDetail.setAUC_FIELD(lot.getAUC_FIELD());
                auctionDetail.setAUCTIOB_MODE(lot.getAUCTIOB_MODE());
                auctionDetail.setAUCTION_ID(lot.getAUCTION_ID());
                auctionDetail.setLOT_NUM(lot.getLOT_NUM());
                auctionDetail.setLOT_TITLE(lot.getLOTTITLE());
                auctionDetail.setPERFORMANCE_ID(lot.getPERFORMANCE_ID());

                auctionDetail.setPROPERTY_NUM(lot.getPROPERTY_NUM());


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(request);
    }


    //同步拍品简要信息，出价变化时更新竞拍记录
    private void getBidListNew(){
        // Poll request, run about once a second by the handler chain. It sends templot, the lot
        // number from the previous poll, and applies status, VIP, deposit, limit and price
        // changes. It refreshes the bid list only when something bid-related changed.
        String url = "https://auction-api.example/api/androidvalues/SyncPaiPatSmall?aid="+ auctionId+ "&auction_hall=A&mid="+memberId+"&templot="+templot;
        Log.i("SyncPaiPatSmall",url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("SyncPaiPatSmall", response);
                Gson gs = new Gson();
                // Outer object carries IS_BOND, next price, deposit totals and the previous lot's
                // result. Dtolotinfo carries the current lot's fields.
                LotDetailSmallBean plotsmall = gs.fromJson(response, LotDetailSmallBean.class);
                LotDetailSmallBean.dtolotinfoBean lotsmall;
                lotsmall = plotsmall.getDtolotinfo();

                // The poll can answer before the full load. In that case it creates the snapshot
                // with LOT_NUM 0 so the comparison below can run.
                if(auctionDetail == null){
                    auctionDetail = new AuctionDetail();
                }

                // Lot number differs from the snapshot: the previous lot has ended or this is the
                // first look. The list is reset and the full load is requested again.
                if(auctionDetail.getLOT_NUM()!=lotsmall.getLOT_NUM()){
                    oldFinalPrice=0;
                    if(!TextUtils.isEmpty(memberId)) {
                        if(plotsmall.getPREV_BID_MEMBERID()!=null) {
                            // Previous final price, cast to int and formatted, for the win
                            // message.
                            String oldPriceTag=MoneyFormatUtils.moneyFormat((int) plotsmall.getPREV_FINAL_PRICE());
                            // Runs before bidMemberId and auctionDetail are updated. deal_proc
                            // therefore compares the previous lot's winner with the leader seen on
                            // the previous poll, and its text uses the previous lot's number and
                            // title.
                            deal_proc(plotsmall.getPREV_BID_MEMBERID(),plotsmall.getPREV_BID_STATUS(), oldPriceTag,auctionDetail,bidMemberId);
                        }
                    }


                    // Asks for the new lot's full details. The snapshot keeps the old lot number
                    // until that reply arrives.
                    getSyncPaiPat();//初始化
                    adapternew.clear();

                    isDestroy = false;

                    isHadbidprice_proc_done=false;

                    isHadbidprice=false;

                        adapternew.clear();
                        List<LotBidBean> emptyList = new List<LotBidBean>() {
                            @Override
                            public void add(int index, LotBidBean element) {}

                            @Override
                            public boolean add(LotBidBean element) {
                                return false;
                            }

                            @Override
                            public boolean addAll(int index, Collection<? extends LotBidBean> collection) {
                                return false;
                            }

                            @Override
                            public boolean addAll(Collection<? extends LotBidBean> collection) {
                                return false;
                            }

                            @Override
                            public void clear() {}

                            @Override
                            public boolean contains(Object object) {
                                return false;
                            }

                            @Override
                            public boolean containsAll(Collection<?> collection) {
                                return false;
                            }

                            @Override
                            public LotBidBean get(int index) {
                                return null;
                            }

                            @Override
                            public int indexOf(Object object) {
                                return 0;
                            }

                            @Override
                            public boolean isEmpty() {
                                return false;
                            }

                            @Override
                            public Iterator<LotBidBean> iterator() {
                                return null;
                            }

                            @Override
                            public int lastIndexOf(Object object) {
                                return 0;
                            }

                            @Override
                            public ListIterator<LotBidBean> listIterator() {
                                return null;
                            }

                            @Override
                            public ListIterator<LotBidBean> listIterator(int index) {
                                return null;
                            }

                            @Override
                            public LotBidBean remove(int index) {
                                return null;
                            }

                            @Override
                            public boolean remove(Object object) {
                                return false;
                            }

                            @Override
                            public boolean removeAll(Collection<?> collection) {
                                return false;
                            }

                            @Override
                            public boolean retainAll(Collection<?> collection) {
                                return false;
                            }

                            @Override
                            public LotBidBean set(int index, LotBidBean element) {
                                return null;
                            }

                            @Override
                            public int size() {
                                return 0;
                            }

                            @Override
                            public List<LotBidBean> subList(int fromIndex, int toIndex) {
                                return null;
                            }

                            @Override
                            public Object[] toArray() {
                                return new Object[0];
                            }

                            @Override
                            public <T> T[] toArray(T[] array) {
                                return null;
                            }
                        };
                        adapternew.addDatas( emptyList);//刷新拍品竞价记录

                }

                // Remembered so the next poll can send it as templot.
                templot= lotsmall.getLOT_NUM();

                status = lotsmall.getPERFORMANCE_STATUS();
                // Must be assigned after the lot-change block so that deal_proc above saw the
                // previous value.
                bidMemberId = lotsmall.getBID_MEMBERID();

                bidStatus=lotsmall.getBID_STATUS();

                isBond=plotsmall.isIS_BOND();
                // VIP status comes from the server on every poll and is saved to preferences, so
                // other screens read the same value.
                if("VIP".equals(lotsmall.getUSER_VIP())) {
                    isvip="Y";
                    SharedPreferencesUtil.setParam(AuctioningSyncActivity.this,"share_data", "isvip", "Y");
                }  else {
                    isvip="N";
                    SharedPreferencesUtil.setParam(AuctioningSyncActivity.this,"share_data", "isvip", "N");
                }

                tv_timemsg.setText("拍卖时间安排以现场拍卖师为准");

                // Only a non-null "Y" allows assist bids. Null or any other value turns them off.
                if(lotsmall.getALLOW_ASSIST_JTP()!=null) {
                    if (lotsmall.getALLOW_ASSIST_JTP().equals("Y")) {
                        isAllowAssistBid = true;
                    } else {
                        isAllowAssistBid = false;
                    }
                } else {
                    isAllowAssistBid = false;
                }

                //重置button状态，检查是否有号牌
                tv_assistBid.setVisibility(View.GONE);
                // The assist-bid entry is hidden just before this, on every poll. The buttons are
                // then recomputed from the fields this reply has just set.
                checkbuttondisp();

                // Repeats the plate lookup each second for a logged-in member, so hadJtpMark
                // follows the server, including after a plate is chosen in setMyBid.
                if(!"".equals(memberId)){
                    checkMyBid();
                }

                if("Y".equals(bidStatus) || "N".equals(bidStatus) || "C".equals(bidStatus)){
                }

                tv_currentPrice.setText("￥" + MoneyFormatUtils.moneyFormat((int) lotsmall.getFINAL_PRICE()));

                // With AutoGetNextPiceMark false, the shown bid amount is left as the user set it,
                // while currentPrice still tracks the server.
                if (lotsmall.getFINAL_PRICE() == 0) {
                    currentPrice = 0;
                    if(AutoGetNextPiceMark == true) bidPrice = (int) lotsmall.getSTART_PRICE();
                } else {
                    currentPrice = (int) lotsmall.getFINAL_PRICE();
                    if(AutoGetNextPiceMark == true) bidPrice = (int) plotsmall.getNextPrice();
                }

                if(AutoGetNextPiceMark == true) {
                    tv_bidPrice.setText("￥" + MoneyFormatUtils.moneyFormat(bidPrice));
                }

                tv_delaysec.setText("延时：" + MoneyFormatUtils.moneyFormat(lotsmall.getPERFORMANCE_DELAY_SEC()) + "秒");

                // Any exception in this block, such as a null upper limit or a limit price that is
                // not numeric, becomes a toast instead of ending the callback. The rest of the
                // poll handling below still runs.
                try {
                        if(lotsmall.getMY_LIMIT_PRICE()!=null) {
                            tv_mylimit.setVisibility(View.VISIBLE);
                            // Commas are removed before parsing, so "12,000" becomes 12000 and is
                            // formatted again for display.
                            String tvmymyg="我的委托出价 ￥"+ MoneyFormatUtils.moneyFormat( Integer.parseInt(lotsmall.getMY_LIMIT_PRICE().replace(",",""))) +"(点击取消)";
                            tv_mylimit.setText(tvmymyg);
                        } else {
                                tv_mylimit.setText("");
                                tv_mylimit.setVisibility(View.GONE);
                        }

                    // VIP members and members whose upper limit is "无上限" see the same
                    // unlimited-quota text. Everyone else sees their deposit total and remaining
                    // quota.
                    if(isvip.equals("Y")) {

                        tv_margin.setText("VIP用户出价额度无限");

                    } else {
                        if(plotsmall.getofferUpperLimit().equals("无上限")) {

                            tv_margin.setText("VIP用户出价额度无限");

                        } else {

                            tv_margin.setText("保证金"+plotsmall.getTotalDepositPrice()+"可用额度"+plotsmall.getofferUpperLimit());

                        }
                    }


                }catch(Exception e) {
                    Toast.makeText(AuctioningSyncActivity.this,"委托出价相关："+e.getMessage(),Toast.LENGTH_SHORT).show();
                }


                // The flag is set before the request so that later polls do not send it again
                // while it is in flight.
                if(isHadbidprice_proc_done == false) {
                    isHadbidprice_proc_done=true;
                    getMeifHadBidprice(lotsmall.getAUCTION_ID(), lotsmall.getLOT_NUM());

                }


                // The bid list is refetched when the final price differs from the last refresh,
                // when it still equals the start price, or when the bid count changed. Example:
                // last refresh at 8000, final 8000, start 5000, count 3 to 3 gives no fetch; count
                // 3 to 4 fetches.
                if(oldFinalPrice != lotsmall.getFINAL_PRICE() || lotsmall.getFINAL_PRICE()==lotsmall.getSTART_PRICE() || !(oldbidcount==lotsmall.getBID_COUNT())) {

                    getBidListNew2(lotsmall.getAUCTION_ID(), lotsmall.getLOT_NUM());

                    oldFinalPrice = lotsmall.getFINAL_PRICE();

                }


                // Updated on every poll. oldFinalPrice, by contrast, only moves when a refresh is
                // started.
                oldbidcount= lotsmall.getBID_COUNT();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(request);


    }


    //共用
    private void deal_proc(String bidMemberId,String bidStatus,String PriceTag, AuctionDetail oldaucitionDetail,String oldchkbidmemberid) {
        // Shows the win dialog only when three conditions hold. The previous lot's winner must
        // match the leader seen on the previous poll and also this member, and its status must be
        // "Y". A null winner never matches.
        if(bidMemberId != null && bidMemberId.equals(oldchkbidmemberid) && bidMemberId.equals(memberId) && "Y".equals(bidStatus)){
            // Message lines: buyer name, lot number, lot title, then the hammer price text.
            String msg ="恭喜买家<" + memberName +">\n成功竞得 Lot "+ oldaucitionDetail.getLOT_NUM() +"\n" + oldaucitionDetail.getLOT_TITLE() + "\n落槌价 "+ PriceTag + "\n";
            showDealDialog(msg);
        }

    }


    //获取竞拍记录并更新adapter
    private void getBidListNew2(String auction_id, int lot_num){
        // Fetches the bid rows for one lot, with mode T, and replaces the adapter contents with
        // them. The poll calls it when the price or bid count changed.
        String url = "https://auction-api.example/api/androidvalues/PatSmallBidList?mid=" + memberId + "&aid=" + auction_id + "&lot_num=" + lot_num + "&mode=T";
        Log.i("base_net", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("base_net", response);
                Gson gs = new Gson();
                // A body of null or an empty body gives a null list. Then the adapter is left as
                // it was and the flag is unchanged.
                List<LotBidBean> list = gs.fromJson(response, new TypeToken<List<LotBidBean>>(){}.getType());



                // Once set, the flag stays true for the lot. The scan stops at the first row whose
                // BID_SHOW contains "我的出价".
                if(isHadbidprice==false && list != null) {
                    for(int i=0;i<=list.size()-1;i++) {
                        if(list.get(i).getBID_SHOW().indexOf("我的出价") != -1){
                            isHadbidprice=true;
                            break;
                        }
                    }

                }


                // Clearing first keeps the rows from building up across refreshes. The adapter
                // shows exactly the latest server list.
                if(list != null){
                    adapternew.clear();
                    adapternew.addDatas( list);//刷新拍品竞价记录
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(request);

    }



    //获取含辅助号牌的竞拍记录并更新adapter
    private void getBidListNew3(String auction_id, int lot_num){
        String url = "https://auction-api.example/api/androidvalues/PatSmallBidListWithAssist?mid=" + memberId + "&aid=" + auction_id + "&lot_num=" + lot_num + "&mode=T";
        Log.i("base_net", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("base_net", response);
                Gson gs = new Gson();
                List<LotBidBean> list = gs.fromJson(response, new TypeToken<List<LotBidBean>>(){}.getType());



                if(isHadbidprice==false && list != null) {
                    for(int i=0;i<=list.size()-1;i++) {
                        if(list.get(i).getBID_SHOW().indexOf("我的出价") != -1){
                            isHadbidprice=true;
                            break;
                        }
                    }

                }


                if(list != null){
                    adapternew.clear();
                    adapternew.addDatas( list);//刷新拍品竞价记录
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(request);

    }
    //检查是否有出过价
    private void getMeifHadBidprice(String auction_id,int lot_num) {
        // Asks whether this member has already bid on the lot. Any answer beginning with OK sets
        // isHadbidprice, and other answers leave it as it is.
        String url = "https://auction-api.example/api/androidvalues/CeckMeIfHadBidPrice?mid="+memberId+ "&aid=" + auction_id + "&lot_num=" +lot_num ;
        Log.i("base_net", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                response=response.replace("\"","");
                Log.i("base_net", response);
                Gson gs = new Gson();
                // Only the first two characters are compared, so a reply that starts with OK and
                // continues with more text also counts.
                if ("OK".equals(response.substring(0,2))) {
                    isHadbidprice=true;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(request);
    }


    //共用
    private void showDealDialog(String msg) {

            // Shows msg in the dialog_deal layout. Its positive text view closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(AuctioningSyncActivity.this);
            View view = LayoutInflater.from(AuctioningSyncActivity.this).inflate(R.layout.dialog_deal, null);
            builder.setView(view);
            TextView tvMsg = (TextView) view.findViewById(R.id.tv_lot);
            TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
            tvMsg.setText(msg);
            // This local dialog shadows the dialog field. The click listener dismisses this local
            // one.
            AlertDialog dialog = builder.create();
            dialog.show();
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
    }

    private void showDealDialogTest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AuctioningSyncActivity.this);
        View view = LayoutInflater.from(AuctioningSyncActivity.this).inflate(R.layout.dialog_deal, null);
        builder.setView(view);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_lot);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvMsg.setText("AAAAAAAAAAAAAA");
        AlertDialog dialog = builder.create();
        dialog.show();
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AuctioningSyncActivity.this," AAAAAAAAAAAAAAAAAA",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }


    //检查是否有号牌
    private void checkMyBid() {
        // Looks up this member's plate for the auction off the main thread. "-1" means no plate.
        // Any other reply is taken as the plate and shown. A failed request changes nothing.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidapi/myBid?aid="+auctionId +  "&mid=" + memberId)
                        .method("GET", null).build();
                okhttp3.Response response = client.newCall(request).execute();
                String res = response.body().string();
                emitter.onNext(res);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        Log.i("myBid", res);
                        // Only the exact reply "-1" clears the flag. Every other body, error text
                        // included, counts as holding a plate.
                        if ("-1".equals(res)) {
                            hadJtpMark=false;
                        } else {
                            hadJtpMark=true;
                            tv_myBid.setText("我的号牌："+res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //选号牌
    private void chooseMyBid() {
        // Fetches the free plates for the auction as a JSON string array and shows them in a
        // four-column grid. A tap picks one through setMyBid, and the change link fetches a new
        // list.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidapi/bidList?aid="+auctionId)
                        .method("GET", null)
                        .build();
                okhttp3.Response response = client.newCall(request).execute();
                String res = response.body().string();
                emitter.onNext(res);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        Log.i("bidList", res);
                        Gson gson = new Gson();
                        // Each list element is a plate label. setMyBid later sends it as bid_id.
                        List<String> list = gson.fromJson(res, new TypeToken<List<String>>() {

                        }.getType());

                        AlertDialog.Builder builder = new AlertDialog.Builder(AuctioningSyncActivity.this);
                        View view = LayoutInflater.from(AuctioningSyncActivity.this).inflate(R.layout.dialog_bid_list, null);
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        BidListAdapter adapter = new BidListAdapter(R.layout.inflater_bid_list, list);
                        recyclerView.setLayoutManager(new GridLayoutManager(AuctioningSyncActivity.this, 4));
                        recyclerView.setAdapter(adapter);
                        builder.setTitle("请选择您的号牌");
                        builder.setView(view);
                        AlertDialog tt = builder.create();

                        TextView textView = view.findViewById(R.id.tv_change);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After a successful choice, both the change link and the grid
                                // only show a toast.
                                if(selJtpMark == true){
                                    Toast.makeText(AuctioningSyncActivity.this," 号牌已选,点边缘返回",Toast.LENGTH_SHORT).show();
                                } else {
                                    tt.dismiss();
                                    chooseMyBid();
                                }
                            }
                        });

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if(selJtpMark == true){
                                    Toast.makeText(AuctioningSyncActivity.this," 号牌已选,点边缘返回",Toast.LENGTH_SHORT).show();
                                } else {
                                    // The chosen label is sent to the server. The dialog closes at
                                    // once, before the reply arrives.
                                    String s = (String) adapter.getItem(position);
                                    setMyBid(s);
                                    tt.dismiss();
                                }
                            }
                        });

                        tt.show();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

    //设置号牌
    private void setMyBid(String s) {
        // Claims plate s for this member in this auction. Success updates the label and locks the
        // chooser. hadJtpMark is only set by the next checkMyBid.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                Request request = new Request.Builder()
                        .url("https://auction-api.example/api/androidapi/addBid?aid="+auctionId + "&mid="+memberId + "&bid_id=" + s)
                        .method("GET", null)
                        .build();
                okhttp3.Response response = client.newCall(request).execute();
                String res = response.body().string();
                emitter.onNext(res);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        Log.i("addBid", res);
                        Gson gson = new Gson();
                        AddMyBidResponse response = gson.fromJson(res, AddMyBidResponse.class);
                        // Only the exact RETURN_VALUE "success" counts. Otherwise the server's Msg
                        // follows the failure text.
                        if ("success".equals(response.getRETURN_VALUE())) {
                            Toast.makeText(AuctioningSyncActivity.this, "选择号牌成功", Toast.LENGTH_SHORT).show();
                            tv_myBid.setText("我的号牌："+s);
                            selJtpMark=true;
                        } else {
                            Toast.makeText(AuctioningSyncActivity.this, "选择号牌失败，" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Gson target for the addBid reply. The field names must match the JSON keys RETURN_VALUE and
     * Msg.
     */
    private class AddMyBidResponse {
        private String RETURN_VALUE;

        public String getRETURN_VALUE() {
            return RETURN_VALUE;
        }

        public void setRETURN_VALUE(String RETURN_VALUE) {
            this.RETURN_VALUE = RETURN_VALUE;
        }

        private String Msg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }

    /**
     * Snapshot of the loaded lot's identity. The bid requests, the lot-change check and the win
     * message read it. Every field except LOT_NUM is filled only by the full load.
     */
    private class AuctionDetail {
        /**
         * Defaults to 0 in a new snapshot, and the poll compares it with each polled lot number.
         */
        private int LOT_NUM;

        public int getLOT_NUM() {
            return LOT_NUM;
        }

        public void setLOT_NUM(int LOT_NUM) {
            this.LOT_NUM = LOT_NUM;
        }

        private String LOT_TITLE;

        public String getLOT_TITLE() {
            return LOT_TITLE;
        }

        public void setLOT_TITLE(String LOT_TITLE) {
            this.LOT_TITLE = LOT_TITLE;
        }

        private String AUCTION_ID;

        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        public void setAUCTION_ID(String AUCTION_ID) {
            this.AUCTION_ID = AUCTION_ID;
        }

        private String PERFORMANCE_ID;

        public String getPERFORMANCE_ID() {
            return PERFORMANCE_ID;
        }

        public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
            this.PERFORMANCE_ID = PERFORMANCE_ID;
        }

        private String PROPERTY_NUM;

        public String getPROPERTY_NUM() {
            return PROPERTY_NUM;
        }

        public void setPROPERTY_NUM(String PROPERTY_NUM) {
            this.PROPERTY_NUM = PROPERTY_NUM;
        }

        private String AUC_FIELD;

        public String getAUC_FIELD() {
            return AUC_FIELD;
        }

        public void setAUC_FIELD(String AUC_FIELD) {
            this.AUC_FIELD = AUC_FIELD;
        }

        private String AUCTIOB_MODE;

        public String getAUCTIOB_MODE() {
            return AUCTIOB_MODE;
        }

        public void setAUCTIOB_MODE(String AUCTIOB_MODE) {
            this.AUCTIOB_MODE = AUCTIOB_MODE;
        }

    }


    //图像
    private class BitmapCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
        /**
         * Volley image cache for the header picture, keyed by URL. Each lot change creates a new
         * one.
         */
        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            // Limit of 10 MiB (10,485,760 bytes), measured with the sizeOf override below.
            int maxSize = 10 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Size is the bitmap's bytes per row times its height. Example: 800 by 600 at
                    // 4 bytes a pixel is 3200 times 600, or 1,920,000 bytes, so five such images
                    // fit.
                    return value.getRowBytes() * value.getHeight();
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
}
