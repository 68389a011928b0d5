/*
 * Shows the about screen. onCreate binds the views, fills in the fixed title and the app version,
 * sends one Volley request for the company info, and wires the back button. The response callback
 * parses the JSON with Gson into CompanyInfoBean and writes the company name and phone into the
 * bound views. If the request fails, the error listener does nothing, so those two views keep
 * their layout text.
 */
package com.dalratro.auction.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.CompanyInfoBean;
import com.dalratro.auction.utils.VersionUtils;
import com.google.gson.Gson;

// 关于我们
public class AboutActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private TextView tv_companyName;
    private TextView tv_serviceTel;
    private TextView tv_version;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The order matters: initialData and setListener both use the view fields that initialUI
        // assigns.
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        tv_companyName = findViewById(R.id.tv_companyName);
        tv_serviceTel = findViewById(R.id.tv_serviceTel);
        tv_version = findViewById(R.id.tv_version);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("关于我们");
        tv_version.setText("版本号：" + VersionUtils.getVersion(this));
        // The queue belongs to this activity and is created again each time the screen is created.
        queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("http://api.auction.example/api/androidapi/getCompanyInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Volley delivers responses on the main thread, which is why the callback can set
                // the text views directly.
                CompanyInfoBean bean = new Gson().fromJson(s, CompanyInfoBean.class);
                tv_companyName.setText(bean.getCompanyName());
                tv_serviceTel.setText("客服电话：" + bean.getServiceTel());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        queue.add(request);
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen and returns to whichever screen opened it.
                finish();
            }
        });
    }
}
