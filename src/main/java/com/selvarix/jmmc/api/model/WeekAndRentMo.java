/*
 * Public-field model for one day's date, weekday, rent text and usable flag.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class WeekAndRentMo extends BaseModel {

	public String day;
	public String rent;
	public String dayOfWeek;
	public boolean isUsable;
}
