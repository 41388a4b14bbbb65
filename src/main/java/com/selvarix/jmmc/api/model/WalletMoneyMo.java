/*
 * Holds the wallet balance figures read from the server as plain public fields, with amounts as
 * double and the count of earnings entries as an int.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class WalletMoneyMo extends BaseModel {

	/**
	 * 我的钱包-余额
	 */

	public double balance;                      //余额
	public double freezingBalance;              //冻结金额
	public double tradingMoney;                 //	总收益
	public int tradingSum;                      //	总收益笔数
	public double preLicensing;                 //	预发放金额
}
