/*
 * Serializable snapshot of one lot's bidding view. The outer class holds bid state beside PREV_
 * counterparts, price and limit values, start and end times and two flags, and it nests a
 * dtolotinfoBean with the lot's fuller details. Every getter and setter stores and returns the
 * reference as given, with no checks or copying. Serializing the outer bean also serializes the
 * nested bean and whatever list it carries.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor the nested one declares a serialVersionUID, so each computes a default
 * from its shape. Changing their fields breaks reading older serialized copies.
 */
public class LotDetailSmallBean implements Serializable{

    /**
     * The PREV_ fields sit beside the unprefixed BID_NUM, BID_MEMBERID and FINAL_PRICE below, and
     * beside BID_STATUS in the nested bean, so one object carries both sets. Nothing here copies
     * one set into the other, so the caller must move values across before overwriting.
     */
    private int PREV_BID_NUM;
    private String PREV_BID_STATUS;
    private String PREV_BID_MEMBERID;
    /**
     * Prices are split between double (this field, nextPrice, and the nested START_PRICE and
     * FINAL_PRICE) and String (TotalDepositPrice, offerUpperLimit, BidCurrPrice). The doubles are
     * binary floating point, so 0.1 + 0.2 yields 0.30000000000000004, and the Strings must be
     * parsed before any comparison.
     */
    private double PREV_FINAL_PRICE;
    private String TotalDepositPrice;
    /**
     * Its accessors are getofferUpperLimit and setofferUpperLimit, with a lowercase o, so callers
     * and any name-based mapping must use that exact spelling.
     */
    private String offerUpperLimit;
    /**
     * Holds the nested bean reference as given and is null until set, so readers of getDtolotinfo
     * must handle null.
     */
    private dtolotinfoBean dtolotinfo;
    private double nextPrice;
    private String Start_Time;
    private String Over_Time;
    /**
     * TimeCode is an Object, so any type fits. Serialization fails with NotSerializableException
     * if the stored value is not serializable.
     */
    private Object TimeCode;
    private String BidCurrPrice;
    private String BID_MEMBERID;
    private int BID_NUM;
    /**
     * Primitive booleans default to false. Their getters use the is prefix (isISPRICE, isIS_BOND),
     * as the JavaBeans convention for boolean properties expects.
     */
    private boolean ISPRICE;
    private String MODE;
    /**
     * Unlike PREV_FINAL_PRICE and the nested FINAL_PRICE, which are double, this one is an Object.
     * It may hold null or a non-numeric value, so callers must check its type before using it as a
     * number.
     */
    private Object FINAL_PRICE;
    private boolean IS_BOND;

    public int getPREV_BID_NUM() {
        return PREV_BID_NUM;
    }

    public void setPREV_BID_NUM(int PREV_BID_NUM) {
        this.PREV_BID_NUM = PREV_BID_NUM;
    }

    public String getPREV_BID_STATUS() {
        return PREV_BID_STATUS;
    }

    public void setPREV_BID_STATUS(String PREV_BID_STATUS) {
        this.PREV_BID_STATUS = PREV_BID_STATUS;
    }

    public String getPREV_BID_MEMBERID() {
        return PREV_BID_MEMBERID;
    }

    public void setPREV_BID_MEMBERID(String PREV_BID_MEMBERID) {
        this.PREV_BID_MEMBERID = PREV_BID_MEMBERID;
    }

    public double getPREV_FINAL_PRICE() {
        return PREV_FINAL_PRICE;
    }

    public void setPREV_FINAL_PRICE(double PREV_FINAL_PRICE) {
        this.PREV_FINAL_PRICE = PREV_FINAL_PRICE;
    }

    public String getTotalDepositPrice() {
        return TotalDepositPrice;
    }

    public void setTotalDepositPrice(String TotalDepositPrice) {
        this.TotalDepositPrice = TotalDepositPrice;
    }

    public String getofferUpperLimit() {
        return offerUpperLimit;
    }

    public void setofferUpperLimit(String offerUpperLimit) {
        this.offerUpperLimit = offerUpperLimit;
    }

    public dtolotinfoBean getDtolotinfo() {
        return dtolotinfo;
    }

    public void setDtolotinfo(dtolotinfoBean dtolotinfo) {
        this.dtolotinfo = dtolotinfo;
    }

