/*
 * Holds one set of auction detail values as mutable fields, each reachable only through its own
 * get/set pair, with no validation and no logic linking one field to another. Raw values and their
 * *_FORMAT or *_PORMAT text twins are stored separately. A caller that changes one must set the
 * other to keep them in step. Until a setter runs, String and Object fields read null, the counts
 * and the rate read 0, and the two boolean flags read false.
 */
package com.dalratro.auction.beans;

/**
 * Accessor names keep the field spellings, so under JavaBeans naming getAUCTION_ID yields a
 * property named AUCTION_ID, while getCurrency yields currency rather than Currency. No
 * constructor, equals, hashCode or toString is declared, so instances start empty, are filled by
 * setters and compare by identity.
 */
public class AuctionDetailBean {

    private String AUCTION_ID;      //拍卖品id
    private String PERFORMANCE_ID;   //拍卖场id
    private String PERFORMANCE_NAME; //拍卖场名称
    /**
     * Typed as Object, unlike the String name above it, so whatever a setter receives is kept as
     * is and readers must check or cast it before treating it as text.
     */
    private Object PERFORMANCE_NAME_EN;
    private String PERFORMANCE_STATUS;   //拍卖场状态
    private String PERFORMANCE_MODE;    //拍卖类型
    /**
     * A plain double with no unit or range enforced; nothing here applies it to a price, so any
     * rate arithmetic and its rounding happen in the caller.
     */
    private double BID_COMMISSION_RATE; //竞拍手续费
    /**
     * These int counters share the default 0, so a fresh bean cannot tell an unset count from a
     * real zero; after only setAUCTION_ID runs, for example, getLOT_COUNT and getBID_COUNT both
     * return 0.
     */
    private int ONLOOKERS;           //关注拍卖会人数
    private int LOT_COUNT;          //拍品数
    private int BID_COUNT;          //出价次数
    private Object Currency;
    /**
     * Held as a String with no parsing or time-zone handling here; PERFORMANCE_END_DATETIME_PORMAT
     * is set on its own and is not recomputed when this value changes.
     */
    private String PERFORMANCE_END_DATETIME;    //拍卖结束时间
    private String PERFORMANCE_END_DATETIME_PORMAT;
    /**
     * DISTANCE_TIME and DISTANCE_TIME_H are Strings while their *_FORMAT partners are Object, so
     * the two halves of each pair need different handling by readers, and none of them is
     * recalculated from the clock here.
     */
    private Object DISTANCE_TIME_FORMAT;
    private String DISTANCE_TIME;
    private String DISTANCE_TIME_H;
    private Object DISTANCE_TIME_H_FORMAT;
    /**
     * The four image address fields are independent; setting one fills none of the others, so a
     * reader wanting a fallback picks it and handles null itself.
     */
    private String PERFORMANCE_IMAGE_URL;    //拍卖会置图
    private String PERFORMANCE_IMAGE_URL_WX;    //拍卖会置图
    private String PERFORMANCE_IMAGE_URL_WXMIX;    //拍卖会置图
    private String PERFORMANCE_IMAGE_URL_APP;    //拍卖会置图
    /**
     * Start and over times and their *_FORMAT forms are four separate Strings with no ordering
     * check, so a start later than the over time is stored unchallenged.
     */
    private String PERFORMANCE_STARTTIME;    //拍卖会开始时间
    private String PERFORMANCE_OVERTIME;    //拍卖会结束时间
    private String START_TIME_FORMAT;    //拍卖会开始时间
    private String OVER_TIME_FORMAT;    //拍卖会结束时间
    /**
     * Primitive booleans like this one and IS_ALL_BOND read false until set and use is-prefixed
     * getters, isINFAVER and isIS_ALL_BOND, following the JavaBeans rule for boolean properties.
     */
    private boolean INFAVER;    //是否收藏
    private String AMENDED_MEMO;    //拍卖备注说明
    /**
     * Held as text, not a number, so any amount arithmetic needs the caller to parse it and to
     * handle null when it was never set.
     */
    private String DEPOST_PRICE;    //一口价保证金金额
    private String REV_LINK;
    private String PURCHASER_CJ;    //一口价标识
    private boolean IS_ALL_BOND;
    /**
     * Kept as a String rather than a boolean, so callers compare its text and must treat null, its
     * value before any setter call, as a separate case.
     */
    private String IS_AUCTION_LIVE;    //（true为正在竞拍中）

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

