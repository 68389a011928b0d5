/*
 * Holds one page of auction results: the page index, the total page count and a list in which each
 * entry pairs one performance record with the list of lot records under it. The shape is purely
 * nested data, from AuctionBean to ListBean to PerformanceBean and LotlistBean, and no method
 * computes anything. Every setter stores its argument and every getter returns the same field,
 * including list references. Many fields are typed Object, so they accept any value and readers
 * must check or cast. Primitive fields read 0, 0.0 or false until set.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class AuctionBean {

    /**
     * pageIndex and pageCount are set independently; nothing here checks that the index lies
     * within the count or that either is positive.
     */
    private int pageIndex;
    private int pageCount;
    /**
     * Null until setList is called, so iterating getList() on a freshly created bean throws
     * NullPointerException; here an empty list and a null one are different states.
     */
    private List<ListBean> list;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through it are visible in
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Groups one performance reference with its lots; the lots carry their own PERFORMANCE_ID, and
     * nothing here checks that it matches the performance's id.
     */
    public static class ListBean {

        private PerformanceBean performance;

        private List<LotlistBean> lotlist;

        /**
         * Returns null until setPerformance is called, so a ListBean can hold lots with no
         * performance.
         */
        public PerformanceBean getPerformance() {
            return performance;
        }

        public void setPerformance(PerformanceBean performance) {
            this.performance = performance;
        }

        public List<LotlistBean> getLotlist() {
            return lotlist;
        }

        public void setLotlist(List<LotlistBean> lotlist) {
            this.lotlist = lotlist;
        }

        /**
         * Flat record of one performance. Values that come as raw and formatted pairs, such as
         * PERFORMANCE_END_DATETIME and its _FORMAT twin, or START_TIME and START_TIME_FORMAT, are
         * separate fields. Setting one never updates the other, so both must be set when the bean
         * is filled by hand.
         */
        public static class PerformanceBean {
            private String PERFORMANCE_ID;
            private String PERFORMANCE_NAME;
            private String PERFORMANCE_MODE;
            /**
             * Object-typed fields such as this one take whatever value is assigned, so a reader
             * has to test with instanceof or cast, and a wrong cast fails with ClassCastException
             * only at the point of reading.
             */
            private Object PERFORMANCE_ADDRESS;
            private String AUCTION_ID;
            private String AUCTION_NAME;
            /**
             * Kept as a raw String code; no set of allowed values is enforced here.
             */
            private String PERFORMANCE_STATUS;
            private String PERFORMANCE_END_DATETIME;
            private String PERFORMANCE_END_DATETIME_FORMAT;
            private String START_TIME;
            private String START_TIME_FORMAT;
            private Object EXHIBIT_START_TIME;
            private Object EXHIBIT_START_TIME_FORMAT;
            private Object DISTANCE_TIME_FORMAT;
            /**
             * DISTANCE_TIME is a String while DISTANCE_TIME_FORMAT is an Object, so one cannot be
             * assigned to the other without a conversion; DISTANCE_TIME_H and
             * DISTANCE_TIME_H_FORMAT follow the same split.
             */
            private String DISTANCE_TIME;
            private String DISTANCE_TIME_H;
            private Object DISTANCE_TIME_H_FORMAT;
            /**
             * Three separate image URL fields are kept, and none falls back to another when it is
             * null.
             */
            private String PERFORMANCE_IMAGE_URL;
            private String PERFORMANCE_IMAGE_URL_APP;
            private String PERFORMANCE_IMAGE_URL_WX;
            /**
             * Counts are ints that default to 0, so an unset count and a real count of zero look
             * the same.
             */
            private int ONLOOKERS;
            /**
             * LOT_COUNT is stored, not computed, so it need not equal the size of the lotlist that
             * sits beside this performance in its ListBean.
             */
            private int LOT_COUNT;
            private Object COMPANY_ID;
            private Object COMPANY;
            private Object EXHIBIT_PATH;
            private Object PERFORMANCE_DATETIME;
            private Object PERFORMANCE_DATETIME_FORMAT;
            private Object PREVIEW_DESC;
            private Object PREVIEW_ADDRESS;
            /**
             * BID_COUNT, TOTAL_BID_COUNT and TOTAL_BID_PASS_COUNT are three independent ints; none
             * is derived from the lots, so they can disagree with a count taken from the lot list.
             */
            private int BID_COUNT;
            private boolean INFAVER;
            /**
             * TOTAL_BID_PRICE is a double, so it holds binary fractions; 0.1 added ten times gives
             * 0.9999999999999999 rather than 1.0, which matters if the value is compared or shown
             * without rounding.
             */
            private double TOTAL_BID_PRICE;
            private int TOTAL_BID_COUNT;
            private int TOTAL_BID_PASS_COUNT;
            private Object PERFORMANCE_DEPOST_PRICE;

            public Object getPERFORMANCE_DEPOST_PRICE() {
                return PERFORMANCE_DEPOST_PRICE;
            }

            public void setPERFORMANCE_DEPOST_PRICE(Object PERFORMANCE_DEPOST_PRICE) {
                this.PERFORMANCE_DEPOST_PRICE = PERFORMANCE_DEPOST_PRICE;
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

            public Object getPERFORMANCE_ADDRESS() {
                return PERFORMANCE_ADDRESS;
            }

            public void setPERFORMANCE_ADDRESS(Object PERFORMANCE_ADDRESS) {
                this.PERFORMANCE_ADDRESS = PERFORMANCE_ADDRESS;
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

            public String getPERFORMANCE_STATUS() {
                return PERFORMANCE_STATUS;
            }

            public void setPERFORMANCE_STATUS(String PERFORMANCE_STATUS) {
                this.PERFORMANCE_STATUS = PERFORMANCE_STATUS;
            }

            public String getPERFORMANCE_END_DATETIME() {
                return PERFORMANCE_END_DATETIME;
            }

            public void setPERFORMANCE_END_DATETIME(String PERFORMANCE_END_DATETIME) {
                this.PERFORMANCE_END_DATETIME = PERFORMANCE_END_DATETIME;
            }

            public String getPERFORMANCE_END_DATETIME_FORMAT() {
                return PERFORMANCE_END_DATETIME_FORMAT;
            }

            public void setPERFORMANCE_END_DATETIME_FORMAT(String PERFORMANCE_END_DATETIME_FORMAT) {
                this.PERFORMANCE_END_DATETIME_FORMAT = PERFORMANCE_END_DATETIME_FORMAT;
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

            public Object getEXHIBIT_START_TIME() {
                return EXHIBIT_START_TIME;
            }

            public void setEXHIBIT_START_TIME(Object EXHIBIT_START_TIME) {
                this.EXHIBIT_START_TIME = EXHIBIT_START_TIME;
            }

            public Object getEXHIBIT_START_TIME_FORMAT() {
                return EXHIBIT_START_TIME_FORMAT;
            }

            public void setEXHIBIT_START_TIME_FORMAT(Object EXHIBIT_START_TIME_FORMAT) {
                this.EXHIBIT_START_TIME_FORMAT = EXHIBIT_START_TIME_FORMAT;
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

            public String getPERFORMANCE_IMAGE_URL_APP() {
                return PERFORMANCE_IMAGE_URL_APP;
            }

            public void setPERFORMANCE_IMAGE_URL_APP(String PERFORMANCE_IMAGE_URL_APP) {
                this.PERFORMANCE_IMAGE_URL_APP = PERFORMANCE_IMAGE_URL_APP;
            }

            public String getPERFORMANCE_IMAGE_URL_WX() {
                return PERFORMANCE_IMAGE_URL_WX;
            }

            public void setPERFORMANCE_IMAGE_URL_WX(String PERFORMANCE_IMAGE_URL_WX) {
                this.PERFORMANCE_IMAGE_URL_WX = PERFORMANCE_IMAGE_URL_WX;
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

            public Object getCOMPANY_ID() {
                return COMPANY_ID;
            }

            public void setCOMPANY_ID(Object COMPANY_ID) {
                this.COMPANY_ID = COMPANY_ID;
            }

            public Object getCOMPANY() {
                return COMPANY;
            }

            public void setCOMPANY(Object COMPANY) {
                this.COMPANY = COMPANY;
            }

            public Object getEXHIBIT_PATH() {
                return EXHIBIT_PATH;
            }

            public void setEXHIBIT_PATH(Object EXHIBIT_PATH) {
                this.EXHIBIT_PATH = EXHIBIT_PATH;
            }

            public Object getPERFORMANCE_DATETIME() {
                return PERFORMANCE_DATETIME;
            }

            public void setPERFORMANCE_DATETIME(Object PERFORMANCE_DATETIME) {
                this.PERFORMANCE_DATETIME = PERFORMANCE_DATETIME;
            }

            public Object getPERFORMANCE_DATETIME_FORMAT() {
                return PERFORMANCE_DATETIME_FORMAT;
            }

            public void setPERFORMANCE_DATETIME_FORMAT(Object PERFORMANCE_DATETIME_FORMAT) {
                this.PERFORMANCE_DATETIME_FORMAT = PERFORMANCE_DATETIME_FORMAT;
            }

            public Object getPREVIEW_DESC() {
                return PREVIEW_DESC;
            }

            public void setPREVIEW_DESC(Object PREVIEW_DESC) {
                this.PREVIEW_DESC = PREVIEW_DESC;
            }

            public Object getPREVIEW_ADDRESS() {
                return PREVIEW_ADDRESS;
            }

            public void setPREVIEW_ADDRESS(Object PREVIEW_ADDRESS) {
                this.PREVIEW_ADDRESS = PREVIEW_ADDRESS;
            }

            public int getBID_COUNT() {
                return BID_COUNT;
            }

            public void setBID_COUNT(int BID_COUNT) {
                this.BID_COUNT = BID_COUNT;
            }

            /**
             * The boolean getter is named isINFAVER, following the JavaBeans is-prefix for
             * booleans; there is no getINFAVER.
             */
            public boolean isINFAVER() {
                return INFAVER;
            }

            public void setINFAVER(boolean INFAVER) {
                this.INFAVER = INFAVER;
            }

            public double getTOTAL_BID_PRICE() {
                return TOTAL_BID_PRICE;
            }

            public void setTOTAL_BID_PRICE(double TOTAL_BID_PRICE) {
                this.TOTAL_BID_PRICE = TOTAL_BID_PRICE;
            }

            public int getTOTAL_BID_COUNT() {
                return TOTAL_BID_COUNT;
            }

            public void setTOTAL_BID_COUNT(int TOTAL_BID_COUNT) {
                this.TOTAL_BID_COUNT = TOTAL_BID_COUNT;
            }

            public int getTOTAL_BID_PASS_COUNT() {
                return TOTAL_BID_PASS_COUNT;
            }

            public void setTOTAL_BID_PASS_COUNT(int TOTAL_BID_PASS_COUNT) {
                this.TOTAL_BID_PASS_COUNT = TOTAL_BID_PASS_COUNT;
            }
        }

        /**
         * Flat record of one lot. It repeats PERFORMANCE_ID, PERFORMANCE_STATUS and BID_COUNT from
         * the performance level as its own fields, so a lot's values can differ from its
         * performance's, and updating one level leaves the other unchanged.
         */
        public static class LotlistBean {
            private String PERFORMANCE_ID;
            /**
             * LOT_NUM is an int while PROPERTY_NUM is a String, so lot numbers sort numerically (2
             * before 10), but PROPERTY_NUM compared as text would put "10" before "2".
             */
            private int LOT_NUM;
            private String LOT_IMG;
            private String LOT_TITLE;
            /**
             * START_PRICE is a String while FINAL_PRICE is a double. Comparing them needs a parse
             * such as Double.parseDouble(START_PRICE), which throws NumberFormatException on text
             * that is not a number and NullPointerException when the field is unset.
             */
            private String START_PRICE;
            private double FINAL_PRICE;
            /**
             * CURRENCY_SIGN and FINAL_PRICE_FORMAT are stored apart from FINAL_PRICE, and none of
             * the three is derived from another here.
             */
            private String CURRENCY_SIGN;
            private String FINAL_PRICE_FORMAT;
            /**
             * BID_STATES is a raw String code kept as given; no set of allowed values is enforced.
             */
            private String BID_STATES;
            private String PERFORMANCE_STATUS;
            private int BID_COUNT;
            /**
             * AUCTION_ID is an Object here but a String in PerformanceBean, so equals between the
             * two is true only when the lot's value is itself a String with the same text; an
             * Integer 5 never equals "5".
             */
            private Object AUCTION_ID;
            private String MODE;
            private String PROPERTY_NUM;

            public String getPROPERTY_NUM() {
                return PROPERTY_NUM;
            }

            public void setPROPERTY_NUM(String PROPERTY_NUM) {
                this.PROPERTY_NUM = PROPERTY_NUM;
            }

            public String getMODE() {
                return MODE;
            }

            public void setMODE(String MODE) {
                this.MODE = MODE;
            }

            public Object getAUCTION_ID() {
                return AUCTION_ID;
            }

            public void setAUCTION_ID(Object AUCTION_ID) {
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

            public String getLOT_IMG() {
                return LOT_IMG;
            }

            public void setLOT_IMG(String LOT_IMG) {
                this.LOT_IMG = LOT_IMG;
            }

            public String getLOT_TITLE() {
                return LOT_TITLE;
            }

            public void setLOT_TITLE(String LOT_TITLE) {
                this.LOT_TITLE = LOT_TITLE;
            }

            public String getSTART_PRICE() {
                return START_PRICE;
            }

            public void setSTART_PRICE(String START_PRICE) {
                this.START_PRICE = START_PRICE;
            }

            /**
             * Defaults to 0.0 when never set, which cannot be told apart from a real final price
             * of zero.
             */
            public double getFINAL_PRICE() {
                return FINAL_PRICE;
            }

            public void setFINAL_PRICE(double FINAL_PRICE) {
                this.FINAL_PRICE = FINAL_PRICE;
            }

            public String getCURRENCY_SIGN() {
                return CURRENCY_SIGN;
            }

            public void setCURRENCY_SIGN(String CURRENCY_SIGN) {
                this.CURRENCY_SIGN = CURRENCY_SIGN;
            }

            public String getFINAL_PRICE_FORMAT() {
                return FINAL_PRICE_FORMAT;
            }

            public void setFINAL_PRICE_FORMAT(String FINAL_PRICE_FORMAT) {
                this.FINAL_PRICE_FORMAT = FINAL_PRICE_FORMAT;
            }

            public String getBID_STATES() {
                return BID_STATES;
            }

            public void setBID_STATES(String BID_STATES) {
                this.BID_STATES = BID_STATES;
            }

            public String getPERFORMANCE_STATUS() {
                return PERFORMANCE_STATUS;
            }

            public void setPERFORMANCE_STATUS(String PERFORMANCE_STATUS) {
                this.PERFORMANCE_STATUS = PERFORMANCE_STATUS;
            }

            public int getBID_COUNT() {
                return BID_COUNT;
            }

            public void setBID_COUNT(int BID_COUNT) {
                this.BID_COUNT = BID_COUNT;
            }
        }
    }
}
