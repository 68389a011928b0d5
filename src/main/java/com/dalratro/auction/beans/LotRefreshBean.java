/*
 * Carries refreshed live values for five numbered groups, each holding the same five values: a
 * formatted final price, a bid status, a formatted end time, a visit count and a bid count.
 * Nothing in it computes, checks or links the groups; each getter returns what its setter last
 * stored, or 0 or null before any set. It implements Serializable, and because every field is a
 * String or an int, default Java serialization writes all of it.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;

public class LotRefreshBean implements Serializable {
    /**
     * Group 1. The digit suffix is the only thing tying these five fields together, so adding a
     * field to one group means adding it to all five by hand.
     */
    private String FINAL_PRICE_FORMAT1;
    /**
     * Bid status is free text; no set of allowed values is enforced here.
     */
    private String BID_STATUS1;
    private String OVER_TIME_FORMAT1;
    /**
     * Counts are plain ints, so an unset count reads 0 rather than null and cannot be told apart
     * from a real zero.
     */
    private int VISIT_COUNT1;
    private int BID_COUNT1;

    /**
     * Groups 2 and 3 repeat group 1's layout and private access exactly.
     */
    private String FINAL_PRICE_FORMAT2;
    private String BID_STATUS2;
    private String OVER_TIME_FORMAT2;
    private int VISIT_COUNT2;
    private int BID_COUNT2;
    private String FINAL_PRICE_FORMAT3;
    private String BID_STATUS3;
    private String OVER_TIME_FORMAT3;
    private int VISIT_COUNT3;
    private int BID_COUNT3;

    /**
     * From group 4 onward the fields are public, so code can read or write them directly without
     * the setters, and renaming one also breaks that direct access.
     */
    public String FINAL_PRICE_FORMAT4;
    public String BID_STATUS4;
    public String OVER_TIME_FORMAT4;
    public int VISIT_COUNT4;
    public int BID_COUNT4;
    public String FINAL_PRICE_FORMAT5;
    public String BID_STATUS5;
    public String OVER_TIME_FORMAT5;
    public int VISIT_COUNT5;
    public int BID_COUNT5;

    /**
     * Accessor pairs follow the groups in order, one getter and one setter per field; each setter
     * stores its argument unchanged.
     */
    public String getFINAL_PRICE_FORMAT1() {
        return FINAL_PRICE_FORMAT1;
    }

    public void setFINAL_PRICE_FORMAT1(String FINAL_PRICE_FORMAT1) {
        this.FINAL_PRICE_FORMAT1 = FINAL_PRICE_FORMAT1;
    }

    public String getBID_STATUS1() {
        return BID_STATUS1;
    }

    public void setBID_STATUS1(String BID_STATUS1) {
        this.BID_STATUS1 = BID_STATUS1;
    }

    public String getOVER_TIME_FORMAT1() {
        return OVER_TIME_FORMAT1;
    }

    public void setOVER_TIME_FORMAT1(String OVER_TIME_FORMAT1) {
        this.OVER_TIME_FORMAT1 = OVER_TIME_FORMAT1;
    }

    public int getVISIT_COUNT1() {
        return VISIT_COUNT1;
    }

    public void setVISIT_COUNT1(int VISIT_COUNT1) {
        this.VISIT_COUNT1 = VISIT_COUNT1;
    }

    public int getBID_COUNT1() {
        return BID_COUNT1;
    }

    public void setBID_COUNT1(int BID_COUNT1) {
        this.BID_COUNT1 = BID_COUNT1;
    }

    public String getFINAL_PRICE_FORMAT2() {
        return FINAL_PRICE_FORMAT2;
    }

    public void setFINAL_PRICE_FORMAT2(String FINAL_PRICE_FORMAT2) {
        this.FINAL_PRICE_FORMAT2 = FINAL_PRICE_FORMAT2;
    }

    public String getBID_STATUS2() {
        return BID_STATUS2;
    }

    public void setBID_STATUS2(String BID_STATUS2) {
        this.BID_STATUS2 = BID_STATUS2;
    }

    public String getOVER_TIME_FORMAT2() {
        return OVER_TIME_FORMAT2;
    }

    public void setOVER_TIME_FORMAT2(String OVER_TIME_FORMAT2) {
        this.OVER_TIME_FORMAT2 = OVER_TIME_FORMAT2;
    }

    public int getVISIT_COUNT2() {
        return VISIT_COUNT2;
    }

    public void setVISIT_COUNT2(int VISIT_COUNT2) {
        this.VISIT_COUNT2 = VISIT_COUNT2;
    }

    public int getBID_COUNT2() {
        return BID_COUNT2;
    }

    public void setBID_COUNT2(int BID_COUNT2) {
        this.BID_COUNT2 = BID_COUNT2;
    }

    public String getFINAL_PRICE_FORMAT3() {
        return FINAL_PRICE_FORMAT3;
    }

    public void setFINAL_PRICE_FORMAT3(String FINAL_PRICE_FORMAT3) {
        this.FINAL_PRICE_FORMAT3 = FINAL_PRICE_FORMAT3;
    }

    public String getBID_STATUS3() {
        return BID_STATUS3;
    }

    public void setBID_STATUS3(String BID_STATUS3) {
        this.BID_STATUS3 = BID_STATUS3;
    }

    public String getOVER_TIME_FORMAT3() {
        return OVER_TIME_FORMAT3;
    }

    public void setOVER_TIME_FORMAT3(String OVER_TIME_FORMAT3) {
        this.OVER_TIME_FORMAT3 = OVER_TIME_FORMAT3;
    }

    public int getVISIT_COUNT3() {
        return VISIT_COUNT3;
    }

    public void setVISIT_COUNT3(int VISIT_COUNT3) {
        this.VISIT_COUNT3 = VISIT_COUNT3;
    }

    public int getBID_COUNT3() {
        return BID_COUNT3;
    }

    public void setBID_COUNT3(int BID_COUNT3) {
        this.BID_COUNT3 = BID_COUNT3;
    }

    /**
     * Group 4 accessors read and write the same public fields, so a value assigned directly to the
     * field is what these getters return.
     */
    public String getFINAL_PRICE_FORMAT4() {
        return FINAL_PRICE_FORMAT4;
    }

    public void setFINAL_PRICE_FORMAT4(String FINAL_PRICE_FORMAT4) {
        this.FINAL_PRICE_FORMAT4 = FINAL_PRICE_FORMAT4;
    }

    public String getBID_STATUS4() {
        return BID_STATUS4;
    }

    public void setBID_STATUS4(String BID_STATUS4) {
        this.BID_STATUS4 = BID_STATUS4;
    }

    public String getOVER_TIME_FORMAT4() {
        return OVER_TIME_FORMAT4;
    }

    public void setOVER_TIME_FORMAT4(String OVER_TIME_FORMAT4) {
        this.OVER_TIME_FORMAT4 = OVER_TIME_FORMAT4;
    }

    public int getVISIT_COUNT4() {
        return VISIT_COUNT4;
    }

    public void setVISIT_COUNT4(int VISIT_COUNT4) {
        this.VISIT_COUNT4 = VISIT_COUNT4;
    }

    public int getBID_COUNT4() {
        return BID_COUNT4;
    }

    public void setBID_COUNT4(int BID_COUNT4) {
        this.BID_COUNT4 = BID_COUNT4;
    }

    public String getFINAL_PRICE_FORMAT5() {
        return FINAL_PRICE_FORMAT5;
    }

    public void setFINAL_PRICE_FORMAT5(String FINAL_PRICE_FORMAT5) {
        this.FINAL_PRICE_FORMAT5 = FINAL_PRICE_FORMAT5;
    }

    public String getBID_STATUS5() {
        return BID_STATUS5;
    }

    public void setBID_STATUS5(String BID_STATUS5) {
        this.BID_STATUS5 = BID_STATUS5;
    }

    public String getOVER_TIME_FORMAT5() {
        return OVER_TIME_FORMAT5;
    }

    public void setOVER_TIME_FORMAT5(String OVER_TIME_FORMAT5) {
        this.OVER_TIME_FORMAT5 = OVER_TIME_FORMAT5;
    }

    public int getVISIT_COUNT5() {
        return VISIT_COUNT5;
    }

    public void setVISIT_COUNT5(int VISIT_COUNT5) {
        this.VISIT_COUNT5 = VISIT_COUNT5;
    }

    /**
     * Last accessor pair. Nothing here ties a group number to a particular lot, so the caller
     * decides which lot each group stands for.
     */
    public int getBID_COUNT5() {
        return BID_COUNT5;
    }

    public void setBID_COUNT5(int BID_COUNT5) {
        this.BID_COUNT5 = BID_COUNT5;
    }
}
