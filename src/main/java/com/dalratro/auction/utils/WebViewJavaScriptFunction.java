package com.dalratro.auction.utils;

/**
 * Object handed to X5WebView.addJavascriptInterface; the page calls it through window.Android.
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
