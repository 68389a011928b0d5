/*
 * Collects an auction item from the user (name, phone, description and up to three photos, each
 * taken by camera or picked from the gallery) and posts it as one form to the applyLot endpoint. A
 * tap on an image view records its slot in currimg. The picture then returns through
 * onActivityResult, where it is downsampled, shown in that slot, recompressed and stored as Base64
 * in the field for that slot. Submitting joins those strings and sends the form on an RxJava io
 * thread, then handles the reply on the main thread. Another link lists the member's earlier
 * submissions, and tapping a row opens RecruitBigPic.
 */
package com.dalratro.auction.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.RecruitAdapter;
import com.dalratro.auction.beans.RecruitBean;
import com.dalratro.auction.utils.Base64Utils;
import com.dalratro.auction.utils.SharedPreferencesUtil;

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
import java.util.Arrays;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RecruitActivity extends AppCompatActivity {

    private ImageView iv_exit, iv_image, iv_image2, iv_image3;
    private TextView tv_title;
    private EditText re_goodsname, re_tel, re_goodsdescript;
    private Button btn_dorecruit;
    /**
     * Base64 JPEG data for image slots 1, 2 and 3 in that order; each stays null until a picture
     * is stored for its slot, and submit requires at least one of them to be non-empty.
     */
    private String base64, base64b, base64c;
    private ProgressBar mProgressBar;
    private TextView mPrecent;
    private TextView mProgressBarTitle;
    private Dialog mDialog1;
    private TextView tv_myRecruit;
    private ListView listView;
    private RecruitAdapter adapter;



    /**
     * Request code for the camera intent, also used as the request code for the runtime permission
     * request in takePhoto; CHOOSE_PICTURE is the gallery request code, and onActivityResult
     * switches on both.
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * File Uri the camera app writes the full photo to; the TAKE_PICTURE result carries no image
     * data, so the photo is read back from here, which is why it is saved across recreation.
     */
    private Uri imageuri;
    /**
     * Which slot (1, 2 or 3) the next picture belongs to; set by the image click listeners and
     * read when the result arrives and again when it is encoded, so it must survive recreation
     * together with imageuri.
     */
    private Integer currimg = 1;
    /**
     * Concatenation of the non-empty slot strings, rebuilt from empty on every submit that passes
     * validation.
     */
    private String base64str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);
        // The camera may run while this activity is destroyed; restoring the target file and slot
        // lets the later TAKE_PICTURE result be read and placed in the right slot.
        if (savedInstanceState != null) {
            imageuri = savedInstanceState.getParcelable("imageuri");
            currimg = savedInstanceState.getInt("currimg");
        }
        // Order matters: views must be found before initialData and setListener use them.
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI(){
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        iv_image = findViewById(R.id.iv_image);
        iv_image2 = findViewById(R.id.iv_image2);
        iv_image3 = findViewById(R.id.iv_image3);
        re_goodsname = findViewById(R.id.re_goodsname);
        re_tel = findViewById(R.id.re_tel);
        re_goodsdescript = findViewById(R.id.re_goodsdescript);
        btn_dorecruit = findViewById(R.id.btn_dorecruit);
        tv_myRecruit = findViewById(R.id.tv_myRecruit);
        listView = findViewById(R.id.listView);
        adapter = new RecruitAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initialData(){
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("拍品征集");
    }


    private void setListener(){
        iv_exit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_myRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty memberId means no login; the user is sent to LoginActivity and no
                // request is made.
                String memberId = (String) SharedPreferencesUtil.getParam(RecruitActivity.this, "share_data", "memberId", "");
                if (TextUtils.isEmpty(memberId)) {
                    startActivity(new Intent(RecruitActivity.this, LoginActivity.class));
                    Toast.makeText(RecruitActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringRequest request = new StringRequest("http://api.lotsite.example/api/androidapi/GetUserapplylotList?mid=" + memberId, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("base_net", s);
                        // Clearing first makes each tap replace the list rather than append to it;
                        // the response body is parsed as a JSON array of RecruitBean.
                        adapter.clear();
                        adapter.addDatas(Arrays.asList(new Gson().fromJson(s, RecruitBean[].class)));
                        listView.setVisibility(View.VISIBLE);
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
                // A new Volley queue is created on each tap; the error listener does nothing, so a
                // failed request leaves the list as it was.
                Volley.newRequestQueue(RecruitActivity.this).add(request);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecruitActivity.this, RecruitBigPic.class);
                // The row's ID is passed as a string under the key that RecruitBigPic reads as
                // recruitid.
                intent.putExtra("recruitid", String.valueOf(adapter.getItem(position).getID()));
                startActivity(intent);
            }
        });

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image view only records its slot before opening the chooser; the slot
                // decides which view and which Base64 field the result fills.
                currimg = 1;
                showListDialog();
            }
        });

        iv_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currimg = 2;
                showListDialog();
            }
        });

        iv_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currimg = 3;
                showListDialog();
            }
        });

        btn_dorecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodsname, tel, goodsdescript;
                goodsname = re_goodsname.getText().toString();
                tel = re_tel.getText().toString();
                goodsdescript = re_goodsdescript.getText().toString();
                // Checks run in order and stop at the first empty field, showing one message; the
                // last check passes if any one of the three image slots has data.
                if (TextUtils.isEmpty(goodsname)){
                    Toast.makeText(RecruitActivity.this, "名字不能为空", Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(tel)){
                    Toast.makeText(RecruitActivity.this, "联系电话不能为空", Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(goodsdescript)){
                    Toast.makeText(RecruitActivity.this, "描述不能为空", Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(base64) && TextUtils.isEmpty(base64b) && TextUtils.isEmpty(base64c)){
                    Toast.makeText(RecruitActivity.this, "请先选择或拍摄图片", Toast.LENGTH_SHORT).show();

                }else{
                    String memberId = "";
                    memberId = (String) SharedPreferencesUtil.getParam(RecruitActivity.this, "share_data", "memberId", "");
                    base64str = "";
                    // Each present slot string is followed by the same marker, so one image gives
                    // one string plus one trailing marker, and three images give three such pairs;
                    // empty slots are skipped, not left as gaps.
                    if (!TextUtils.isEmpty(base64)){
                        base64str += base64 + "[@@**]";
                    }
                    if (!TextUtils.isEmpty(base64b)){
                        base64str += base64b + "[@@**]";
                    }
                    if (!TextUtils.isEmpty(base64c)){
                        base64str += base64c + "[@@**]";
                    }

                    //加载程序dialog
                    mDialog1= new Dialog(RecruitActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
                    View view = RecruitActivity.this.getLayoutInflater().inflate(R.layout.dialog_up, null);
                    mProgressBarTitle = view.findViewById(R.id.progress_title);
                    mProgressBarTitle.setText("上传中，请稍后。。。");
                    mDialog1.setContentView(view);
                    // A new dialog is built on every submit and is dismissed in onNext or onError.
                    if (!mDialog1.isShowing()) {
                        mDialog1.show();
                    }

                    // The text fields and the joined image string go through Uri.encode so their
                    // characters survive form-url-encoded parsing; this string is sent as the raw
                    // POST body.
                    String urlString = "lotname=" + Uri.encode(goodsname) + "&mobile=" + Uri.encode(tel) + "&lotdesc=" + Uri.encode(goodsdescript) + "&mid=" + memberId + "&base64=" + Uri.encode(base64str);

                    // The blocking OkHttp execute call runs on an io thread through subscribeOn,
                    // and observeOn moves the result back to the main thread, where toasts and the
                    // dialog may be touched. Any exception thrown in subscribe, such as a network
                    // IOException, arrives in onError.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            OkHttpClient client = new OkHttpClient().newBuilder()
                                    .build();
                            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                            RequestBody body = RequestBody.create(mediaType, urlString);
                            Request request = new Request.Builder()
                                    .url("https://api.lotsite.example/api/androidapi/applyLot")
                                    .method("POST", body)
                                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                                    .build();
                            Response response = client.newCall(request).execute();
                            String endHistory = response.body().string();
                            emitter.onNext(endHistory);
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
                                public void onNext(String endHistory) {
                                    // Quote characters are stripped so that a JSON string reply
                                    // such as "OK" compares equal to OK. Only that exact text
                                    // counts as success and closes the screen; any other text is
                                    // shown to the user and the form stays open for another try.
                                    endHistory = endHistory.replace("\"","");
                                    Log.i("base_net", endHistory);
                                    Gson gs = new Gson();
                                    if ("OK".equals(endHistory)){
                                        Toast.makeText(RecruitActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        mDialog1.dismiss();
                                        finish();
                                    }else{
                                        Toast.makeText(RecruitActivity.this, endHistory, Toast.LENGTH_SHORT).show();
                                        mDialog1.dismiss();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mDialog1.dismiss();
                                    Toast.makeText(RecruitActivity.this, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });

    }
    /**
     * Saves the camera target file and the current slot, the two values onCreate restores.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageuri", imageuri);
        outState.putInt("currimg", currimg);
    }

    /*
   处理打开相册或相机后的数据
    */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving the slot's previous picture and Base64 data in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Bitmap bitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode only reads the image size into options and allocates no
                    // bitmap; its stream is consumed, so the second decode opens a new one with
                    // the computed sample size.
                    options.inJustDecodeBounds = true;
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()), null, options);
                        options.inJustDecodeBounds = false;
                        int w = options.outWidth;
                        int h = options.outHeight;
                        options.inSampleSize = getInSampleSize(w,h);
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()), null, options);

                        // The sampled bitmap is shown in the view for the current slot before it
                        // is recompressed for upload.
                        if (currimg.equals(1)) {
                            iv_image.setImageBitmap(bitmap);
                        }
                        if (currimg.equals(2)) {
                            iv_image2.setImageBitmap(bitmap);
                        }
                        if (currimg.equals(3)) {
                            iv_image3.setImageBitmap(bitmap);
                        }
                    } catch (FileNotFoundException e) {
                        // If the content cannot be opened, bitmap stays null and setImageToView
                        // returns without changing the slot's data.
                        e.printStackTrace();
                    }
                    //执行设置图片操作
                    setImageToView(bitmap);
                    break;

                case TAKE_PICTURE:
                    Bitmap bitmap2 = null;
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inJustDecodeBounds = true;
                    try {
                        // Same two-pass decode as the gallery case, but it reads the file the
                        // camera wrote to imageuri, because the result intent holds no image.
                        bitmap2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri), null, options2);
                        options2.inJustDecodeBounds = false;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    options2.inSampleSize = getInSampleSize(options2.outWidth,options2.outHeight);
                    try {
                        bitmap2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageuri), null, options2);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    //因为拍照时转成了uri,照片大小相对来说比较大，未压缩的情况直接setimageview可能造成OOM
                    //需要进行相应的压缩;
                    setImageToView(bitmap2);

                    // The preview is set after encoding here, the reverse of the gallery case;
                    // both paths end with the same view and field filled.
                    if (currimg.equals(1)) {
                        iv_image.setImageBitmap(bitmap2);
                    }
                    if (currimg.equals(2)) {
                        iv_image2.setImageBitmap(bitmap2);
                    }
                    if (currimg.equals(3)) {
                        iv_image3.setImageBitmap(bitmap2);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On API 23 and later the camera and storage permissions are requested before the capture
     * intent is built.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT>=23){
            requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},TAKE_PICTURE);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 必须确保有能响应intent的activity
        if (intent.resolveActivity(getPackageManager()) != null) {
            //指定图片的路径
            // 当使用FileProvider时，不在是Uri.fromFile
            File photoFile = createImageFile();
            // createImageFile returns null when file creation fails, and in that case no camera is
            // launched.
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageuri = FileProvider.getUriForFile(this, "com.dalratro.auction.FileProvider", photoFile);
                } else {
                    imageuri = Uri.fromFile(photoFile);
                }

                // EXTRA_OUTPUT makes the camera write the full-size photo to imageuri instead of
                // returning a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
                startActivityForResult(intent, TAKE_PICTURE);

            }
        }
    }
    /**
     * Creates a uniquely named empty .jpg in the app-specific external Pictures directory, named
     * JPEG_yyyyMMdd_HHmmss_ plus a random suffix; returns null if creation throws IOException.
     */
    private File createImageFile(){
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName,".jpg",storageDir);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * 压缩bitmap后转为base64保存
     * @param bitmap
     */
    protected void setImageToView(Bitmap bitmap){
        // A null bitmap from a failed decode leaves the current slot's data unchanged.
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩质量为100，获取未经压缩的原始数据
        //图片质量
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
        // Recompresses until the JPEG is at most 200 KB in whole kilobytes, that is under 201 ×
        // 1024 bytes. The first loop pass reuses quality 100, and each pass then lowers quality by
        // 10, so a 500 KB first result is retried at 100, 90, 80 and so on until it fits.
        while(baos.toByteArray().length/1024 > 200){
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG,options,baos);
            options -=10;

        }
        // 把压缩后的数据ByteArrayOutputStream包存到ByteArrayInputStream然后生成Bitmap
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The compressed bytes are decoded back to a Bitmap so that uploadImage encodes the
        // reduced version.
        Bitmap tempBitmap = BitmapFactory.decodeStream(isBm,null,null);
        uploadImage(tempBitmap);
    }

    /**
     * Stores the bitmap's Base64 form in the field for the current slot rather than sending it;
     * the network request happens only on submit.
     */
    private void uploadImage(Bitmap bitmap) {


        if (currimg.equals(1)) {
            base64 = Base64Utils.bitmapToBase64(bitmap);
        }
        if (currimg.equals(2)) {
            base64b = Base64Utils.bitmapToBase64(bitmap);
        }
        if (currimg.equals(3)) {
            base64c = Base64Utils.bitmapToBase64(bitmap);
        }
    }


    private void showListDialog() {
        // Choosing the third item, or dismissing the dialog, starts nothing and leaves currimg set
        // for the next image tap to overwrite.
        final String[] items = {"拍照","从相册选择","取消"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String item = items[which];
                // Items are matched by their text, so the labels here and in the items array must
                // stay identical.
                if ("拍照".equals(item)) {
                    takePhoto();
                }else if ("从相册选择".equals(item)){
                    // 调用相册打开
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, CHOOSE_PICTURE);
                }
            }
        });
        listDialog.show();
    }

    /**
     * Picks an integer downsampling factor from the longer side against a 720 × 1280 target. A
     * 4000 × 3000 landscape photo gives 4000 / 720 = 5, a 3000 × 4000 portrait gives 4000 / 1280 =
     * 3, and a 640 × 480 image stays at 1.
     */
    private int getInSampleSize(int photoWidth,int photoHeight){
        // 裁剪后的图像
        int cropWidth = 720;
        // 裁剪后的图像
        int cropHeight = 1280;
        int inSampleSize = 1;
        if (photoWidth >= photoHeight && photoWidth > cropWidth) {
            inSampleSize = photoWidth / cropWidth;
        } else if (photoWidth < photoHeight && photoHeight > cropHeight) {
            inSampleSize = photoHeight / cropHeight;
        }
        // Keeps the returned factor at least 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        return inSampleSize;
    }



}