    public String getPERFORMANCE_NAME() {
        return PERFORMANCE_NAME;
    }

    public void setPERFORMANCE_NAME(String PERFORMANCE_NAME) {
        this.PERFORMANCE_NAME = PERFORMANCE_NAME;
    }

    public Object getPERFORMANCE_NAME_EN() {
        return PERFORMANCE_NAME_EN;
    }

    public void setPERFORMANCE_NAME_EN(Object PERFORMANCE_NAME_EN) {
        this.PERFORMANCE_NAME_EN = PERFORMANCE_NAME_EN;
    }

    public String getPERFORMANCE_STATUS() {
        return PERFORMANCE_STATUS;
    }

    public void setPERFORMANCE_STATUS(String PERFORMANCE_STATUS) {
        this.PERFORMANCE_STATUS = PERFORMANCE_STATUS;
    }

    public String getPERFORMANCE_MODE() {
        return PERFORMANCE_MODE;
    }

    public void setPERFORMANCE_MODE(String PERFORMANCE_MODE) {
        this.PERFORMANCE_MODE = PERFORMANCE_MODE;
    }

    public double getBID_COMMISSION_RATE() {
        return BID_COMMISSION_RATE;
    }

    public void setBID_COMMISSION_RATE(double BID_COMMISSION_RATE) {
        this.BID_COMMISSION_RATE = BID_COMMISSION_RATE;
    }

    public int getONLOOKERS() {
        return ONLOOKERS;
    }

    public void setONLOOKERS(int ONLOOKERS) {
        this.ONLOOKERS = ONLOOKERS;
    }

    public int getLOT_COUNT() {
        return LOT_COUNT;
    }

    public void setLOT_COUNT(int LOT_COUNT) {
        this.LOT_COUNT = LOT_COUNT;
    }

    public int getBID_COUNT() {
        return BID_COUNT;
    }

    public void setBID_COUNT(int BID_COUNT) {
        this.BID_COUNT = BID_COUNT;
    }

    public Object getCurrency() {
        return Currency;
    }

    public void setCurrency(Object Currency) {
        this.Currency = Currency;
    }

    public String getPERFORMANCE_END_DATETIME() {
        return PERFORMANCE_END_DATETIME;
    }

    public void setPERFORMANCE_END_DATETIME(String PERFORMANCE_END_DATETIME) {
        this.PERFORMANCE_END_DATETIME = PERFORMANCE_END_DATETIME;
    }

    public String getPERFORMANCE_END_DATETIME_PORMAT() {
        return PERFORMANCE_END_DATETIME_PORMAT;
    }

    public void setPERFORMANCE_END_DATETIME_PORMAT(String PERFORMANCE_END_DATETIME_PORMAT) {
        this.PERFORMANCE_END_DATETIME_PORMAT = PERFORMANCE_END_DATETIME_PORMAT;
    }

    public Object getDISTANCE_TIME_FORMAT() {
        return DISTANCE_TIME_FORMAT;
    }

    public void setDISTANCE_TIME_FORMAT(Object DISTANCE_TIME_FORMAT) {
        this.DISTANCE_TIME_FORMAT = DISTANCE_TIME_FORMAT;
    }

    public String getDISTANCE_TIME() {
        return DISTANCE_TIME;
    }

    public void setDISTANCE_TIME(String DISTANCE_TIME) {
        this.DISTANCE_TIME = DISTANCE_TIME;
    }

    public String getDISTANCE_TIME_H() {
        return DISTANCE_TIME_H;
    }

    public void setDISTANCE_TIME_H(String DISTANCE_TIME_H) {
        this.DISTANCE_TIME_H = DISTANCE_TIME_H;
    }

