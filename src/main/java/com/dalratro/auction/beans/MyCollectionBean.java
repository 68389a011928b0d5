/*
 * Groups three lists with two static nested record types for their elements, and has no logic
 * beyond plain field access. Each setter stores the caller's list reference as given, and each
 * getter hands that same reference back, so the setter's caller and every reader share one list
 * and see each other's changes. No call order is enforced, and any getter called before its setter
 * returns null. PERFORMANCEUSERFAVASBean holds only Strings, while LOTUSERFAVASBean mixes Strings,
 * ints, doubles and untyped Object fields.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class MyCollectionBean {

    /**
     * Declared with a wildcard, so the compiler knows nothing about the elements: readers get them
     * as Object and must test with instanceof before casting, and through the List<?> type nothing
     * but null can be added.
     */
    private List<?> AUCTION_USER_FAVAS;
    /**
     * Unlike the wildcard list above, elements here are typed as the nested
     * PERFORMANCEUSERFAVASBean, so reads need no cast.
     */
    private List<PERFORMANCEUSERFAVASBean> PERFORMANCE_USER_FAVAS;
    private List<LOTUSERFAVASBean> LOT_USER_FAVAS;

    /**
     * Returns the stored reference itself rather than a copy, so a caller that keeps it and later
     * changes it also changes what every other reader of this object sees.
     */
    public List<?> getAUCTION_USER_FAVAS() {
        return AUCTION_USER_FAVAS;
    }

    /**
     * Accepts a list of any element type, or null; a later call replaces the reference outright
     * and leaves the previous list as it was.
     */
    public void setAUCTION_USER_FAVAS(List<?> AUCTION_USER_FAVAS) {
        this.AUCTION_USER_FAVAS = AUCTION_USER_FAVAS;
    }

    public List<PERFORMANCEUSERFAVASBean> getPERFORMANCE_USER_FAVAS() {
        return PERFORMANCE_USER_FAVAS;
    }

    /**
     * Stores the given list without copying, so the caller keeps a live handle and anything it
     * adds afterwards shows up through getPERFORMANCE_USER_FAVAS.
     */
    public void setPERFORMANCE_USER_FAVAS(List<PERFORMANCEUSERFAVASBean> PERFORMANCE_USER_FAVAS) {
        this.PERFORMANCE_USER_FAVAS = PERFORMANCE_USER_FAVAS;
    }

    /**
     * Returns null, not an empty list, until setLOT_USER_FAVAS has been called, so loops over the
     * result need a null check first.
     */
    public List<LOTUSERFAVASBean> getLOT_USER_FAVAS() {
        return LOT_USER_FAVAS;
    }

    public void setLOT_USER_FAVAS(List<LOTUSERFAVASBean> LOT_USER_FAVAS) {
        this.LOT_USER_FAVAS = LOT_USER_FAVAS;
    }

    /**
     * Static nested, so it can be built as new MyCollectionBean.PERFORMANCEUSERFAVASBean() without
     * any enclosing MyCollectionBean instance; every field is a String and starts as null.
     */
    public static class PERFORMANCEUSERFAVASBean {

        private String AUCTION_ID;
        private String MODE_FORMAT;
        private String PERFORMANCE_ID;
        private String PERFORMANCE_NAME;
        private String PERFORMANCE_MODE;
        private String PERFORMANCE_STATUS;
        private String PERFORMANCE_START_TIME;
        private String PERFORMANCE_OVER_TIME;
        /**
         * Nothing links a raw time to its _FORMAT partner: each setter writes only its own field,
         * so code that changes PERFORMANCE_START_TIME must set PERFORMANCE_START_TIME_FORMAT too,
         * and the same holds for the OVER_TIME pair.
         */
        private String PERFORMANCE_START_TIME_FORMAT;
        private String PERFORMANCE_OVER_TIME_FORMAT;
        /**
         * This is a String here, while LOTUSERFAVASBean declares its DATETIME_DESC as Object, so
         * code handling both types cannot treat the field the same way without a type check.
         */
        private String DATETIME_DESC;
        private String IMAGE_URL;

        /**
         * Each accessor's suffix matches its field name character for character; renaming a field
         * without its getter and setter, or the reverse, breaks the match that name-based bean
         * tools depend on.
         */
        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        public void setAUCTION_ID(String AUCTION_ID) {
            this.AUCTION_ID = AUCTION_ID;
        }

        public String getMODE_FORMAT() {
            return MODE_FORMAT;
        }

        public void setMODE_FORMAT(String MODE_FORMAT) {
            this.MODE_FORMAT = MODE_FORMAT;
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

        public String getPERFORMANCE_START_TIME() {
            return PERFORMANCE_START_TIME;
        }

        public void setPERFORMANCE_START_TIME(String PERFORMANCE_START_TIME) {
            this.PERFORMANCE_START_TIME = PERFORMANCE_START_TIME;
        }

        public String getPERFORMANCE_OVER_TIME() {
            return PERFORMANCE_OVER_TIME;
        }

        public void setPERFORMANCE_OVER_TIME(String PERFORMANCE_OVER_TIME) {
            this.PERFORMANCE_OVER_TIME = PERFORMANCE_OVER_TIME;
        }

        public String getPERFORMANCE_START_TIME_FORMAT() {
            return PERFORMANCE_START_TIME_FORMAT;
        }

        public void setPERFORMANCE_START_TIME_FORMAT(String PERFORMANCE_START_TIME_FORMAT) {
            this.PERFORMANCE_START_TIME_FORMAT = PERFORMANCE_START_TIME_FORMAT;
        }

        public String getPERFORMANCE_OVER_TIME_FORMAT() {
            return PERFORMANCE_OVER_TIME_FORMAT;
        }

        public void setPERFORMANCE_OVER_TIME_FORMAT(String PERFORMANCE_OVER_TIME_FORMAT) {
            this.PERFORMANCE_OVER_TIME_FORMAT = PERFORMANCE_OVER_TIME_FORMAT;
        }

        public String getDATETIME_DESC() {
            return DATETIME_DESC;
        }

        public void setDATETIME_DESC(String DATETIME_DESC) {
            this.DATETIME_DESC = DATETIME_DESC;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public void setIMAGE_URL(String IMAGE_URL) {
            this.IMAGE_URL = IMAGE_URL;
        }
    }

    /**
     * Also static nested. Its reference fields start as null, and its int and double fields start
     * at 0 and 0.0, so a zero count or bound read back cannot be told apart from one that was
     * never set.
     */
    public static class LOTUSERFAVASBean {
        /**
         * BID_STATUS, DATETIME_DESC, LOT_START_TIME and LOT_OVER_TIME are typed Object, so their
         * getters promise no particular class; callers must check with instanceof before casting,
         * or a ClassCastException follows.
         */
        private Object BID_STATUS;
        /**
         * Prices are kept as Strings while the evaluation bounds are doubles, so comparing
         * START_PRICE or CURR_PRICE with EVALUATION_MIN or EVALUATION_MAX needs parsing first.
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String START_PRICE;
        private double EVALUATION_MAX;
        private String OVER_TIME;
        private String PERFORMANCE_ID;
        private int ONLOOKERS;
        private Object DATETIME_DESC;
        private String IMAGE_URL;
        private String AUCTION_NAME;
        private String PERFORMANCE_MODE;
        private String AUCTION_MODE;
        private String PERFORMANCE_NAME;
        private String PERFORMANCE_STATUS;
        /**
         * START_TIME and OVER_TIME, LOT_START_TIME and LOT_OVER_TIME, and PERFORMANCE_START_TIME
         * and PERFORMANCE_OVER_TIME are three separate pairs of differing types; setting one pair
         * fills in neither of the others.
         */
        private String START_TIME;
        private String CURR_PRICE;
        private String AUCTION_ID;
        private int BID_COUNT;
        private String LOT_TITLE;
        private String AUTHOR;
        private String PROPERTY_NUM;

        private String MODE_FORMAT;
        private int LOT_NUM;
        private Object LOT_START_TIME;
        private Object LOT_OVER_TIME;
        private String PERFORMANCE_START_TIME;
        private String PERFORMANCE_OVER_TIME;
        /**
         * Nothing checks that EVALUATION_MIN is at most EVALUATION_MAX; both setters accept any
         * double, including negatives or NaN.
         */
        private double EVALUATION_MIN;
        /**
         * No code here derives ESTIMATE from EVALUATION_MIN and EVALUATION_MAX, so changing the
         * bounds leaves this text as it was.
         */
        private String ESTIMATE;
        private String DISPLAY_AUTHOR;

        public String getMODE_FORMAT() {
            return MODE_FORMAT;
        }

        public void setMODE_FORMAT(String MODE_FORMAT) {
            this.MODE_FORMAT = MODE_FORMAT;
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

        public String getLOT_TITLE() {
            return LOT_TITLE;
        }

        public void setLOT_TITLE(String LOT_TITLE) {
            this.LOT_TITLE = LOT_TITLE;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public void setIMAGE_URL(String IMAGE_URL) {
            this.IMAGE_URL = IMAGE_URL;
        }

        public int getONLOOKERS() {
            return ONLOOKERS;
        }

        /**
         * Stores any int, negatives included; neither this nor setBID_COUNT checks the range.
         */
        public void setONLOOKERS(int ONLOOKERS) {
            this.ONLOOKERS = ONLOOKERS;
        }

        public int getBID_COUNT() {
            return BID_COUNT;
        }

        public void setBID_COUNT(int BID_COUNT) {
            this.BID_COUNT = BID_COUNT;
        }

        public Object getDATETIME_DESC() {
            return DATETIME_DESC;
        }

        public void setDATETIME_DESC(Object DATETIME_DESC) {
            this.DATETIME_DESC = DATETIME_DESC;
        }

        public Object getLOT_START_TIME() {
            return LOT_START_TIME;
        }

        public void setLOT_START_TIME(Object LOT_START_TIME) {
            this.LOT_START_TIME = LOT_START_TIME;
        }

        public Object getLOT_OVER_TIME() {
            return LOT_OVER_TIME;
        }

        public void setLOT_OVER_TIME(Object LOT_OVER_TIME) {
            this.LOT_OVER_TIME = LOT_OVER_TIME;
        }

        public String getPERFORMANCE_START_TIME() {
            return PERFORMANCE_START_TIME;
        }

        public void setPERFORMANCE_START_TIME(String PERFORMANCE_START_TIME) {
            this.PERFORMANCE_START_TIME = PERFORMANCE_START_TIME;
        }

        public String getPERFORMANCE_OVER_TIME() {
            return PERFORMANCE_OVER_TIME;
        }

        public void setPERFORMANCE_OVER_TIME(String PERFORMANCE_OVER_TIME) {
            this.PERFORMANCE_OVER_TIME = PERFORMANCE_OVER_TIME;
        }

        public String getSTART_PRICE() {
            return START_PRICE;
        }

        public void setSTART_PRICE(String START_PRICE) {
            this.START_PRICE = START_PRICE;
        }

        public String getCURR_PRICE() {
            return CURR_PRICE;
        }

        public void setCURR_PRICE(String CURR_PRICE) {
            this.CURR_PRICE = CURR_PRICE;
        }

        /**
         * Both bounds are binary doubles: 0.1 + 0.2 evaluates to 0.30000000000000004, so sums of
         * these values printed unformatted can show such tails.
         */
        public double getEVALUATION_MIN() {
            return EVALUATION_MIN;
        }

        public void setEVALUATION_MIN(double EVALUATION_MIN) {
            this.EVALUATION_MIN = EVALUATION_MIN;
        }

        public double getEVALUATION_MAX() {
            return EVALUATION_MAX;
        }

        public void setEVALUATION_MAX(double EVALUATION_MAX) {
            this.EVALUATION_MAX = EVALUATION_MAX;
        }

        public Object getBID_STATUS() {
            return BID_STATUS;
        }

        public void setBID_STATUS(Object BID_STATUS) {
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

        public String getAUCTION_NAME() {
            return AUCTION_NAME;
        }

        public void setAUCTION_NAME(String AUCTION_NAME) {
            this.AUCTION_NAME = AUCTION_NAME;
        }

        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        public void setAUCTION_ID(String AUCTION_ID) {
            this.AUCTION_ID = AUCTION_ID;
        }

        public String getESTIMATE() {
            return ESTIMATE;
        }

        public void setESTIMATE(String ESTIMATE) {
            this.ESTIMATE = ESTIMATE;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        /**
         * DISPLAY_AUTHOR and AUTHOR are independent fields; setting AUTHOR does not change what
         * this getter returns.
         */
        public String getDISPLAY_AUTHOR() {
            return DISPLAY_AUTHOR;
        }

        public void setDISPLAY_AUTHOR(String DISPLAY_AUTHOR) {
            this.DISPLAY_AUTHOR = DISPLAY_AUTHOR;
        }
    }
}
