/*
 * Pairs an int bid number with a member id String; the accessors only store and return them, so
 * BID_NUM starts at 0.
 */
package com.dalratro.auction.beans;

public class AssistBidBean {

    private int BID_NUM;
    private String MEMBER_ID;

    public int getBID_NUM() {
        return BID_NUM;
    }

    public void setBID_NUM(int BID_NUM) {
        this.BID_NUM = BID_NUM;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }
}