    public Object getDISTANCE_TIME_H_FORMAT() {
        return DISTANCE_TIME_H_FORMAT;
    }

    public void setDISTANCE_TIME_H_FORMAT(Object DISTANCE_TIME_H_FORMAT) {
        this.DISTANCE_TIME_H_FORMAT = DISTANCE_TIME_H_FORMAT;
    }

    public String getPERFORMANCE_IMAGE_URL() {
        return PERFORMANCE_IMAGE_URL;
    }

    public void setPERFORMANCE_IMAGE_URL(String PERFORMANCE_IMAGE_URL) {
        this.PERFORMANCE_IMAGE_URL = PERFORMANCE_IMAGE_URL;
    }

    public String getPERFORMANCE_IMAGE_URL_WX() {
        return PERFORMANCE_IMAGE_URL_WX;
    }

    public void setPERFORMANCE_IMAGE_URL_WX(String PERFORMANCE_IMAGE_URL_WX) {
        this.PERFORMANCE_IMAGE_URL_WX = PERFORMANCE_IMAGE_URL_WX;
    }

    public String getPERFORMANCE_IMAGE_URL_WXMIX() {
        return PERFORMANCE_IMAGE_URL_WXMIX;
    }

    public void setPERFORMANCE_IMAGE_URL_WXMIX(String PERFORMANCE_IMAGE_URL_WXMIX) {
        this.PERFORMANCE_IMAGE_URL_WXMIX = PERFORMANCE_IMAGE_URL_WXMIX;
    }

    public String getPERFORMANCE_IMAGE_URL_APP() {
        return PERFORMANCE_IMAGE_URL_APP;
    }

    public void setPERFORMANCE_IMAGE_URL_APP(String PERFORMANCE_IMAGE_URL_APP) {
        this.PERFORMANCE_IMAGE_URL_APP = PERFORMANCE_IMAGE_URL_APP;
    }

    public String getPERFORMANCE_STARTTIME() {
        return PERFORMANCE_STARTTIME;
    }

    public void setPERFORMANCE_STARTTIME(String PERFORMANCE_STARTTIME) {
        this.PERFORMANCE_STARTTIME = PERFORMANCE_STARTTIME;
    }

    public String getPERFORMANCE_OVERTIME() {
        return PERFORMANCE_OVERTIME;
    }

    public void setPERFORMANCE_OVERTIME(String PERFORMANCE_OVERTIME) {
        this.PERFORMANCE_OVERTIME = PERFORMANCE_OVERTIME;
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

    public boolean isINFAVER() {
        return INFAVER;
    }

    public void setINFAVER(boolean INFAVER) {
        this.INFAVER = INFAVER;
    }

    public String getAMENDED_MEMO() {
        return AMENDED_MEMO;
    }

    public void setAMENDED_MEMO(String AMENDED_MEMO) {
        this.AMENDED_MEMO = AMENDED_MEMO;
    }

    public String getDEPOST_PRICE() {
        return DEPOST_PRICE;
    }

    public void setDEPOST_PRICE(String DEPOST_PRICE) {
        this.DEPOST_PRICE = DEPOST_PRICE;
    }

    public String getREV_LINK() {
        return REV_LINK;
    }

    public void setREV_LINK(String REV_LINK) {
        this.REV_LINK = REV_LINK;
    }

    public String getPURCHASER_CJ() {
        return PURCHASER_CJ;
    }

    public void setPURCHASER_CJ(String PURCHASER_CJ) {
        this.PURCHASER_CJ = PURCHASER_CJ;
    }

    public boolean isIS_ALL_BOND() {
        return IS_ALL_BOND;
    }

    public void setIS_ALL_BOND(boolean IS_ALL_BOND) {
        this.IS_ALL_BOND = IS_ALL_BOND;
    }

    public String getIS_AUCTION_LIVE() {
        return IS_AUCTION_LIVE;
    }

    public void setIS_AUCTION_LIVE(String IS_AUCTION_LIVE) {
        this.IS_AUCTION_LIVE = IS_AUCTION_LIVE;
    }
}
