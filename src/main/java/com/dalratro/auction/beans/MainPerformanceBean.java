/*
 * Holds the four fields of a main performance as strings with plain accessors. The bean does no
 * checks, so a field that is never set stays null.
 */
package com.dalratro.auction.beans;

/**
 * One main performance (getMainPerformance answers a JSON array of these); auctionStatus "H" is
 * the preview.
 */
public class MainPerformanceBean {

    private String perId;
    private String perName;
    private String perImage;
    /**
     * This keeps the raw status code, and callers decide what any code other than the preview
     * means.
     */
    private String auctionStatus;

    public String getPerId() {
        return perId;
    }

    public void setPerId(String perId) {
        this.perId = perId;
    }

    public String getPerName() {
        return perName;
    }

    public void setPerName(String perName) {
        this.perName = perName;
    }

    public String getPerImage() {
        return perImage;
    }

    public void setPerImage(String perImage) {
        this.perImage = perImage;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public void setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
    }
}
