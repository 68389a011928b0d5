package com.dalratro.auction.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JpushUtil {

    private static int sequence = 1;

    /**
     * Binds the push alias (the member id) to this device.
     */
    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, sequence++, alias);
    }
}
