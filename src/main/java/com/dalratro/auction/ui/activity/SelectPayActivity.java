/*
 * Shows a checkout screen where a member pays a deposit, either for a single lot or for a
 * performance, by WeChat Pay or by an offline bank transfer with a photo of the receipt. onCreate
 * binds the views in initUI. initData then reads the "from" extra to pick one of three modes and
 * starts the matching server fetch: payOrder, payBondOrder, or getPerList followed by
 * payBondOrder. Each fetch runs on an RxJava io thread and fills a bean, the amount texts and the
 * spinner choices on the main thread. The click listeners only record the chosen deposit type in
 * payment and the channel in payMethod. The pay button then computes currentPrice from those
 * fields and the loaded bean, and hands off to payWeChat or payOffline.
 */
package com.dalratro.auction.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalratro.auction.MyApp;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.MainPerformanceBean;
import com.dalratro.auction.beans.PayBondOrderBean;
import com.dalratro.auction.beans.PayOrderBean;
import com.dalratro.auction.beans.WeChatOrderBean;
import com.dalratro.auction.utils.Base64Utils;
import com.dalratro.auction.utils.IpUtils;
import com.dalratro.auction.utils.MD5Utils;
import com.dalratro.auction.utils.MoneyFormatUtils;
import com.dalratro.auction.utils.PermissionUtils;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.auction.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All state lives in fields, and these are written both by click listeners and by main-thread
 * network callbacks. The pay button reads them only when it is pressed, so whatever the last
 * callback or click left behind is what gets charged.
 */
public class SelectPayActivity extends AppCompatActivity {

    private ImageView iv_exit;
    private TextView tv_title;

    private ImageView iv_weChatPay;
    private ImageView iv_unionPay;
    private ImageView iv_offline;
    private ImageView iv_perAll;
    private ImageView iv_perMin;
    private ImageView iv_lotAll;
    private ImageView iv_lot;
    private ImageView iv_lotMin;

    private TextView tv_lotName;
    private TextView tv_lotAll;
    private TextView tv_lot;

    private TextView tv_perName;
    private TextView tv_perAll;
    private Spinner sp_per;
    private Spinner sp_perMin;

    private TextView sp_lotMin_desc1;
    private TextView sp_lotMin_desc2;
    private TextView sp_perMin_desc1;
    private TextView sp_perMin_desc2;

    /**
     * Holds ten ascending multiples of the performance minimum deposit; payBondOrder clears and
     * refills it.
     */
    private ArrayAdapter perMinAdapter;

    /**
     * Holds performance names in the same order as data, so a position in sp_per is also an index
     * into data.
     */
    private ArrayAdapter perAdapter;
    /**
     * Holds ten ascending multiples of the lot minimum deposit; payOrder clears and refills it.
     */
    private ArrayAdapter lotMinAdapter;

    private LinearLayout lin_lotMargin;
    private LinearLayout lin_lotAll;
    private LinearLayout lin_minMargin;

    //拍品最小参拍保证金
    private EditText sp_lotMin_edit;
    /**
     * Arrow next to sp_lotMin_edit; tapping it opens the sp_lotMin dropdown.
     */
    private ImageView sp_lotMin_edit_down;
    private Spinner sp_lotMin;


    private LinearLayout lin_lot;
    private LinearLayout lin_per;
    private LinearLayout lin_perAll;
    private LinearLayout lin_perMin;

    private LinearLayout lin_weChat;
    private LinearLayout lin_union;
    private LinearLayout lin_offline;

    private ImageView iv_image;
    private EditText et_bank;
    private EditText et_bankBranch;
    private EditText et_bankAccount;
    private EditText et_userName;


    //线下支付详情
    private LinearLayout lin_offlineDetail;
    //选择拍品，专场的标志
    private String from;
    //专场id
    private String pId;
    /**
     * Sent only in the payOrder query, to select which lot's order data the server returns.
     */
    private String propertyNum;
    //拍品的数据
    private PayOrderBean payOrderBean = new PayOrderBean();
    //专场的数据
    private PayBondOrderBean payBondOrderBean = new PayBondOrderBean();
    /**
     * Stays null until getPerList's response is parsed; the sp_per selection listener reads it by
     * position.
     */
    private List<MainPerformanceBean> data;

    //专场最小参拍保证金
    private EditText sp_perMin_edit;
    /**
     * Arrow next to sp_perMin_edit; tapping it opens the sp_perMin dropdown.
     */
    private ImageView sp_perMin_edit_down;

    private Button btn_pay;

