/*
 * Fixed integer ids, one per binding variable, passed with a value to a binding's setVariable. The
 * ids are dense and in name order, so each id depends on every name before it. Adding a variable
 * between avatar and backNum would make the new one 3 and move backNum and every later id up by
 * one.
 */
package com.selvarix.jmmc;

/**
 * Integer ids for the app's binding variables, used by setVariable to choose which field to assign.
 * Each id is the variable's index in DataBinderMapper's InnerBrLookup.sKeys (_all is 0, the rest
 * run 1 to 75 in name order), the same numbering com.selvarix.recyclerview.BR holds.
 */
public class BR {
  /**
   * Id 0 is reserved for "all properties" rather than a single variable.
   */
  public static final int _all = 0;

  /**
   * This is the first id after _all because assistAllocations is the first variable name in order.
   */
  public static final int assistAllocations = 1;

  public static final int avatar = 2;

  public static final int backNum = 3;

  public static final int basicAllocations = 4;

  public static final int carCategory = 5;

  public static final int carColorIndex = 6;

  public static final int carGasIndex = 7;

  public static final int carInfo = 8;

  public static final int carMileageIndex = 9;

  public static final int carMo = 10;

  public static final int count = 11;

  public static final int currentIndex = 12;

  public static final int date = 13;

  public static final int discounts = 14;

  public static final int email = 15;

  public static final int endTime = 16;

  public static final int hasLoginPsw = 17;

  public static final int holidayPrice = 18;

  public static final int identity = 19;

  public static final int imageUrl = 20;

  public static final int index = 21;

  public static final int isBackToDoor = 22;

  public static final int isChecked = 23;

  /**
   * isChecked is a prefix of this name, so it sorts first and takes 23; the digit suffixes follow
   * as 24 to 29.
   */
  public static final int isChecked0 = 24;

  public static final int isChecked1 = 25;

  public static final int isChecked2 = 26;

  public static final int isChecked3 = 27;

  public static final int isChecked4 = 28;

  public static final int isChecked5 = 29;

  public static final int isCollect = 30;

  public static final int isDoorToDoor = 31;

  public static final int isFrontBumper = 32;

  public static final int isInsurance = 33;

  public static final int isLeftDoor = 34;

  public static final int isLimit = 35;

  public static final int isLogin = 36;

  public static final int isMetalPlate = 37;

  public static final int isNeedInsurance = 38;

  public static final int isPick = 39;

  public static final int isPickFromDoor = 40;

  public static final int isRealNameAuth = 41;

  public static final int isRenter = 42;

  public static final int isRightDoor = 43;

  public static final int isSend = 44;

  public static final int isSendToDoor = 45;

  public static final int isTailBumper = 46;

  public static final int isWeekendChecked = 47;

  public static final int isWorkdayChecked = 48;

  /**
   * This name sorts by its leading m, not as isChecked, so it comes after every is-name at 49.
   */
  public static final int mIsChecked = 49;

  public static final int maxHolidayPrice = 50;

  public static final int mo = 51;

  public static final int money = 52;

  public static final int nickName = 53;

  public static final int normalPrice = 54;

  /**
   * The id under which rows receive their OnClickPresenter; 56 is the id for the long-click
   * presenter.
   */
  public static final int onClickPresenter = 55;

  public static final int onLongClickPresenter = 56;

  public static final int orderMo = 57;

  public static final int outNum = 58;

  public static final int pickNum = 59;

  public static final int price = 60;

  public static final int rankingIndex = 61;

  public static final int rentIndex = 62;

  public static final int rentedPrice = 63;

  public static final int satIsChecked = 64;

  public static final int startTime = 65;

  public static final int totalCount = 66;

  public static final int totalMoney = 67;

  public static final int totalRent = 68;

  public static final int totalService = 69;

  public static final int totalSize = 70;

  public static final int user = 71;

  /**
   * The id under which ItemModel rows are bound in their layouts.
   */
  public static final int viewModel = 72;

  public static final int vipType = 73;

  public static final int weekIsChecked = 74;

  /**
   * The highest id; a new name that sorts after this one would become 76.
   */
  public static final int workIsChecked = 75;
}
