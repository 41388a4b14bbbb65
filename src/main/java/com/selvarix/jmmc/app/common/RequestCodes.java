/*
 * Defines 31 int request codes running from 666 to 696 in steps of one, so each value is distinct
 * and none equals Constants.CAMERA_CODE (777).
 */
package com.selvarix.jmmc.app.common;

public class RequestCodes {

    public static final int SIGN_IN = 666;//注册登录首页
    /**
     * Shares its name with ConstantsKey.PICK_TIME, which is 1, so the class prefix decides which
     * value is meant.
     */
    public static final int PICK_TIME = 667;//取还车时间
    public static final int SET_CONTACT = 668;//输入联系人
    public static final int GET_ADDRESS = 669;//获取取送车地址
    public static final int GET_PLATE = 670;//获取车牌号
    public static final int GET_MODEL = 671;//获取车型
    public static final int UPLOAD_CAR_IMAGE = 672;//上传车辆照片
    /**
     * SET_RECEIVE_SELF, SET_RENTER and SET_MSG carry no description; their names are all that
     * tells them apart.
     */
    public static final int SET_RECEIVE_SELF = 673;
    public static final int SET_RENTER = 674;
    public static final int SET_MILEAGE = 675;//重设限制里程
    public static final int ORDER_CANCEL = 676;//取消订单
    public static final int USER_AUTH = 677;//重新认证
    public static final int SET_FILTRATE = 678;//完善包商信息-筛选条件
    public static final int ADD_EDIT_BILL = 679;//发票新增
    public static final int GET_PICK_ADDRESS = 680;//获取取车地址
    public static final int GET_RETURN_ADDRESS = 681;//获取还车地址
    public static final int GET_CITY = 682;//获取城市
    public static final int GET_NICKNAME = 683;//输入昵称
    public static final int SET_BRAND_SERIES = 684;//选车型
    public static final int REALNAME_AUTH = 685;//实名认证
    public static final int DRIVE_AUTH = 686;//驾照照片认证
    public static final int SET_DESCRIBE = 687;//完善基本信息 - 车辆简短描述
    public static final int SET_AUTO_RECEIVE = 688;//是否自动接单
    public static final int SET_EVALUATE = 689;//订单评价
    public static final int GET_EMAIL = 690;//获取邮箱发票
    public static final int PAY_MONEY = 691;//充值金额
    public static final int ADD_BANK_CARD = 692;//添加银行卡
    public static final int UPLOAD_IMAGE = 693;//扫描照片
    public static final int WITHDRAW = 694;//提现
    public static final int MAKE_BILL = 695;//开发票
    /**
     * This is the highest code in the run. Taking 697 for a new code keeps every value distinct,
     * while reusing a number would make two codes compare equal.
     */
    public static final int SET_MSG = 696;

}
