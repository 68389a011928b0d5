/*
 * Holds one auction's fields and its performances as getter and setter pairs over private fields,
 * with no checks or logic. The uppercase fields keep their exact spelling in their accessors, as
 * in getLOT_COUNT. The nested ListBean holds one performance in the same plain form.
 */
package com.dalratro.auction.beans;

import java.util.List;

/**
 * One auction of the synchronised auction list, with its performances in list.
 */
public class AuctionMainBean {

    private String auctionId;
    private String auctionName;
    /**
     * The start time is kept as raw text, and nothing here parses or validates it.
     */
    private String startTime;
    private String auctionAddress;
    private String auctionImage;
    /**
     * The three counts are ints, so any count that is never set reads as 0, not null.
     */
    private int LOT_COUNT;
    private int ONLOOKERS;
    private int BID_COUNT;
    /**
     * This stays null until setList is called, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAuctionAddress() {
        return auctionAddress;
    }

    public void setAuctionAddress(String auctionAddress) {
        this.auctionAddress = auctionAddress;
    }

    public String getAuctionImage() {
        return auctionImage;
    }

    public void setAuctionImage(String auctionImage) {
        this.auctionImage = auctionImage;
    }

    public int getLOT_COUNT() {
        return LOT_COUNT;
    }

    public void setLOT_COUNT(int LOT_COUNT) {
        this.LOT_COUNT = LOT_COUNT;
    }

    public int getONLOOKERS() {
        return ONLOOKERS;
    }

    public void setONLOOKERS(int ONLOOKERS) {
        this.ONLOOKERS = ONLOOKERS;
    }

    public int getBID_COUNT() {
        return BID_COUNT;
    }

    public void setBID_COUNT(int BID_COUNT) {
        this.BID_COUNT = BID_COUNT;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The caller's list is stored by reference, not copied, so later changes to it show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One performance of the auction; status is the display text, e.g. "预展中".
     */
    public static class ListBean {

        /**
         * All four performance fields are strings that start as null and are only changed through
         * their setters.
         */
        private String performanceId;
        private String performanceName;
        private String performanceImage;
        private String status;

        public String getPerformanceId() {
            return performanceId;
        }

        public void setPerformanceId(String performanceId) {
            this.performanceId = performanceId;
        }

        public String getPerformanceName() {
            return performanceName;
        }

        public void setPerformanceName(String performanceName) {
            this.performanceName = performanceName;
        }

        public String getPerformanceImage() {
            return performanceImage;
        }

        public void setPerformanceImage(String performanceImage) {
            this.performanceImage = performanceImage;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
