/*
 * Logs a member in with a mobile number and a password. The login button checks both fields
 * locally, then login POSTs them as form parameters through Volley. When RETURN_VALUE is
 * "success", the member fields from the response are saved under "share_data", the push alias is
 * bound to the member id, and the screen finishes. Other screens read memberId from "share_data"
 * to decide whether a user is logged in. Any other RETURN_VALUE shows the server's Msg in a toast.
 */
package com.dalratro.auction.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.utils.JpushUtil;
import com.dalratro.auction.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Member login: stores the member in "share_data" and binds the push alias.
 */
public class LoginActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private EditText et_mobile;
    private EditText et_password;
    private Button btn_login;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        et_mobile = findViewById(R.id.et_mobile);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("会员登录");
        queue = Volley.newRequestQueue(this);
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile number is trimmed but the password is not, so spaces in the password
                // count.
                final String mobile = et_mobile.getText().toString().trim();
                final String password = et_password.getText().toString();
                // A mobile field that holds only spaces is empty after trimming and is refused
                // here.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(mobile, password);
            }
        });
    }

    /**
     * Both parameters are final because the anonymous request's getParams captures them.
     */
    private void login(final String mobile, final String password) {
        StringRequest request = new StringRequest(Request.Method.POST, "http://api.auction.example/api/androidUsers/login", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject member = new JSONObject(s);
                    // Any value other than exactly "success" counts as a failure. A missing
                    // RETURN_VALUE key throws and falls through to the 登录失败 toast.
                    if (!"success".equals(member.getString("RETURN_VALUE"))) {
                        // If Msg is missing, getString throws and the catch shows 登录失败 instead.
                        Toast.makeText(LoginActivity.this, member.getString("Msg"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // All six keys must be present. If ISVIP is missing, the first five values are
                    // already saved when getString throws, the alias is never bound, and 登录失败 is
                    // shown.
                    String memberId = member.getString("MEMBER_ID");
                    SharedPreferencesUtil.setParam(LoginActivity.this, "share_data", "memberId", memberId);
                    SharedPreferencesUtil.setParam(LoginActivity.this, "share_data", "name", member.getString("NAME"));
                    SharedPreferencesUtil.setParam(LoginActivity.this, "share_data", "mobile", member.getString("MOBILE"));
                    SharedPreferencesUtil.setParam(LoginActivity.this, "share_data", "gender", member.getString("GENDER"));
                    SharedPreferencesUtil.setParam(LoginActivity.this, "share_data", "leveltype", member.getString("LEVELTYPE"));
                    SharedPreferencesUtil.setParam(LoginActivity.this, "share_data", "isvip", member.getString("ISVIP"));
                    // The alias is bound only after memberId has been stored, using the same id.
                    JpushUtil.setAlias(LoginActivity.this, memberId);
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    // Finishing returns to the screen that sent the user to log in.
                    finish();
                } catch (JSONException e) {
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            // Volley calls getParams when it builds the POST body and sends the map form-encoded.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("password", password);
                return map;
            }
        };
        queue.add(request);
    }
}
