/*
 * Keeps one receiving address for a member as String fields plus an Integer ID. It implements
 * Serializable so instances can go through Java object serialization, and Integer and String, the
 * only field types used, are themselves Serializable.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;

public class RcvAddressBean implements Serializable {

    /**
     * Integer rather than int, so an address with no ID reads null instead of 0.
     */
    private Integer ID;
    private String MEMBER_ID;
    private String RCV_NAME;
    private String RCV_PROVINCCITY;
    private String RCV_ADDRESS;
    private String RCV_MOBILE;
    private String RCV_DEFAULT;

    public Integer getID() {
        return ID;
    }

    /**
     * The ID setter is named set_ID, not setID; getID returns whatever set_ID stored.
     */
    public void set_ID(Integer _ID) {
        this.ID = _ID;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getRCV_NAME() {
        return RCV_NAME;
    }

    public void setRCV_NAME(String RCV_NAME) {
        this.RCV_NAME = RCV_NAME;
    }

    public String getRCV_PROVINCCITY() {
        return RCV_PROVINCCITY;
    }

    public void setRCV_PROVINCCITY(String RCV_PROVINCCITY) {
        this.RCV_PROVINCCITY = RCV_PROVINCCITY;
    }

    public String getRCV_ADDRESS() {
        return RCV_ADDRESS;
    }

    public void setRCV_ADDRESS(String RCV_ADDRESS) {
        this.RCV_ADDRESS = RCV_ADDRESS;
    }

    public String getRCV_MOBILE() {
        return RCV_MOBILE;
    }

    public void setRCV_MOBILE(String RCV_MOBILE) {
        this.RCV_MOBILE = RCV_MOBILE;
    }

    public String getRCV_DEFAULT() {
        return RCV_DEFAULT;
    }

    public void setRCV_DEFAULT(String RCV_DEFAULT) {
        this.RCV_DEFAULT = RCV_DEFAULT;
    }
}
