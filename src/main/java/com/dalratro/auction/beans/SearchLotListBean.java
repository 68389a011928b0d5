/*
 * Holds one page of lot search results: the page index, a total count and the list of LotBean
 * entries on that page. LotBean carries per-lot title, price, bid, auction and performance state,
 * time and image fields, each stored and returned unchanged. Nothing links the fields, because
 * each setter assigns only its own field. Raw and formatted values such as FINAL_PRICE and
 * FINAL_PRICE_FORMAT therefore agree only if callers set both.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class SearchLotListBean {
    /**
     * PageIndex and TotalCount are primitive int, so an unset value reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int PageIndex;
    private int TotalCount;
    /**
     * Datas stays null until setDatas runs, and getDatas returns the stored reference itself, so
     * changes made to the returned list show up in this object.
     */
    private List<LotBean> Datas;

    public int getPageIndex() {
        return PageIndex;
    }

    /**
     * The parameter name differs in case from the field, so a plain assignment reaches the field
     * without a this. prefix.
     */
    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<LotBean> getDatas() {
        return Datas;
    }

    public void setDatas(List<LotBean> datas) {
        Datas = datas;
    }

    /**
     * LotBean is static nested, so it can be created without a SearchLotListBean instance.
     */
    public static class LotBean {
        private int LOT_NUM;
        private String PROPERTY_NUM;
        private String LOTTITLE;
        private String AUTHOR;
        private String LOTTYPE_ID;
        /**
         * FINAL_PRICE and DISP_FINAL_PRICE are binary doubles, so a value such as 0.1 is held only
         * approximately, and equality tests can fail for prices that print the same.
         */
        private double FINAL_PRICE;// 当前出价
        private double DISP_FINAL_PRICE;
        private int BID_NUM;
        private String BID_STATUS;
        private String DISP_BID_STATUS;
        private String AUCTION_ID;
        private String AUCTION_NAME;
        private String AUCTION_MODE;
        private String AUCTION_STATUS;
        private String PERFORMANCE_ID;
        private String PERFORMANCE_NAME;
        private String PERFORMANCE_MODE;
        private String PERFORMANCE_STATUS;
        private String AUC_FIELD;
        /**
         * The two image address strings are kept separately; setting one leaves the other
         * unchanged.
         */
        private String IMAGES_IMAGE_URL;
        private String IMAGES_IMAGE_URL_CACHE;
        /**
         * BID_COUNT is held apart from BID_NUM, and no code here derives one from the other.
         */
        private int BID_COUNT;// 出价次数
        private int VISIT_COUNT;
        private String ESTIMATE;
        private String FINAL_PRICE_FORMAT;
        private String DISP_FINAL_PRICE_FORMAT;
        /**
         * START_TIME and OVER_TIME are declared Object, so they keep whatever type the caller
         * assigns and readers must cast them. The *_FORMAT strings beside them are separate
         * values.
         */
        private Object START_TIME;
        private String START_TIME_FORMAT;
        private Object OVER_TIME;
        private String OVER_TIME_FORMAT;

        public int getLOT_NUM() {
            return LOT_NUM;
        }

        public void setLOT_NUM(int LOT_NUM) {
            // Each LotBean setter names its parameter after the field, so the this. prefix is
            // needed. Without it the parameter would be assigned to itself and the field would
            // keep its old value.
            this.LOT_NUM = LOT_NUM;
        }

        public String getPROPERTY_NUM() {
            return PROPERTY_NUM;
        }

        public void setPROPERTY_NUM(String PROPERTY_NUM) {
            this.PROPERTY_NUM = PROPERTY_NUM;
        }

        public String getLOTTITLE() {
            return LOTTITLE;
        }

        public void setLOTTITLE(String LOTTITLE) {
            this.LOTTITLE = LOTTITLE;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        public String getLOTTYPE_ID() {
            return LOTTYPE_ID;
        }

        public void setLOTTYPE_ID(String LOTTYPE_ID) {
            this.LOTTYPE_ID = LOTTYPE_ID;
        }

        public double getFINAL_PRICE() {
            return FINAL_PRICE;
        }

        public void setFINAL_PRICE(double FINAL_PRICE) {
            // Stores the value only and does not recompute FINAL_PRICE_FORMAT or
            // DISP_FINAL_PRICE_FORMAT, so a caller that changes the price must also set those
            // strings.
            this.FINAL_PRICE = FINAL_PRICE;
        }

        public double getDISP_FINAL_PRICE() {
            return DISP_FINAL_PRICE;
        }

        public void setDISP_FINAL_PRICE(double DISP_FINAL_PRICE) {
            this.DISP_FINAL_PRICE = DISP_FINAL_PRICE;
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

        public String getDISP_BID_STATUS() {
            return DISP_BID_STATUS;
        }

        public void setDISP_BID_STATUS(String DISP_BID_STATUS) {
            this.DISP_BID_STATUS = DISP_BID_STATUS;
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

        public String getAUC_FIELD() {
            return AUC_FIELD;
        }

        public void setAUC_FIELD(String AUC_FIELD) {
            this.AUC_FIELD = AUC_FIELD;
        }

        public String getIMAGES_IMAGE_URL() {
            return IMAGES_IMAGE_URL;
        }

        public void setIMAGES_IMAGE_URL(String IMAGES_IMAGE_URL) {
            this.IMAGES_IMAGE_URL = IMAGES_IMAGE_URL;
        }

        public String getIMAGES_IMAGE_URL_CACHE() {
            return IMAGES_IMAGE_URL_CACHE;
        }

        public void setIMAGES_IMAGE_URL_CACHE(String IMAGES_IMAGE_URL_CACHE) {
            this.IMAGES_IMAGE_URL_CACHE = IMAGES_IMAGE_URL_CACHE;
        }

        public int getBID_COUNT() {
            return BID_COUNT;
        }

        public void setBID_COUNT(int BID_COUNT) {
            this.BID_COUNT = BID_COUNT;
        }

        public int getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        /**
         * VISIT_COUNT is an int like the other counters, so an unset count reads as 0.
         */
        public void setVISIT_COUNT(int VISIT_COUNT) {
            this.VISIT_COUNT = VISIT_COUNT;
        }

        public String getESTIMATE() {
            return ESTIMATE;
        }

        public void setESTIMATE(String ESTIMATE) {
            this.ESTIMATE = ESTIMATE;
        }

        /**
         * Returns the stored string as given, because no formatting happens in this class; it can
         * be null while FINAL_PRICE holds 0.
         */
        public String getFINAL_PRICE_FORMAT() {
            return FINAL_PRICE_FORMAT;
        }

        public void setFINAL_PRICE_FORMAT(String FINAL_PRICE_FORMAT) {
            this.FINAL_PRICE_FORMAT = FINAL_PRICE_FORMAT;
        }

        public String getDISP_FINAL_PRICE_FORMAT() {
            return DISP_FINAL_PRICE_FORMAT;
        }

        public void setDISP_FINAL_PRICE_FORMAT(String DISP_FINAL_PRICE_FORMAT) {
            this.DISP_FINAL_PRICE_FORMAT = DISP_FINAL_PRICE_FORMAT;
        }

        public Object getSTART_TIME() {
            return START_TIME;
        }

        /**
         * Accepts any object, including null, and checks no type, so a mismatch surfaces only
         * where a caller casts the value returned by getSTART_TIME.
         */
        public void setSTART_TIME(Object START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getSTART_TIME_FORMAT() {
            return START_TIME_FORMAT;
        }

        public void setSTART_TIME_FORMAT(String START_TIME_FORMAT) {
            this.START_TIME_FORMAT = START_TIME_FORMAT;
        }

        public Object getOVER_TIME() {
            return OVER_TIME;
        }

        public void setOVER_TIME(Object OVER_TIME) {
            this.OVER_TIME = OVER_TIME;
        }

        public String getOVER_TIME_FORMAT() {
            return OVER_TIME_FORMAT;
        }

        public void setOVER_TIME_FORMAT(String OVER_TIME_FORMAT) {
            this.OVER_TIME_FORMAT = OVER_TIME_FORMAT;
        }
    }
}
