/*
 * Nests the order answer's fields one level deep. Callers must call getBody() before reading the
 * ids, and body is null until it is set.
 */
package com.dalratro.auction.beans;

/**
 * WeChat unified-order answer; body carries the prepay id and nonce for the PayReq.
 */
public class WeChatOrderBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String prepay_id;
        private String nonce_str;

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }
    }
}
