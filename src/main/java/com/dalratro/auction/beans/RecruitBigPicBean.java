/*
 * Pairs an untyped applylot value with a list of image entries, each entry holding a name string
 * and an address string; nothing here fills or checks them.
 */
package com.dalratro.auction.beans;

import java.util.List;

/**
 * 
 * 大图内容
 * 
 */

public class RecruitBigPicBean {

	private Object applylot;

	private List<RecruitBigPicItemBean> imgs;

	public Object getApplylot() {
		return applylot;
	}

	public void setApplylot(Object applylot) {
		this.applylot = applylot;
	}

	public List<RecruitBigPicItemBean> getImgs() {
		return imgs;
	}

	public void setImgs(List<RecruitBigPicItemBean> imgs) {
		this.imgs = imgs;
	}

	/**
	 * This is a non-static inner class, so each item needs an enclosing RecruitBigPicBean instance
	 * before it can be created.
	 */
	public class RecruitBigPicItemBean {

		private String IMG_NAME;

		private String IMG_URL;

		public String getIMG_NAME() {
			return IMG_NAME;
		}

		public void setIMG_NAME(String iMG_NAME) {
			this.IMG_NAME = iMG_NAME;
		}

		public String getIMG_URL() {
			return IMG_URL;
		}

		public void setIMG_URL(String iMG_URL) {
			this.IMG_URL = iMG_URL;
		}

	}

}
