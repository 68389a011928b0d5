/*
 * Carries one page of auction list entries: a page count, a page index and a list of nested
 * entries, each entry a flat set of values behind get/set pairs. The outer holder and the nested
 * entry type both implement Serializable. An instance passes through Java serialization only if
 * the list implementation and every value stored in the Object-typed fields are themselves
 * serializable. No method relates pageIndex to pageCount or to the list's size; callers keep those
 * in step.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or retyping a field changes it, and bytes written before such a change then
 * fail to read back with an InvalidClassException.
 */
public class AuctionSyncBean implements Serializable {

    /**
     * Both page numbers are plain ints defaulting to 0 with no range check, so a holder built
     * without setters reports page 0 of 0; the base of the index is set by whoever fills it.
     */
    private int pageCount;
    private int pageIndex;
    /**
     * Null until setList runs, not an empty list, so callers must guard before iterating.
     */
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing entries through the
     * result changes this holder's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object as given, so later changes the caller makes to that list show
     * through getList; a null argument is stored as is.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so it needs no outer instance and is created with new
     * AuctionSyncBean.ListBean(); it too declares no serialVersionUID, so its serialized form is
     * tied to its field layout in the same way.
     */
    public static class ListBean implements Serializable {

        private String AUCTION_ID;
        private String AUCTION_NAME;
        private String AUCTION_MODE;
        private String AUCTION_ADDRESS;
        private String AUCTION_STATUS;
        /**
         * Typed as Object, as are START_TIME, the two EXHIBIT_START_TIME fields,
         * DISTANCE_TIME_FORMAT, COMPANY_ID and COMPANY, so any value assigned is kept unchanged.
         * It must be serializable for the whole page to serialize, and readers cast it before use.
         */
        private Object AUCTION_END_DATETIME;
        /**
         * This formatted String is kept apart from the Object-typed raw value above it, and
         * neither is computed from the other here.
         */
        private String AUCTION_END_DATETIME_FORMAT;
        private Object START_TIME;
        private Object EXHIBIT_START_TIME;
        private Object EXHIBIT_START_TIME_FORMAT;
        private Object DISTANCE_TIME_FORMAT;
        private String DISTANCE_TIME;
        private String AUCTION_IMAGE_URL;
        private String AUCTION_IMAGE_URL_APP;
        private String AUCTION_IMAGE_URL_WX;
        /**
         * The int counters default to 0 and INFAVER to false, so an entry whose setters never ran
         * looks like one with no lookers, lots or bids.
         */
        private int ONLOOKERS;
        private int LOT_COUNT;
        private Object COMPANY_ID;
        private Object COMPANY;
        private String EXHIBIT_PATH;
        private String AUCTION_DATETIME;
        private String AUCTION_DATETIME_FORMAT;
        private String PREVIEW_DESC;
        private String PREVIEW_ADDRESS;
        private int BID_COUNT;
        private boolean INFAVER;
        /**
         * Held as a String, not a number, so summing or comparing totals across entries needs the
         * caller to parse it; an unset entry returns null.
         */
        private String TOTAL_BID_PRICE;

        public String getTOTAL_BID_PRICE() {
            return TOTAL_BID_PRICE;
        }

        public void setTOTAL_BID_PRICE(String TOTAL_BID_PRICE) {
            this.TOTAL_BID_PRICE = TOTAL_BID_PRICE;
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

        public String getAUCTION_ADDRESS() {
            return AUCTION_ADDRESS;
        }

        public void setAUCTION_ADDRESS(String AUCTION_ADDRESS) {
            this.AUCTION_ADDRESS = AUCTION_ADDRESS;
        }

        public String getAUCTION_STATUS() {
            return AUCTION_STATUS;
        }

        public void setAUCTION_STATUS(String AUCTION_STATUS) {
            this.AUCTION_STATUS = AUCTION_STATUS;
        }

        public Object getAUCTION_END_DATETIME() {
            return AUCTION_END_DATETIME;
        }

        public void setAUCTION_END_DATETIME(Object AUCTION_END_DATETIME) {
            this.AUCTION_END_DATETIME = AUCTION_END_DATETIME;
        }

        public String getAUCTION_END_DATETIME_FORMAT() {
            return AUCTION_END_DATETIME_FORMAT;
        }

        public void setAUCTION_END_DATETIME_FORMAT(String AUCTION_END_DATETIME_FORMAT) {
            this.AUCTION_END_DATETIME_FORMAT = AUCTION_END_DATETIME_FORMAT;
        }

        public Object getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(Object START_TIME) {
            this.START_TIME = START_TIME;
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

        public String getAUCTION_IMAGE_URL() {
            return AUCTION_IMAGE_URL;
        }

        public void setAUCTION_IMAGE_URL(String AUCTION_IMAGE_URL) {
            this.AUCTION_IMAGE_URL = AUCTION_IMAGE_URL;
        }

        public String getAUCTION_IMAGE_URL_APP() {
            return AUCTION_IMAGE_URL_APP;
        }

        public void setAUCTION_IMAGE_URL_APP(String AUCTION_IMAGE_URL_APP) {
            this.AUCTION_IMAGE_URL_APP = AUCTION_IMAGE_URL_APP;
        }

        public String getAUCTION_IMAGE_URL_WX() {
            return AUCTION_IMAGE_URL_WX;
        }

        public void setAUCTION_IMAGE_URL_WX(String AUCTION_IMAGE_URL_WX) {
            this.AUCTION_IMAGE_URL_WX = AUCTION_IMAGE_URL_WX;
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

        public String getEXHIBIT_PATH() {
            return EXHIBIT_PATH;
        }

        public void setEXHIBIT_PATH(String EXHIBIT_PATH) {
            this.EXHIBIT_PATH = EXHIBIT_PATH;
        }

        public String getAUCTION_DATETIME() {
            return AUCTION_DATETIME;
        }

        public void setAUCTION_DATETIME(String AUCTION_DATETIME) {
            this.AUCTION_DATETIME = AUCTION_DATETIME;
        }

        public String getAUCTION_DATETIME_FORMAT() {
            return AUCTION_DATETIME_FORMAT;
        }

        public void setAUCTION_DATETIME_FORMAT(String AUCTION_DATETIME_FORMAT) {
            this.AUCTION_DATETIME_FORMAT = AUCTION_DATETIME_FORMAT;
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

        public boolean isINFAVER() {
            return INFAVER;
        }

        public void setINFAVER(boolean INFAVER) {
            this.INFAVER = INFAVER;
        }
    }
}
