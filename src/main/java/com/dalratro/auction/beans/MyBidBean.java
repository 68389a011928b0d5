/*
 * Holds one bid-related record that combines lot identity and title, prices, counts, deal and
 * proxy-bid dates, the auction and performance the lot belongs to, display times, images, bid
 * status and author text. It has no logic: each getter returns what the matching setter stored, or
 * 0 or null before any set. Unlike LotListBean.DatasBean, prices here are Strings, and the class
 * does not implement Serializable.
 */
package com.dalratro.auction.beans;

public class MyBidBean {

    /**
     * PROPERTY_NUM is a String and LOT_NUM an int, the same types as in LotListBean.DatasBean, so
     * those values copy between the two without conversion.
     */
    private String PROPERTY_NUM;
    private int LOT_NUM;
    /**
     * Spelled LOTTITLE, without the underscore of LOT_TITLE in LotListBean.DatasBean, so code
     * mapping between the two must match each name exactly.
     */
    private String LOTTITLE;
    private String DYNASTY;
    /**
     * Prices are Strings here, not ints as in DatasBean, so arithmetic or ordering needs parsing
     * first. For example, "900" is below "1000" numerically but sorts above it as a String.
     */
    private String START_PRICE;
    private String FINAL_PRICE;
    private String BID_PRICE;
    /**
     * ONLOOKERS and BID_COUNT are ints that default to 0, so an unset count cannot be told apart
     * from a real zero.
     */
    private int ONLOOKERS;
    private int BID_COUNT;
    /**
     * Raw and formatted dates are separate Strings; nothing derives the formatted one, so both
     * must be set for them to agree.
     */
    private String DEAL_DATE;
    private String DEAL_DATE_FORMAT;
    /**
     * LIMIT_PRICE is text like the other prices. PROXY_BID_DATE and PROXY_BID_FORMAT pair up the
     * same way as the deal dates.
     */
    private String LIMIT_PRICE;
    private String PROXY_BID_DATE;
    private String PROXY_BID_FORMAT;
    private String AUCTION_ID;
    private String AUCTION_NAME;
    /**
     * Status and mode values are free Strings with no allowed set enforced, so comparisons must
     * use equals.
     */
    private String AUCTION_STATUS;
    private String AUCTION_MODE;
    private String PERFORMANCE_ID;
    private String PERFORMANCE_NAME;
    private String PERFORMANCE_MODE;
    private String PERFORMANCE_STATUS;
    private String START_TIME;
    private String OVER_TIME;
    private String START_TIME_FORMAT;
    private String OVER_TIME_FORMAT;
    /**
     * The two image addresses are kept apart; neither is filled from the other.
     */
    private String IMAGE_URL;
    private String IMAGE_URL_CACHE;
    /**
     * BID_STATUS is a String while STATUS below is an int. They are separate fields, and nothing
     * keeps them consistent.
     */
    private String BID_STATUS;
    private String AUTHOR;
    /**
     * DISPLAY_AUTHOR is stored independently of AUTHOR; setting one leaves the other as it was.
     */
    private String DISPLAY_AUTHOR;
    private int STATUS;

    /**
     * The STATUS accessors come first although the field is declared last; member order has no
     * effect on behaviour.
     */
    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getPROPERTY_NUM() {
        return PROPERTY_NUM;
    }

    public void setPROPERTY_NUM(String PROPERTY_NUM) {
        this.PROPERTY_NUM = PROPERTY_NUM;
    }

    public int getLOT_NUM() {
        return LOT_NUM;
    }

    public void setLOT_NUM(int LOT_NUM) {
        this.LOT_NUM = LOT_NUM;
    }

    public String getLOTTITLE() {
        return LOTTITLE;
    }

    public void setLOTTITLE(String LOTTITLE) {
        this.LOTTITLE = LOTTITLE;
    }

    public String getDYNASTY() {
        return DYNASTY;
    }

    public void setDYNASTY(String DYNASTY) {
        this.DYNASTY = DYNASTY;
    }

    public String getSTART_PRICE() {
        return START_PRICE;
    }

    public void setSTART_PRICE(String START_PRICE) {
        this.START_PRICE = START_PRICE;
    }

    public String getFINAL_PRICE() {
        return FINAL_PRICE;
    }

    public void setFINAL_PRICE(String FINAL_PRICE) {
        this.FINAL_PRICE = FINAL_PRICE;
    }

    public String getBID_PRICE() {
        return BID_PRICE;
    }

    public void setBID_PRICE(String BID_PRICE) {
        this.BID_PRICE = BID_PRICE;
    }

    public int getONLOOKERS() {
        return ONLOOKERS;
    }

    public void setONLOOKERS(int ONLOOKERS) {
        this.ONLOOKERS = ONLOOKERS;
    }

    public int getBID_COUNT() {
        return BID_COUNT;
    }

