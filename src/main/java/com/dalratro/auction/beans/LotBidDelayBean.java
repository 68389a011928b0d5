/*
 * Serializable record of a bid's state where only the bid count is numeric. Price and time are
 * kept as Strings, so no arithmetic or date handling happens here and callers must parse them.
 * Every field has a plain getter and setter.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;

public class LotBidDelayBean implements Serializable {

    private String AUCTION_ID;
    /**
     * As a primitive int this reads 0 until set, so an unset bean and one with zero bids look the
     * same.
     */
    private int BID_NUM;
    /**
     * Held as text with no format enforced, so whatever string the setter receives is returned as
     * is.
     */
    private String BID_TIME;
    private String FINAL_PRICE;
    private String BID_STATUS;
    private String PHONE;
    private String NAME;
    private String MEMBERID;

    public String getAUCTION_ID() {
        return AUCTION_ID;
    }

    public void setAUCTION_ID(String AUCTION_ID) {
        this.AUCTION_ID = AUCTION_ID;
    }

    public int getBID_NUM() {
        return BID_NUM;
    }

    public void setBID_NUM(int BID_NUM) {
        this.BID_NUM = BID_NUM;
    }

    public String getBID_TIME() {
        return BID_TIME;
    }

    public void setBID_TIME(String BID_TIME) {
        this.BID_TIME = BID_TIME;
    }

    public String getFINAL_PRICE() {
        return FINAL_PRICE;
    }

    public void setFINAL_PRICE(String FINAL_PRICE) {
        this.FINAL_PRICE = FINAL_PRICE;
    }

    public String getBID_STATUS() {
        return BID_STATUS;
    }

    public void setBID_STATUS(String BID_STATUS) {
        this.BID_STATUS = BID_STATUS;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getMEMBERID() {
        return MEMBERID;
    }

    public void setMEMBERID(String MEMBERID) {
        this.MEMBERID = MEMBERID;
    }
}
