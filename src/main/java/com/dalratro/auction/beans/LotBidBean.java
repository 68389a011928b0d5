/*
 * Serializable record of one bid on a lot, filled and read through plain getters and setters with
 * no logic between them. The price and the bid time each come as a raw field plus a String ending
 * in FORMAT. The two halves of a pair are set independently, so nothing keeps them in step.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the default one is computed from the class shape.
 * Adding, removing or retyping a field therefore stops older serialized copies from deserializing.
 */
public class LotBidBean implements Serializable {

    /**
     * The int and double fields start at 0 and 0.0, so a bean that was never filled reads as
     * number 0 at price 0.0 rather than as missing.
     */
    private int NO;
    private int LOT_NUM;
    private double FINAL_PRICE;
    private String FINAL_PRICE_FORMAT;
    private String MOBILE;
    private String MEMBER_ID;
    /**
     * Typed as Object, so any value fits here. Serializing the bean throws
     * NotSerializableException if the object stored here is not itself serializable.
     */
    private Object BID_TIME;
    private String BID_TIME_FORMAT;
    private String BID_NAME;
    private String BID_SHOW;
    private String IS_PRE;
    private String WX_HEAD_IMG;
    private String STATUS;

    public int getLOT_NUM() {
        return LOT_NUM;
    }

    public void setLOT_NUM(int LOT_NUM) {
        this.LOT_NUM = LOT_NUM;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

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

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public Object getBID_TIME() {
        return BID_TIME;
    }

    public void setBID_TIME(Object BID_TIME) {
        this.BID_TIME = BID_TIME;
    }

    public String getBID_TIME_FORMAT() {
        return BID_TIME_FORMAT;
    }

    public void setBID_TIME_FORMAT(String BID_TIME_FORMAT) {
        this.BID_TIME_FORMAT = BID_TIME_FORMAT;
    }

    public String getBID_NAME() {
        return BID_NAME;
    }

    public void setBID_NAME(String BID_NAME) {
        this.BID_NAME = BID_NAME;
    }

    public String getBID_SHOW() {
        return BID_SHOW;
    }

    public void setBID_SHOW(String BID_SHOW) {
        this.BID_SHOW = BID_SHOW;
    }

    public String getIS_PRE() {
        return IS_PRE;
    }

    public void setIS_PRE(String IS_PRE) {
        this.IS_PRE = IS_PRE;
    }

    public String getWX_HEAD_IMG() {
        return WX_HEAD_IMG;
    }

    public void setWX_HEAD_IMG(String WX_HEAD_IMG) {
        this.WX_HEAD_IMG = WX_HEAD_IMG;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
