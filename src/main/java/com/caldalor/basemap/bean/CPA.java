/*
 * Holds one ship-encounter result as a plain value object: a distance, a time and a text
 * description, each read and set through its own getter and setter.
 */
package com.caldalor.basemap.bean;

/*
 * 船舶会遇结果
 * */
public class CPA {

	/**
	 *距离
	 */
	private double dcpa;

	/**
	 * 时间
	 */
	private double tcpa;

	/**
	 * 描述
	 */
	private String description;

	public double getDcpa() {
		return dcpa;
	}

	public void setDcpa(double dcpa) {
		this.dcpa = dcpa;
	}

	public double getTcpa() {
		return tcpa;
	}

	public void setTcpa(double tcpa) {
		this.tcpa = tcpa;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
