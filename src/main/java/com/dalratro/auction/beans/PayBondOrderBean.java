/*
 * Holds a flat set of values, with one getter and setter per field and no other logic. ALLMONEY,
 * MINIMONEY and ALLBOND are doubles, MY_BID and MarginLevel are ints, and MEMBER_ID and
 * Available_Price are untyped Objects. Unset numbers read as 0 or 0.0 and unset references read as
 * null. No method compares the amounts or keeps them consistent, so any relation between them is
 * left to callers.
 */
package com.dalratro.auction.beans;

public class PayBondOrderBean {

    private int MY_BID;
    private String AUCTION_ID;
    private String MODE;
    private Object MEMBER_ID;
    private String AUCTION_NAME;
    private String PERFORMANCE_NAME;
    private String PERFORMANCE_ID;
    /**
     * These are plain doubles: nothing stops MINIMONEY from exceeding ALLMONEY, and each setter
     * stores its value as given.
     */
    private double ALLMONEY;
    /**
     * MarginLevel and Available_Price use mixed-case names unlike the other fields, and their
     * accessors are getMarginLevel and getAvailable_Price; renaming either field means renaming
     * its accessor pair too.
     */
    private int MarginLevel;
    private double MINIMONEY;
    private double ALLBOND;
    /**
     * Typed Object, so a reader must check its class before treating it as a number.
     */
    private Object Available_Price;
    private String RETURN_VALUE;

    public int getMY_BID() {
        return MY_BID;
    }

    public void setMY_BID(int MY_BID) {
        this.MY_BID = MY_BID;
    }

    public Object getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(Object MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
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

    public String getPERFORMANCE_NAME() {
        return PERFORMANCE_NAME;
    }

    public void setPERFORMANCE_NAME(String PERFORMANCE_NAME) {
        this.PERFORMANCE_NAME = PERFORMANCE_NAME;
    }

    public String getMODE() {
        return MODE;
    }

    public void setMODE(String MODE) {
        this.MODE = MODE;
    }

    public String getPERFORMANCE_ID() {
        return PERFORMANCE_ID;
    }

    public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
        this.PERFORMANCE_ID = PERFORMANCE_ID;
    }

    public double getALLMONEY() {
        return ALLMONEY;
    }

    public void setALLMONEY(double ALLMONEY) {
        this.ALLMONEY = ALLMONEY;
    }

    public int getMarginLevel() {
        return MarginLevel;
    }

    public void setMarginLevel(int MarginLevel) {
        this.MarginLevel = MarginLevel;
    }

    public double getMINIMONEY() {
        return MINIMONEY;
    }

    public void setMINIMONEY(double MINIMONEY) {
        this.MINIMONEY = MINIMONEY;
    }

    public double getALLBOND() {
        return ALLBOND;
    }

    public void setALLBOND(double ALLBOND) {
        this.ALLBOND = ALLBOND;
    }

    public Object getAvailable_Price() {
        return Available_Price;
    }

    public void setAvailable_Price(Object Available_Price) {
        this.Available_Price = Available_Price;
    }

    public String getRETURN_VALUE() {
        return RETURN_VALUE;
    }

    public void setRETURN_VALUE(String RETURN_VALUE) {
        this.RETURN_VALUE = RETURN_VALUE;
    }

}