    public double getNextPrice() {
        return nextPrice;
    }

    public void setNextPrice(double nextPrice) {
        this.nextPrice = nextPrice;
    }

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String Start_Time) {
        this.Start_Time = Start_Time;
    }

    public String getOver_Time() {
        return Over_Time;
    }

    public void setOver_Time(String Over_Time) {
        this.Over_Time = Over_Time;
    }

    public Object getTimeCode() {
        return TimeCode;
    }

    public void setTimeCode(Object TimeCode) {
        this.TimeCode = TimeCode;
    }

    public String getBidCurrPrice() {
        return BidCurrPrice;
    }

    public void setBidCurrPrice(String BidCurrPrice) {
        this.BidCurrPrice = BidCurrPrice;
    }

    public String getBID_MEMBERID() {
        return BID_MEMBERID;
    }

    public void setBID_MEMBERID(String BID_MEMBERID) {
        this.BID_MEMBERID = BID_MEMBERID;
    }

    public int getBID_NUM() {
        return BID_NUM;
    }

    public void setBID_NUM(int BID_NUM) {
        this.BID_NUM = BID_NUM;
    }

    public boolean isISPRICE() {
        return ISPRICE;
    }

    public void setISPRICE(boolean ISPRICE) {
        this.ISPRICE = ISPRICE;
    }

    public String getMODE() {
        return MODE;
    }

    public void setMODE(String MODE) {
        this.MODE = MODE;
    }

    public Object getFINAL_PRICE() {
        return FINAL_PRICE;
    }

    public void setFINAL_PRICE(Object FINAL_PRICE) {
        this.FINAL_PRICE = FINAL_PRICE;
    }

    public boolean isIS_BOND() {
        return IS_BOND;
    }

    public void setIS_BOND(boolean IS_BOND) {
        this.IS_BOND = IS_BOND;
    }

    /**
     * Static nested, so instances exist without an outer LotDetailSmallBean and carry no hidden
     * reference to one. It implements Serializable itself so that the outer bean's dtolotinfo
     * field can be serialized.
     */
    public static class dtolotinfoBean implements Serializable{

        private String PROPERTY_NUM;
        private String AUCTION_ID;
        private String PERFORMANCE_ID;
        /**
         * The int fields (LOT_NUM, BID_NUM, VISIT_COUNT, BID_COUNT and the two _SEC values)
         * default to 0, so an unfilled bean reports zero rather than missing.
         */
        private int LOT_NUM;
        private String LOT_TITLE;
        private double START_PRICE;
        private double FINAL_PRICE;
        private int BID_NUM;
        private String BID_STATUS;
        /**
         * START_TIME and OVER_TIME are Strings, like the outer Start_Time and Over_Time. No
         * parsing happens, so comparing times requires the caller to parse both with the same
         * format.
         */
        private String START_TIME;
        private String OVER_TIME;
        private String BID_MEMBERID;
        private int VISIT_COUNT;
        private String LADDER;
        private String PERFORMANCE_STATUS;
        /**
         * AUCTIOB_MODE keeps this spelling in its getter and setter, so references must match it
         * exactly. The outer MODE field is separate and not kept in step with it.
         */
        private String AUCTIOB_MODE;
        private int BID_COUNT;
        private int PERFORMANCE_FREEZE_SEC;
        private int PERFORMANCE_DELAY_SEC;
        private String MY_LIMIT_PRICE;
        private String USER_VIP;
        private String CURR_PRICE_FORMAT;
        private String CHANG1;
        private String CHANG1_PRICE;
        private String ALLOW_ASSIST_JTP;
        /**
         * The wildcard element type means elements can only be read as Object. To serialize this
         * bean, the list implementation and every element in it must be serializable, or
         * NotSerializableException is thrown.
         */
        private List<?> BID_RECORDS;

        public String getPROPERTY_NUM() {
            return PROPERTY_NUM;
        }

        public void setPROPERTY_NUM(String PROPERTY_NUM) {
            this.PROPERTY_NUM = PROPERTY_NUM;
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

        public int getLOT_NUM() {
            return LOT_NUM;
        }

        public void setLOT_NUM(int LOT_NUM) {
            this.LOT_NUM = LOT_NUM;
        }

        public String getLOT_TITLE() {
            return LOT_TITLE;
        }

        public void setLOT_TITLE(String LOT_TITLE) {
            this.LOT_TITLE = LOT_TITLE;
        }

        public double getSTART_PRICE() {
            return START_PRICE;
        }

        public void setSTART_PRICE(double START_PRICE) {
            this.START_PRICE = START_PRICE;
        }

        public double getFINAL_PRICE() {
            return FINAL_PRICE;
        }

        public void setFINAL_PRICE(double FINAL_PRICE) {
            this.FINAL_PRICE = FINAL_PRICE;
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

        public String getBID_MEMBERID() {
            return BID_MEMBERID;
        }

        public void setBID_MEMBERID(String BID_MEMBERID) {
            this.BID_MEMBERID = BID_MEMBERID;
        }

        public int getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        public void setVISIT_COUNT(int VISIT_COUNT) {
            this.VISIT_COUNT = VISIT_COUNT;
        }

        public String getLADDER() {
            return LADDER;
        }

        public void setLADDER(String LADDER) {
            this.LADDER = LADDER;
        }

        public String getPERFORMANCE_STATUS() {
            return PERFORMANCE_STATUS;
        }

        public void setPERFORMANCE_STATUS(String PERFORMANCE_STATUS) {
            this.PERFORMANCE_STATUS = PERFORMANCE_STATUS;
        }

        public String getAUCTIOB_MODE() {
            return AUCTIOB_MODE;
        }

        public void setAUCTIOB_MODE(String AUCTIOB_MODE) {
            this.AUCTIOB_MODE = AUCTIOB_MODE;
        }

        public int getBID_COUNT() {
            return BID_COUNT;
        }

        public void setBID_COUNT(int BID_COUNT) {
            this.BID_COUNT = BID_COUNT;
        }

        public int getPERFORMANCE_FREEZE_SEC() {
            return PERFORMANCE_FREEZE_SEC;
        }

        public void setPERFORMANCE_FREEZE_SEC(int PERFORMANCE_FREEZE_SEC) {
            this.PERFORMANCE_FREEZE_SEC = PERFORMANCE_FREEZE_SEC;
        }

        public int getPERFORMANCE_DELAY_SEC() {
            return PERFORMANCE_DELAY_SEC;
        }

        public void setPERFORMANCE_DELAY_SEC(int PERFORMANCE_DELAY_SEC) {
            this.PERFORMANCE_DELAY_SEC = PERFORMANCE_DELAY_SEC;
        }

        public String getMY_LIMIT_PRICE() {
            return MY_LIMIT_PRICE;
        }

        public void setMY_LIMIT_PRICE(String MY_LIMIT_PRICE) {
            this.MY_LIMIT_PRICE = MY_LIMIT_PRICE;
        }

        public String getUSER_VIP() {
            return USER_VIP;
        }

        public void setUSER_VIP(String USER_VIP) {
            this.USER_VIP = USER_VIP;
        }

        public String getCURR_PRICE_FORMAT() {
            return CURR_PRICE_FORMAT;
        }

        public void setCURR_PRICE_FORMAT(String CURR_PRICE_FORMAT) {
            this.CURR_PRICE_FORMAT = CURR_PRICE_FORMAT;
        }

        public String getCHANG1() {
            return CHANG1;
        }

        public void setCHANG1(String CHANG1) {
            this.CHANG1 = CHANG1;
        }

        public String getCHANG1_PRICE() {
            return CHANG1_PRICE;
        }

        public void setCHANG1_PRICE(String CHANG1_PRICE) {
            this.CHANG1_PRICE = CHANG1_PRICE;
        }

        public String getALLOW_ASSIST_JTP() {
            return ALLOW_ASSIST_JTP;
        }

        public void setALLOW_ASSIST_JTP(String ALLOW_ASSIST_JTP) {
            this.ALLOW_ASSIST_JTP = ALLOW_ASSIST_JTP;
        }

        public List<?> getBID_RECORDS() {
            return BID_RECORDS;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getBID_RECORDS. The getter hands out that same list, which callers can modify.
         */
        public void setBID_RECORDS(List<?> BID_RECORDS) {
            this.BID_RECORDS = BID_RECORDS;
        }
    }
}
