/*
 * Holds the values of a single bid as fields behind get/set pairs, with no checks on any of them.
 */
package com.dalratro.auction.beans;

public class BidBean {

    private String AUCTION_ID;
    /**
     * BID_NUM defaults to 0 and FINAL_PRICE to 0.0, so a bean whose setters never ran reads as a
     * zero number and price; the time and status stay as unparsed Strings.
     */
    private int BID_NUM;
    private double FINAL_PRICE;
    private String BID_TIME;
    private String PHONE;
    private String NAME;
    private String MEMBERID;
    /**
     * Free text; no allowed status values are checked here.
     */
    private String BID_STATUS;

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

    public double getFINAL_PRICE() {
        return FINAL_PRICE;
    }

    public void setFINAL_PRICE(double FINAL_PRICE) {
        this.FINAL_PRICE = FINAL_PRICE;
    }

    public String getBID_TIME() {
        return BID_TIME;
    }

    public void setBID_TIME(String BID_TIME) {
        this.BID_TIME = BID_TIME;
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

    public String getBID_STATUS() {
        return BID_STATUS;
    }

    public void setBID_STATUS(String BID_STATUS) {
        this.BID_STATUS = BID_STATUS;
    }
}
