/*
 * Holds one record of an auction id, a lot number, a cost type, an amount with its text form, a
 * trade date with its text form and an operation description, all behind plain get/set pairs with
 * no checks.
 */
package com.dalratro.auction.beans;

public class CapitalFlowBean {

    private String AUCTION_ID;
    private int LOT_NUM;
    private String COST_TYPE;
    /**
     * COST_PRICE is a double defaulting to 0.0 and is not linked to COST_PRICE_FORMAT, so updating
     * one leaves the other unchanged; TRADE_DATE and TRADE_DATE_FORMAT are likewise separate
     * Strings.
     */
    private double COST_PRICE;
    private String COST_PRICE_FORMAT;
    private String TRADE_DATE;
    private String TRADE_DATE_FORMAT;
    private String OP_DESC;

    public String getAUCTION_ID() {
        return AUCTION_ID;
    }

    public void setAUCTION_ID(String AUCTION_ID) {
        this.AUCTION_ID = AUCTION_ID;
    }

    public int getLOT_NUM() {
        return LOT_NUM;
    }

    public void setLOT_NUM(int LOT_NUM) {
        this.LOT_NUM = LOT_NUM;
    }

    public String getCOST_TYPE() {
        return COST_TYPE;
    }

    public void setCOST_TYPE(String COST_TYPE) {
        this.COST_TYPE = COST_TYPE;
    }

    public double getCOST_PRICE() {
        return COST_PRICE;
    }

    public void setCOST_PRICE(double COST_PRICE) {
        this.COST_PRICE = COST_PRICE;
    }

    public String getCOST_PRICE_FORMAT() {
        return COST_PRICE_FORMAT;
    }

    public void setCOST_PRICE_FORMAT(String COST_PRICE_FORMAT) {
        this.COST_PRICE_FORMAT = COST_PRICE_FORMAT;
    }

    public String getTRADE_DATE() {
        return TRADE_DATE;
    }

    public void setTRADE_DATE(String TRADE_DATE) {
        this.TRADE_DATE = TRADE_DATE;
    }

    public String getTRADE_DATE_FORMAT() {
        return TRADE_DATE_FORMAT;
    }

    public void setTRADE_DATE_FORMAT(String TRADE_DATE_FORMAT) {
        this.TRADE_DATE_FORMAT = TRADE_DATE_FORMAT;
    }

    public String getOP_DESC() {
        return OP_DESC;
    }

    public void setOP_DESC(String OP_DESC) {
        this.OP_DESC = OP_DESC;
    }
}
