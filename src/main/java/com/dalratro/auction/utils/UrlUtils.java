package com.dalratro.auction.utils;

import com.dalratro.auction.MyApp;
import com.dalratro.auction.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * WeChat-pay order request: signing and the query string.
 */
public class UrlUtils {

    /**
     * WeChat signature: the non-empty parameters as key=value in key order joined with "&",
     * then "&key=" and the merchant key, MD5 in upper-case hex.
     */
    public static String getSign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null || entry.getValue().length() == 0) {
                continue;
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("key=").append(MyApp.getInstance().getString(R.string._wechat_const_key));
        return MD5Utils.md5(sb.toString()).toUpperCase();
    }

    /**
     * All parameters as key=value joined with "&", each value URL-encoded (UTF-8).
     */
    public static String getUrlBody(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }
}
