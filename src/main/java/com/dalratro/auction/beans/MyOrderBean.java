/*
 * Holds one page of items, two int counters and a Serializable static nested record type for the
 * items. The counters and the list are set and read independently: nothing checks that pageIndex
 * lies within pageCount or that the list size matches either. An unset list reads back as null and
 * unset counters read back as 0. Only the nested ItemBean implements Serializable; the outer class
 * does not, so writing a MyOrderBean object itself to an ObjectOutputStream throws
 * NotSerializableException.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean {

    /**
     * Both counters default to 0 and their setters accept any int, negative values included.
     */
    private int pageIndex;
    private int pageCount;
    private List<ItemBean> list;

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
     * Returns the stored list reference itself, so changes the caller makes show up for every
     * other reader.
     */
    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
     * class shape. Adding, removing or retyping a field changes that ID, and previously serialized
     * ItemBean data then fails to deserialize with InvalidClassException.
     */
    public static class ItemBean implements Serializable {

        private String AUCTION_ID;
        private String AUCTION_NAME;
        private String AUCTION_MODE;
        private String PROPERTY_NUM;
        private int LOT_NUM;
        private String LOTTITLE;
        /**
         * FINAL_PRICE is a double and FINAL_PRICE_FORMAT is a separate String; setting the number
         * does not refresh the text, so callers that update one must set the other.
         */
        private double FINAL_PRICE;
        private String FINAL_PRICE_FORMAT;
        private String LOT_IMAGE_URL;
        /**
         * BID_TIME and BID_TIME_FORMAT are independent Strings, in the same way as the price pair
         * above.
         */
        private String BID_TIME;
        private String BID_TIME_FORMAT;
        /**
         * The statuses are free-form Strings, and no setter limits them to a fixed set, so
         * comparisons must match the exact stored text.
         */
        private String PAY_STATUS;
        private String RCV_STATUS;
        private String DELIVERY_STATUS;
        private String EXPRESS_NO;
        private String DELIVERY_COMPANY_BH;
        private String DELIVERY_COMPANY;
        private String AUC_DEPOSIT_MODE;
        /**
         * The three rates are bare doubles, and each setter stores any value given, including
         * negatives or NaN.
         */
        private double INSURANCE_RATE;
        private double COMMISSION_RATE;
        private double BID_COMMISSION_RATE;
        private String PERFORMANCE_NAME;
        private String PERFORMANCE_ID;
        private String PERFORMANCE_MODE;
        /**
         * This is an int, so an address that was never set reads back as 0 rather than null.
         */
        private int RCV_ADDRESS_ID;
        private String RCV_ADDRESS_MEMO;
        private String CURRENCY_SIGN;
        /**
         * No code here computes ALL_MONEY from FINAL_PRICE or the rates, so any total has to be
         * set explicitly.
         */
        private String ALL_MONEY;
        private String AUTHOR;
        private String DISPLAY_AUTHOR;

        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        /**
         * Each setter replaces its field with the argument as given, null included, and each
         * getter returns it unchanged; no accessor validates or normalizes.
         */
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

        public String getLOTTITLE() {
            return LOTTITLE;
        }

        public void setLOTTITLE(String LOTTITLE) {
            this.LOTTITLE = LOTTITLE;
        }

        /**
         * FINAL_PRICE is binary floating point: 0.1 + 0.2 gives 0.30000000000000004, so totals
         * built from it carry rounding tails unless they are formatted.
         */
        public double getFINAL_PRICE() {
            return FINAL_PRICE;
        }

        public void setFINAL_PRICE(double FINAL_PRICE) {
            this.FINAL_PRICE = FINAL_PRICE;
        }

        public String getFINAL_PRICE_FORMAT() {
            return FINAL_PRICE_FORMAT;
        }

        public void setFINAL_PRICE_FORMAT(String FINAL_PRICE_FORMAT) {
            this.FINAL_PRICE_FORMAT = FINAL_PRICE_FORMAT;
        }

        public String getLOT_IMAGE_URL() {
            return LOT_IMAGE_URL;
        }

        public void setLOT_IMAGE_URL(String LOT_IMAGE_URL) {
            this.LOT_IMAGE_URL = LOT_IMAGE_URL;
        }

        public String getBID_TIME() {
            return BID_TIME;
        }

        public void setBID_TIME(String BID_TIME) {
            this.BID_TIME = BID_TIME;
        }

        public String getBID_TIME_FORMAT() {
            return BID_TIME_FORMAT;
        }

        public void setBID_TIME_FORMAT(String BID_TIME_FORMAT) {
            this.BID_TIME_FORMAT = BID_TIME_FORMAT;
        }

        public String getPAY_STATUS() {
            return PAY_STATUS;
        }

        public void setPAY_STATUS(String PAY_STATUS) {
            this.PAY_STATUS = PAY_STATUS;
        }

        public String getRCV_STATUS() {
            return RCV_STATUS;
        }

        public void setRCV_STATUS(String RCV_STATUS) {
            this.RCV_STATUS = RCV_STATUS;
        }

        public String getDELIVERY_STATUS() {
            return DELIVERY_STATUS;
        }

        public void setDELIVERY_STATUS(String DELIVERY_STATUS) {
            this.DELIVERY_STATUS = DELIVERY_STATUS;
        }

        public String getEXPRESS_NO() {
            return EXPRESS_NO;
        }

        public void setEXPRESS_NO(String EXPRESS_NO) {
            this.EXPRESS_NO = EXPRESS_NO;
        }

        public String getDELIVERY_COMPANY_BH() {
            return DELIVERY_COMPANY_BH;
        }

        public void setDELIVERY_COMPANY_BH(String DELIVERY_COMPANY_BH) {
            this.DELIVERY_COMPANY_BH = DELIVERY_COMPANY_BH;
        }

        public String getDELIVERY_COMPANY() {
            return DELIVERY_COMPANY;
        }

        public void setDELIVERY_COMPANY(String DELIVERY_COMPANY) {
            this.DELIVERY_COMPANY = DELIVERY_COMPANY;
        }

        public String getAUC_DEPOSIT_MODE() {
            return AUC_DEPOSIT_MODE;
        }

        public void setAUC_DEPOSIT_MODE(String AUC_DEPOSIT_MODE) {
            this.AUC_DEPOSIT_MODE = AUC_DEPOSIT_MODE;
        }

        public double getINSURANCE_RATE() {
            return INSURANCE_RATE;
        }

        public void setINSURANCE_RATE(double INSURANCE_RATE) {
            this.INSURANCE_RATE = INSURANCE_RATE;
        }

        public double getCOMMISSION_RATE() {
            return COMMISSION_RATE;
        }

        public void setCOMMISSION_RATE(double COMMISSION_RATE) {
            this.COMMISSION_RATE = COMMISSION_RATE;
        }

        public double getBID_COMMISSION_RATE() {
            return BID_COMMISSION_RATE;
        }

        public void setBID_COMMISSION_RATE(double BID_COMMISSION_RATE) {
            this.BID_COMMISSION_RATE = BID_COMMISSION_RATE;
        }

        public String getPERFORMANCE_NAME() {
            return PERFORMANCE_NAME;
        }

        public void setPERFORMANCE_NAME(String PERFORMANCE_NAME) {
            this.PERFORMANCE_NAME = PERFORMANCE_NAME;
        }

        public String getPERFORMANCE_ID() {
            return PERFORMANCE_ID;
        }

        public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
            this.PERFORMANCE_ID = PERFORMANCE_ID;
        }

        public String getPERFORMANCE_MODE() {
            return PERFORMANCE_MODE;
        }

        public void setPERFORMANCE_MODE(String PERFORMANCE_MODE) {
            this.PERFORMANCE_MODE = PERFORMANCE_MODE;
        }

        public int getRCV_ADDRESS_ID() {
            return RCV_ADDRESS_ID;
        }

        public void setRCV_ADDRESS_ID(int RCV_ADDRESS_ID) {
            this.RCV_ADDRESS_ID = RCV_ADDRESS_ID;
        }

        public String getRCV_ADDRESS_MEMO() {
            return RCV_ADDRESS_MEMO;
        }

        public void setRCV_ADDRESS_MEMO(String RCV_ADDRESS_MEMO) {
            this.RCV_ADDRESS_MEMO = RCV_ADDRESS_MEMO;
        }

        public String getCURRENCY_SIGN() {
            return CURRENCY_SIGN;
        }

        public void setCURRENCY_SIGN(String CURRENCY_SIGN) {
            this.CURRENCY_SIGN = CURRENCY_SIGN;
        }

        public String getALL_MONEY() {
            return ALL_MONEY;
        }

        public void setALL_MONEY(String ALL_MONEY) {
            this.ALL_MONEY = ALL_MONEY;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        /**
         * Independent of AUTHOR; setting one leaves the other as it was.
         */
        public String getDISPLAY_AUTHOR() {
            return DISPLAY_AUTHOR;
        }

        public void setDISPLAY_AUTHOR(String DISPLAY_AUTHOR) {
            this.DISPLAY_AUTHOR = DISPLAY_AUTHOR;
        }
    }
}
