/*
 * Shows the photos of one submitted auction item as swipeable pages. The item id arrives as the
 * recruitid extra, and the member id comes from shared preferences. Both are posted as form fields
 * to GetUserapplylot, and the JSON reply is parsed into a RecruitBigPicBean. Its image URLs are
 * handed to a BigPicPagerAdapter, which fills the ViewPager opening on the first page.
 */
package com.dalratro.auction.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.BigPicPagerAdapter;
import com.dalratro.auction.beans.RecruitBigPicBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecruitBigPic extends AppCompatActivity {
    private TextView tv_title;
    private ImageView iv_exit;
    private ViewPager viewPager;
    private RequestQueue queue;
    private String recruitid, memberId;
    private BigPicPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_big_pic);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI(){
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        viewPager = findViewById(R.id.viewPager);
    }

    private void setListener(){
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initialData(){
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("送拍大图");
        // The queue and memberId must be set before loaddata, which uses both.
        queue = Volley.newRequestQueue(this);
        memberId = (String) SharedPreferencesUtil.getParam(RecruitBigPic.this, "share_data", "memberId", "");
        loaddata();
    }

    private void loaddata(){
        // getStringExtra gives null if the caller passed no recruitid extra.
        recruitid = getIntent().getStringExtra("recruitid");
        Log.i("base_net", "http://api.lotsite.example/api/androidapi/GetUserapplylot");
        StringRequest request = new StringRequest(Request.Method.POST, "http://api.lotsite.example/api/androidapi/GetUserapplylot", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("base_net", response);
                Gson gs = new Gson();
                RecruitBigPicBean bigPicBean = gs.fromJson(response, RecruitBigPicBean.class);

                // An empty image list leaves the pager without an adapter, so nothing is shown and
                // no message appears.
                if (bigPicBean.getImgs().size() > 0){
                    ArrayList<String> photoUrlList = new ArrayList<>();//放置图片URL
                    // Copies each image's URL in the order of the reply, so page 0 shows the first
                    // image returned.
                    for (int i = 0; i <= bigPicBean.getImgs().size()-1; i++) {
                        photoUrlList.add(bigPicBean.getImgs().get(i).getIMG_URL());
                    }
                    adapter = new BigPicPagerAdapter(RecruitBigPic.this,photoUrlList);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors only show a retry message, and the pager stays empty.
                Toast.makeText(RecruitBigPic.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }){
            // Volley calls this for a POST and sends the map as a form-url-encoded body, so
            // recruitid and mid travel as form fields rather than in the URL.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("recruitid", recruitid);
                map.put("mid",memberId);
                return map;
            }
        };
        queue.add(request);
    }
}
