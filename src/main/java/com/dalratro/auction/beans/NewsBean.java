/*
 * Pairs two top-level values and a list of entries with a Serializable static nested entry type,
 * all exposed through plain accessors. The list setter stores the caller's reference and the
 * getter returns it as given, so both sides share one list, which reads as null until it is set.
 * headlines is typed Object, so its readers must check its class before casting.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;
import java.util.List;

public class NewsBean {

    private Object headlines;
    private String companyNewsId;
    private List<InformationBean> information;

    public Object getHeadlines() {
        return headlines;
    }

    public void setHeadlines(Object headlines) {
        this.headlines = headlines;
    }

    public String getCompanyNewsId() {
        return companyNewsId;
    }

    public void setCompanyNewsId(String companyNewsId) {
        this.companyNewsId = companyNewsId;
    }

    public List<InformationBean> getInformation() {
        return information;
    }

    public void setInformation(List<InformationBean> information) {
        this.information = information;
    }

    /**
     * Serializable with no declared serialVersionUID, so changing its fields changes the computed
     * ID and stops older serialized entries from being read back.
     */
    public static class InformationBean implements Serializable {

        private String IMG;
        private String TITLE;
        /**
         * COMPANY_ID and DETAILS are Object while ID is a String, so callers cannot compare them
         * directly without converting; their getters return whatever was last set, or null.
         */
        private Object COMPANY_ID;
        private String ID;
        private Object DETAILS;
        /**
         * Each timestamp has a _FORMAT or _FROMAT partner held in a separate String; the setters
         * update only their own field, so both must be set to stay in step.
         */
        private String CREATE_TIME;
        private String CREATE_TIME_FORMAT;
        private String MDF_DATE;
        private String MDF_DATE_FORMAT;
        private String PUBLISH_DATE;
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

        public Object getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(Object COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getDETAILS() {
            return DETAILS;
        }

        public void setDETAILS(Object DETAILS) {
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
}
