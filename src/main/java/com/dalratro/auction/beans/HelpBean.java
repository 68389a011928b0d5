/*
 * Mutable holder for one help entry in which every value, timestamps included, is a String passed
 * through its getter and setter unchanged, with no parsing or validation. Each time value has a
 * companion field ending in FORMAT (FROMAT for the publish date), so a raw value and its formatted
 * text travel side by side. Nothing here keeps a pair in step, so whoever sets one must also set
 * the other.
 */
package com.dalratro.auction.beans;

public class HelpBean {

    private String IMG;
    private String TITLE;
    private String COMPANY_ID;
    private String ID;
    private String DETAILS;
    private String CREATE_TIME;
    private String CREATE_TIME_FORMAT;
    private String MDF_DATE;
    private String MDF_DATE_FORMAT;
    private String PUBLISH_DATE;
    /**
     * The FROMAT spelling carries into getPUBLISH_DATE_FROMAT and setPUBLISH_DATE_FROMAT, so any
     * code or name-based mapping that refers to this property must use it exactly as written.
     */
    private String PUBLISH_DATE_FROMAT;

    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDETAILS() {
        return DETAILS;
    }

    public void setDETAILS(String DETAILS) {
        this.DETAILS = DETAILS;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCREATE_TIME_FORMAT() {
        return CREATE_TIME_FORMAT;
    }

    public void setCREATE_TIME_FORMAT(String CREATE_TIME_FORMAT) {
        this.CREATE_TIME_FORMAT = CREATE_TIME_FORMAT;
    }

    public String getMDF_DATE() {
        return MDF_DATE;
    }

    public void setMDF_DATE(String MDF_DATE) {
        this.MDF_DATE = MDF_DATE;
    }

    public String getMDF_DATE_FORMAT() {
        return MDF_DATE_FORMAT;
    }

    public void setMDF_DATE_FORMAT(String MDF_DATE_FORMAT) {
        this.MDF_DATE_FORMAT = MDF_DATE_FORMAT;
    }

    public String getPUBLISH_DATE() {
        return PUBLISH_DATE;
    }

    public void setPUBLISH_DATE(String PUBLISH_DATE) {
        this.PUBLISH_DATE = PUBLISH_DATE;
    }

    public String getPUBLISH_DATE_FROMAT() {
        return PUBLISH_DATE_FROMAT;
    }

    public void setPUBLISH_DATE_FROMAT(String PUBLISH_DATE_FROMAT) {
        this.PUBLISH_DATE_FROMAT = PUBLISH_DATE_FROMAT;
    }
}
