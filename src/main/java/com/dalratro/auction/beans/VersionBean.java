package com.dalratro.auction.beans;

/*
 * 版本检测JSON解析封装
 */
public class VersionBean {
	/**
	 * 当前最新版本
	 */
	private String ApkVersion;

	/**
	 * 最新版本地址
	 */
	private String ApkLocation;

	/**
	 * 获取最新版本
	 * 
	 * @return
	 */
	public String getApkVersion() {
		// This returns the version exactly as a string, so any comparison with the installed
		// version has to be done by the caller.
		return ApkVersion;
	}

	/**
	 * 设置版本号
	 * 
	 * @param string
	 */
	public void setApkVersion(String string) {
		this.ApkVersion = string;
	}

	/**
	 * 获取最新版本安装包下载地址
	 * 
	 * @return
	 */
	public String getApkLocation() {
		return ApkLocation;
	}

	/**
	 * 设置安装包下载地址
	 * 
	 * @param string
	 */
	public void setApkLocation(String string) {
		// The download address is stored as given, and nothing here checks that it is a valid
		// address.
		this.ApkLocation = string;
	}

}
