/*
 * Shows one auction lot while it is live, and lets a logged-in member follow it, pick a paddle
 * number, and place immediate or limit bids. onCreate wires the views, reads the member from
 * SharedPreferences and starts doing_proc. doing_proc loads the full lot once and then polls the
 * compact lot state every second. Each response refreshes shared fields such as status, bidStatus,
 * isBond, isvip and the suggested bidPrice, then calls checkbuttondisp to decide which controls
 * show. Bids go out through Volley, while follow and paddle calls run OkHttp on an RxJava io
 * thread and report back on the main thread. Polling stops when the lot is sold, passed or
 * withdrawn, or when the screen pauses, and it restarts on resume.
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
import com.dalratro.auction.utils.X5WebView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Volley listeners and the RxJava observers below both deliver on the main thread, so the mutable
 * fields are written there. The OkHttp subscribe blocks, however, read memberId, propertyNum and
 * auctionDetail on an io thread.
 */
public class AuctioningActivity extends AppCompatActivity {

	/**
	 * status holds the performance status letter. checkbuttondisp treats H as preview and A or F
	 * as bidding; anything else counts as ended, including the initial C set in initialData. A
	 * bidStatus of Y, N or C ends polling, and F means the price is held and frozen. bidMemberId
	 * is the member holding the current price and is compared with memberId.
	 */
	private String pId,propertyNum,lotNum,auctionId, bidMemberId,status, roomid,videoUrl,bidStatus,isvip,leveltype,memberId, memberName;
	private String videoUrlWeb;
	/**
	 * Minimal lot record from getAuctionDeatil. It is null until that response arrives, which is
	 * why several click handlers check it and show a "loading, try again" toast.
	 */
	private AuctionDetail auctionDetail;
	private RequestQueue queue;
	private ImageView iv_exit, iv,  iv_reduce, iv_add;;
	private ImageView iv_collect; // 收藏
	private VideoView iv_video;
	private X5WebView iv_videoweb;
	private Button btn_margin, btn_bid, btn_bidlimit;
	private TextView tv_title, tv_lotName, tv_currentPrice, tv_startPrice, tv_myBid, tv_assistBid, tv_ladder, tv_commission, tv_delaysec, tv_margin, tv_mylimit,
			tv_lottitle, tv_dynasty, tv_quantity, tv_storeage, tv_workstage, tv_degree, tv_origin, tv_weight, tv_memo,
			tv_author, tv_cccm, tv_texture, tv_form, tv_specialdesc, tv_inscription, tv_seal, tv_publish,
			tv_author_desc, tv_memo_all, tv_timemsg,tv_BidListMore;
	private View tv_lottitle_line, tv_dynasty_line, tv_quantity_line, tv_storeage_line, tv_workstage_line, tv_degree_line, tv_origin_line, tv_weight_line, tv_memo_line,
			tv_author_line, tv_cccm_line, tv_texture_line, tv_form_line, tv_specialdesc_line, tv_inscription_line, tv_seal_line, tv_publish_line,
			tv_author_desc_line, tv_memo_all_line;
	private ViewPager viewPager;
	private TextView tv_video ,tv_videoweb;
	private ButtomDialog dialog;
	private BidAdapter adapter;
	private BidNewAdapter adapternew;
	private LotDetailPagerAdapter lotDetailPagerAdapter;
	/**
	 * isDestroy stops the one-second poll from rescheduling itself. It is set by onPause, by
	 * onDestroy and by a finished bidStatus, and cleared by onResume. isFav mirrors the follow
	 * icon.
	 */
	private boolean isDestroy = false, isFav ;
	/**
	 * Created with the constructing thread's looper, which for an activity is the main thread, so
	 * posted runnables run on the main thread. onPause clears all of its callbacks.
	 */
	private final Handler handler = new Handler();
	private ListView  listView;
	private LinearLayout lin_price,lin_pricetool,lin_timemsg;
	private Button btn_statustool;
    /**
     * While true, each poll overwrites bidPrice and tv_bidPrice with the server's suggested price.
     * The +/- buttons set it false so a manual choice survives polling, and a successful bid sets
     * it true again.
     */
    private boolean AutoGetNextPiceMark=true;  //高速自动取得当前下一个出价价格 变量
    private TextView tv_bidPrice;
	/**
	 * currentPrice is the lot's current top price, 0 when nobody has bid yet. bidPrice is the
	 * amount that do_submit and do_submit_limit send as OFFPRICE.
	 */
	private int currentPrice = 0, bidPrice = 0;
	/**
	 * Final price seen by the previous poll, compared with the new one to decide whether to reload
	 * the bid list.
	 */
	private double oldFinalPrice = 0 ;
	/**
	 * isBond is the server's deposit flag, and isHadbidprice_proc_done makes getMeifHadBidprice
	 * run once per activity. isHadbidprice lets the bid buttons skip the choice menu, and
	 * fristMark skips work on the first onResume. hadJtpMark comes from checkMyBid, selJtpMark
	 * blocks a second paddle choice, and BidfrozenMark hides the tools while another member holds
	 * a frozen price.
	 */
	private boolean isBond=false,isAllowAssistBid=false,isHadbidprice_proc_done= false,isHadbidprice = false,fristMark=true,hadJtpMark=false
			,selJtpMark=false,BidfrozenMark=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: initialUI must find the views before initialData uses them for
		// checkbuttondisp and polling, and setListener attaches to those same views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auctioning);
		initialUI();
		initialData();
		setListener();
	}

	/**
	 * Most handlers first send a logged-out user (empty memberId) to LoginActivity. memberId is
	 * re-read in onResume and on every poll, so logging in elsewhere takes effect on return.
	 */
	private void setListener() {
		iv_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        // 保证金
		btn_margin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					// VIP用户
					if(isvip.equals("Y")) {
						return;
					}
					if(auctionDetail==null)
					{
						Toast.makeText(AuctioningActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
						return;
					}
					// The performance id comes from auctionDetail, which is why the null check
					// above must run first.
					Intent intent = new Intent(AuctioningActivity.this, AttentionActivity.class);
					intent.putExtra("from", "lot");
					intent.putExtra("pId", auctionDetail.getPERFORMANCE_ID());
					intent.putExtra("propertyNum",propertyNum);
					startActivity(intent);
				}
			}
		});
		// Same flow as btn_margin, triggered from the deposit and quota line in the header.
		tv_margin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					// VIP用户
					if(isvip.equals("Y")) {
						return;
					}
					if(auctionDetail==null)
					{
						Toast.makeText(AuctioningActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent = new Intent(AuctioningActivity.this, AttentionActivity.class);
					intent.putExtra("from", "lot");
					intent.putExtra("pId", auctionDetail.getPERFORMANCE_ID());
					intent.putExtra("propertyNum",propertyNum);
					startActivity(intent);
				}
			}
		});
		// Cancels the member's standing limit bid. The response is only logged; the next poll
		// hides this line when the server no longer returns MY_LIMIT_PRICE.
		tv_mylimit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					stopMyLimit();
				}
			}
		});
		iv_reduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					// A paddle is required before price steps can be fetched or bids sent.
					if(hadJtpMark==false)
					{
						Toast.makeText(AuctioningActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Reads the amount back from the label. For example, "￥12,000" becomes
						// "12,000" after substring(1) drops the currency sign, then 12000 once the
						// commas are removed. Any other label text makes parseInt throw
						// NumberFormatException.
						int intNowPrice = Integer.parseInt(tv_bidPrice.getText().toString().substring(1).replace(",", ""));
						// The server answers asynchronously with the step below, and the flag
						// below keeps the next poll from replacing it.
						reducePrice(intNowPrice);
                        //取消下一个价格的自动提取
						AutoGetNextPiceMark=false;
					}

				}
			}
		});
		iv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					if(hadJtpMark==false)
					{
						Toast.makeText(AuctioningActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Same parsing as the minus button; addPrice asks for the step above
						// instead.
						int intNowPrice = Integer.parseInt(tv_bidPrice.getText().toString().substring(1).replace(",", ""));
						addPrice(intNowPrice);
                        //取消下一个价格的自动提取
						AutoGetNextPiceMark=false;
					}

				}
			}
		});
		btn_bid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					if(auctionDetail==null)
					{
						Toast.makeText(AuctioningActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
						return;
					}
					if(hadJtpMark==false)
					{
						Toast.makeText(AuctioningActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Once the member is known to have bid on this lot, the bid goes straight
						// out. Otherwise a bottom menu offers a normal bid or the anonymous route
						// through MyAssistBidList, whose result code 100 triggers do_submit in
						// onActivityResult.
						if(isHadbidprice==true)
						{
							do_submit();
						}
						else
						{
							ButtomDialog.Builder builder = new ButtomDialog.Builder(AuctioningActivity.this);
							builder.addMenu("出价", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									do_submit();
									dialog.cancel();
								}
							}).addMenu("匿名出价", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(AuctioningActivity.this, MyAssistBidList.class);
									intent.putExtra("auctionId",auctionId);
									intent.putExtra("lotNum", lotNum);
									startActivityForResult(intent,101);
									dialog.cancel();
								}
							});
							builder.setTitle("选择操作");
							builder.setCanCancel(false);
							builder.setShadow(true);
							builder.setCancelText("取消");
							builder.setCancelListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.cancel();
								}
							});
							// dialog is a field so the menu callbacks above, which are built
							// before the dialog exists, can cancel it.
							dialog = builder.create();
							dialog.show();
						}

					}
				}
			}
		});

		// Same gating and menu as btn_bid, but a direct choice sends a limit bid through
		// do_submit_limit.
		btn_bidlimit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					if(auctionDetail==null)
					{
						Toast.makeText(AuctioningActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
						return;
					}
					if(hadJtpMark==false)
					{
						Toast.makeText(AuctioningActivity.this, "您没有号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(isHadbidprice==true)
						{
							do_submit_limit();
						}
						else
						{
							ButtomDialog.Builder builder = new ButtomDialog.Builder(AuctioningActivity.this);
							builder.addMenu("出价", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									do_submit_limit();
									dialog.cancel();
								}
							}).addMenu("匿名出价", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(AuctioningActivity.this, MyAssistBidList.class);
									intent.putExtra("auctionId",auctionId);
									intent.putExtra("lotNum", lotNum);
									startActivityForResult(intent,101);
									dialog.cancel();
								}
							});
							builder.setTitle("选择操作");
							builder.setCanCancel(false);
							builder.setShadow(true);
							builder.setCancelText("取消");
							builder.setCancelListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.cancel();
								}
							});
							dialog = builder.create();
							dialog.show();
						}

					}
				}
			}
		});
		tv_myBid.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					// Picking a paddle needs a paid deposit or VIP status, a status other than C,
					// and no paddle yet; otherwise the tap only toasts or does nothing.
					if(isBond == false && "Y".equals(isvip) ==false)
					{
						Toast.makeText(AuctioningActivity.this, "请先交纳保证金再选择号牌", Toast.LENGTH_SHORT).show();
					}
					else 
					{
						if(status.equals("C") == false)
						{
							//还没有号牌，可以选牌
							if(hadJtpMark == false)
							{
								chooseMyBid();
							}
						}
					}
				}
			}
		});
		// 分配设定辅助账号事件流
		tv_assistBid.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this, LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					// isAllowAssistBid mirrors ALLOW_ASSIST_JTP from each poll.
					if(isAllowAssistBid==false)
					{
						Toast.makeText(AuctioningActivity.this, "没有这个功能", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// 先要有号牌，然后设置辅助账号参与利用随机号牌竞拍
						if(hadJtpMark==false)
						{
							Toast.makeText(AuctioningActivity.this, "必须先有号牌，才能设置辅助随机号牌，请点我的号牌选号牌", Toast.LENGTH_SHORT).show();

						}
						else
						{
							Intent intent = new Intent(AuctioningActivity.this, MyAssistBidList.class);
							intent.putExtra("auctionId",auctionId);
							intent.putExtra("lotNum", lotNum);
                            startActivity(intent);
						}
					}
				}
			}
		});
		// 天梯图
		tv_ladder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// LadderActivity needs the auction id, which is only known after getAuctionDeatil
				// answers.
				if(auctionDetail==null)
				{
					Toast.makeText(AuctioningActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(AuctioningActivity.this, LadderActivity.class);
				intent.putExtra("auctionId", auctionDetail.getAUCTION_ID());
				startActivity(intent);
			}
		});
		// 中速视频点击事件
		tv_video.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The label text itself holds the toggle state: "中速视频" means the stream is off,
				// and "切换图文" means it is showing and the next tap returns to the images.
				if(tv_video.getText().equals("中速视频"))
				{
					// videoUrl is filled only by getVideoUrl, which runs only when the lot has a
					// room id.
					if(videoUrl==null || videoUrl.equals(""))
					{
						Toast.makeText(AuctioningActivity.this, "没有有效直播地址", Toast.LENGTH_SHORT).show();
						return;
					}
					// Playback starts before the views swap, and the high-speed toggle is hidden
					// so only one stream shows at a time.
					play_videozb();
					iv_video.setVisibility(View.VISIBLE);
					viewPager.setVisibility(View.GONE);
					tv_video.setText("切换图文");
					tv_videoweb.setVisibility(View.GONE);
				}
				else
				{
					iv_video.setVisibility(View.GONE);
					viewPager.setVisibility(View.VISIBLE);
					tv_video.setText("中速视频");
					tv_videoweb.setVisibility(View.VISIBLE);
				}
			}
		});

		// 高速视频事件处理
		tv_videoweb.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Same label-driven toggle as tv_video, for the web player holding the WebRTC
				// stream.
				if(tv_videoweb.getText().equals("高速视频"))
				{
					if(videoUrlWeb==null || videoUrlWeb.equals(""))
					{
						Toast.makeText(AuctioningActivity.this, "没有有效直播地址", Toast.LENGTH_SHORT).show();
						return;
					}
					play_videozb_web();
					iv_videoweb.setVisibility(View.VISIBLE);
					viewPager.setVisibility(View.GONE);
					tv_videoweb.setText("切换图文");
				}
				else
				{
					iv_videoweb.setVisibility(View.GONE);
					viewPager.setVisibility(View.VISIBLE);
					tv_videoweb.setText("高速视频");
				}
			}
		});

		// 收藏点击事件
		iv_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this,
							LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录",
							Toast.LENGTH_SHORT).show();
				} else {
					// isFav, set by getWangPaiPat and by the follow calls, decides whether the tap
					// removes or adds the follow.
					if (isFav) {
						unCollect();
					} else {

						collect();
					}
				}
			}
		});
		// 显示更多的竞价申请列表事件
		tv_BidListMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(memberId)) {
					Intent intent = new Intent(AuctioningActivity.this,
							LoginActivity.class);
					startActivity(intent);
					Toast.makeText(AuctioningActivity.this, "请先登录",
							Toast.LENGTH_SHORT).show();
				} else {
					if(auctionDetail==null)
					{
						Toast.makeText(AuctioningActivity.this, "数据加载中，请稍候重试", Toast.LENGTH_SHORT).show();
						return;
					}
					// Passes the property number from auctionDetail, not the one from the intent.
					Intent intent = new Intent(AuctioningActivity.this, AuctioningBidListMoreActivity.class);
					intent.putExtra("propertyNum", auctionDetail.getPROPERTY_NUM());
					startActivity(intent);
				}
			}
		});

	}

	// 获取到activity的执行结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 101 is the anonymous-bid screen opened from both bid menus. Result 100 from it
		// sends a normal bid at the current bidPrice, even when the menu came from the limit-bid
		// button.
		super.onActivityResult(requestCode, resultCode, data);
		 if(requestCode == 101 && resultCode == 100) {
				do_submit();
	     }
	}


	// 委托出价 提交数据
	private void do_submit_limit() {
		// Sends a limit bid with the same parameters as do_submit, to a different endpoint.
		String mUrl="https://api.bidhall.example/api/androidapi/ProBidPrice";
		Log.i("base_net",mUrl);
		StringRequest stringRequest2=new StringRequest(com.android.volley.Request.Method.POST, mUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				// The body is a JSON string, so quotes are stripped; a body of "OK" with quotes
				// becomes OK. Any other text is shown as the error message.
				String respon1=response.replace("\"","");
				Log.i("base_net",respon1);
				 if("OK".equals(respon1))
				 {
					 Toast.makeText(AuctioningActivity.this, "出价成功", Toast.LENGTH_SHORT).show();
					 // 点击确定价格后，启动下一个价格获取设置标志
					AutoGetNextPiceMark=true;
				 }
				 else
					 Toast.makeText(AuctioningActivity.this, respon1, Toast.LENGTH_SHORT).show();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(AuctioningActivity.this, "出价失败,请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}){
			@Override
			protected Map<String,String> getParams(){
				Map<String,String> map=new HashMap<>();
				// The member id is taken fresh from preferences here rather than from the memberId
				// field.
				map.put("MEMBER_ID", (String) SharedPreferencesUtil.getParam(AuctioningActivity.this, "share_data", "memberId",""));
				map.put("OFFPRICE",""+bidPrice);
				map.put("LOT_NUM", ""+auctionDetail.getLOT_NUM());
				map.put("AUCTION_ID", auctionDetail.getAUCTION_ID());
				map.put("PERFORMANCE_ID",auctionDetail.getPERFORMANCE_ID());
				map.put("PROPERTY_NUM",propertyNum);
				map.put("AUC_FIELD",auctionDetail.getAUC_FIELD());
				map.put("AUCTIOB_MODE",auctionDetail.getAUCTIOB_MODE());
				return map;
			}
		};
		queue.add(stringRequest2);
	}

	// 提交
	private void do_submit() {
		// Sends an immediate bid at bidPrice; only the error handling differs from
		// do_submit_limit.
		String mUrl="https://api.bidhall.example/api/androidapi/offer";
		Log.i("base_net",mUrl);
		StringRequest stringRequest2=new StringRequest(com.android.volley.Request.Method.POST, mUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
                String respon1=response.replace("\"","");
				Log.i("base_net",respon1);
				 if("OK".equals(respon1))
				 {
					 Toast.makeText(AuctioningActivity.this, "出价成功", Toast.LENGTH_SHORT).show();
					 // 点击确定价格后，启动下一个价格获取设置标志
					AutoGetNextPiceMark=true;
				 }
				 else
				 {
					 //没有交保证金提示补交
					 if("未缴纳保证金".equals(respon1)==true  && hadJtpMark==true )
					 {
                         Toast.makeText(AuctioningActivity.this, "保证金不足请补交保证金", Toast.LENGTH_SHORT).show();
					 }
					 else
					 	Toast.makeText(AuctioningActivity.this, respon1, Toast.LENGTH_SHORT).show();
				 }
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(AuctioningActivity.this, "出价失败,请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}){
			@Override
			protected Map<String,String> getParams(){
				Map<String,String> map=new HashMap<>();
				map.put("MEMBER_ID", (String) SharedPreferencesUtil.getParam(AuctioningActivity.this, "share_data", "memberId",""));
				map.put("OFFPRICE",""+bidPrice);
				map.put("LOT_NUM", ""+auctionDetail.getLOT_NUM());
				map.put("AUCTION_ID", auctionDetail.getAUCTION_ID());
				map.put("PERFORMANCE_ID",auctionDetail.getPERFORMANCE_ID());
				map.put("PROPERTY_NUM",propertyNum);
				map.put("AUC_FIELD",auctionDetail.getAUC_FIELD());
				map.put("AUCTIOB_MODE",auctionDetail.getAUCTIOB_MODE());
				return map;
			}
		};
		queue.add(stringRequest2);
	}
	// 中速视频并事件触发
	private void play_videozb() {
		// 直播地址
		  Uri uri = Uri.parse(this.videoUrl);
		  iv_video.setVideoURI(uri);
		  // 设置播放焦点索取
		  iv_video.requestFocus();
		  //启动播放
		  iv_video.start();
	}

	// 高速视频并事件触发
	private void play_videozb_web() {
		WebSettings webSettings = iv_videoweb.getSettings();
		webSettings.setJavaScriptEnabled(true); // 支持JS
		webSettings.setUseWideViewPort(true); // 开启viewport
		webSettings.setLoadWithOverviewMode(true); // 根据宽度缩放
		// The WebRTC address is passed as the webrtcUrl query value of a hosted player page, which
		// needs JavaScript enabled above.
		String SERVERurl= "https://api.bidhall.example/home/liveplayer?webrtcUrl=" + videoUrlWeb;
		iv_videoweb.loadUrl(SERVERurl);
		iv_videoweb.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			public void onReceivedSslError(WebView view,
										   SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the load instead of proceeding.
				handler.cancel();
			};

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);


		};
	});

		iv_videoweb.setWebChromeClient(new WebChromeClient(){
			public void onReceivedTitle(WebView view, String title) {
				System.out.println("标题在这里");
			};
			public void onProgressChanged(WebView view, int progress){

			};// 加载进度回调
		});
		iv_videoweb.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon){
				System.out.println("开始加载了");
			}
			@Override
			public void onPageFinished(WebView view, String url){

			}
		});

	}

	// 取得视频服务器地址
    private void  getVideoUrl()
	{
		// roomid comes from ONLINE_VIDEO_URL_B2 in getWangPaiPat, which calls this only when that
		// value is non-empty.
		String Url_getvideo = "https://api.bidhall.example/api/androidLive/createPlayerUrl?roomid="+roomid;
		StringRequest stringRequest = new StringRequest(Url_getvideo, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i( "GetLotDealMsg", response);
				Gson gson = new Gson();
				// Fills both stream addresses. Until this response arrives, the video toggles
				// report that no stream address exists; errors are ignored and leave the previous
				// values.
				LiveBean upbean = gson.fromJson(response, LiveBean.class);
				LiveBean.EntityBean entity= upbean.getEntity();
				videoUrl =  entity.getHttpUrl();  		// 中速视频地址
				videoUrlWeb =  entity.getWebRtcUrl(); 	// 高速视频地址
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		queue.add(stringRequest);
	}
	// 取消收藏
	private void unCollect() {
		// OkHttp's blocking execute runs on Schedulers.io, and onNext runs on the main thread,
		// where the icon and isFav can be changed.
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				OkHttpClient client = new OkHttpClient().newBuilder()
						.build();
				MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
				// Form body built by concatenation: mid is the stored member id and pnum is
				// propertyNum.
				RequestBody body = RequestBody.create(mediaType, "mid="
						+ SharedPreferencesUtil.getParam(AuctioningActivity.this, "share_data", "memberId", "") + "&pnum="
						+ propertyNum);
				Request request = new Request.Builder()
						.url("https://api.bidhall.example/api/androidApi/RemoveLotFavor")
						.method("POST", body)
						.addHeader("Content-Type",
								"application/x-www-form-urlencoded")
						.build();
				okhttp3.Response response = client.newCall(request).execute();
				emitter.onNext(response.body().string());
				emitter.onComplete();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(String s) {
						s = s.replace("\"", "");
						// After quote stripping, only OK counts as removed; any other text is
						// shown and the icon stays red.
						if ("OK".equals(s)) {
							Toast.makeText(AuctioningActivity.this, "取消收藏",
									Toast.LENGTH_SHORT).show();
							isFav = false;
							iv_collect.setImageResource(R.mipmap.collect_default);
						} else {
							Toast.makeText(AuctioningActivity.this, s,
									Toast.LENGTH_SHORT).show();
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

	// 收藏
	private void collect() {
		// Adds a follow of type LOT for this property number, on the same io-thread and
		// main-thread split as unCollect.
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				OkHttpClient client = new OkHttpClient().newBuilder()
						.build();
				MediaType mediaType = MediaType
						.parse("application/x-www-form-urlencoded");
				RequestBody body = RequestBody.create(mediaType, "mid="
						+ SharedPreferencesUtil.getParam(AuctioningActivity.this, "share_data", "memberId", "")
						+ "&type=LOT&id=" + propertyNum);
				Request request = new Request.Builder()
						.url("https://api.bidhall.example/api/androidApi/SetUserFav")
						.method("POST", body)
						.addHeader("Content-Type",
								"application/x-www-form-urlencoded").build();
				okhttp3.Response response = client.newCall(request).execute();
				emitter.onNext(response.body().string());
				emitter.onComplete();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String s) {
						s = s.replace("\"", "");
						// The server answers with a message rather than a code. Either "you
						// followed this lot" or "you already followed this lot" counts as success,
						// and any other text is shown unchanged.
						if ("您关注了此拍品".equals(s) || "您已关注了此拍品".equals(s)) {
							Toast.makeText(AuctioningActivity.this, "收藏成功",
									Toast.LENGTH_SHORT).show();
							iv_collect.setImageResource(R.mipmap.collect_red);
							isFav = true;
						} else {
							Toast.makeText(AuctioningActivity.this, s,
									Toast.LENGTH_SHORT).show();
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

	private void initialData() {
		iv_exit.setImageResource(R.mipmap.exit);
		tv_title.setText("拍品详情");
		Intent intent = getIntent();
		 propertyNum = intent.getStringExtra("propertyNum");
		 lotNum = intent.getStringExtra("lotNum"); // 拍品显示编号
		// Starts as C, which checkbuttondisp treats as ended, so the bid controls stay hidden
		// until a response reports the real status.
		status="C"; // 初始
		memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
		memberName=(String) SharedPreferencesUtil.getParam(this, "share_data", "name", "");
		leveltype=(String) SharedPreferencesUtil.getParam(this, "share_data", "leveltype", "");
		isvip = (String) SharedPreferencesUtil.getParam(this, "share_data", "isvip", "");
		// One Volley queue serves every request on this screen, including the image loads in
		// getWangPaiPat.
		queue = Volley.newRequestQueue(this);
		checkbuttondisp();
		doing_proc();
	}

    //  按拍卖状态给出按钮的使用控制
	private void  checkbuttondisp()
	{
		// During preview, a VIP or a member with a deposit sees only the limit-bid button; others
		// see only the deposit button and no price row.
		if("H".equals(status)) { // 未开拍专场
			lin_timemsg.setVisibility(View.VISIBLE);
			lin_pricetool.setVisibility(View.VISIBLE);
			// VIP用户
			if(isvip.equals("Y"))
			{
				btn_bid.setVisibility(View.GONE);
				btn_bidlimit.setVisibility(View.VISIBLE);
				btn_margin.setVisibility(View.GONE);
				lin_price.setVisibility(View.VISIBLE);
			}
			else
			{
				//交纳保证金后
				if(this.isBond)
				{
					btn_bid.setVisibility(View.GONE);
					btn_bidlimit.setVisibility(View.VISIBLE);
					btn_margin.setVisibility(View.GONE);
					lin_price.setVisibility(View.VISIBLE);
				}
				else// 还没缴纳保证金，显示保证金相关提示
				{
					btn_bid.setVisibility(View.GONE);
					btn_bidlimit.setVisibility(View.GONE);
					btn_margin.setVisibility(View.VISIBLE);
					lin_price.setVisibility(View.GONE);
				}
			}
			btn_statustool.setVisibility(View.VISIBLE);
			btn_statustool.setText("专场预展中");
		}
		else if("A".equals(status)  || "F".equals(status) ) {// 拍卖中
			 lin_timemsg.setVisibility(View.VISIBLE);
			 lin_pricetool.setVisibility(View.VISIBLE);
			// VIP用户
			if(isvip.equals("Y"))
			{
				//现价是自己出价的话
				if (memberId.equals(bidMemberId)) {
					lin_pricetool.setVisibility(View.GONE);
				}
				else
				{
					btn_bid.setVisibility(View.VISIBLE);
					btn_bidlimit.setVisibility(View.VISIBLE);
					btn_margin.setVisibility(View.GONE);
					lin_price.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				//交纳保证金后
				if(this.isBond)
				{
					//现价是自己出价的话
					if (memberId.equals(bidMemberId)) {
						lin_pricetool.setVisibility(View.GONE);
					}
					else {
						btn_bid.setVisibility(View.VISIBLE);
						btn_bidlimit.setVisibility(View.VISIBLE);
						btn_margin.setVisibility(View.GONE);
						lin_price.setVisibility(View.VISIBLE);
					}
				}
				else // 还没缴纳保证金，显示保证金相关提示
				{
					btn_bid.setVisibility(View.GONE);
					btn_bidlimit.setVisibility(View.GONE);
					btn_margin.setVisibility(View.VISIBLE);
					lin_price.setVisibility(View.GONE);
				}
			}
			btn_statustool.setText("专场拍卖中");
			// A bidStatus of Y, N or C hides the tools for everyone. F hides them only when
			// BidfrozenMark says another member holds the frozen price.
			if (bidStatus != null)
			{
				if(this.bidStatus.equals("Y") || this.bidStatus.equals("N") || this.bidStatus.equals("C"))
				{
					lin_pricetool.setVisibility(View.GONE);
				}
				else if(this.bidStatus.equals("F")) // 持价中
				{
					// 别人持价冻结时隐藏出价工具
					if(this.BidfrozenMark==true)
					{
						lin_pricetool.setVisibility(View.GONE);
					}
					else
					{
						lin_pricetool.setVisibility(View.VISIBLE);
					}
				}
			}

		}
		else//已结束
		{
            // The ended layout covers every status other than H, A and F, including the initial C.
            lin_timemsg.setVisibility(View.GONE);
			lin_pricetool.setVisibility(View.GONE);
			lin_price.setVisibility(View.GONE);
			btn_bid.setVisibility(View.GONE);
			btn_bidlimit.setVisibility(View.GONE);
			btn_margin.setVisibility(View.GONE);
			btn_statustool.setVisibility(View.VISIBLE);
			btn_statustool.setText("专场已结束");
		}
		// Runs after every branch, so btn_statustool ends hidden whichever text was set above.
		btn_statustool.setVisibility(View.GONE);
	}

	private void doing_proc() {
		// Starts a full lot load, then fetches the minimal detail used for bids and ids, then
		// starts the self-rescheduling poll. It runs from initialData and again from each later
		// onResume, after onPause removed the previous runnable.
		getWangPaiPat();
		String mUrl="https://api.bidhall.example/api/androidapi/getAuctionDeatil?propertyNum="+propertyNum;
		Log.i("base_net",mUrl);
		StringRequest stringRequest = new StringRequest(mUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("base_net",response);
				Gson gson = new Gson();
				// Only the fields declared in AuctionDetail are kept. This object supplies the
				// auction, performance and lot ids for bids, paddles and navigation.
				auctionDetail = gson.fromJson(response, AuctionDetail.class);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});

		queue.add(stringRequest);
		// 每秒轮询拍品状态，直到页面暂停或拍卖结束
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The reschedule check runs right after the request is queued, so a finish seen in
				// a response stops the loop one tick later. For example, the tick at 1s posts 2s,
				// and a response at 1.3s sets isDestroy. The 2s tick still polls once, then does
				// not repost.
				getBidListNew();
				if(isDestroy==false)
				{
					handler.postDelayed(this, 1000);
				}
			}
		};
		handler.postDelayed(runnable, 1000);
	}

	private void initialUI() {
		iv_exit = (ImageView) findViewById(R.id.actionBar_iv_left);
		tv_title = (TextView) findViewById(R.id.actionBar_tv_title);

		// Header (images, video, prices, paddle) and footer (description rows) are inflated
		// separately and attached to the bid ListView, so they scroll with the bid records.
		View headerView = LayoutInflater.from(this).inflate(R.layout.inflater_lot_detail_header, null);
		View footerView = LayoutInflater.from(this).inflate(R.layout.inflater_lot_detail_footer, null);
		iv = (ImageView) headerView.findViewById(R.id.iv);
		iv_video = (VideoView) headerView.findViewById(R.id.iv_video);
		tv_video = (TextView) headerView.findViewById(R.id.tv_video);
		iv_videoweb = (X5WebView)headerView.findViewById(R.id.iv_videoweb);
		tv_videoweb = (TextView) headerView.findViewById(R.id.tv_videoweb);
		// Every video view and its toggle start hidden.
		iv_video.setVisibility(View.GONE);
		tv_video.setVisibility(View.GONE);
		iv_videoweb.setVisibility(View.GONE);
		tv_videoweb.setVisibility(View.GONE);
		iv_collect = (ImageView) headerView.findViewById(R.id.iv_collect);
		viewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
		tv_lotName = (TextView) headerView.findViewById(R.id.tv_lotName);
		tv_currentPrice = (TextView) headerView.findViewById(R.id.tv_currentPrice);
		tv_startPrice = (TextView) headerView.findViewById(R.id.tv_startPrice);
		tv_ladder = (TextView) headerView.findViewById(R.id.tv_ladder);
		tv_commission = (TextView) headerView.findViewById(R.id.tv_commission);
		tv_delaysec = (TextView) headerView.findViewById(R.id.tv_delaysec);
		tv_myBid = (TextView) headerView.findViewById(R.id.tv_myBid);
		lin_timemsg=(LinearLayout) headerView.findViewById(R.id.lin_timemsg);
		tv_timemsg = (TextView) headerView.findViewById(R.id.tv_timemsg);
		tv_margin = (TextView) headerView.findViewById(R.id.tv_margin);
		tv_mylimit = (TextView) headerView.findViewById(R.id.tv_mylimit);
		tv_assistBid = (TextView) headerView.findViewById(R.id.tv_assistBid);
		tv_BidListMore = (TextView) headerView.findViewById(R.id.tv_BidListMore);

		tv_lottitle = (TextView) footerView.findViewById(R.id.tv_lottitle);
		tv_dynasty = (TextView) footerView.findViewById(R.id.tv_dynasty);
		tv_quantity = (TextView) footerView.findViewById(R.id.tv_quantity);
		tv_storeage = (TextView) footerView.findViewById(R.id.tv_storeage);
		tv_workstage = (TextView) footerView.findViewById(R.id.tv_workstage);
		tv_degree = (TextView) footerView.findViewById(R.id.tv_degree);
		tv_origin = (TextView) footerView.findViewById(R.id.tv_origin);
		tv_weight = (TextView) footerView.findViewById(R.id.tv_weight);
		tv_memo = (TextView) footerView.findViewById(R.id.tv_memo);

		tv_lottitle_line = (View) footerView.findViewById(R.id.tv_lottitle_line);
		tv_dynasty_line = (View) footerView.findViewById(R.id.tv_dynasty_line);
		tv_quantity_line = (View) footerView.findViewById(R.id.tv_quantity_line);
		tv_storeage_line = (View) footerView.findViewById(R.id.tv_storeage_line);
		tv_workstage_line = (View) footerView.findViewById(R.id.tv_workstage_line);
		tv_degree_line = (View) footerView.findViewById(R.id.tv_degree_line);
		tv_origin_line = (View) footerView.findViewById(R.id.tv_origin_line);
		tv_weight_line = (View) footerView.findViewById(R.id.tv_weight_line);
		tv_memo_line = (View) footerView.findViewById(R.id.tv_memo_line);

		tv_author = (TextView) footerView.findViewById(R.id.tv_author);
		tv_cccm = (TextView) footerView.findViewById(R.id.tv_cccm);
		tv_texture = (TextView) footerView.findViewById(R.id.tv_texture);
		tv_form = (TextView) footerView.findViewById(R.id.tv_form);
		tv_specialdesc = (TextView) footerView.findViewById(R.id.tv_specialdesc);
		tv_inscription = (TextView) footerView.findViewById(R.id.tv_inscription);
		tv_seal = (TextView) footerView.findViewById(R.id.tv_seal);
		tv_publish = (TextView) footerView.findViewById(R.id.tv_publish);
		tv_author_desc = (TextView) footerView.findViewById(R.id.tv_author_desc);
		tv_memo_all = (TextView) footerView.findViewById(R.id.tv_memo_all);

		tv_author_line= (View) footerView.findViewById(R.id.tv_author_line);
		tv_cccm_line= (View) footerView.findViewById(R.id.tv_cccm_line);
		tv_texture_line= (View) footerView.findViewById(R.id.tv_texture_line);
		tv_form_line= (View) footerView.findViewById(R.id.tv_form_line);
		tv_specialdesc_line= (View) footerView.findViewById(R.id.tv_specialdesc_line);
		tv_inscription_line= (View) footerView.findViewById(R.id.tv_inscription_line);
		tv_seal_line= (View) footerView.findViewById(R.id.tv_seal_line);
		tv_publish_line= (View) footerView.findViewById(R.id.tv_publish_line);
		tv_author_desc_line= (View) footerView.findViewById(R.id.tv_author_desc_line);
		tv_memo_all_line= (View) footerView.findViewById(R.id.tv_memo_all_line);

		listView = (ListView) findViewById(R.id.listView);
		// Header and footer are added before setAdapter, because on older Android releases a
		// ListView accepts headers only before its adapter is set.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
        adapternew = new  BidNewAdapter(this);
		listView.setAdapter(adapternew);

		lin_price=(LinearLayout) findViewById(R.id.lin_price);
		lin_pricetool=(LinearLayout) findViewById(R.id.lin_pricetool);
		btn_statustool=(Button)  findViewById(R.id.btn_statustool);
           // 减号
		iv_reduce = (ImageView) findViewById(R.id.iv_reduce);
           //加号
		iv_add = (ImageView) findViewById(R.id.iv_add);
           // tv_bidPrice控件
		tv_bidPrice = (TextView) findViewById(R.id.tv_bidPrice);

		btn_margin = (Button) findViewById(R.id.btn_margin);
		btn_bid = (Button) findViewById(R.id.btn_bid);
		btn_bidlimit = (Button) findViewById(R.id.btn_bidlimit);

		//初始先隐藏lin_pricetool
		lin_pricetool.setVisibility(View.GONE);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps any pending tick from rescheduling itself.
		isDestroy = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the poll in two ways: the flag keeps a running tick from reposting, and
		// removeCallbacksAndMessages(null) drops the pending one.
		isDestroy=true;
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isDestroy=false;
        // 重切换到本窗口后，要再次取得会员和会员类型
		memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
		leveltype=(String) SharedPreferencesUtil.getParam(this, "share_data", "leveltype", "");
		isvip = (String) SharedPreferencesUtil.getParam(this, "share_data", "isvip", "");
		memberName = (String) SharedPreferencesUtil.getParam(this, "share_data", "name", "");
		// From the second resume on, polling is restarted here. The first resume is skipped
		// because onCreate already started it through initialData.
		if(fristMark==false)  // 第一次进来时由onCreate处理，第二次以后才执行
		{
			checkbuttondisp();  // 按变化后的权限给出按钮的控制
			doing_proc();
		}
		fristMark=false;
	}

	/**
	 * 取消委托出价
	 */
	private void stopMyLimit() {
		// Posts property_num and mid. Only logging follows; the polled MY_LIMIT_PRICE decides
		// whether the limit line stays.
		String mUrl  = "https://api.bidhall.example/api/androidvalues/stopLimitPrice";
		Log.i("base_net",mUrl);
		StringRequest stringRequest2=new StringRequest(com.android.volley.Request.Method.POST, mUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("base_net",response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}){
			@Override
			protected Map<String,String> getParams(){
				Map<String,String> map=new HashMap<>();
				map.put("property_num", propertyNum);
				map.put("mid", memberId);
                Log.i("base_net",map.toString());
				return map;
			}
		};
		queue.add(stringRequest2);
	}


	/**
	 * 我要减价
	 */
	private void reducePrice(int currentPrice) {
		// Asks the server for the price step below the given amount. The parameter shadows the
		// currentPrice field, so _price is the label amount passed in, and the response updates
		// both bidPrice and the field.
		String mUrl  = "https://api.bidhall.example/api/androidvalues/GetPrePrice";
		Log.i("base_net",mUrl);
		StringRequest stringRequest2=new StringRequest(com.android.volley.Request.Method.POST, mUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
                Log.i("base_net",response);
				// 价格服务器返回有小数点可能性，这里要转型为Double 后再转型为整数
				bidPrice  =(int)(Double.parseDouble(response));
				// Written without thousands separators; the +/- handlers strip commas anyway, so
				// both forms parse back.
				tv_bidPrice.setText("￥"+bidPrice);
				AuctioningActivity.this.currentPrice = bidPrice;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}){
			@Override
			protected Map<String,String> getParams(){
				Map<String,String> map=new HashMap<>();
				map.put("_auctionid", auctionDetail.getAUCTION_ID());
				map.put("_price", currentPrice+"");
				Log.i("base_net",map.toString());
				return map;
			}
		};
		queue.add(stringRequest2);
	}

	/**
	 * 我要加价
	 */
	private void addPrice(int currentPrice) {
		// Mirror of reducePrice for the next step up; the _price sent is the label amount passed
		// by the caller.
		String mUrl  = "https://api.bidhall.example/api/androidvalues/GetNextPrice";
		Log.i("base_net",mUrl);
		StringRequest stringRequest2=new StringRequest(com.android.volley.Request.Method.POST, mUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
                Log.i("base_net",response);
                // 价格服务器返回有小数点可能性，这里要转型为Double 后再转型为整数
				bidPrice = (int)(Double.parseDouble(response));
				tv_bidPrice.setText("￥"+bidPrice);
				AuctioningActivity.this.currentPrice = bidPrice;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}){
			@Override
			protected Map<String,String> getParams(){
				Map<String,String> map=new HashMap<>();
				map.put("_auctionid", auctionDetail.getAUCTION_ID());
				map.put("_price", currentPrice+"");
				return map;
			}
		};
		queue.add(stringRequest2);
	}
    // 取得拍品详情
	private void getWangPaiPat() {
		// memberId is re-read first, so _memberid reflects a login made on another screen.
		memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
		String Url_getBidList = "https://api.bidhall.example/api/androidvalues/wangPaiPat";
		Log.i("base_net",Url_getBidList);

		StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, Url_getBidList, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("base_net",response);
				Gson gson = new Gson();
				final LotDetailBean lotDetailBean = gson.fromJson(response, LotDetailBean.class);
				LotDetailBean.DtolotinfoBean info = lotDetailBean.getDtolotinfo();
				// 图片
				if (lotDetailBean.getDtolotinfo().getIMAGES_SMALL().size() > 0) {
					lotDetailPagerAdapter = new LotDetailPagerAdapter(AuctioningActivity.this,lotDetailBean.getDtolotinfo());
					viewPager.setAdapter(lotDetailPagerAdapter);
				}

				// B2-中速服务器视频房间号
				roomid = info.getONLINE_VIDEO_URL_B2();
				if(roomid!=null && roomid.equals("") == false) {
					getVideoUrl();
				}
				// Fills the same shared state the poll updates, so checkbuttondisp below sees the
				// lot's real status right away.
				auctionId = info.getAUCTION_ID();
				status = info.getPERFORMANCE_STATUS();
				bidStatus = info.getBID_STATUS();
				isBond = lotDetailBean.isIS_BOND();
				// 是否已收藏
				if(lotDetailBean.getIS_FOLLOW()!=null && lotDetailBean.getIS_FOLLOW().equals("OK")) {
					iv_collect.setImageResource(R.mipmap.collect_red);
					isFav = true;
				} else {
					iv_collect.setImageResource(R.mipmap.collect_default);
					isFav = false;
				}
				// 控制按钮的显示，和状态关联
				checkbuttondisp();
				// 加载会员自己的号牌信息
				if (!"".equals(memberId)) {
					checkMyBid();
				}
				// 如果拍卖结束，停止轮询
				 if ("Y".equals(bidStatus) || "N".equals(bidStatus) || "C".equals(bidStatus)) {
					isDestroy = true;
				}
				if(lotDetailBean.getDtolotinfo().getIMAGES_SMALL().size()>0) {
					// 图片加载
					ImageLoader imageLoader = new ImageLoader(queue, new BitmapCache());
					ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv, R.mipmap.image_error, R.mipmap.image_error);
					imageLoader.get(lotDetailBean.getDtolotinfo().getIMAGES_SMALL().get(0), listener);
				}
				//  设置显示内容
				tv_lotName.setText("LOT " + info.getLOT_NUM() + " " + info.getAUTHOR() + " " + info.getLOTTITLE());
				// 当前价
				tv_currentPrice.setText("￥" + MoneyFormatUtils.moneyFormat( (int)info.getFINAL_PRICE() ));
				// 起拍价
				tv_startPrice.setText("起拍价：" + MoneyFormatUtils.moneyFormat( (int)info.getSTART_PRICE() ));
				// 竞拍阶梯
				tv_ladder.setText("竞价阶梯");
				// The rate is cast to int before formatting, so a rate of 12.5 shows as 12%.
				tv_commission.setText("佣金：" + MoneyFormatUtils.moneyFormat( (int)info.getBID_COMMISSION_RATE()) + "%");

				// 无出价时以起拍价为出价
				if (info.getFINAL_PRICE()==0)
				{
					currentPrice = 0;
					bidPrice = (int)info.getSTART_PRICE();
				}
			    else
			    {
				// 已经有出价的情况下，取下一个出价
                    currentPrice = (int)info.getFINAL_PRICE();
					bidPrice =(int)lotDetailBean.getNextPrice();
				}
				tv_bidPrice.setText("￥" + MoneyFormatUtils.moneyFormat(bidPrice));
				// 延时秒
				tv_delaysec.setText("延时：" + (MoneyFormatUtils.moneyFormat( (int)info.getPERFORMANCE_DELAY_SEC()) + "秒"));
				// Each detail row and its divider are hidden when the value is empty; AUTHOR_DESC
				// also treats null as empty. Rows are only hidden, never shown again, during this
				// activity's life.
				if (info.getLOTTITLE().equals("")) {
					tv_lottitle.setVisibility(View.GONE);
					tv_lottitle_line.setVisibility(View.GONE);
				} else {
					tv_lottitle.setText("拍品名称：" + info.getLOTTITLE());
				}
				if (info.getAUTHOR().equals("")) {
					tv_author.setVisibility(View.GONE);
					tv_author_line.setVisibility(View.GONE);
				}else {
					tv_author.setText("作者：" + info.getAUTHOR());
				}
				if (info.getDYNASTY().equals("")) {
					tv_dynasty.setVisibility(View.GONE);
					tv_dynasty_line.setVisibility(View.GONE);
				} else {
					tv_dynasty.setText("年代：" + info.getDYNASTY());
				}
				if (info.getCCCM().equals("")) {
					tv_cccm.setVisibility(View.GONE);
					tv_cccm_line.setVisibility(View.GONE);
				} else {
					tv_cccm.setText("尺寸CM：" + info.getCCCM());
				}
				if (info.getTEXTURE().equals("")) {
					tv_texture.setVisibility(View.GONE);
					tv_texture_line.setVisibility(View.GONE);
				} else {
					tv_texture.setText("材质：" + info.getTEXTURE());
				}
				if (info.getQUANTITY().equals("")) {
					tv_quantity.setVisibility(View.GONE);
					tv_quantity_line.setVisibility(View.GONE);
				} else {
					tv_quantity.setText("数量：" + info.getQUANTITY());
				}
				if (info.getSTORAGE().equals("")) {
					tv_storeage.setVisibility(View.GONE);
					tv_storeage_line.setVisibility(View.GONE);
				} else {
					tv_storeage.setText("仓储：" + info.getSTORAGE());
				}
				if (info.getWORKSTAGE().equals("")) {
					tv_workstage.setVisibility(View.GONE);
					tv_workstage_line.setVisibility(View.GONE);
				} else {
					tv_workstage.setText("工序：" + info.getWORKSTAGE());
				}
				if (info.getDEGREE().equals("")) {
					tv_degree.setVisibility(View.GONE);
					tv_degree_line.setVisibility(View.GONE);
				} else {
					tv_degree.setText("容量/度数：" + info.getDEGREE());
				}
				if (info.getORIGIN().equals("")) {
					tv_origin.setVisibility(View.GONE);
					tv_origin_line.setVisibility(View.GONE);
				} else {
					tv_origin.setText("产地：" + info.getORIGIN());
				}
				if (info.getWEIGHT().equals("")) {
					tv_weight.setVisibility(View.GONE);
					tv_weight_line.setVisibility(View.GONE);
				} else {
					tv_weight.setText("重量：" + info.getWEIGHT());
				}
				if (info.getFORM().equals("")) {
					tv_form.setVisibility(View.GONE);
					tv_form_line.setVisibility(View.GONE);
				} else {
					tv_form.setText("装裱形式：" + info.getFORM());
				}
				if (info.getSPECIALDESC().equals("")) {
					tv_specialdesc.setVisibility(View.GONE);
					tv_specialdesc_line.setVisibility(View.GONE);
				} else {
					tv_specialdesc.setText("中文说明：" + info.getSPECIALDESC());
				}
				if (info.getSEAL().equals("")) {
					tv_seal.setVisibility(View.GONE);
					tv_seal_line.setVisibility(View.GONE);
				} else {
					tv_seal.setText("钤印：" + info.getSEAL());
				}
				if (info.getINSCRIPTIONS().equals("")) {
					tv_inscription.setVisibility(View.GONE);
					tv_inscription_line.setVisibility(View.GONE);
				} else {
					tv_inscription.setText("款识：" + info.getINSCRIPTIONS());
				}
				if (info.getPUBLISH().equals("")) {
					tv_publish.setVisibility(View.GONE);
					tv_publish_line.setVisibility(View.GONE);
				} else {
					tv_publish.setText("出版物：" + info.getPUBLISH());
				}
				if (info.getAUTHOR_DESC()==null || info.getAUTHOR_DESC().equals("")) {
					tv_author_desc.setVisibility(View.GONE);
					tv_author_desc_line.setVisibility(View.GONE);
				} else {
					tv_author_desc.setText("作者简介：" + info.getAUTHOR_DESC());
				}
				if (info.getMEMO_ALL().equals("")) {
					tv_memo_all.setVisibility(View.GONE);
					tv_memo_all_line.setVisibility(View.GONE);
				} else {
					String strTemp=  info.getMEMO_ALL();
					// MEMO_ALL and MEMO are shown as-is, without a label prefix.
					tv_memo_all.setText(strTemp);
				}
				if (info.getMEMO().equals("")) {
					tv_memo.setVisibility(View.GONE);
					tv_memo_line.setVisibility(View.GONE);
				} else {
					 String strTemp=  info.getMEMO();
					 tv_memo.setText(strTemp);
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("_property_num",propertyNum);
				params.put("_memberid", memberId);
				return params;
			}
		};
		queue.add(stringRequest);
	}

	/**
	 * The one-second poll. Each response updates status, bidMemberId, bidStatus, isBond and VIP
	 * status and renders the countdown. It then reapplies checkbuttondisp, refreshes the prices
	 * and the limit and deposit lines, and reloads the bid list when the price moves.
	 */
	private void getBidListNew() {
		memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
		String url = "https://api.bidhall.example/api/androidvalues/wangPaiPatSmall";
		Log.i("base_net",url);
		StringRequest stringRequest2 = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("base_net",response);
				Gson gson = new Gson();
				LotDetailSmallBean upbean = gson.fromJson(response, LotDetailSmallBean.class);
				final LotDetailSmallBean.dtolotinfoBean info = upbean.getDtolotinfo();
				status=info.getPERFORMANCE_STATUS();
				bidMemberId=info.getBID_MEMBERID();
				bidStatus =info.getBID_STATUS();
				isBond=upbean.isIS_BOND();
				// Reset on each poll and set again below only when another member holds a frozen
				// price.
				BidfrozenMark=false;
				// VIP status is saved to preferences so onResume and other screens read the same
				// value.
				if("VIP".equals(info.getUSER_VIP()))
				{
					isvip="Y";
					SharedPreferencesUtil.setParam(AuctioningActivity.this,"share_data","isvip","Y");
				}
				else
				{
					isvip="N";
					SharedPreferencesUtil.setParam(AuctioningActivity.this,"share_data","isvip","N");
				}
				// 成交提示是否已显示
				String  strChengjiaoxs = (String) SharedPreferencesUtil.getParam(AuctioningActivity.this, "share_data", "cjxs"+info.getPROPERTY_NUM(),"");
				if(memberId.equals(bidMemberId) && "Y".equals(bidStatus))
				{
					if(strChengjiaoxs.equals("Y")==false) {
						// 标识为显示完了
						SharedPreferencesUtil.setParam(AuctioningActivity.this, "share_data", "cjxs" + info.getPROPERTY_NUM(), "Y");
						showDealDialog("恭喜买家<"+memberName+">\n成功竞得 Lot "+info.getLOT_NUM()+"\n"+info.getLOT_TITLE());
                    }
				}
				if ("H".equals(status)) {// 未开始
					SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date now = new Date();
					String beginTime_temp=upbean.getStart_Time().toString();
					Date beginTime=null;
					try {
						// A fixed fallback date is parsed first so beginTime is set if the server
						// value fails to parse; the second parse then overwrites it.
						beginTime=df.parse("1999/1/1 23:59:59");
						beginTime = df.parse(beginTime_temp);}
					catch (ParseException e) {
						e.printStackTrace();
					}
					// 时间相减得到天数
					long beginTime_temp1 = beginTime.getTime();
					long nowTime_temp1 = now.getTime();
					// Splits the millisecond gap by integer division, which truncates toward zero.
					// For example, 90,061,000 ms gives 1 day, the 3,661,000 left gives 1 hour, the
					// 61,000 left gives 1 minute, and 1 second remains. A negative gap gives
					// negative parts except seconds, which uses Math.abs: -61,000 ms shows
					// 0天0小时-1分1秒.
					long betweenDays = (long) ((beginTime_temp1 - nowTime_temp1) / (1000 * 60 * 60 * 24));
					// 小时数
					long temp1 =betweenDays * 1000 * 60 * 60 * 24 ;
					long betweenHour = (long) ((beginTime_temp1 - nowTime_temp1 - temp1) / (1000 * 60 * 60));
					// 分钟数
					long temp2 = temp1 +betweenHour *1000 * 60 * 60;
					long betweenmin = (long) ((beginTime_temp1 - nowTime_temp1 - temp2) / (1000 * 60 ));
					// 秒数
					long temp3 = temp2 + betweenmin * 1000  * 60 ;
					long betweensec = Math.abs(  (long) ((beginTime_temp1 - nowTime_temp1 - temp3) / (1000 ) ));
    					String time = "距离开拍时间：" + betweenDays+  "天" + betweenHour + "小时" + betweenmin + "分" + betweensec+"秒";
					tv_timemsg.setText(time);
				}
				// While bidding, the same split counts down to Over_Time, the lot's closing time.
				if ("A".equals(status) || "F".equals(status))
				{ // 已开拍
					SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date now = new Date();
					String endTime_temp=upbean.getOver_Time().toString();
					Date endTime=null;
					try {
						endTime=df.parse("1999/1/1 23:59:59");
						endTime = df.parse(endTime_temp);}
					catch (ParseException e) {
						e.printStackTrace();
					}
					// 时间相减得到天数
					long beginTime_temp1 = endTime.getTime();
					long nowTime_temp1 = now.getTime();
					long betweenDays = (long) ((beginTime_temp1 - nowTime_temp1) / (1000 * 60 * 60 * 24));
					// 小时数
					long temp1 =betweenDays * 1000 * 60 * 60 * 24 ;
					long betweenHour = (long) ((beginTime_temp1 - nowTime_temp1 - temp1) / (1000 * 60 * 60));
					// 分钟数
					long temp2 = temp1 +betweenHour *1000 * 60 * 60;
					long betweenmin = (long) ((beginTime_temp1 - nowTime_temp1 - temp2) / (1000 * 60 ));
					// 秒数
					long temp3 = temp2 + betweenmin * 1000  * 60 ;
					long betweensec =  Math.abs( (long) ((beginTime_temp1 - nowTime_temp1 - temp3) / (1000 ) ));
					String time = "距离截拍时间：" + betweenDays+  "天" + betweenHour + "小时" + betweenmin + "分" + betweensec+"秒";
					tv_timemsg.setText(time);
					// F means the price is frozen below the reserve. The holder sees a final-bid
					// message with minutes and seconds and keeps the tools; everyone else gets
					// BidfrozenMark, and checkbuttondisp hides their tools.
					if ("F".equals(bidStatus) )
					{
						if(memberId.equals(bidMemberId))
						{
							time = "马上截拍：" + betweenmin + "分" + betweensec +"秒 未到保留价，已冻结，等待您最后的出价";
							tv_timemsg.setText(time);
							BidfrozenMark=false;
						}
						else
						{
							BidfrozenMark=true;
						}
					}
					// A finished lot's message replaces the countdown text set above.
					if ("Y".equals(bidStatus))
                    {
                    	time =  "本拍品已成交";
                    	tv_timemsg.setText(time);
					}
					if ("N".equals(bidStatus))
					{
						time = "本拍品已流拍";
						tv_timemsg.setText(time);
                    }
                    if ("C".equals(bidStatus))
                    {
						time = "本拍品已撤拍";
						tv_timemsg.setText(time);
					}
				}

               // Only the value Y allows assist bidding; a null or any other value turns it off.
               if(info.getALLOW_ASSIST_JTP()!=null) {
				  if(info.getALLOW_ASSIST_JTP().equals("Y"))
				  {
                      isAllowAssistBid=true;
                  }
                  else{
                      isAllowAssistBid=false;
			 	    }
			   }
               else{
				  isAllowAssistBid=false;
			   }

			    // 辅助号牌入口隐藏
				tv_assistBid.setVisibility(View.GONE);
				// 控制按钮的显示，和状态关联
				checkbuttondisp();

				// 加载会员自己的号牌信息
				if (!"".equals(memberId)) {
					// Rechecked each poll, so a paddle chosen through setMyBid turns hadJtpMark on
					// at the next tick.
					checkMyBid();
				}
				// 如果拍卖结束，停止轮询
				if ("Y".equals(bidStatus) || "N".equals(bidStatus) || "C".equals(bidStatus)) {
					isDestroy = true;
				}
				tv_currentPrice.setText("￥" + MoneyFormatUtils.moneyFormat( (int)info.getFINAL_PRICE()));

				// 当前最高出价金额为 0 的话，出价使用起拍价
				if (info.getFINAL_PRICE()==0)
				{
					currentPrice = 0;
					if (AutoGetNextPiceMark==true) {
						bidPrice = (int) info.getSTART_PRICE();
					}
				}
				else
				{
                    currentPrice = (int)info.getFINAL_PRICE();
					if(AutoGetNextPiceMark==true) {
						bidPrice = (int) upbean.getNextPrice();
					}
				}
				if (AutoGetNextPiceMark==true) {
					tv_bidPrice.setText("￥" + MoneyFormatUtils.moneyFormat(bidPrice));
				}

				// 延时秒
				tv_delaysec.setText("延时：" + (MoneyFormatUtils.moneyFormat( (int)info.getPERFORMANCE_DELAY_SEC()) + "秒"));
				// Parsing the limit price or reading a missing quota can throw. Any exception
				// becomes a toast prefixed 委托出价相关 instead of aborting the rest of the response.
				try {
					// 设置文字显示 委托出价
					if (info.getMY_LIMIT_PRICE()!= null)
					{
						tv_mylimit.setVisibility(View.VISIBLE);
						// For example, "20,000" loses its commas, parses to 20000, and is
						// reformatted by moneyFormat with a "tap to cancel" suffix.
						String strLimiprice="我的委托出价 ￥"+ MoneyFormatUtils.moneyFormat(  Integer.parseInt(info.getMY_LIMIT_PRICE().replace(",", "")))  + "(点击取消)";
						tv_mylimit.setText(strLimiprice);    // 限价
					}
					else
					{
						tv_mylimit.setText("");
						tv_mylimit.setVisibility(View.GONE);
					}
					// 显示保证金
					if ( isvip.equals("Y")) {
						tv_margin.setText("VIP用户出价额度无限");
					} else {
						// The text 无上限 (no limit) hides the deposit line; otherwise it shows the
						// total deposit and the available quota.
						if(upbean.getofferUpperLimit().equals("无上限") )//不显示额度
						{
							tv_margin.setVisibility(View.GONE);
						}
						else
						{
							tv_margin.setText("保证金" + (upbean.getTotalDepositPrice())
									+ "可用额度" + upbean.getofferUpperLimit());
						}
					}
				}
				catch (Exception ex)
				{
					Toast.makeText(AuctioningActivity.this, "委托出价相关："+ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
				// The has-bid check runs on the first poll only, using the auction id and lot
				// number from that response.
				if(isHadbidprice_proc_done==false) {
					isHadbidprice_proc_done = true;
					getMeifHadBidprice(info.getAUCTION_ID(), info.getLOT_NUM());
				}
                // Reloads the bid list when the final price changed since the last poll or differs
                // from the start price. The reload is skipped only when the final price equals
                // both the previous value and the start price. For example, start 1000 with no
                // bids (final 0) still reloads each tick, because 0 ≠ 1000.
                if ((oldFinalPrice != info.getFINAL_PRICE()) || (info.getFINAL_PRICE()!=info.getSTART_PRICE()))
				{
					getBidListNew3(info.getAUCTION_ID(), info.getLOT_NUM());
                    oldFinalPrice = info.getFINAL_PRICE();
                }
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("_property_num",propertyNum);
				params.put("_memberid", memberId);
				return params;
			}
		};
		queue.add(stringRequest2);
	}
	// 拍品出价记录 读取
	private void getBidListNew2(String aid, int lot_num) {
		String url = "https://api.bidhall.example/api/androidvalues/PatSmallBidList?mid="+memberId+"&aid="+aid+"&lot_num="+lot_num+"&mode=W";
		Log.i("base_net",url);
		StringRequest stringRequest2 = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("base_net",response);
				Gson gson = new Gson();
				List<LotBidBean> list = gson.fromJson(response, new TypeToken<List<LotBidBean>>() {}.getType());
				if(isHadbidprice == false && list != null)
				{
                    for(int i=0;i<=(list.size()-1);i++)
                    {
                         if((list.get(i).getBID_SHOW()).indexOf("我的出价")!=-1)
						 {
                              isHadbidprice = true;
                              break;
						 }
					}
				}
				if (list != null) {
					adapternew.clear();
					adapternew.addDatas(list);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		queue.add(stringRequest2);
	}

	// 拍品出价记录 读取
	private void getBidListNew3(String aid, int lot_num) {
		// Includes assist-paddle bids and marks rows for the member given as mid.
		String url = "https://api.bidhall.example/api/androidvalues/PatSmallBidListWithAssist?mid="+memberId+"&aid="+aid+"&lot_num="+lot_num+"&mode=W";
		Log.i("base_net",url);
		StringRequest stringRequest2 = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("base_net",response);
				Gson gson = new Gson();
				List<LotBidBean> list = gson.fromJson(response, new TypeToken<List<LotBidBean>>() {}.getType());
				// isHadbidprice only ever goes from false to true. A row whose BID_SHOW contains
				// 我的出价 (my bid) sets it, so the bid buttons later skip the choice menu.
				if(isHadbidprice == false && list != null)
				{
					for(int i=0;i<=(list.size()-1);i++)
					{
						if((list.get(i).getBID_SHOW()).indexOf("我的出价")!=-1)
						{
							isHadbidprice = true;
							break;
						}
					}
				}
				if (list != null) {
					// The adapter's list is replaced, not appended, so each reload shows exactly
					// the server's current records.
					adapternew.clear();
					adapternew.addDatas(list);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		queue.add(stringRequest2);
	}

	// 取得在同一活动下 是否有我的出价记录
	private void getMeifHadBidprice(String aid, int lot_num) {

		// Asks whether this member has already bid on this lot in the auction; a quote-stripped
		// reply starting with OK sets isHadbidprice.
		String url = "https://api.bidhall.example/api/androidvalues/CeckMeIfHadBidPrice?" + "mid=" + memberId + "&aid=" + aid+ "&lot_num=" + lot_num ;
		Log.i("base_net",url);
		StringRequest stringRequest2 = new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				response=response.replace("\"","");
				Log.i("base_net",response);
				Gson gson = new Gson();

				// 返回以OK开头表示出过价
				String stmp = response.substring(0,2);
				if("OK".equals(stmp))
				{
					isHadbidprice = true;
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});

		queue.add(stringRequest2);
	}
	private void showDealDialog(String lotShowMsg) {
		// builder.show() returns the dialog, so the tv_positive handler can dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_deal, null);
		builder.setView(view);
		TextView tv_lot = (TextView) view.findViewById(R.id.tv_lot);
		TextView tv_positive = (TextView) view.findViewById(R.id.tv_positive);
		tv_lot.setText(lotShowMsg);
		final AlertDialog alertDialog = builder.show();
		tv_positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}

	/**
	 * 检查我的号牌
	 */
	private void checkMyBid() {
		// Called on every poll for a logged-in member. Exceptions thrown in subscribe, such as a
		// failed call, go to the empty onError, so hadJtpMark keeps its previous value.
		Observable
				.create(new ObservableOnSubscribe<String>() {
					@Override
					public void subscribe(ObservableEmitter<String> emitter) throws Exception {
						OkHttpClient client = new OkHttpClient().newBuilder().build();
						Request request = new Request.Builder()
								.url("https://api.bidhall.example/api/androidapi/myBid?aid="+auctionDetail.getAUCTION_ID()+"&mid="+memberId)
								.method("GET", null)
								.build();
						okhttp3.Response response = client.newCall(request).execute();
						String instr=response.body().string();
						emitter.onNext(instr);
						emitter.onComplete();
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					@Override
					public void onNext(String s) {
						Log.i("myBid", s);

						// Drops the result if the member logged out while the request was in
						// flight.
						if ("".equals(memberId)) { return; }
						// A reply of -1 means no paddle; any other body is taken as the paddle
						// number and shown.
						if ("-1".equals(s)) {   // 没有号牌
							hadJtpMark=false;
						} else {
							hadJtpMark=true;
							tv_myBid.setText("我的号牌：" + s);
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
	 * Fetches the paddle numbers for this auction and shows them in a dialog with a four-column
	 * grid.
	 */
	private void chooseMyBid() {
		Observable
				.create(new ObservableOnSubscribe<String>() {
					@Override
					public void subscribe(ObservableEmitter<String> emitter) throws Exception {
						OkHttpClient client = new OkHttpClient().newBuilder().build();
						Request request = new Request.Builder()
								.url("https://api.bidhall.example/api/androidapi/bidList?aid="+auctionDetail.getAUCTION_ID() )
								.method("GET", null)
								.build();
						okhttp3.Response response = client.newCall(request).execute();
						String mypatid=response.body().string();
						emitter.onNext(mypatid);
						emitter.onComplete();
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					@Override
					public void onNext(String s) {
						Log.i("bidList", s);
						Gson gson = new Gson();
						List<String> list = gson.fromJson(s, new TypeToken<List<String>>() {}.getType());
						AlertDialog.Builder builder = new AlertDialog.Builder(AuctioningActivity.this);
						View view = LayoutInflater.from(AuctioningActivity.this).inflate(R.layout.dialog_bid_list, null);
						RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
						final BidListAdapter adapter = new BidListAdapter(R.layout.inflater_bid_list, list);
						recyclerView.setLayoutManager(new GridLayoutManager(AuctioningActivity.this, 4));
						recyclerView.setAdapter(adapter);
						builder.setTitle("请选择您的号牌");
						builder.setView(view);
						final AlertDialog listDialog = builder.create();
						TextView tv_change = (TextView) view.findViewById(R.id.tv_change);
						tv_change.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// tv_change fetches a fresh list by closing this dialog and
								// calling chooseMyBid again, unless a paddle was already chosen
								// here.
								if(selJtpMark==true)
								{
                                    Toast.makeText(AuctioningActivity.this, " 号牌已选,点边缘返回", Toast.LENGTH_SHORT).show();
								}
								else {
									listDialog.dismiss();
									chooseMyBid();
								}
							}
						});
						adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
								if(selJtpMark==true)
								{
									Toast.makeText(AuctioningActivity.this, " 号牌已选,点边缘返回", Toast.LENGTH_SHORT).show();
								}
								else {
									// The tapped paddle number is sent to setMyBid, and the dialog
									// closes without waiting for the reply.
									String myBid = (String) adapter.getItem(position);
									setMyBid(myBid);
									listDialog.dismiss();
								}
							}
						});
						listDialog.show();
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
	 * Registers the chosen paddle. On success only the label and selJtpMark change; hadJtpMark
	 * becomes true when the next poll's checkMyBid sees the paddle.
	 */
	private void setMyBid(final String myBid) {
		Observable
				.create(new ObservableOnSubscribe<String>() {
					@Override
					public void subscribe(ObservableEmitter<String> emitter) throws Exception {
						// Returning without emitting leaves the observer silent, so nothing
						// happens when no member is logged in.
						if ("".equals(memberId)) { return; }
						OkHttpClient client = new OkHttpClient().newBuilder().build();
						Request request = new Request.Builder()
								.url("https://api.bidhall.example/api/androidapi/addBid?aid="+auctionDetail.getAUCTION_ID()+
										"&mid="+memberId+"&bid_id="+myBid)
								.method("GET", null)
								.build();
						okhttp3.Response response = client.newCall(request).execute();
						emitter.onNext(response.body().string());
						emitter.onComplete();
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					@Override
					public void onNext(String s) {
						Log.i("addBid", s);
						Gson gson = new Gson();
						AddMyBidResponse response = gson.fromJson(s, AddMyBidResponse.class);
						// Only the value success counts; otherwise the server's Msg is appended to
						// the failure toast.
						if ("success".equals(response.getRETURN_VALUE())) {
							Toast.makeText(AuctioningActivity.this, "选择号牌成功", Toast.LENGTH_SHORT).show();
							tv_myBid.setText("我的号牌：" + myBid);
							selJtpMark=true;
						} else {
							Toast.makeText(AuctioningActivity.this, "选择号牌失败,请重新选择"+response.getMsg(), Toast.LENGTH_SHORT).show();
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
	 * Gson maps JSON keys to these field names exactly, so the names must match the
	 * getAuctionDeatil response key for key.
	 */
	private class AuctionDetail {

		private int LOT_NUM;
		private String LOT_TITLE;
		private String AUCTION_ID;
		private String PERFORMANCE_ID;
		private String PROPERTY_NUM;
		private String AUC_FIELD;
		private String AUCTIOB_MODE;

		public int getLOT_NUM() {
			return LOT_NUM;
		}

		public void setLOT_NUM(int LOT_NUM) {
			this.LOT_NUM = LOT_NUM;
		}

		public String getLOT_TITLE() {
			return LOT_TITLE;
		}

		public void setLOT_TITLE(String LOT_TITLE) {
			this.LOT_TITLE = LOT_TITLE;
		}

		public String getAUCTION_ID() {
			return AUCTION_ID;
		}

		public void setAUCTION_ID(String AUCTION_ID) {
			this.AUCTION_ID = AUCTION_ID;
		}

		public String getPERFORMANCE_ID() {
			return PERFORMANCE_ID;
		}

		public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
			this.PERFORMANCE_ID = PERFORMANCE_ID;
		}

		public String getPROPERTY_NUM() {
			return PROPERTY_NUM;
		}

		public void setPROPERTY_NUM(String PROPERTY_NUM) {
			this.PROPERTY_NUM = PROPERTY_NUM;
		}

		public String getAUC_FIELD() {
			return AUC_FIELD;
		}

		public void setAUC_FIELD(String AUC_FIELD) {
			this.AUC_FIELD = AUC_FIELD;
		}

		public String getAUCTIOB_MODE() {
			return AUCTIOB_MODE;
		}

		public void setAUCTIOB_MODE(String AUCTIOB_MODE) {
			this.AUCTIOB_MODE = AUCTIOB_MODE;
		}
	}

	/**
	 * Volley image cache bounded by bitmap bytes. maxSize is 10 × 1024 × 1024 = 10,485,760 bytes,
	 * and sizeOf counts row bytes times height. For example, an 800×600 ARGB_8888 bitmap is 3,200
	 * × 600 = 1,920,000 bytes, so five fit before the least recently used one is evicted.
	 */
	private class BitmapCache implements ImageLoader.ImageCache {
		private LruCache<String, Bitmap> mCache;

		public BitmapCache() {
			int maxSize = 10 * 1024 * 1024;
			mCache = new LruCache<String, Bitmap>(maxSize) {
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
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
	 * Reply to addBid, filled by Gson from the RETURN_VALUE and Msg keys.
	 */
	private class AddMyBidResponse {

		private String RETURN_VALUE;
		private String Msg;

		public String getRETURN_VALUE() {
			return RETURN_VALUE;
		}

		public void setRETURN_VALUE(String RETURN_VALUE) {
			this.RETURN_VALUE = RETURN_VALUE;
		}

		public String getMsg() {
			return Msg;
		}

		public void setMsg(String Msg) {
			this.Msg = Msg;
		}
	}
}
