/*
 * Holds the values for one lot record: its own numbers, title, images and times alongside the
 * auction and performance values it belongs to, plus a cost with its text form. All fields are
 * independent get/set pairs with no validation. Paired raw and *_FORMAT values, such as
 * START_PRICE with START_PRICE_FORMAT or COST with COST_FORMAT, stay in step only if callers set
 * both. Unset fields read as null, 0 or 0.0.
 */
package com.dalratro.auction.beans;

public class BondLotBean {

    private int ID;
    /**
     * An int defaulting to 0, so an unset lot number cannot be told apart from a lot numbered 0.
     */
    private int LOT_NUM;
    private String LOTTITLE;
    /**
     * A double with no lower bound that the class never rounds; START_PRICE_FORMAT is stored
     * separately rather than derived from it.
     */
    private double START_PRICE;
    /**
     * LOTIMG and IMAGE_URL_CACHE are two unrelated Strings here; neither is filled from the other,
     * so a reader choosing between them must handle either being null.
     */
    private String LOTIMG;
    private String IMAGE_URL_CACHE;
    private String START_PRICE_FORMAT;
    /**
     * The start and over times are plain Strings with no parsing or ordering check between them.
     */
    private String START_TIME;
    private String START_TIME_FORMAT;
    private String OVER_TIME;
    private String OVER_TIME_FORMAT;
    /**
     * The capital E means JavaBeans introspection names this property evaluation, while upper-case
     * fields such as HIGHESTIMATEPRICE keep their own spelling as property names.
     */
    private String Evaluation;
    /**
     * No check keeps LOWESTIMATEPRICE at or below HIGHESTIMATEPRICE; setting 500.0 as high and
     * 800.0 as low, for example, is stored exactly as given.
     */
    private double HIGHESTIMATEPRICE;
    private double LOWESTIMATEPRICE;
    private String AUCTION_ID;
    private String AUCTION_MODE;
    private String NAME;
    private String PERFORMANCE_ID;
    private String PERFORMANCE_NAME;
    private String PERFORMANCE_MODE;
    private String AUCTION_NAME;
    private String PROPERTY_NUM;
    /**
     * COST_FORMAT is not derived from COST; after setCOST(200.0) alone, getCOST_FORMAT still
     * returns its earlier value, or null if never set.
     */
    private double COST;
    private String COST_FORMAT;
    private String MEMBERID;
    /**
     * An int defaulting to 0 with no range check, so 0 is both the unset value and any level of 0
     * a caller assigns.
     */
    private int DEPOSIT_LEVEL;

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

    public String getLOTTITLE() {
        return LOTTITLE;
    }

    public void setLOTTITLE(String LOTTITLE) {
        this.LOTTITLE = LOTTITLE;
    }

    public double getSTART_PRICE() {
        return START_PRICE;
    }

    public void setSTART_PRICE(double START_PRICE) {
        this.START_PRICE = START_PRICE;
    }

    public String getLOTIMG() {
        return LOTIMG;
    }

    public void setLOTIMG(String LOTIMG) {
        this.LOTIMG = LOTIMG;
    }

    public String getIMAGE_URL_CACHE() {
        return IMAGE_URL_CACHE;
    }

    public void setIMAGE_URL_CACHE(String IMAGE_URL_CACHE) {
        this.IMAGE_URL_CACHE = IMAGE_URL_CACHE;
    }

    public String getSTART_PRICE_FORMAT() {
        return START_PRICE_FORMAT;
    }

    public void setSTART_PRICE_FORMAT(String START_PRICE_FORMAT) {
        this.START_PRICE_FORMAT = START_PRICE_FORMAT;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getSTART_TIME_FORMAT() {
        return START_TIME_FORMAT;
    }

    public void setSTART_TIME_FORMAT(String START_TIME_FORMAT) {
        this.START_TIME_FORMAT = START_TIME_FORMAT;
    }

    public String getOVER_TIME() {
        return OVER_TIME;
    }

    public void setOVER_TIME(String OVER_TIME) {
        this.OVER_TIME = OVER_TIME;
    }

    public String getOVER_TIME_FORMAT() {
        return OVER_TIME_FORMAT;
    }

    public void setOVER_TIME_FORMAT(String OVER_TIME_FORMAT) {
        this.OVER_TIME_FORMAT = OVER_TIME_FORMAT;
    }

    public String getEvaluation() {
        return Evaluation;
    }

    public void setEvaluation(String Evaluation) {
        this.Evaluation = Evaluation;
    }

    public double getHIGHESTIMATEPRICE() {
        return HIGHESTIMATEPRICE;
    }

    public void setHIGHESTIMATEPRICE(double HIGHESTIMATEPRICE) {
        this.HIGHESTIMATEPRICE = HIGHESTIMATEPRICE;
    }

    public double getLOWESTIMATEPRICE() {
        return LOWESTIMATEPRICE;
    }

    public void setLOWESTIMATEPRICE(double LOWESTIMATEPRICE) {
        this.LOWESTIMATEPRICE = LOWESTIMATEPRICE;
    }

    public String getAUCTION_ID() {
        return AUCTION_ID;
    }

    public void setAUCTION_ID(String AUCTION_ID) {
        this.AUCTION_ID = AUCTION_ID;
    }

    public String getAUCTION_MODE() {
        return AUCTION_MODE;
    }

    public void setAUCTION_MODE(String AUCTION_MODE) {
        this.AUCTION_MODE = AUCTION_MODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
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

    public String getAUCTION_NAME() {
        return AUCTION_NAME;
    }

    public void setAUCTION_NAME(String AUCTION_NAME) {
        this.AUCTION_NAME = AUCTION_NAME;
    }

    public String getPROPERTY_NUM() {
        return PROPERTY_NUM;
    }

    public void setPROPERTY_NUM(String PROPERTY_NUM) {
        this.PROPERTY_NUM = PROPERTY_NUM;
    }

    public double getCOST() {
        return COST;
    }

    public void setCOST(double COST) {
        this.COST = COST;
    }

    public String getCOST_FORMAT() {
        return COST_FORMAT;
    }

    public void setCOST_FORMAT(String COST_FORMAT) {
        this.COST_FORMAT = COST_FORMAT;
    }

    public String getMEMBERID() {
        return MEMBERID;
    }

    public void setMEMBERID(String MEMBERID) {
        this.MEMBERID = MEMBERID;
    }

    public int getDEPOSIT_LEVEL() {
        return DEPOSIT_LEVEL;
    }

    public void setDEPOSIT_LEVEL(int DEPOSIT_LEVEL) {
        this.DEPOSIT_LEVEL = DEPOSIT_LEVEL;
    }
}
