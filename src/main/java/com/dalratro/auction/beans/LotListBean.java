/*
 * Holds one page of auction lot listings. The outer object carries paging totals and page-level
 * counters, and the nested DatasBean carries one lot's catalogue text, prices, times, image
 * addresses and counters. Nothing here computes or checks a value: each getter returns exactly
 * what its setter last stored, or the Java default (0 for int, null otherwise) if no setter ran.
 * The list returned by getDatas is the very list given to setDatas, so changes to that list show
 * through the bean.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class LotListBean {

    /**
     * Current page number, stored as given; nothing ties it to PageCount, so a caller must check
     * it lies within the page range before using it as an index.
     */
    private int PageIndex;
    /**
     * Number of pages, stored as given and never computed from TotalCount or from the length of
     * Datas, so whoever fills the bean must keep the three consistent.
     */
    private int PageCount;
    /**
     * Total item count across all pages, which may exceed Datas.size(). It is a plain int, so it
     * reads 0 both when it was never set and when there really are no items.
     */
    private int TotalCount;
    /**
     * Kept as a String, so any mode value is accepted without validation, and comparisons must use
     * equals, not ==.
     */
    private String AUCTION_MODE;
    /**
     * Page-level counters, separate from the same-named fields inside each DatasBean; nothing here
     * sums the per-lot values into them.
     */
    private int VISIT_COUNT;
    private int BID_COUNT;
    /**
     * Rows of the current page; null until setDatas runs, so readers should guard against null as
     * well as an empty list.
     */
    private List<DatasBean> Datas;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getAUCTION_MODE() {
        return AUCTION_MODE;
    }

    public void setAUCTION_MODE(String AUCTION_MODE) {
        this.AUCTION_MODE = AUCTION_MODE;
    }

    public int getVISIT_COUNT() {
        return VISIT_COUNT;
    }

    public void setVISIT_COUNT(int VISIT_COUNT) {
        this.VISIT_COUNT = VISIT_COUNT;
    }

    public int getBID_COUNT() {
        return BID_COUNT;
    }

    public void setBID_COUNT(int BID_COUNT) {
        this.BID_COUNT = BID_COUNT;
    }

    public List<DatasBean> getDatas() {
        return Datas;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list change what
     * getDatas returns.
     */
    public void setDatas(List<DatasBean> Datas) {
        this.Datas = Datas;
    }

    /**
     * One lot's record. It is static, so it can be created without an outer LotListBean instance,
     * and it shares no state with the enclosing page object.
     */
    public static class DatasBean {

        /**
         * Identifiers are kept as Strings while LOT_NUM is an int, so a lot number with leading
         * zeros or letters cannot be held in LOT_NUM.
         */
        private String PERFORMANCE_ID;
        private String PROPERTY_NUM;
        private int LOT_NUM;
        private String LOT_TITLE;
        /**
         * Prices here are ints, which caps them at Integer.MAX_VALUE (2147483647) and makes them 0
         * when unset, so a zero price cannot be told apart from a missing one.
         */
        private int START_PRICE;
        private int FINAL_PRICE;
        /**
         * Display text held alongside FINAL_PRICE; nothing keeps the two in step, so setting one
         * leaves the other unchanged.
         */
        private String FINAL_PRICE_FORMAT;
        private String BID_STATUS;
        private String INSCRIPTIONS;
        private String CCCM;
        private String AUTHOR;
        private String PP_ID;
        private String DYNASTY;
        private String IN_SOURCE;
        private String RECORDS;
        private String PUBLISH;
        private String EXHIBITION;
        private String REFER_TO;
        private String MEMO_ALL;
        private String TEXTURE;
        private String SEAL;
        private String MEMO;
        private String SPECIALDESC;
        /**
         * Typed as Object, like LOT_STATE and LOT_VIDEO, so any value type fits, and readers must
         * check its runtime type before casting.
         */
        private Object CURRENCY;
        private String ESTIMATE;
        private String ESTIMATE_DESC;
        /**
         * The four image address variants are separate Strings; none is derived from another, so
         * each must be set on its own.
         */
        private String IMAGES_IMAGE_URL;
        private String IMAGES_IMAGE_URL_WX;
        private String IMAGES_IMAGE_URL_APP;
        private String IMAGES_IMAGE_URL_CACHE;
        /**
         * Raw and formatted start times are separate Strings with no parsing here; OVER_TIME and
         * OVER_TIME_FORMAT follow the same pattern.
         */
        private String START_TIME;
        private String START_TIME_FORMAT;
        /**
         * The declaration spans two lines but is one ordinary int field. No check keeps it at or
         * above LOWESTIMATEPRICE: for example, storing 5000 here and 8000 in the low field is
         * accepted unchanged. The ESTIMATE text is stored apart from both numbers.
         */
        private
        int HIGHESTIMATEPRICE;                                //最高估价
        private int LOWESTIMATEPRICE;                            //最低估价
        private String OVER_TIME;
        private String OVER_TIME_FORMAT;
        /**
         * Per-lot counters; they share names with the outer page fields but have separate storage.
         */
        private int VISIT_COUNT;
        private int BID_COUNT;
        private Object LOT_STATE;
        private Object LOT_VIDEO;

        public String getPERFORMANCE_ID() {
            return PERFORMANCE_ID;
        }

        public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
            this.PERFORMANCE_ID = PERFORMANCE_ID;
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

        public int getSTART_PRICE() {
            return START_PRICE;
        }

        public void setSTART_PRICE(int START_PRICE) {
            this.START_PRICE = START_PRICE;
        }

        public int getFINAL_PRICE() {
            return FINAL_PRICE;
        }

        public void setFINAL_PRICE(int FINAL_PRICE) {
            this.FINAL_PRICE = FINAL_PRICE;
        }

        public String getFINAL_PRICE_FORMAT() {
            return FINAL_PRICE_FORMAT;
        }

        public void setFINAL_PRICE_FORMAT(String FINAL_PRICE_FORMAT) {
            this.FINAL_PRICE_FORMAT = FINAL_PRICE_FORMAT;
        }

        public String getBID_STATUS() {
            return BID_STATUS;
        }

        public void setBID_STATUS(String BID_STATUS) {
            this.BID_STATUS = BID_STATUS;
        }

        public String getINSCRIPTIONS() {
            return INSCRIPTIONS;
        }

        public void setINSCRIPTIONS(String INSCRIPTIONS) {
            this.INSCRIPTIONS = INSCRIPTIONS;
        }

        public String getCCCM() {
            return CCCM;
        }

        public void setCCCM(String CCCM) {
            this.CCCM = CCCM;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        public String getPP_ID() {
            return PP_ID;
        }

        public void setPP_ID(String PP_ID) {
            this.PP_ID = PP_ID;
        }

        public String getDYNASTY() {
            return DYNASTY;
        }

        public void setDYNASTY(String DYNASTY) {
            this.DYNASTY = DYNASTY;
        }

        public String getIN_SOURCE() {
            return IN_SOURCE;
        }

        public void setIN_SOURCE(String IN_SOURCE) {
            this.IN_SOURCE = IN_SOURCE;
        }

        public String getRECORDS() {
            return RECORDS;
        }

        public void setRECORDS(String RECORDS) {
            this.RECORDS = RECORDS;
        }

        public String getPUBLISH() {
            return PUBLISH;
        }

        public void setPUBLISH(String PUBLISH) {
            this.PUBLISH = PUBLISH;
        }

        public String getEXHIBITION() {
            return EXHIBITION;
        }

        public void setEXHIBITION(String EXHIBITION) {
            this.EXHIBITION = EXHIBITION;
        }

        public String getREFER_TO() {
            return REFER_TO;
        }

        public void setREFER_TO(String REFER_TO) {
            this.REFER_TO = REFER_TO;
        }

        public String getMEMO_ALL() {
            return MEMO_ALL;
        }

        public void setMEMO_ALL(String MEMO_ALL) {
            this.MEMO_ALL = MEMO_ALL;
        }

        public String getTEXTURE() {
            return TEXTURE;
        }

        public void setTEXTURE(String TEXTURE) {
            this.TEXTURE = TEXTURE;
        }

        public String getSEAL() {
            return SEAL;
        }

        public void setSEAL(String SEAL) {
            this.SEAL = SEAL;
        }

        public String getMEMO() {
            return MEMO;
        }

        public void setMEMO(String MEMO) {
            this.MEMO = MEMO;
        }

        public String getSPECIALDESC() {
            return SPECIALDESC;
        }

        public void setSPECIALDESC(String SPECIALDESC) {
            this.SPECIALDESC = SPECIALDESC;
        }

        public Object getCURRENCY() {
            return CURRENCY;
        }

        public void setCURRENCY(Object CURRENCY) {
            this.CURRENCY = CURRENCY;
        }

        public String getESTIMATE() {
            return ESTIMATE;
        }

        public void setESTIMATE(String ESTIMATE) {
            this.ESTIMATE = ESTIMATE;
        }

        public String getESTIMATE_DESC() {
            return ESTIMATE_DESC;
        }

        public void setESTIMATE_DESC(String ESTIMATE_DESC) {
            this.ESTIMATE_DESC = ESTIMATE_DESC;
        }

        public String getIMAGES_IMAGE_URL() {
            return IMAGES_IMAGE_URL;
        }

        public void setIMAGES_IMAGE_URL(String IMAGES_IMAGE_URL) {
            this.IMAGES_IMAGE_URL = IMAGES_IMAGE_URL;
        }

        public String getIMAGES_IMAGE_URL_WX() {
            return IMAGES_IMAGE_URL_WX;
        }

        public void setIMAGES_IMAGE_URL_WX(String IMAGES_IMAGE_URL_WX) {
            this.IMAGES_IMAGE_URL_WX = IMAGES_IMAGE_URL_WX;
        }

        public String getIMAGES_IMAGE_URL_APP() {
            return IMAGES_IMAGE_URL_APP;
        }

        public void setIMAGES_IMAGE_URL_APP(String IMAGES_IMAGE_URL_APP) {
            this.IMAGES_IMAGE_URL_APP = IMAGES_IMAGE_URL_APP;
        }

        public String getIMAGES_IMAGE_URL_CACHE() {
            return IMAGES_IMAGE_URL_CACHE;
        }

        public void setIMAGES_IMAGE_URL_CACHE(String IMAGES_IMAGE_URL_CACHE) {
            this.IMAGES_IMAGE_URL_CACHE = IMAGES_IMAGE_URL_CACHE;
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

        public int getHIGHESTIMATEPRICE() {
            return HIGHESTIMATEPRICE;
        }

        public void setHIGHESTIMATEPRICE(int HIGHESTIMATEPRICE) {
            this.HIGHESTIMATEPRICE = HIGHESTIMATEPRICE;
        }

        public int getLOWESTIMATEPRICE() {
            return LOWESTIMATEPRICE;
        }

        public void setLOWESTIMATEPRICE(int LOWESTIMATEPRICE) {
            this.LOWESTIMATEPRICE = LOWESTIMATEPRICE;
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

        public int getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        public void setVISIT_COUNT(int VISIT_COUNT) {
            this.VISIT_COUNT = VISIT_COUNT;
        }

        public int getBID_COUNT() {
            return BID_COUNT;
        }

        public void setBID_COUNT(int BID_COUNT) {
            this.BID_COUNT = BID_COUNT;
        }

        public Object getLOT_STATE() {
            return LOT_STATE;
        }

        public void setLOT_STATE(Object LOT_STATE) {
            this.LOT_STATE = LOT_STATE;
        }

        public Object getLOT_VIDEO() {
            return LOT_VIDEO;
        }

        /**
         * Accepts any object, including null, and stores the reference unchanged.
         */
        public void setLOT_VIDEO(Object LOT_VIDEO) {
            this.LOT_VIDEO = LOT_VIDEO;
        }
    }
}
