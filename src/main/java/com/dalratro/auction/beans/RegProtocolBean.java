package com.dalratro.auction.beans;

/*
 * 注册协议内容
 */
public class RegProtocolBean {
	/**
	 * 服务条款
	 */
	private String service_terms;

	/**
	 * 隐私政策
	 */
	private String privacy_policy;

	/**
	 * 获取服务条款
	 * 
	 * @return
	 */
	public String getServiceTerms() {
		// The getter and setter names differ from the field name service_terms, so mapping by
		// property name and mapping by field name use different keys.
		return service_terms;
	}

	/**
	 * 设置服务条款
	 * 
	 * @param string
	 */
	public void setServiceTerms(String string) {
		this.service_terms = string;
	}

	/**
	 * 获取隐私政策
	 * 
	 * @return
	 */
	public String getPrivacyPolicy() {
		// As with service terms, the privacy_policy field and its getter and setter names do not
		// match.
		return privacy_policy;
	}

	/**
	 * 设置隐私政策
	 *
	 * @param string
	 */
	public void setPrivacyPolicy(String string) {
		this.privacy_policy = string;
	}

}
