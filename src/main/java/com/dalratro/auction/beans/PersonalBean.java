/*
 * Carries one user string and a set of per-state auction counters as plain int fields, each set
 * and read through its own accessor with no arithmetic between them.
 */
package com.dalratro.auction.beans;

public class PersonalBean {

    private String USER;
    /**
     * Counts are primitive ints, so each reads 0 until its setter runs. A missing value therefore
     * looks the same as a true zero, and nothing rejects a negative count.
     */
    private int IN_AUC_COUNT;//进行中拍卖
    private int ON_AUC_COUNT;//待上拍
    private int PRE_AUC_COUNT;//预展中
    private int OFF_AUC_COUNT;//已完成
    /**
     * UNPAY_AUC_COUNT and PAY_AUC_COUNT are stored the same way as the commented counters; no
     * total across the counters is kept or checked here.
     */
    private int UNPAY_AUC_COUNT;
    private int PAY_AUC_COUNT;
    private int SEND_AUC_COUNT;//待发货
    private int CONFRIM_AUC_COUNT;//待收货

    public String getUSER() {
        return USER;
    }

    public void setUSER(String USER) {
        this.USER = USER;
    }

    public int getIN_AUC_COUNT() {
        return IN_AUC_COUNT;
    }

    public void setIN_AUC_COUNT(int IN_AUC_COUNT) {
        this.IN_AUC_COUNT = IN_AUC_COUNT;
    }

    public int getON_AUC_COUNT() {
        return ON_AUC_COUNT;
    }

    public void setON_AUC_COUNT(int ON_AUC_COUNT) {
        this.ON_AUC_COUNT = ON_AUC_COUNT;
    }

    public int getPRE_AUC_COUNT() {
        return PRE_AUC_COUNT;
    }

    public void setPRE_AUC_COUNT(int PRE_AUC_COUNT) {
        this.PRE_AUC_COUNT = PRE_AUC_COUNT;
    }

    public int getOFF_AUC_COUNT() {
        return OFF_AUC_COUNT;
    }

    public void setOFF_AUC_COUNT(int OFF_AUC_COUNT) {
        this.OFF_AUC_COUNT = OFF_AUC_COUNT;
    }

    public int getUNPAY_AUC_COUNT() {
        return UNPAY_AUC_COUNT;
    }

    public void setUNPAY_AUC_COUNT(int UNPAY_AUC_COUNT) {
        this.UNPAY_AUC_COUNT = UNPAY_AUC_COUNT;
    }

    public int getPAY_AUC_COUNT() {
        return PAY_AUC_COUNT;
    }

    public void setPAY_AUC_COUNT(int PAY_AUC_COUNT) {
        this.PAY_AUC_COUNT = PAY_AUC_COUNT;
    }

    public int getSEND_AUC_COUNT() {
        return SEND_AUC_COUNT;
    }

    public void setSEND_AUC_COUNT(int SEND_AUC_COUNT) {
        this.SEND_AUC_COUNT = SEND_AUC_COUNT;
    }

    public int getCONFRIM_AUC_COUNT() {
        return CONFRIM_AUC_COUNT;
    }

    public void setCONFRIM_AUC_COUNT(int CONFRIM_AUC_COUNT) {
        this.CONFRIM_AUC_COUNT = CONFRIM_AUC_COUNT;
    }
}
