/*
 * Models one paged result: a single EntityBean for an auction, a page position, a page count and a
 * List of ListBean rows, each row describing one performance. All three types are plain holders
 * whose getters return exactly what their setters stored, so nothing is computed, copied or
 * validated here. Times are kept as pairs of Strings, a raw value and a _FORMAT value, and no code
 * here converts one into the other. The two stay consistent only if whoever fills them keeps them
 * so. Each ListBean repeats an AUCTION_ID, and nothing here checks it against the entity's
 * AUCTION_ID.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class PerformanceSyncBean {

    /**
     * Null until setEntity is called; the outer bean never creates one itself.
     */
    private EntityBean entity;
    /**
     * Both page numbers are unchecked ints that read 0 until set; nothing here keeps pageindex
     * within pageCount or says whether counting starts at 0 or 1.
     */
    private int pageindex;
    private int pageCount;
    /**
     * setList keeps the given reference and getList hands back that same reference, so changes
     * made through either one show in the other; the field is null, not empty, until set.
     */
    private List<ListBean> list;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replacing the list drops the old reference; null is accepted, and getList then returns null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Header data for one auction. It shares only AUCTION_ID and the INFAVER flag with ListBean,
     * and the two types set those separately.
     */
    public static class EntityBean {

        private String AUCTION_ID;
        private String AUCTION_STATUS;
        private String AUCTION_IMAGE_URL;
        private String AUCTION_NAME;
        /**
         * Primitive boolean, so a bean that was never given this flag reads false.
         */
        private boolean INFAVER;
        /**
         * Each time is kept twice, as a raw string and a _FORMAT string; both are opaque text with
         * no parsing or time zone, so comparing or sorting times means parsing one of them
         * elsewhere.
         */
        private String AUCTION_START_TIME;
        private String AUCTION_START_TIME_FORMAT;
        private String AUCTION_OVER_TIME;
        private String AUCTION_OVER_TIME_FORMAT;

        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        public void setAUCTION_ID(String AUCTION_ID) {
            this.AUCTION_ID = AUCTION_ID;
        }

        public String getAUCTION_STATUS() {
            return AUCTION_STATUS;
        }

        public void setAUCTION_STATUS(String AUCTION_STATUS) {
            this.AUCTION_STATUS = AUCTION_STATUS;
        }

        public String getAUCTION_IMAGE_URL() {
            return AUCTION_IMAGE_URL;
        }

        public void setAUCTION_IMAGE_URL(String AUCTION_IMAGE_URL) {
            this.AUCTION_IMAGE_URL = AUCTION_IMAGE_URL;
        }

        public String getAUCTION_NAME() {
            return AUCTION_NAME;
        }

        public void setAUCTION_NAME(String AUCTION_NAME) {
            this.AUCTION_NAME = AUCTION_NAME;
        }

        public boolean isINFAVER() {
            return INFAVER;
        }

        public void setINFAVER(boolean INFAVER) {
            this.INFAVER = INFAVER;
        }

        public String getAUCTION_START_TIME() {
            return AUCTION_START_TIME;
        }

        public void setAUCTION_START_TIME(String AUCTION_START_TIME) {
            this.AUCTION_START_TIME = AUCTION_START_TIME;
        }

        public String getAUCTION_START_TIME_FORMAT() {
            return AUCTION_START_TIME_FORMAT;
        }

        public void setAUCTION_START_TIME_FORMAT(String AUCTION_START_TIME_FORMAT) {
            this.AUCTION_START_TIME_FORMAT = AUCTION_START_TIME_FORMAT;
        }

        public String getAUCTION_OVER_TIME() {
            return AUCTION_OVER_TIME;
        }

        public void setAUCTION_OVER_TIME(String AUCTION_OVER_TIME) {
            this.AUCTION_OVER_TIME = AUCTION_OVER_TIME;
        }

        public String getAUCTION_OVER_TIME_FORMAT() {
            return AUCTION_OVER_TIME_FORMAT;
        }

        public void setAUCTION_OVER_TIME_FORMAT(String AUCTION_OVER_TIME_FORMAT) {
            this.AUCTION_OVER_TIME_FORMAT = AUCTION_OVER_TIME_FORMAT;
        }
    }

    /**
     * One row per performance in the page list; like the outer bean, it only stores values and
     * enforces no links between its fields.
     */
    public static class ListBean {

        private String PERFORMANCE_ID;
        private String PERFORMANCE_NAME;
        /**
         * PERFORMANCE_MODE and PERFORMANCE_STATUS are free strings; this class does not fix the
         * set of allowed values.
         */
        private String PERFORMANCE_MODE;
        private String PERFORMANCE_ADDRESS;
        /**
         * Repeats the auction id in each row so rows can be matched to the entity, but nothing
         * here forces the two to be equal.
         */
        private String AUCTION_ID;
        private String PERFORMANCE_STATUS;
        /**
         * The end, start, exhibit-start and performance times follow the same raw/_FORMAT string
         * pairing as in EntityBean.
         */
        private String PERFORMANCE_END_DATETIME;
        private String PERFORMANCE_END_DATETIME_FORMAT;
        private String START_TIME;
        private String START_TIME_FORMAT;
        private String EXHIBIT_START_TIME;
        private String EXHIBIT_START_TIME_FORMAT;
        /**
         * The DISTANCE_TIME group holds four separate strings, a plain one and an _H one, each
         * with a _FORMAT twin; this class derives none of them from another or from the start
         * times.
         */
        private String DISTANCE_TIME_FORMAT;
        private String DISTANCE_TIME;
        private String DISTANCE_TIME_H;
        private String DISTANCE_TIME_H_FORMAT;
        /**
         * Three image URL strings sit side by side, one plain and two with the _APP and _WX
         * suffixes; the class does not fall back from one to another when one is null.
         */
        private String PERFORMANCE_IMAGE_URL;
        private String PERFORMANCE_IMAGE_URL_APP;
        private String PERFORMANCE_IMAGE_URL_WX;
        /**
         * The int counters, here and BID_COUNT below, read 0 until set and have no check against
         * negatives.
         */
        private int ONLOOKERS;
        private int LOT_COUNT;
        /**
         * COMPANY_ID and COMPANY are independent strings; the name is not looked up from the id
         * here.
         */
        private String COMPANY_ID;
        private String COMPANY;
        private String EXHIBIT_PATH;
        private String PERFORMANCE_DATETIME;
        private String PERFORMANCE_DATETIME_FORMAT;
        /**
         * PREVIEW_DESC and PREVIEW_ADDRESS are free text stored as given, separate from
         * PERFORMANCE_ADDRESS.
         */
        private String PREVIEW_DESC;
        private String PREVIEW_ADDRESS;
        private int BID_COUNT;
        private boolean INFAVER;
        /**
         * Stored as a String, not a number, so arithmetic or comparison with the double amounts in
         * PayOrderBean needs parsing first, and a non-numeric value would only fail at that later
         * parse.
         */
        private String PERFORMANCE_DEPOST_PRICE;

        public String getPERFORMANCE_DEPOST_PRICE() {
            return PERFORMANCE_DEPOST_PRICE;
        }

        public void setPERFORMANCE_DEPOST_PRICE(String PERFORMANCE_DEPOST_PRICE) {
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

        public String getPERFORMANCE_ADDRESS() {
            return PERFORMANCE_ADDRESS;
        }

        public void setPERFORMANCE_ADDRESS(String PERFORMANCE_ADDRESS) {
            this.PERFORMANCE_ADDRESS = PERFORMANCE_ADDRESS;
        }

        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        public void setAUCTION_ID(String AUCTION_ID) {
            this.AUCTION_ID = AUCTION_ID;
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

        public String getEXHIBIT_START_TIME() {
            return EXHIBIT_START_TIME;
        }

        public void setEXHIBIT_START_TIME(String EXHIBIT_START_TIME) {
            this.EXHIBIT_START_TIME = EXHIBIT_START_TIME;
        }

        public String getEXHIBIT_START_TIME_FORMAT() {
            return EXHIBIT_START_TIME_FORMAT;
        }

        public void setEXHIBIT_START_TIME_FORMAT(String EXHIBIT_START_TIME_FORMAT) {
            this.EXHIBIT_START_TIME_FORMAT = EXHIBIT_START_TIME_FORMAT;
        }

        public String getDISTANCE_TIME_FORMAT() {
            return DISTANCE_TIME_FORMAT;
        }

        public void setDISTANCE_TIME_FORMAT(String DISTANCE_TIME_FORMAT) {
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

        public String getDISTANCE_TIME_H_FORMAT() {
            return DISTANCE_TIME_H_FORMAT;
        }

        public void setDISTANCE_TIME_H_FORMAT(String DISTANCE_TIME_H_FORMAT) {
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

        public String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(String COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(String COMPANY) {
            this.COMPANY = COMPANY;
        }

        public String getEXHIBIT_PATH() {
            return EXHIBIT_PATH;
        }

        public void setEXHIBIT_PATH(String EXHIBIT_PATH) {
            this.EXHIBIT_PATH = EXHIBIT_PATH;
        }

        public String getPERFORMANCE_DATETIME() {
            return PERFORMANCE_DATETIME;
        }

        public void setPERFORMANCE_DATETIME(String PERFORMANCE_DATETIME) {
            this.PERFORMANCE_DATETIME = PERFORMANCE_DATETIME;
        }

        public String getPERFORMANCE_DATETIME_FORMAT() {
            return PERFORMANCE_DATETIME_FORMAT;
        }

        public void setPERFORMANCE_DATETIME_FORMAT(String PERFORMANCE_DATETIME_FORMAT) {
            this.PERFORMANCE_DATETIME_FORMAT = PERFORMANCE_DATETIME_FORMAT;
        }

        public String getPREVIEW_DESC() {
            return PREVIEW_DESC;
        }

        public void setPREVIEW_DESC(String PREVIEW_DESC) {
            this.PREVIEW_DESC = PREVIEW_DESC;
        }

        public String getPREVIEW_ADDRESS() {
            return PREVIEW_ADDRESS;
        }

        public void setPREVIEW_ADDRESS(String PREVIEW_ADDRESS) {
            this.PREVIEW_ADDRESS = PREVIEW_ADDRESS;
        }

        public int getBID_COUNT() {
            return BID_COUNT;
        }

        public void setBID_COUNT(int BID_COUNT) {
            this.BID_COUNT = BID_COUNT;
        }

        /**
         * Separate from EntityBean.isINFAVER; setting one does not change the other.
         */
        public boolean isINFAVER() {
            return INFAVER;
        }

        public void setINFAVER(boolean INFAVER) {
            this.INFAVER = INFAVER;
        }
    }
}
