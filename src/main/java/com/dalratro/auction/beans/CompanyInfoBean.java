/*
 * Mutable holder for three company string values, read and written only through paired getters and
 * setters with no validation, so any field stays null until set.
 */
package com.dalratro.auction.beans;

public class CompanyInfoBean {

    private String CompanyId;
    private String CompanyName;
    private String ServiceTel;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getServiceTel() {
        return ServiceTel;
    }

    public void setServiceTel(String ServiceTel) {
        this.ServiceTel = ServiceTel;
    }
}
