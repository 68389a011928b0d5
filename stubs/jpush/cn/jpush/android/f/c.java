/*
 * Stand-in for the JPush SDK's internal class cn.jpush.android.f.c: only the accessor
 * access$10700(String, long, JSONObject) that cn/jpush/android/f/d.java calls.
 * It is a stand-in: the report is logged, not sent.
 */
package cn.jpush.android.f;

import android.util.Log;

import org.json.JSONObject;

final class c {

    static void access$10700(String a, long b, JSONObject c) {
        Log.d("JPush", "report " + a + " (" + b + "): " + c);
    }
}
