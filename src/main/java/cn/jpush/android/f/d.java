/*
 * Captures a string, a long and a JSON object when constructed and, when run, passes all three
 * unchanged to c.access$10700.
 */
package cn.jpush.android.f;

import org.json.JSONObject;

final class d implements Runnable {

    private String a;
    private long b;
    private JSONObject c_2;

    public d(String a, long b, JSONObject c_2) {
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
    }

    @Override
    public final void run() {
        c.access$10700(this.a, this.b, this.c_2);
    }

}
