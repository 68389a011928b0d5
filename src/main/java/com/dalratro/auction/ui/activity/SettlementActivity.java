/*
 * Shows a checkout screen for either an unpaid auction order or a fixed membership fee, lets the
 * user pick a payment method and submits it. initData reads the launching Intent into from,
 * myOrderBean, addressId and price, and both payment paths read these fields when building their
 * requests. WeChat payment fetches a prepay order on an io thread, then signs a PayReq on the main
 * thread and passes it to the WeChat app. Offline transfer needs four bank fields plus a proof
 * image, which onActivityResult decodes, downsamples, compresses and keeps as Base64 in base64
 * until payOffline posts it. onResume closes the screen once the static MyApp.isPayed flag is
 * true.
 */
package com.dalratro.auction.ui.activity;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalratro.auction.MyApp;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.MyOrderBean;
import com.dalratro.auction.beans.WeChatOrderBean;
import com.dalratro.auction.utils.Base64Utils;
import com.dalratro.auction.utils.IpUtils;
import com.dalratro.auction.utils.MD5Utils;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.auction.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fields filled by initData and by the image callbacks are read later by the click handlers, so a
 * payment uses whatever state those steps left behind.
 */
public class SettlementActivity extends AppCompatActivity {
    /**
     * Only the exact value "unPay" selects the order-settlement path; any other value, including
     * null when the extra is absent, selects the membership-fee path in initData, payWeChat and
     * the pay button handler.
     */
    private String from;
    private ImageView iv_exit;
    private TextView tv_title;
    private TextView tv_price;
    private ImageView iv_weChat;
    private ImageView iv_union;
    private ImageView iv_offline;
    private ImageView iv_image;
    private LinearLayout lin_weChat;
    private LinearLayout lin_union;
    private LinearLayout lin_offline;
    private LinearLayout lin_offlineDetail;
    private EditText et_bank;
    private EditText et_bankBranch;
    private EditText et_bankAccount;
    private EditText et_userName;
    private Button btn_pay;
    /**
     * In the fee path this is a fresh empty ItemBean, so it is non-null after initData; its
     * getters are read only in the unPay branches.
     */
    private MyOrderBean.ItemBean myOrderBean;
    /**
     * Starts as "weChat", so pressing pay without touching a row starts WeChat payment; the pay
     * handler sends any value other than "weChat" and "union" to the offline path.
     */
    private String payMethod = "weChat";
    /**
     * Amount shown after the ￥ sign; payWeChat sends it as rounded price*100, while payOffline
     * sends it unconverted as cost.
     */
    private double price;
    /**
     * Address id from the Intent in the unPay path, 0 otherwise; sent as addressid by both payment
     * requests.
     */
    private int addressId;
    /**
     * Member id read from the share_data preferences, with "" passed as the default; sent as
     * memberId to WeChat and as mid to the offline form.
     */
    private String memberId;

    //拍照
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * Request codes that onActivityResult switches on; TAKE_PICTURE is also passed as the
     * permission request code in takePhoto.
     */
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Output location handed to the camera in takePhoto; the TAKE_PICTURE branch reads the
     * captured photo back from here, not from the result Intent.
     */
    private Uri imageuri;
    /**
     * JPEG of the proof image as Base64; null until an image has been processed, and payOffline
     * refuses to submit while it is empty.
     */
    private String base64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI has to run before initData and setListener, because both dereference the views it
        // looks up.
        setContentView(R.layout.activity_settlement);

