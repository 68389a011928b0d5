/*
 * Changes the logged-in member's password. Submit checks the three fields in order (old, new,
 * repeat) and stops at the first empty one or at a mismatch, showing a toast for that case. Only
 * when all checks pass does modifyPwd POST mid, oldpwd and newpwd as form parameters. The reply is
 * a JSON string: once its quotes are stripped, OK closes the screen and any other text is shown to
 * the user as it is. Without a stored memberId the screen opens LoginActivity and finishes.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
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
import com.dalratro.auction.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

// 修改密码
public class ModifyPwdActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private EditText et_oldPwd;
    private EditText et_newPwd;
    private EditText et_newPwd2;
    private Button btn_submit;
    private RequestQueue queue;
    /**
     * Set by the login check in initialData and read later by getParams when the request body is
     * built.
     */
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        et_oldPwd = findViewById(R.id.et_oldPwd);
        et_newPwd = findViewById(R.id.et_newPwd);
        et_newPwd2 = findViewById(R.id.et_newPwd2);
        btn_submit = findViewById(R.id.btn_submit);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("修改密码");
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        if ("".equals(memberId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The queue exists only after the login check passes, and modifyPwd relies on it.
        queue = Volley.newRequestQueue(this);
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time and not trimmed, so a field holding only spaces
                // counts as filled.
                String oldPwd = et_oldPwd.getText().toString();
                String newPwd = et_newPwd.getText().toString();
                String newPwd2 = et_newPwd2.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    Toast.makeText(ModifyPwdActivity.this, "请输入原密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    Toast.makeText(ModifyPwdActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPwd2)) {
                    Toast.makeText(ModifyPwdActivity.this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This exact, case-sensitive comparison runs only after both new-password fields
                // are known to be non-empty.
                if (!newPwd.equals(newPwd2)) {
                    Toast.makeText(ModifyPwdActivity.this, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The old password is not checked locally; it is only sent along with the new one.
                modifyPwd(oldPwd, newPwd);
            }
        });
    }

    private void modifyPwd(final String oldPwd, final String newPwd) {
        // With POST, Volley sends the map from getParams as a form-encoded body instead of query
        // parameters.
        StringRequest request = new StringRequest(Request.Method.POST, "http://auction-api.example/api/androidUsers/modifyPwd", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Every double quote is removed, so a reply of "OK" in quotes becomes OK, and
                // quotes inside an error text disappear as well.
                String result = s.replace("\"", "");
                if ("OK".equals(result)) {
                    Toast.makeText(ModifyPwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ModifyPwdActivity.this, result, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            // Volley calls this when it builds the body after the request is queued, so it reads
            // the captured passwords and the memberId field at that moment.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mid", memberId);
                map.put("oldpwd", oldPwd);
                map.put("newpwd", newPwd);
                return map;
            }
        };
        queue.add(request);
    }
}