    //拍品id
    private String auctionId;
    //保证金类型：专全、专比、品全、品、品比
    private String payment;

    //拍照、相册
    private String base64;

    /**
     * Used both as the camera request code and as the permission request code in takePhoto.
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * The file URI the camera app writes the full-size photo to. It is saved in
     * onSaveInstanceState and restored in onCreate, because the activity can be recreated while
     * the camera is in front, and onActivityResult reads it afterwards.
     */
    private Uri imageuri;

    //支付方式,weChat,union,offline
    private String payMethod = "weChat";

    //用户id
    private String memberId;

    //拍品编号，拍品时有，否则-1
    private int lotNum = -1;

    /**
     * Deposit amount in currency units, not cents. The pay button recomputes it before every
     * payment. payWeChat sends it times 100, rounded, while payOffline sends the raw double.
     */
    private double currentPrice = 0.00;

    private static final int CROP_SMALL_PICTURE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI must run before initData and setListener, because both dereference the view
        // fields it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay);
        // Non-null only on recreation; brings back the camera target so a pending TAKE_PICTURE
        // result can still be read.
        if (savedInstanceState != null) {
            imageuri = savedInstanceState.getParcelable("imageuri");
        }
        PermissionUtils.requestAllRuntimePermission(this);
        initUI();
        initData();
        setListener();
    }

    /**
     * Attaches every click and selection handler. These handlers only update icons, visibility and
     * the payment and payMethod fields; the actual charge is computed in the btn_pay handler.
     */
    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two performance options behave as a radio pair: each click swaps the icons and sets
        // payment, and the amount itself is taken at pay time.
        iv_perAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_perAll.setImageResource(R.mipmap.select);
                iv_perMin.setImageResource(R.mipmap.unselect);
                payment = "专全";
            }
        });
        iv_perMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_perAll.setImageResource(R.mipmap.unselect);
                iv_perMin.setImageResource(R.mipmap.select);
                payment = "专比";
            }
        });

        // The three lot options form a radio group; exactly one icon is set to select and payment
        // follows it.
        iv_lotAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_lotAll.setImageResource(R.mipmap.select);
                iv_lot.setImageResource(R.mipmap.unselect);
                iv_lotMin.setImageResource(R.mipmap.unselect);
                payment = "品全";
            }
        });
        iv_lot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_lotAll.setImageResource(R.mipmap.unselect);
                iv_lot.setImageResource(R.mipmap.select);
                iv_lotMin.setImageResource(R.mipmap.unselect);
                payment = "品";
            }
        });
        iv_lotMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_lotAll.setImageResource(R.mipmap.unselect);
                iv_lot.setImageResource(R.mipmap.unselect);
                iv_lotMin.setImageResource(R.mipmap.select);
                payment = "品比";
            }
        });

        // The three channels also form a radio group. Only offline shows the bank and receipt form
        // and changes the button text. INVISIBLE keeps the form's space in the layout.
        lin_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weChatPay.setImageResource(R.mipmap.select);
                iv_unionPay.setImageResource(R.mipmap.unselect);
                iv_offline.setImageResource(R.mipmap.unselect);
                lin_offlineDetail.setVisibility(View.INVISIBLE);
                btn_pay.setText("确认支付");
                payMethod = "weChat";
            }
        });
        lin_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weChatPay.setImageResource(R.mipmap.unselect);
                iv_unionPay.setImageResource(R.mipmap.select);
                iv_offline.setImageResource(R.mipmap.unselect);
                lin_offlineDetail.setVisibility(View.INVISIBLE);
                btn_pay.setText("确认支付");
                payMethod = "union";
            }
        });
        lin_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weChatPay.setImageResource(R.mipmap.unselect);
                iv_unionPay.setImageResource(R.mipmap.unselect);
                iv_offline.setImageResource(R.mipmap.select);
                lin_offlineDetail.setVisibility(View.VISIBLE);
                btn_pay.setText("确认提交");
                payMethod = "offline";
            }
        });
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListDialog();
            }
        });
        // Choosing another performance replaces pId and calls payBondOrder again. Its response
        // overwrites payBondOrderBean, auctionId and currentPrice, and can force payment to "专比"
        // when that performance has no full amount.
        sp_per.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //专场保证金
                pId = data.get(position).getPerId();
                payBondOrder();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Turns the recorded choice into a concrete amount, then dispatches by payMethod. rowType
        // becomes "ALL" for a full-amount choice and "" otherwise, and only payOffline uses it, as
        // bondType.
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //计算金额
                String rowType = "";
                // Lot mode: "品全" takes ALLMONEY, "品" takes ONEMONEY, and any other payment value
                // reads the amount typed or picked in sp_lotMin_edit.
                if ("lot".equals(from)) {
                    if ("品全".equals(payment)) {
                        //全款
                        currentPrice = payOrderBean.getALLMONEY();
                        rowType = "ALL";
                    } else if ("品".equals(payment)) {
                        currentPrice = payOrderBean.getONEMONEY();
                        rowType = "";
                    } else {
                        // Double.valueOf throws NumberFormatException for empty or non-numeric
                        // text, so for example "" shows a toast and stops before any payment
                        // starts.
                        try {
                            currentPrice = Double.valueOf(sp_lotMin_edit.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(SelectPayActivity.this, "请输入保证金金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The amount must be a whole multiple of MINIMONEY. With MINIMONEY 500,
                        // 1500 % 500 is 0 and passes, while 1200 % 500 is 200 and is rejected. If
                        // MINIMONEY is 0, the double remainder is NaN, which is not equal to 0, so
                        // the amount is rejected.
                        if (currentPrice % payOrderBean.getMINIMONEY() != 0) {
                            Toast.makeText(SelectPayActivity.this, "金额必须是最小金额整数倍", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    //专场
                    if ("专全".equals(payment)) {
                        currentPrice = payBondOrderBean.getALLMONEY();
                        rowType = "ALL";
                    } else {
                        try {
                            currentPrice = Double.valueOf(sp_perMin_edit.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(SelectPayActivity.this, "请输入保证金金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (currentPrice % payBondOrderBean.getMINIMONEY() != 0) {
                            Toast.makeText(SelectPayActivity.this, "金额必须是最小金额整数倍", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                //微信支付,银联支付
                if ("weChat".equals(payMethod)) {
                    //微信支付
                    payWeChat();
                } else if ("union".equals(payMethod)) {
                    //银联支付
                    payUnion();
                } else {
                    payOffline(rowType);
                }
            }
        });

        // Shows how much the chosen deposit lets the member bid: round(marginLevel times amount),
        // formatted. For example, a marginLevel of "10" with "500" selected gives 5000. The lot
        // bean returns marginLevel as a string, so Double.valueOf parses it here.
        sp_lotMin.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //品最小保证金
                double marginLevel = Double.valueOf(payOrderBean.getMarginLevel());
                // The dropdown item layout inflates as an AppCompatTextView under
                // AppCompatActivity, so its text is the selected multiple, such as "1000".
                String currentStr = ((AppCompatTextView) view).getText().toString();
                String canBuy = String.valueOf(Math.round(marginLevel * Double.valueOf(currentStr)));
                canBuy = MoneyFormatUtils.moneyFormatFromString(canBuy);
                sp_lotMin_desc1.setText("1比" + MoneyFormatUtils.moneyFormatFromString(payOrderBean.getMarginLevel()));
                sp_lotMin_desc2.setText("可拍:" + canBuy);
                // Copying the choice into the edit box fires that box's TextWatcher, which
                // computes the same "可拍" text again from the edit box.
                sp_lotMin_edit.setText(currentStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        sp_lotMin_edit_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_lotMin.performClick();
            }
        });

        // Same calculation as for the lot spinner, but using the performance bean's marginLevel,
        // which is numeric and is boxed by Double.valueOf.
        sp_perMin.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //专最小保证金
                double marginLevel = Double.valueOf(payBondOrderBean.getMarginLevel());
                String currentStr = ((AppCompatTextView) view).getText().toString();
                String canBuy = String.valueOf(Math.round(marginLevel * Double.valueOf(currentStr)));
                canBuy = MoneyFormatUtils.moneyFormatFromString(canBuy);
                sp_perMin_desc1.setText("1比" + MoneyFormatUtils.moneyFormat(payBondOrderBean.getMarginLevel()));
                sp_perMin_desc2.setText("可拍:" + canBuy);
                sp_perMin_edit.setText(currentStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        sp_perMin_edit_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_perMin.performClick();
            }
        });
    }

    /**
     * Picks the screen mode from the "from" extra. The extra must be present, because from.equals
     * throws on null. memberId comes from shared preferences and falls back to "".
     */
    private void initData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("收银台");

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        pId = intent.getStringExtra("pId");
        propertyNum = intent.getStringExtra("propertyNum");
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");

        // The default payment set here is assigned before any response arrives. The callback is
        // posted to the main thread and cannot run until onCreate returns, so payOrder's switch to
        // "品比" for a zero ALLMONEY always wins.
        if (from.equals("lot")) {
            lin_lot.setVisibility(View.VISIBLE);
            lin_per.setVisibility(View.GONE);
            payOrder();
            payment = "品全";
        } else if (from.equals("performance")) {
            lin_lot.setVisibility(View.GONE);
            lin_per.setVisibility(View.VISIBLE);
            tv_perName.setVisibility(View.VISIBLE);
            sp_per.setVisibility(View.GONE);
            payBondOrder();
            payment = "专全";
        } else {
            lin_lot.setVisibility(View.GONE);
            lin_per.setVisibility(View.VISIBLE);
            tv_perName.setVisibility(View.GONE);
            sp_per.setVisibility(View.VISIBLE);
            getPerList();
            payment = "专全";
        }
    }

    /**
     * Binds every view, creates the three empty spinner adapters, and attaches the TextWatchers
     * that keep the "可拍" line in step with the typed amounts.
     */
    private void initUI() {
        iv_exit = (ImageView) findViewById(R.id.actionBar_iv_left);
        tv_title = (TextView) findViewById(R.id.actionBar_tv_title);

        iv_weChatPay = (ImageView) findViewById(R.id.iv_weChat);
        iv_unionPay = (ImageView) findViewById(R.id.iv_union);
        iv_offline = (ImageView) findViewById(R.id.iv_offline);

        iv_perAll = (ImageView) findViewById(R.id.iv_perAll);
        iv_perMin = (ImageView) findViewById(R.id.iv_perMin);
        iv_lotAll = (ImageView) findViewById(R.id.iv_lotAll);
        iv_lot = (ImageView) findViewById(R.id.iv_lot);
        iv_lotMin = (ImageView) findViewById(R.id.iv_lotMin);

        tv_lotName = (TextView) findViewById(R.id.tv_lotName);
        tv_lot = (TextView) findViewById(R.id.tv_lot);
        tv_lotAll = (TextView) findViewById(R.id.tv_lotAll);

        tv_perAll = (TextView) findViewById(R.id.tv_perAll);
        tv_perName = (TextView) findViewById(R.id.tv_perName);
        sp_perMin = (Spinner) findViewById(R.id.sp_perMin);
        sp_lotMin_desc1 = (TextView) findViewById(R.id.sp_lotMin_desc1);
        sp_lotMin_desc2 = (TextView) findViewById(R.id.sp_lotMin_desc2);
        sp_perMin_desc1 = (TextView) findViewById(R.id.sp_perMin_desc1);
        sp_perMin_desc2 = (TextView) findViewById(R.id.sp_perMin_desc2);

        perMinAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item);
        sp_perMin_edit = (EditText) findViewById(R.id.sp_perMin_edit);
        // Recomputes the bid allowance on every keystroke in the performance amount box. Any
        // failure, such as empty text, a non-number or a missing marginLevel, is caught and clears
        // the line instead of showing a stale value.
        sp_perMin_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String currentStr;
                String canBuy;
                try {
                    double marginLevel = Double.valueOf(payBondOrderBean.getMarginLevel());
                    currentStr = sp_perMin_edit.getText().toString();
                    canBuy = String.valueOf(Math.round(marginLevel * Double.valueOf(currentStr)));
                    canBuy = MoneyFormatUtils.moneyFormatFromString(canBuy);
                    sp_perMin_desc2.setText("可拍:" + canBuy);
                } catch (Exception e) {
                    sp_perMin_desc2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sp_perMin_edit_down = (ImageView) findViewById(R.id.sp_perMin_edit_down);
        sp_perMin.setAdapter(perMinAdapter);

        sp_lotMin_edit = (EditText) findViewById(R.id.sp_lotMin_edit);
        // Lot counterpart of the watcher above, reading the lot bean's string marginLevel.
        sp_lotMin_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String currentStr;
                String canBuy;
                try {
                    double marginLevel = Double.valueOf(payOrderBean.getMarginLevel());
                    currentStr = sp_lotMin_edit.getText().toString();
                    canBuy = String.valueOf(Math.round(marginLevel * Double.valueOf(currentStr)));
                    canBuy = MoneyFormatUtils.moneyFormatFromString(canBuy);
                    sp_lotMin_desc2.setText("可拍:" + canBuy);
                } catch (Exception e) {
                    sp_lotMin_desc2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sp_lotMin_edit_down = (ImageView) findViewById(R.id.sp_lotMin_edit_down);
        sp_lotMin = (Spinner) findViewById(R.id.sp_lotMin);
        lotMinAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item);
        sp_lotMin.setAdapter(lotMinAdapter);
        sp_per = (Spinner) findViewById(R.id.sp_per);
        perAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item);
        sp_per.setAdapter(perAdapter);


        lin_lotMargin = (LinearLayout) findViewById(R.id.lin_lotMargin);
        lin_minMargin = (LinearLayout) findViewById(R.id.lin_minMargin);
        lin_lotAll = (LinearLayout) findViewById(R.id.lin_lotAll);


        lin_lot = (LinearLayout) findViewById(R.id.lin_lot);
        lin_per = (LinearLayout) findViewById(R.id.lin_per);

        lin_perAll = (LinearLayout) findViewById(R.id.lin_perAll);
        lin_perMin = (LinearLayout) findViewById(R.id.lin_perMin);

        lin_weChat = (LinearLayout) findViewById(R.id.lin_weChat);
        lin_union = (LinearLayout) findViewById(R.id.lin_union);
        lin_offline = (LinearLayout) findViewById(R.id.lin_offline);

        lin_offlineDetail = (LinearLayout) findViewById(R.id.lin_offlineDetail);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        et_bank = (EditText) findViewById(R.id.et_bank);
        et_bankBranch = (EditText) findViewById(R.id.et_bankBranch);
        et_bankAccount = (EditText) findViewById(R.id.et_bankAccount);
        et_userName = (EditText) findViewById(R.id.et_userName);
        iv_image = (ImageView) findViewById(R.id.iv_image);

    }

    /**
     * Fetches the performance list, fills the picker with names, then loads the deposit data for
     * the first entry. When the list is empty, the picker stays empty and no bond order is
     * fetched.
     */
    private void getPerList() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                //此处请求服务器

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                Request request = new Request.Builder()
                        .url("http://api.auction.example/api/androidapi/getMainPerformance")
                        .method("GET", null)
                        .build();
                Response response;
                // execute() blocks, which is why subscribe runs on Schedulers.io. body().string()
                // reads the whole response before it is emitted.
                response = client.newCall(request).execute();
                emitter.onNext(response.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String res) {
                Log.i("getMainPerformance", res);
                Gson gson = new Gson();
                data = gson.fromJson(res, new TypeToken<List<MainPerformanceBean>>() {
                }.getType());
                if (data.size() > 0) {
                    for (MainPerformanceBean bean : data) {
                        perAdapter.add(bean.getPerName());
                    }
                    perAdapter.notifyDataSetChanged();
                    // Position 0 is the spinner's default selection, so preloading the first
                    // performance matches what the picker shows.
                    pId = data.get(0).getPerId();
                    payBondOrder();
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
     * Loads the lot's deposit data for propertyNum and the current member, fills the lot texts and
     * the ten-step amount list, and sets auctionId, currentPrice and lotNum for later payment.
     */
    private void payOrder() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                //此处请求服务器
                String targetUrl = "http://api.auction.example/api/androidvalues/PayOrder?propertyNum=" + propertyNum + "&mid=" + memberId;
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                Request request = new Request.Builder()
                        .url(targetUrl)
                        .method("GET", null)
                        .build();
                Response response;
                response = client.newCall(request).execute();
                emitter.onNext(response.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String res) {
                Log.i("base_net", res);
                Gson gson = new Gson();
                payOrderBean = gson.fromJson(res, PayOrderBean.class);
                tv_lotName.setText(payOrderBean.getNAME());
                tv_lotAll.setText(payOrderBean.getALLMONEY() + "");
                tv_lot.setText(payOrderBean.getONEMONEY() + "");

                if (payOrderBean.getMarginLevel() != null) {
                    sp_lotMin_desc1.setText("1比" + MoneyFormatUtils.moneyFormatFromString(payOrderBean.getMarginLevel()));
                }
                // A zero full amount means the full option cannot be offered, so it is hidden and
                // the ratio option is preselected along with payment "品比".
                if (payOrderBean.getALLMONEY() == 0.00) {
                    lin_lotAll.setVisibility(View.GONE);
                    iv_lotAll.setImageResource(R.mipmap.unselect);
                    iv_lotMin.setImageResource(R.mipmap.select);
                    payment = "品比";
                }
                // MONEYTYPE "A" shows the lin_lotMargin block; any other value, including null,
                // shows lin_minMargin instead.
                if ("A".equals(payOrderBean.getMONEYTYPE())) {
                    lin_lotMargin.setVisibility(View.VISIBLE);
                    lin_minMargin.setVisibility(View.GONE);
                } else {
                    lin_lotMargin.setVisibility(View.GONE);
                    lin_minMargin.setVisibility(View.VISIBLE);
                }
                // Clearing first keeps repeated loads from appending. The list holds i times
                // MINIMONEY for i from 1 to 10, rounded to whole numbers; MINIMONEY 500 gives
                // "500", "1000", through "5000".
                lotMinAdapter.clear();
                for (int i = 1; i <= 10; i++) {
                    lotMinAdapter.add(Math.round((i) * payOrderBean.getMINIMONEY()) + "");
                }
                lotMinAdapter.notifyDataSetChanged();
                auctionId = payOrderBean.getAUCTION_ID();
                // Starts at the full amount; the pay button recomputes it from payment before it
                // is used.
                currentPrice = payOrderBean.getALLMONEY();
                lotNum = payOrderBean.getLOT_NUM();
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
     * Loads the deposit data for the current pId. It is called from initData, from getPerList, and
     * on every sp_per selection, and each response replaces the bean and the derived fields.
     */
    private void payBondOrder() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                //此处请求服务器
                String targetUrl = "http://api.auction.example/api/androidvalues/PayBondOrder?pid=" + pId + "&mid=" + memberId;
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                Request request = new Request.Builder()
                        .url(targetUrl)
                        .method("GET", null)
                        .build();
                Response response;
                response = client.newCall(request).execute();
                emitter.onNext(response.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String res) {
                Log.i("base_net", res);
                Gson gson = new Gson();
                payBondOrderBean = gson.fromJson(res, PayBondOrderBean.class);
                tv_perName.setText(payBondOrderBean.getPERFORMANCE_NAME());
                // Same rule as for a lot: a zero full amount hides that option and switches
                // payment to "专比"; otherwise the full amount is shown again, which undoes an
                // earlier hide when another performance is picked.
                if (payBondOrderBean.getALLMONEY() == 0.00) {
                    lin_perAll.setVisibility(View.GONE);
                    iv_perAll.setImageResource(R.mipmap.unselect);
                    iv_perMin.setImageResource(R.mipmap.select);
                    payment = "专比";
                } else {
                    lin_perAll.setVisibility(View.VISIBLE);
                    tv_perAll.setText(payBondOrderBean.getALLMONEY() + "");
                }
                // Clearing happens before the marginLevel check, so a performance with marginLevel
                // 0 leaves the list empty and its section hidden rather than showing the previous
                // performance's amounts.
                perMinAdapter.clear();
                if (payBondOrderBean.getMarginLevel() == 0) {
                    lin_perMin.setVisibility(View.GONE);
                } else {
                    lin_perMin.setVisibility(View.VISIBLE);
                    sp_perMin_desc1.setText("1比" + MoneyFormatUtils.moneyFormat(payBondOrderBean.getMarginLevel()));
                    for (int i = 1; i <= 10; i++) {
                        perMinAdapter.add(Math.round(i * payBondOrderBean.getMINIMONEY()) + "");
                    }
                    perMinAdapter.notifyDataSetChanged();
                }
                auctionId = payBondOrderBean.getAUCTION_ID();
                currentPrice = payBondOrderBean.getALLMONEY();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("isPayed", MyApp.isPayed + "");
        boolean isPayed = MyApp.isPayed;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageuri", imageuri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                //相册中取到的数据
                case CHOOSE_PICTURE:
                    // Two-pass decode: the first pass sets only outWidth and outHeight and returns
                    // no bitmap; the second decodes with inSampleSize. The stream is reopened
                    // because the first pass consumes it.
                    BitmapFactory.Options choose = new BitmapFactory.Options();
                    choose.inJustDecodeBounds = true;
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(intent.getData()), null, choose);
                        choose.inJustDecodeBounds = false;
                        choose.inSampleSize = getInSampleSize(choose.outWidth,
                                choose.outHeight);
                        bitmap = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(intent.getData()), null, choose);
                        // If the URI cannot be opened, bitmap stays null, so setImageToView
                        // returns early and base64 keeps its previous value.
                        iv_image.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }
                    setImageToView(bitmap);
                    break;

                // 拍照获得的数据
                case TAKE_PICTURE:
                    // The camera writes its full image to imageuri, which was passed as
                    // EXTRA_OUTPUT, so the result intent's data is not used here.
                    BitmapFactory.Options camera = new BitmapFactory.Options();
                    camera.inJustDecodeBounds = true;
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(imageuri), null, camera);
                        camera.inJustDecodeBounds = false;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If the first open failed, outWidth and outHeight stay 0, and
                    // getInSampleSize(0, 0) returns 1.
                    camera.inSampleSize = getInSampleSize(camera.outWidth,
                            camera.outHeight);
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(imageuri), null, camera);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    setImageToView(bitmap);
                    iv_image.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    // 调用拍照
    private void takePhoto() {
        // On API 23 and above, this asks for camera and storage permission. The request does not
        // block, so the capture intent below is started right away.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(mPermissionList, TAKE_PICTURE);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, nothing happens and no result comes back.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    imageuri = FileProvider.getUriForFile(this,
                            "com.dalratro.auction.FileProvider",
                            photoFile);
                } else {
                    imageuri = Uri.fromFile(photoFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
                startActivityForResult(intent, TAKE_PICTURE);
            }
        }
    }

    /**
     * Creates an empty file in the app-specific external Pictures directory. Its name has a
     * JPEG_yyyyMMdd_HHmmss_ prefix plus a unique suffix from createTempFile. It returns null on
     * IOException, which takePhoto checks before starting the camera.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Re-encodes the picked image as JPEG under about 200 KB and stores the result as base64 for
     * the offline submission. A null bitmap, from a failed decode, changes nothing.
     */
    protected void setImageToView(Bitmap bm) {
        if (bm == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 压缩到200KB以内
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        // The bitmap handed on is decoded from the compressed JPEG bytes, so base64 reflects the
        // reduced quality.
        bm = BitmapFactory.decodeStream(isBm, null, null);
        uploadImage(bm);
    }

    /**
     * Only stores the encoding in the field; nothing is sent until payOffline posts it.
     */
    private void uploadImage(Bitmap bm) {
        base64 = Base64Utils.bitmapToBase64(bm);
    }

    /**
     * Offers camera or gallery. Choosing "取消" matches neither branch, and the dialog simply closes
     * on the item click.
     */
    private void showListDialog() {
        final String[] items = new String[]{"拍照", "从相册选择", "取消"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(SelectPayActivity.this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String choose = items[which];
                if ("拍照".equals(choose)) {
                    takePhoto();
                } else if ("从相册选择".equals(choose)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, CHOOSE_PICTURE);
                }
            }
        });
        listDialog.show();
    }

    /**
     * Asks the server for a prepay order with signed parameters, signs a PayReq on the client from
     * the returned prepay id and nonce, and hands it to the WeChat SDK before closing the screen.
     */
    private void payWeChat() {
        //微信支付
        final IWXAPI msgAPI = WXAPIFactory.createWXAPI(this, null);
        msgAPI.registerApp("YOUR_WECHAT_APP_ID");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                //此处请求服务器
                String rowType = "";
                // Full-amount choices map to "A" and ratio choices to "B"; the single-lot option
                // "品" leaves rowtype empty.
                if ("专全".equals(payment) || "品全".equals(payment)) {
                    rowType = "A";
                } else if ("专比".equals(payment) || "品比".equals(payment)) {
                    rowType = "B";
                }

                // A TreeMap iterates its keys in sorted order, so UrlUtils receives the parameters
                // in a fixed order for both the signature and the query string.
                TreeMap treeMap = new TreeMap<>();
                treeMap.put("platform", "Android");//固定
                treeMap.put("version", "");
                treeMap.put("spbill_create_ip", IpUtils.getIp(SelectPayActivity.this));
                treeMap.put("memberId", memberId);
                treeMap.put("body", "充值");
                treeMap.put("attach", "1");
                // Converts to cents: 1500.5 becomes 150050, and Math.round removes floating-point
                // noise such as 150049.99999.
                treeMap.put("total_fee", Math.round(currentPrice * 100) + "");
                treeMap.put("goods_tag", "1");
                treeMap.put("auctionId", auctionId);
                treeMap.put("performanceId", pId);
                treeMap.put("lotNumber", lotNum + "");
                treeMap.put("rowtype", rowType);
                treeMap.put("addressid", "0");

                // The signature is computed before "sign" is put into the map, so it covers every
                // other parameter but not itself.
                String sign = UrlUtils.getSign(treeMap);
                treeMap.put("sign", sign);
                String targetUrl = "http://api.auction.example/api/androidapi/getWeChatOrder?" + UrlUtils.getUrlBody(treeMap);
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                Request request = new Request.Builder()
                        .url(targetUrl)
                        .method("GET", null)
                        .build();
                Response responses = null;
                responses = client.newCall(request).execute();

                emitter.onNext(responses.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String res) {
                Log.i("base_net", res);
                Gson gson = new Gson();
                WeChatOrderBean weChatOrderBean = gson.fromJson(res, WeChatOrderBean.class);
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                request.prepayId = weChatOrderBean.getBody().getPrepay_id();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = weChatOrderBean.getBody().getNonce_str();
                // Seconds since the epoch, as the PayReq timestamp field uses.
                request.timeStamp = (System.currentTimeMillis() / 1000) + "";
                // Builds the client signature string from the six fields in alphabetical key
                // order, appends a key taken from a string resource, then MD5-hashes it and
                // uppercases the hash.
                String signString = "appid=" + request.appId + "&noncestr=" + request.nonceStr + "&package=" + request.packageValue + "&partnerid=" + request.partnerId + "&prepayid=" + request.prepayId + "&timestamp=" + request.timeStamp;
                signString += "&key=" + getString(R.string._wechat_const_key);
                String sign = MD5Utils.md5(signString);
                // An empty hash means signing failed; the user is told to try again and the screen
                // stays open.
                if (TextUtils.isEmpty(sign)) {
                    Toast.makeText(SelectPayActivity.this, "调用失败,请更换其他支付方式或稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                sign = sign.toUpperCase();
                request.sign = sign;
                boolean isSuc = msgAPI.sendReq(request);
                Log.i("测试", "isSuc = " + isSuc);
                // The screen closes after sendReq whatever it returned; isSuc is only logged.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SelectPayActivity.this, "调用失败,请更换其他支付方式或稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void payUnion() {
    }

    /**
     * Validates the four bank fields and the receipt image, in that order; the first empty one
     * shows a toast and stops. bondType is the rowType from the pay button: "ALL" for a full
     * amount, "" otherwise.
     */
    private void payOffline(final String bondType) {
        final String bank = et_bank.getText().toString();
        final String bankBranch = et_bankBranch.getText().toString();
        final String bankAccount = et_bankAccount.getText().toString();
        final String userName = et_userName.getText().toString();
        if (TextUtils.isEmpty(bank)) {
            Toast.makeText(SelectPayActivity.this, "银行不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bankBranch)) {
            Toast.makeText(SelectPayActivity.this, "分行不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            Toast.makeText(SelectPayActivity.this, "帐户不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(SelectPayActivity.this, "汇款人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(base64)) {
            Toast.makeText(SelectPayActivity.this, "请先选择或拍摄线下支付凭证", Toast.LENGTH_SHORT).show();
            return;
        }
        // A lot number is sent only for the single-lot option "品"; every other choice sends -1.
        int lotNumber = lotNum;
        if (!payment.equals("品")) {
            lotNumber = -1;
        }
        //body 内容
        final String requestBody = "bank=" + Uri.encode(bank) + "&bankBranch=" + Uri.encode(bankBranch) + "&cost=" + currentPrice + "&auctionId=" + auctionId + "&performanceId=" + pId + "&lotNum=" + lotNumber + "&bondType=" + bondType + "&bankAccount=" + Uri.encode(bankAccount) + "&userName=" + Uri.encode(userName) + "&mid=" + memberId + "&base64=" + Uri.encode(base64) + "&addressid=0";
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                //此处请求服务器
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                // Sent as a form-encoded POST because the base64 receipt is too large for a query
                // string.
                RequestBody body = RequestBody.create(mediaType, requestBody);
                Request request = new Request.Builder()
                        .url("https://api.auction.example/api/androidapi/auctionApply")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                Response response = client.newCall(request).execute();
                emitter.onNext(response.body().string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Removes every double quote, so a JSON string reply of "OK" compares equal to OK.
                // Any other reply is shown to the user as it stands.
                String res = s.replace("\"", "");
                Log.i("base_net", res);
                Gson gson = new Gson();
                if ("OK".equals(res)) {
                    Toast.makeText(SelectPayActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(SelectPayActivity.this, res, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SelectPayActivity.this, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Picks a downscale factor so the decoded image is about 720 px wide for landscape or 1280 px
     * tall for portrait. For 4000×3000, 4000/720 is 5.55, giving 5; for 1080×1920, 1920/1280 is
     * 1.5, giving 1. The decoder rounds factors down to a power of two, so 5 acts as 4.
     */
    private int getInSampleSize(int w, int h) {
        int ratio = 1;
        if (w >= h && w > 720) {
            ratio = (int) (w / (float) 720);
        } else if (w < h && h > 1280) {
            ratio = (int) (h / (float) 1280);
        }
        // Both branches only run above their limits, so the ratio is already at least 1; images
        // within the limits, or of size 0, get 1.
        return ratio > 0 ? ratio : 1;
    }
}
