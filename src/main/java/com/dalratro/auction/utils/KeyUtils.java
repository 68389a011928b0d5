package com.dalratro.auction.utils;

public class KeyUtils {

    /**
     * Label for a lot's BID_STATUS: Y sold, N unsold, C withdrawn, F held below the reserve;
     * anything else, null included, is still in auction.
     */
    public static String getStatusString(String bidStatus) {
        if ("Y".equals(bidStatus)) {
            return "已成交";
        } else if ("N".equals(bidStatus)) {
            return "流拍";
        } else if ("C".equals(bidStatus)) {
            return "撤拍";
        } else if ("F".equals(bidStatus)) {
            return "持价中";
        } else {
            return "拍卖中";
        }
    }
}
