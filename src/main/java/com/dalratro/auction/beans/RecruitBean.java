/*
 * Holds the fields of one lot application as plain values that accessors set and read. No method
 * validates or converts anything, and the Integer fields ID and INDEX stay null until they are
 * set.
 */
package com.dalratro.auction.beans;

/**
 * 
 * 单个拍品内容
 * 
 */

public class RecruitBean {

	private Integer ID;

	private String LOT_TITLE;

	private String APPLY_TIME;

	private String LOT_DESC;

	private String APPLE_PHONE;

	private String IMAGE;

	private Integer INDEX;

	public Integer getID() {
		return ID;
	}

	/**
	 * The underscore in set_ID and set_INDEX stops JavaBeans introspection from pairing them with
	 * getID and getINDEX, so tools that match by name see those properties as read-only.
	 */
	public void set_ID(Integer iD) {
		ID = iD;
	}

	public Integer getINDEX() {
		return INDEX;
	}

	public void set_INDEX(Integer iNDEX) {
		INDEX = iNDEX;
	}

	public String getLOT_TITLE() {
		return LOT_TITLE;
	}

	public void setLOT_TITLE(String lOT_TITLE) {
		LOT_TITLE = lOT_TITLE;
	}

	public String getLOT_DESC() {
		return LOT_DESC;
	}

	public void setLOT_DESC(String lOT_DESC) {
		this.LOT_DESC = lOT_DESC;
	}

	public String getAPPLY_TIME() {
		return APPLY_TIME;
	}

	public void setAPPLY_TIME(String aPPLY_TIME) {
		this.APPLY_TIME = aPPLY_TIME;
	}

	public String getAPPLE_PHONE() {
		return APPLE_PHONE;
	}

	public void setAPPLE_PHONE(String aPPLE_PHONE) {
		this.APPLE_PHONE = aPPLE_PHONE;
	}

	public String getIMAGE() {
		return IMAGE;
	}

	public void setIMAGE(String iMAGE) {
		this.IMAGE = iMAGE;
	}

}
