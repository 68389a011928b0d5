/*
 * Settings screen that leads to the profile, address, about and password screens and handles
 * logout. onCreate looks up the views, fills in the title and version text, then attaches the
 * click handlers. Each row starts its own activity and the exit icon closes the screen. Logout
 * asks for confirmation before clearing the stored user fields.
 */
package com.dalratro.auction.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalratro.auction.R;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.auction.utils.VersionUtils;

public class SetActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private TextView tv_mine;
    private TextView tv_address;
    private TextView tv_about;
    private TextView tv_changePassword;
    private TextView tv_logOut;
    private TextView tv_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        initialUI();
        initialData();
        setListener();
    }
    private void setListener(){
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Logout goes through showTwo's confirmation dialog instead of clearing data on the first
        // tap.
        tv_logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTwo();
            }
        });
        tv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SetActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SetActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });
        tv_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SetActivity.this, MineActivity.class);
                startActivity(intent);
            }
        });
        tv_changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SetActivity.this, ModifyPwdActivity.class);
                startActivity(intent);
            }
        });
    }
    private void initialData(){
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("系统设置");
        // The version text comes from VersionUtils for this activity's context.
        tv_version.setText(VersionUtils.getVersion(this));
    }
    private void initialUI(){
        iv_exit = (ImageView)findViewById(R.id.actionBar_iv_left);
        tv_title = (TextView)findViewById(R.id.actionBar_tv_title);
        tv_mine = (TextView)findViewById(R.id.tv_mine);
        tv_address = (TextView)findViewById(R.id.tv_address);
        tv_about = (TextView)findViewById(R.id.tv_about);
        tv_changePassword=(TextView)findViewById(R.id.tv_changePassword);
        tv_logOut = (TextView)findViewById(R.id.tv_logOut);
        tv_version = (TextView)findViewById(R.id.tv_version);
    }
    /**
     * Builds and shows the logout confirmation dialog. Only the positive button changes state; the
     * negative button's handler is empty, so pressing it just closes the dialog.
     */
    private void showTwo() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")//标题
                .setMessage("请确认是否要退出登录")//内容
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming logout sets the mobile, gender, memberId and name
                                // entries in the "share_data" preferences to empty strings, so any
                                // later reader of these keys sees empty values. It then closes
                                // this screen.
                                SharedPreferencesUtil.setParam(SetActivity.this, "share_data", "mobile", "");
                                SharedPreferencesUtil.setParam(SetActivity.this, "share_data", "gender", "");
                                SharedPreferencesUtil.setParam(SetActivity.this, "share_data", "memberId", "");
                                SharedPreferencesUtil.setParam(SetActivity.this, "share_data", "name", "");
                                finish();
                            }
                        }
                ).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                ).create();
        dialog.show();
    }
}