        initUI();
        initData();
        setListener();
    }

    /**
     * Each payment row sets the three radio icons, shows or hides the offline bank-detail block,
     * relabels the button and records payMethod, so the pay handler only has to check payMethod.
     */
    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lin_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weChat.setImageResource(R.mipmap.select);
                iv_union.setImageResource(R.mipmap.unselect);
                iv_offline.setImageResource(R.mipmap.unselect);
                // INVISIBLE rather than GONE keeps the offline block's space in the layout, so the
                // screen does not jump when switching methods.
                lin_offlineDetail.setVisibility(View.INVISIBLE);
                btn_pay.setText("确认支付");
                payMethod = "weChat";
            }
        });
        lin_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weChat.setImageResource(R.mipmap.unselect);
                iv_union.setImageResource(R.mipmap.select);
                iv_offline.setImageResource(R.mipmap.unselect);
                lin_offlineDetail.setVisibility(View.INVISIBLE);
                btn_pay.setText("确认支付");
                payMethod = "union";
            }
        });
        lin_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_weChat.setImageResource(R.mipmap.unselect);
                iv_union.setImageResource(R.mipmap.unselect);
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
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("weChat".equals(payMethod)) {
                    payWeChat();
                } else if ("union".equals(payMethod)) {
                    payUnion();
                } else {
                    // The offline bondType follows the entry path: unPay orders send the
                    // settlement label and every other entry sends the membership-fee label, the
                    // same text payWeChat uses as body.
                    if ("unPay".equals(from))
                        payOffline("结算");
                    else
                        payOffline("会员会费");
                }
            }
        });
    }

    /**
     * Sets the title and exit icon, then derives price from the Intent: for unPay it adds the
     * order's FINAL_PRICE and COMMISSION_RATE as given, e.g. 500 and 50 give 550, displayed as
     * ￥550.0 because price is a double.
     */
    private void initData() {
        tv_title.setText("收银台");
        iv_exit.setImageResource(R.mipmap.exit);

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        if ("unPay".equals(from)) {
            // The unPay caller must supply a serializable myOrderBean extra, because the price
            // calculation below dereferences it straight away.
            myOrderBean = (MyOrderBean.ItemBean) intent.getSerializableExtra("myOrderBean");
            addressId = intent.getIntExtra("addressId", 0);
            price = myOrderBean.getFINAL_PRICE() + myOrderBean.getCOMMISSION_RATE();
        } else {
            myOrderBean = new MyOrderBean.ItemBean();
            addressId = 0;
            // Fixed membership fee of 1000, shown as ￥1000.0 and sent to WeChat as total_fee
            // 100000.
            price = 1000;
        }
        tv_price.setText("￥" + price);
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
    }

    private void initUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        tv_price = findViewById(R.id.tv_price);
        iv_weChat = findViewById(R.id.iv_weChat);
        iv_union = findViewById(R.id.iv_union);
        iv_offline = findViewById(R.id.iv_offline);
        iv_image = findViewById(R.id.iv_image);
        lin_weChat = findViewById(R.id.lin_weChat);
        lin_union = findViewById(R.id.lin_union);
        lin_offline = findViewById(R.id.lin_offline);
        lin_offlineDetail = findViewById(R.id.lin_offlineDetail);
        et_bank = findViewById(R.id.et_bank);
        et_bankBranch = findViewById(R.id.et_bankBranch);
        et_bankAccount = findViewById(R.id.et_bankAccount);
        et_userName = findViewById(R.id.et_userName);
        btn_pay = findViewById(R.id.btn_pay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApp.isPayed is read here but never written in this class; checking it on every return
        // to the foreground closes checkout once that flag reports a completed payment, for
        // example after coming back from the WeChat app.
        if (MyApp.isPayed) {
            finish();
        }
    }

    //调取系统图库相机
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or picker leaves base64 and the preview
        // unchanged. Both branches decode twice: a bounds-only pass for outWidth/outHeight, then a
        // real decode with inSampleSize, before setImageToView compresses and encodes the bitmap.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    //从相册选择照片,并进行压缩
                    Bitmap bm = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds the decode only fills outWidth and outHeight and
                    // returns null, so no pixel memory is allocated for a possibly huge image.
                    options.inJustDecodeBounds = true;
                    try {
                        bm = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(data.getData()), null, options);
                        options.inJustDecodeBounds = false;

                        int w = options.outWidth;
                        int h = options.outHeight;
                        float hh = 1280;
                        float ww = 720;
                        // Same rule as getInSampleSize: a landscape image wider than 720 is
                        // divided by width/720, a portrait image taller than 1280 by height/1280,
                        // truncated; e.g. 3000x4000 gives 4000/1280 = 3.125, so be = 3.
                        int be = 1;
                        if (w > h && w > ww) {
                            be = (int) (w / ww);
                        } else if (w < h && h > hh) {
                            be = (int) (h / hh);
                        }
                        if (be <= 0)
                            be = 1;
                        options.inSampleSize = be;
                        // The first stream has already been read, so the content URI is opened
                        // again for the real decode.
                        bm = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(data.getData()), null, options);
                        iv_image.setImageBitmap(bm);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The bitmap is passed on for JPEG compression and Base64 encoding, and the
                    // preview above already shows it.
                    setImageToView(bm);
                    break;
                case TAKE_PICTURE:
                    Bitmap b = null;
                    BitmapFactory.Options op = new BitmapFactory.Options();
                    op.inJustDecodeBounds = true;
                    try {
                        b = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(imageuri), null, op);
                        op.inJustDecodeBounds = false;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The camera branch reuses getInSampleSize with the bounds from the first pass
                    // instead of repeating the calculation inline.
                    op.inSampleSize = getInSampleSize(op.outWidth, op.outHeight);
                    try {
                        b = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(imageuri), null, op);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Both branches run setImageToView and update the preview; only the order
                    // differs.
                    setImageToView(b);
                    iv_image.setImageBitmap(b);
                    break;
                default:
                    break;
            }
        }
    }

    private void takePhoto() {
        //获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, camera and storage permissions are requested with TAKE_PICTURE
            // as the request code. requestPermissions returns at once, so the method goes straight
            // on to build the capture intent.
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(mPermissionList, TAKE_PICTURE);
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only if some app can handle ACTION_IMAGE_CAPTURE and a target
        // file could be created; otherwise tapping the option does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            // 创建图片文件
            File photoFile = createImageFile();

            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    imageuri = FileProvider.getUriForFile(
                            this,
                            "com.dalratro.auction.FileProvider",
                            photoFile);
                } else {
                    imageuri = Uri.fromFile(photoFile);
                }

                // EXTRA_OUTPUT makes the camera write the full-size photo to imageuri instead of
                // returning a thumbnail in the result Intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
                startActivityForResult(takePictureIntent, TAKE_PICTURE);
            }
        }
    }

    private File createImageFile() {

        // Builds a prefix such as JPEG_yyyyMMdd_HHmmss_ from the current time; createTempFile then
        // adds a random part, so two shots in the same second get different files in the app's
        // external Pictures directory. Returns null if creation fails, which takePhoto checks.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            imageFile = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageFile;
    }

    /**
     * Re-encodes the bitmap as JPEG, stepping quality down by 10 until the output is no larger
     * than 200 KB, then decodes those bytes back into a bitmap and hands it to uploadImage.
     */
    protected void setImageToView(Bitmap mBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division compares whole kilobytes, so 205,720 bytes counts as 200 KB and ends
        // the loop.
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The bitmap passed on is decoded from the compressed bytes, so the Base64 it is encoded
        // into already has the JPEG quality loss.
        mBitmap = BitmapFactory.decodeStream(bais, null, null);//把ByteArrayInputStream数据生成图片

        uploadImage(mBitmap);
    }

    private void uploadImage(Bitmap mBitmap) {
        // Only stores the encoded image in base64; nothing is sent until payOffline puts it in the
        // form body.
        base64 = Base64Utils.bitmapToBase64(mBitmap);
    }

    private void showListDialog() {
        final String[] items = {"拍照", "从相册选择", "取消"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String path_head = items[which].toString();
                // The choice is matched by label text, so the strings in items and in these
                // comparisons must stay identical. The third item matches neither branch, so
                // picking it just closes the dialog.
                if ("拍照".equals(path_head)) {
                    takePhoto();
                } else if ("从相册选择".equals(path_head)) {
                    Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    openAlbumIntent.setType("image/*");
                    startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                }
            }
        });
        listDialog.show();
    }


    //----------------------------微信支付----------------------------

    private void payWeChat() {
        // Two stages: on an io thread it builds a signed query, fetches a prepay order and emits
        // the raw response; on the main thread it parses prepay_id and nonce_str, builds and
        // MD5-signs a PayReq, and sends it through msgApi. registerApp runs first because sendReq
        // goes through the registered app id.
        IWXAPI msgApi;
        msgApi = WXAPIFactory.createWXAPI(SettlementActivity.this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");        //将应用的appid注册到微信


        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {

                // A TreeMap keeps keys in ascending order, so UrlUtils.getSign and getUrlBody both
                // see the entries in a fixed order.
                TreeMap<String, String> map = new TreeMap<>();
                if ("unPay".equals(from)) {
                    map.put("platform", "Android");
                    map.put("version", "");
                    map.put("spbill_create_ip", IpUtils.getIp(SettlementActivity.this));
                    map.put("memberId", memberId);
                    map.put("body", "结算");
                    map.put("attach", "1");
                    // Rounding before the int cast prevents floating-point loss: 0.29*100 is
                    // 28.999999999999996, which a plain cast would cut to 28 but Math.round makes
                    // 29.
                    map.put("total_fee", (int) Math.round(price * 100) + "");
                    map.put("goods_tag", "1");
                    map.put("auctionId", myOrderBean.getAUCTION_ID());
                    map.put("performanceId", myOrderBean.getPERFORMANCE_ID());
                    map.put("lotNumber", myOrderBean.getLOT_NUM() + "");
                    map.put("rowtype", "C");        //Y：会员会费    C：结算条纹
                    map.put("addressid", addressId + "");       //unPay订单地址id
                } else {
                    map.put("platform", "Android");
                    map.put("version", "");
                    map.put("spbill_create_ip", IpUtils.getIp(SettlementActivity.this));
                    map.put("memberId", memberId);
                    map.put("body", "会员会费");
                    map.put("attach", "1");
                    map.put("total_fee", (int) Math.round(price * 100) + "");
                    map.put("goods_tag", "1");
                    map.put("auctionId", "");
                    map.put("performanceId", "");
                    map.put("lotNumber", "");
                    map.put("rowtype", "Y");        //Y：会员会费    C：结算条纹
                    map.put("addressid", addressId + "");       //unPay订单地址id
                }
                // The signature covers every parameter added above and is then put into the map
                // itself, so getUrlBody sends it along with the other fields.
                map.put("sign", UrlUtils.getSign(map));

                String url = "http://wxapp.payserver.example/api/androidapi/getWeChatOrder?" + UrlUtils.getUrlBody(map);
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .method("GET", null)
                        .build();
                // execute() blocks, which is possible only because subscribeOn(Schedulers.io())
                // runs subscribe off the main thread; an exception thrown here goes to onError
                // instead of onNext.
                Response response = client.newCall(request).execute();

                String res = response.body().string();
                e.onNext(res);

                e.onComplete();

            }
        })
                .subscribeOn(Schedulers.io())        //（生产事件）在io线程中，进行网络请求操作，获取数据
                .observeOn(AndroidSchedulers.mainThread())        //发送结果到主线程，更新界面
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Log.i("base_net", s);
                        // The response is expected to be JSON with a body object carrying
                        // prepay_id and nonce_str, which fill the PayReq below.
                        WeChatOrderBean weChatOrderBean = new Gson().fromJson(s, WeChatOrderBean.class);
                        PayReq request = new PayReq();

                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        request.prepayId = weChatOrderBean.getBody().getPrepay_id();
                        // Fixed package value for WeChat app payment; it is part of the signed
                        // string below.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = weChatOrderBean.getBody().getNonce_str();
                        // Seconds since the epoch, hence the division by 1000.
                        request.timeStamp = System.currentTimeMillis() / 1000 + "";
                        // The six fields are joined as key=value pairs in ascending key order,
                        // then &key= and the merchant key from resources is appended; the MD5 of
                        // that string, uppercased, becomes request.sign.
                        String stringA = "appid=" + request.appId +
                                "&noncestr=" + request.nonceStr +
                                "&package=" + request.packageValue +
                                "&partnerid=" + request.partnerId +
                                "&prepayid=" + request.prepayId +
                                "&timestamp=" + request.timeStamp;
                        String stringSignTemp = stringA + "&key=" + getString(R.string._wechat_const_key);
                        String sign = MD5Utils.md5(stringSignTemp);
                        if (!TextUtils.isEmpty(sign)) {
                            request.sign = sign.toUpperCase();
                            boolean isSuc = msgApi.sendReq(request);
                            Log.i("测试", "isSuc = " + isSuc);
                            // finish() runs whatever isSuc is, so this screen does not wait for
                            // the payment result.
                            finish();
                        } else {
                            Toast.makeText(SettlementActivity.this, "调用失败,请更换其他支付方式或稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //----------------------------银联支付----------------------------
    private void payUnion() {
    }


    //----------------------------线下转账----------------------------
    private void payOffline(String bondType) {

        // Checks bank, branch, account, remitter and proof image in that order, shows a toast for
        // the first empty one and returns; only then does it build the form body and post it on an
        // io thread. bondType is the settlement or membership-fee label chosen by the pay handler.
        final String bank = et_bank.getText().toString();
        final String bankBranch = et_bankBranch.getText().toString();
        final String bankAccount = et_bankAccount.getText().toString();
        final String userName = et_userName.getText().toString();

        if (TextUtils.isEmpty(bank)) {
            Toast.makeText(SettlementActivity.this, "银行不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bankBranch)) {
            Toast.makeText(SettlementActivity.this, "分行不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            Toast.makeText(SettlementActivity.this, "帐户不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(SettlementActivity.this, "汇款人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // base64 is set only after a picked or captured image has gone through onActivityResult
        // and setImageToView.
        if (TextUtils.isEmpty(base64)) {
            Toast.makeText(SettlementActivity.this, "请先选择或拍摄线下支付凭证", Toast.LENGTH_SHORT).show();
            return;
        }

        // user input is encoded so it cannot add or override form fields
        final String requestBody;
        // The unPay body carries the order's auction, performance and lot values, while the fee
        // body sends those keys empty. cost is the raw double, e.g. 1000.0. Encoding base64
        // matters as well: its + / and = characters would otherwise be misread when the form is
        // decoded.
        if ("unPay".equals(from)) {
            requestBody = "bank=" + Uri.encode(bank) +
                    "&bankBranch=" + Uri.encode(bankBranch) +
                    "&cost=" + price +
                    "&auctionId=" + myOrderBean.getAUCTION_ID() +
                    "&performanceId=" + myOrderBean.getPERFORMANCE_ID() +
                    "&lotNum=" + myOrderBean.getLOT_NUM() +
                    "&bondType=" + bondType +
                    "&bankAccount=" + Uri.encode(bankAccount) +
                    "&userName=" + Uri.encode(userName) +
                    "&mid=" + memberId +
                    "&base64=" + Uri.encode(base64) +
                    "&addressid=" + addressId;
        } else {
            requestBody = "bank=" + Uri.encode(bank) +
                    "&bankBranch=" + Uri.encode(bankBranch) +
                    "&cost=" + price +
                    "&auctionId=" + "" +
                    "&performanceId=" + "" +
                    "&lotNum=" + "" +
                    "&bondType=" + bondType +
                    "&bankAccount=" + Uri.encode(bankAccount) +
                    "&userName=" + Uri.encode(userName) +
                    "&mid=" + memberId +
                    "&base64=" + Uri.encode(base64) +
                    "&addressid=" + addressId;
        }

        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                RequestBody body = RequestBody.create(mediaType, requestBody);
                Request request = new Request.Builder()
                        .url("https://wxapp.payserver.example/api/androidapi/auctionApply")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                // Blocking call made on the io thread; the raw reply is emitted for onNext to
                // interpret on the main thread.
                Response response = client.newCall(request).execute();

                String res = response.body().string();
                e.onNext(res);

                e.onComplete();

            }
        })
                .subscribeOn(Schedulers.io())        //（生产事件）在io线程中，进行网络请求操作，获取数据
                .observeOn(AndroidSchedulers.mainThread())        //发送结果到主线程，更新界面
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Quotes are removed so a reply that is a JSON string, "OK" in quotes,
                        // compares equal to OK. Exactly OK shows success and closes the screen;
                        // any other text is shown to the user as is.
                        s = s.replace("\"", "");
                        Log.i("base_net", s);
                        Gson gson = new Gson();
                        if ("OK".equals(s)) {
                            Toast.makeText(SettlementActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(SettlementActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Picks a downsampling divisor: a landscape image (width > height) wider than 720 uses
     * width/720, a portrait image taller than 1280 uses height/1280, truncated; square or small
     * images keep 1. E.g. 4000x3000 gives 5 (4000/720 = 5.55); BitmapFactory rounds inSampleSize
     * down to a power of two, so that image decodes at a quarter of its size.
     */
    private int getInSampleSize(int outWidth, int outHeight) {
        float hh = 1280;
        float ww = 720;
        int be = 1;
        if (outWidth > outHeight && outWidth > ww) {
            be = (int) (outWidth / ww);
        } else if (outWidth < outHeight && outHeight > hh) {
            be = (int) (outHeight / hh);
        }
        // Keeps the divisor at least 1, the smallest value inSampleSize treats as no scaling.
        if (be <= 0)
            be = 1;
        return be;
    }

}