    public void setBID_COUNT(int BID_COUNT) {
        this.BID_COUNT = BID_COUNT;
    }

    public String getDEAL_DATE() {
        return DEAL_DATE;
    }

    public void setDEAL_DATE(String DEAL_DATE) {
        this.DEAL_DATE = DEAL_DATE;
    }

    public String getDEAL_DATE_FORMAT() {
        return DEAL_DATE_FORMAT;
    }

    public void setDEAL_DATE_FORMAT(String DEAL_DATE_FORMAT) {
        this.DEAL_DATE_FORMAT = DEAL_DATE_FORMAT;
    }

    public String getLIMIT_PRICE() {
        return LIMIT_PRICE;
    }

    public void setLIMIT_PRICE(String LIMIT_PRICE) {
        this.LIMIT_PRICE = LIMIT_PRICE;
    }

    public String getPROXY_BID_DATE() {
        return PROXY_BID_DATE;
    }

    public void setPROXY_BID_DATE(String PROXY_BID_DATE) {
        this.PROXY_BID_DATE = PROXY_BID_DATE;
    }

    public String getPROXY_BID_FORMAT() {
        return PROXY_BID_FORMAT;
    }

    public void setPROXY_BID_FORMAT(String PROXY_BID_FORMAT) {
        this.PROXY_BID_FORMAT = PROXY_BID_FORMAT;
    }

    public String getAUCTION_ID() {
        return AUCTION_ID;
    }

    public void setAUCTION_ID(String AUCTION_ID) {
        this.AUCTION_ID = AUCTION_ID;
    }

    public String getAUCTION_NAME() {
        return AUCTION_NAME;
    }

    public void setAUCTION_NAME(String AUCTION_NAME) {
        this.AUCTION_NAME = AUCTION_NAME;
    }

    public String getAUCTION_STATUS() {
        return AUCTION_STATUS;
    }

    public void setAUCTION_STATUS(String AUCTION_STATUS) {
        this.AUCTION_STATUS = AUCTION_STATUS;
    }

    public String getAUCTION_MODE() {
        return AUCTION_MODE;
    }

    public void setAUCTION_MODE(String AUCTION_MODE) {
        this.AUCTION_MODE = AUCTION_MODE;
    }

    public String getPERFORMANCE_ID() {
        return PERFORMANCE_ID;
    }

    public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
        this.PERFORMANCE_ID = PERFORMANCE_ID;
    }

    public String getPERFORMANCE_NAME() {
        return PERFORMANCE_NAME;
    }

    public void setPERFORMANCE_NAME(String PERFORMANCE_NAME) {
        this.PERFORMANCE_NAME = PERFORMANCE_NAME;
    }

    public String getPERFORMANCE_MODE() {
        return PERFORMANCE_MODE;
    }

    public void setPERFORMANCE_MODE(String PERFORMANCE_MODE) {
        this.PERFORMANCE_MODE = PERFORMANCE_MODE;
    }

    public String getPERFORMANCE_STATUS() {
        return PERFORMANCE_STATUS;
    }

    public void setPERFORMANCE_STATUS(String PERFORMANCE_STATUS) {
        this.PERFORMANCE_STATUS = PERFORMANCE_STATUS;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getOVER_TIME() {
        return OVER_TIME;
    }

    public void setOVER_TIME(String OVER_TIME) {
        this.OVER_TIME = OVER_TIME;
    }

    public String getSTART_TIME_FORMAT() {
        return START_TIME_FORMAT;
    }

    public void setSTART_TIME_FORMAT(String START_TIME_FORMAT) {
        this.START_TIME_FORMAT = START_TIME_FORMAT;
    }

    public String getOVER_TIME_FORMAT() {
        return OVER_TIME_FORMAT;
    }

    public void setOVER_TIME_FORMAT(String OVER_TIME_FORMAT) {
        this.OVER_TIME_FORMAT = OVER_TIME_FORMAT;
    }

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }

    public String getIMAGE_URL_CACHE() {
        return IMAGE_URL_CACHE;
    }

    public void setIMAGE_URL_CACHE(String IMAGE_URL_CACHE) {
        this.IMAGE_URL_CACHE = IMAGE_URL_CACHE;
    }

    public String getBID_STATUS() {
        return BID_STATUS;
    }

    public void setBID_STATUS(String BID_STATUS) {
        this.BID_STATUS = BID_STATUS;
    }

    public String getAUTHOR() {
        return AUTHOR;
    }

    public void setAUTHOR(String AUTHOR) {
        this.AUTHOR = AUTHOR;
    }

    public String getDISPLAY_AUTHOR() {
        return DISPLAY_AUTHOR;
    }

    /**
     * Last setter; like the others, it stores the reference unchanged, including null.
     */
    public void setDISPLAY_AUTHOR(String DISPLAY_AUTHOR) {
        this.DISPLAY_AUTHOR = DISPLAY_AUTHOR;
    }
}
