/*
 * Holds one VIP entry's id, cost, service description and memo, each read and written directly
 * with no validation.
 */
package com.dalratro.auction.beans;

/*
 * VIP信息封装
 */
public class VipBean {

	/**
	 * 编码
	 */
	private int ID;
	/**
	 * 费用
	 */
	private double COST;
	/**
	 * 服务内容
	 */
	private String OP_DESC;
	/**
	 * 备注
	 */
	private String MEMO;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public double getCOST() {
		return COST;
	}

	/**
	 * COST is a double, so amounts are stored in binary floating point and may be inexact.
	 */
	public void setCOST(double cOST) {
		COST = cOST;
	}


	public String getOP_DESC() {
		return OP_DESC;
	}

	public void setOP_DESC(String oP_DESC) {
		OP_DESC = oP_DESC;
	}

	public String getMEMO() {
		return MEMO;
	}

	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}

}
