/*
 * Serializable record pairing a lot number with its auction and performance identifiers, bid
 * count, bid status and bidding member. Its values are read and written through plain getters and
 * setters with no checks.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;

public class LotDealBean implements Serializable{

    /**
     * LOT_NUM and BID_NUM are primitive ints that default to 0, so an unset value cannot be told
     * apart from a real zero.
     */
    private int LOT_NUM;
    private String AUCTION_ID;
    private String PERFORMANCE_ID;
    private int BID_NUM;
    private String BID_STATUS;
    private String BID_MEMBERID;

    private double FINAL_PRICE;

    public int getLOT_NUM() {
        return LOT_NUM;
    }

    public void setLOT_NUM(int LOT_NUM) {
        this.LOT_NUM = LOT_NUM;
    }

    public String getAUCTION_ID() {
        return AUCTION_ID;
    }

    public void setAUCTION_ID(String AUCTION_ID) {
        this.AUCTION_ID = AUCTION_ID;
    }

    public String getPERFORMANCE_ID() {
        return PERFORMANCE_ID;
    }

    public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
        this.PERFORMANCE_ID = PERFORMANCE_ID;
    }

    public int getBID_NUM() {
        return BID_NUM;
    }

    public void setBID_NUM(int BID_NUM) {
        this.BID_NUM = BID_NUM;
    }

    public String getBID_STATUS() {
        return BID_STATUS;
    }

    public void setBID_STATUS(String BID_STATUS) {
        this.BID_STATUS = BID_STATUS;
    }

    public String getBID_MEMBERID() {
        return BID_MEMBERID;
    }

    public void setBID_MEMBERID(String BID_MEMBERID) {
        this.BID_MEMBERID = BID_MEMBERID;
    }
}
