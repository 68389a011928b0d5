/*
 * Holds a name, a numeric COST and its text form COST_FORMAT, each set on its own, so changing
 * COST leaves COST_FORMAT as it was.
 */
package com.dalratro.auction.beans;

public class BondAllBean {

    private String ID;
    private String NAME;
    /**
     * Defaults to 0.0 until set.
     */
    private double COST;
    private String COST_FORMAT;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public double getCOST() {
        return COST;
    }

    public void setCOST(double COST) {
        this.COST = COST;
    }

    public String getCOST_FORMAT() {
        return COST_FORMAT;
    }

    public void setCOST_FORMAT(String COST_FORMAT) {
        this.COST_FORMAT = COST_FORMAT;
    }
}
