/*
 * Holds the values of one pay-order step as plain mutable fields, each read and written only
 * through its own getter and setter, with no checks, conversions or derived values. Amounts are
 * split by type. The primitive doubles read 0.0 until set. PAYMONEY and the RCV_ receiver fields
 * are Object, so they read null until set and can carry a value of any type. Nothing in the class
 * links one field to another, so any rule between the amounts rests with the code that fills the
 * bean.
 */
package com.dalratro.auction.beans;

public class PayOrderBean {

    private String MODE;
    /**
     * Typed as Object, while PreBidBean and RcvAddressBean hold a String MEMBER_ID, so a reader
     * must check or cast the held value; a caller that stored an Integer gets that Integer back,
     * not a String.
     */
    private Object MEMBER_ID;
    private String NAME;
    /**
     * Primitive int, so an unset lot number reads 0 and cannot be told apart from a real 0.
     */
    private int LOT_NUM;
    private String AUCTION_ID;
    private String PERFORMANCE_ID;
    private String PROPERTY_NUM;
    /**
     * The amount fields are binary doubles that default to 0.0 and take no rounding on set, so
     * sums built from them can carry floating-point error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double ALLMONEY;
    private double ONEMONEY;
    private double MINIMONEY;
    private String MarginLevel;
    private String MONEYTYPE;
    private double Paid;
    private double Frozen;
    private double Available;
    private double Available_Price;
    /**
     * Unlike the double amounts above, this is an Object, so it can hold a number, a String or
     * null, and getPAYMONEY returns exactly what setPAYMONEY stored.
     */
    private Object PAYMONEY;
    /**
     * Stored as given with no range check; the class does not fix whether the value is a fraction
     * or a percentage.
     */
    private double BID_COMMISSION_RATE;
    /**
     * The receiver name, phone and region fields are Object while RCV_ADDRESS is a String, so only
     * RCV_ADDRESS can be used as text without a cast.
     */
    private Object RCV_NAME;
    private Object RCV_MOBLE;
    private Object RCV_PROVINCCITY;
    private String RCV_ADDRESS;
    private String ISDEFAULTADDRESS;
    /**
     * Only written and read through its own accessors; the bean never fills it from its other
     * fields.
     */
    private String RETURN_VALUE;

    public String getMODE() {
        return MODE;
    }

    public void setMODE(String MODE) {
        this.MODE = MODE;
    }

    public Object getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(Object MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getLOT_NUM() {
        return LOT_NUM;
    }

    public void setLOT_NUM(int LOT_NUM) {
        this.LOT_NUM = LOT_NUM;
    }

    public String getAUCTION_ID() {
        return AUCTION_ID;
    }

    public void setAUCTION_ID(String AUCTION_ID) {
        this.AUCTION_ID = AUCTION_ID;
    }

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

    public double getALLMONEY() {
        return ALLMONEY;
    }

    public void setALLMONEY(double ALLMONEY) {
        this.ALLMONEY = ALLMONEY;
    }

    public double getONEMONEY() {
        return ONEMONEY;
    }

    public void setONEMONEY(double ONEMONEY) {
        this.ONEMONEY = ONEMONEY;
    }

    public double getMINIMONEY() {
        return MINIMONEY;
    }

    public void setMINIMONEY(double MINIMONEY) {
        this.MINIMONEY = MINIMONEY;
    }

    public String getMarginLevel() {
        return MarginLevel;
    }

    public void setMarginLevel(String MarginLevel) {
        this.MarginLevel = MarginLevel;
    }

    public String getMONEYTYPE() {
        return MONEYTYPE;
    }

    public void setMONEYTYPE(String MONEYTYPE) {
        this.MONEYTYPE = MONEYTYPE;
    }

    public double getPaid() {
        return Paid;
    }

    public void setPaid(double Paid) {
        this.Paid = Paid;
    }

    public double getFrozen() {
        return Frozen;
    }

    public void setFrozen(double Frozen) {
        this.Frozen = Frozen;
    }

    public double getAvailable() {
        return Available;
    }

    public void setAvailable(double Available) {
        this.Available = Available;
    }

    public double getAvailable_Price() {
        return Available_Price;
    }

    public void setAvailable_Price(double Available_Price) {
        this.Available_Price = Available_Price;
    }

    public Object getPAYMONEY() {
        return PAYMONEY;
    }

    public void setPAYMONEY(Object PAYMONEY) {
        this.PAYMONEY = PAYMONEY;
    }

    public double getBID_COMMISSION_RATE() {
        return BID_COMMISSION_RATE;
    }

    public void setBID_COMMISSION_RATE(double BID_COMMISSION_RATE) {
        this.BID_COMMISSION_RATE = BID_COMMISSION_RATE;
    }

    public Object getRCV_NAME() {
        return RCV_NAME;
    }

    public void setRCV_NAME(Object RCV_NAME) {
        this.RCV_NAME = RCV_NAME;
    }

    public Object getRCV_MOBLE() {
        return RCV_MOBLE;
    }

    public void setRCV_MOBLE(Object RCV_MOBLE) {
        this.RCV_MOBLE = RCV_MOBLE;
    }

    public Object getRCV_PROVINCCITY() {
        return RCV_PROVINCCITY;
    }

    public void setRCV_PROVINCCITY(Object RCV_PROVINCCITY) {
        this.RCV_PROVINCCITY = RCV_PROVINCCITY;
    }

    public String getRCV_ADDRESS() {
        return RCV_ADDRESS;
    }

    public void setRCV_ADDRESS(String RCV_ADDRESS) {
        this.RCV_ADDRESS = RCV_ADDRESS;
    }

    public String getISDEFAULTADDRESS() {
        return ISDEFAULTADDRESS;
    }

    public void setISDEFAULTADDRESS(String ISDEFAULTADDRESS) {
        this.ISDEFAULTADDRESS = ISDEFAULTADDRESS;
    }

    public String getRETURN_VALUE() {
        return RETURN_VALUE;
    }

    public void setRETURN_VALUE(String RETURN_VALUE) {
        this.RETURN_VALUE = RETURN_VALUE;
    }
}
