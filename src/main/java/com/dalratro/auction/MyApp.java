/*
 * Sets up app-wide services when the process starts. onCreate stores the application object in a
 * static field and initialises JPush. When a member id has been saved, it binds that id as a push
 * alias. It then starts the Tencent X5 web engine with a callback that logs whether its kernel
 * loaded.
 */
package com.dalratro.auction;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tencent.smtt.sdk.QbSdk;
import com.dalratro.auction.utils.JpushUtil;
import com.dalratro.auction.utils.SharedPreferencesUtil;

public class MyApp extends Application {
    public static MyApp instance;
    public static boolean isPayed = false;//当前已购买

    public static Context getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs, so getInstance returns this real application object from
        // here on.
        instance = this;

        //极光推送
        JPushInterface.setDebugMode(true);//设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        // The lookup defaults to an empty string, so the alias block below runs only once a
        // memberId has been saved under share_data.
        String memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        if (!memberId.equals("")) {
            JPushInterface.getRegistrationID(this);
            JPushInterface.init(getApplicationContext());/*注册推送服务，方法在JPushInterface类中*/
            // A RuntimeException from setting the alias is printed and swallowed, so X5
            // initialisation still runs.
            try {
                JpushUtil.setAlias(this, memberId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }

        //腾讯x5浏览器
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("@@", "加载内核是否成功:" + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }
}
