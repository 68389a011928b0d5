/*
 * Holds one pre-bid record: the lot it targets, a limit price in both numeric and formatted form,
 * and auction and performance details carried alongside. Fields are set and read one at a time
 * with no checks, and nothing here keeps LIMIT_PRICE and LIMIT_PRICE_FORMAT in step.
 */
package com.dalratro.auction.beans;

public class PreBidBean {

    private String LOT_IMG;
    private String LOTTITLE;
    /**
     * ID and LOT_NUM are primitive ints, so an unset record reads 0 for both; RcvAddressBean, by
     * contrast, keeps its ID as a nullable Integer.
     */
    private int ID;
    private int LOT_NUM;
    /**
     * A binary double with no rounding on set. The matching _FORMAT string is separate text, so
     * updating one through its setter leaves the other as it was.
     */
    private double LIMIT_PRICE;
    private String LIMIT_PRICE_FORMAT;
    private String PROPERTY_NUM;
    /**
     * A String rather than a boolean, so callers compare its text; the class does not define which
     * values are accepted.
     */
    private String IS_USE;
    /**
     * A String here, while PayOrderBean holds the same-named field as Object.
     */
    private String MEMBER_ID;
    /**
     * The date is plain text; the class does no parsing or validation of it.
     */
    private String LIMITPRICE_DATE;
    private String AUCTION_NAME;
    private String AUCTION_MODE;
    private String PERFORMANCE_NAME;
    private String AUCTION_STATUS;
    private String PERFORMANCE_MODE;
    private String AUCTION_ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLOT_NUM() {
        return LOT_NUM;
    }

    public void setLOT_NUM(int LOT_NUM) {
        this.LOT_NUM = LOT_NUM;
    }

    public String getLOT_IMG() {
        return LOT_IMG;
    }

    public void setLOT_IMG(String LOT_IMG) {
        this.LOT_IMG = LOT_IMG;
    }

    public String getLOTTITLE() {
        return LOTTITLE;
    }

    public void setLOTTITLE(String LOTTITLE) {
        this.LOTTITLE = LOTTITLE;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public double getLIMIT_PRICE() {
        return LIMIT_PRICE;
    }

    public void setLIMIT_PRICE(double LIMIT_PRICE) {
        this.LIMIT_PRICE = LIMIT_PRICE;
    }

    public String getLIMIT_PRICE_FORMAT() {
        return LIMIT_PRICE_FORMAT;
    }

    public void setLIMIT_PRICE_FORMAT(String LIMIT_PRICE_FORMAT) {
        this.LIMIT_PRICE_FORMAT = LIMIT_PRICE_FORMAT;
    }

    public String getIS_USE() {
        return IS_USE;
    }

    public void setIS_USE(String IS_USE) {
        this.IS_USE = IS_USE;
    }

    public String getLIMITPRICE_DATE() {
        return LIMITPRICE_DATE;
    }

    public void setLIMITPRICE_DATE(String LIMITPRICE_DATE) {
        this.LIMITPRICE_DATE = LIMITPRICE_DATE;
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

    public String getAUCTION_MODE() {
        return AUCTION_MODE;
    }

    public void setAUCTION_MODE(String AUCTION_MODE) {
        this.AUCTION_MODE = AUCTION_MODE;
    }

    public String getAUCTION_STATUS() {
        return AUCTION_STATUS;
    }

    public void setAUCTION_STATUS(String AUCTION_STATUS) {
        this.AUCTION_STATUS = AUCTION_STATUS;
    }

    public String getPROPERTY_NUM() {
        return PROPERTY_NUM;
    }

    public void setPROPERTY_NUM(String PROPERTY_NUM) {
        this.PROPERTY_NUM = PROPERTY_NUM;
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
}
