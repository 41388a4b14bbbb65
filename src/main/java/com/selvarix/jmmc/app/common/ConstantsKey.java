/*
 * Collects the string keys for values passed or stored by name, along with a few int and string
 * codes that are values rather than keys. Some keys share one string: DATE and SELECT_DATE are
 * both "date", and GETUI_TITLE and TITLE are both "title". Two such keys written to the same map
 * or bundle therefore overwrite each other. Int values repeat across the class: 1 is the value of
 * S_VIP, PICK_TIME, ORDER_DETAIL, UNDERWAY and DETAIL_IN, so a bare int cannot tell these
 * constants apart.
 */
package com.selvarix.jmmc.app.common;

public class ConstantsKey {
    //key
    public static final String USER_ID = "user_id";//userId
    public static final String CAR_ID = "car_id";//vehicleId
    public static final String BRAND_SERIES = "brandSeries";
    public static final String NICK_NAME = "nick_name";//nickName
    public static final String USER_MOBILE = "user_mobile";//mobile
    public static final String EMAIL = "email";//email
    public static final String BRAND = "brand";//brand
    public static final String SERIES = "series";//series
    public static final String START_DAY = "startDay";//startDay
    public static final String START_MONTH = "startMonth";//startMonth
    public static final String START_YEAR = "startYear";//startYear
    public static final String END_DAY = "endDay";//endDay
    public static final String END_MONTH = "endMonth";//endMonth
    public static final String END_YEAR = "endYear";//endYear
    public static final String CITY = "city";//city
    public static final String SPEED_LIMIT = "speedLimit";//speedLimit
    public static final String AGE_CAR = "ageCar";//ageCar
    public static final String CAR_KIND = "carKind";//carType
    public static final String BACK_ADDRESS = "backAddress";
    public static final String SEAT_NUMBER = "seatNumber";//seat
    public static final String DISPLACEMENT = "displacement";//exhaust
    public static final String PLATE = "plate";//platenumber
    public static final String GEARBOX = "gearbox";//transmission
    public static final String ORIGINE = "origine";//country
    public static final String RETURN_DATE = "returnDate";
    public static final String TOTAL_MONEY = "total_money";
    public static final String COMFORT = "comfort";//isConvenience
    public static final String LEATHERSEAT = "leatherSeat";//isLeather
    public static final String SKYLIGHT = "skylight";//isSkyLight
    public static final String CARCARLOG = "carCarLog";//isCarLog
    public static final String CARNAVIGATOR = "carNavigator";//isNavigator
    public static final String CARDRIVE = "carDrive";
    public static final String CARAUXILIARY = "carAuxiliary";
    public static final String CAR_DESCRIBE = "car_describe";//descript
    public static final String VIP_TYPE = "vip_type";//vip_type
    /**
     * These are level values, 1 to 3, not keys. VIP_TYPE above is the key beside them.
     */
    public static final int S_VIP = 1;
    public static final int D_VIP = 2;
    public static final int P_VIP = 3;
    /**
     * NOT_AUTH and AUTHING are status values compared as strings, not keys. NOT_AUTH and
     * NOT_ACCREDIT are both "2", so the constant chosen only documents which status is meant.
     */
    public static final String NOT_AUTH = "2";//用户未认证
    public static final String AUTHING = "3";//用户审核中
    /**
     * IS_ACCREDIT is a key, unlike the value constants around it.
     */
    public static final String IS_ACCREDIT = "isAccredit";//是信用认证
    public static final String NOT_ACCREDIT = "2";//不是信用认证
    public static final String ORDER_TYPE = "order_type";//orderType
    public static final String ORDER_ID = "order_id";//orderid
    public static final String TO_WHERE = "to_where";//打开赔偿险、急救险、手续费说明页
    public static final String IS_CHANGE = "is_change";//是否修改过城市
    public static final String IS_LIMIT = "is_limit";//是否开启城市区分地
    public static final String HAS_UNREAD_MSG = "hasUnReadMsg";//有未读消息
    public static final String FINISH_SELF = "finish_self";//finish_self
    public static final String IS_EDIT = "isEdit";//isEdit
    public static final String DRIVING_LICENSE_FRONT = "drivingLicense0";//drivingLicense0
    public static final String DRIVING_LICENSE_BACK = "drivingLicense1";//drivingLicense1
    public static final String AUTOMATIC_ORDER = "automaticOrder";//是否自动接单

    public static final String CURRENT_IMAGE = "current_image";//当前图片的位置
    public static final String TOTAL_TIME = "total_time";//总时间
    public static final String TOTAL_COUNT = "total_count";//总件数
    public static final String CODE_TYPE = "codeType";//验证码类型
    public static final String DATE = "date";//日期
    /**
     * The string is "location" even though the constant is START_LOCATION, so code that uses the
     * literal must use "location".
     */
    public static final String START_LOCATION = "location";//startLocation
    public static final String LATITUDE = "latitude";//纬度
    public static final String LONGITUDE = "longitude";//经度
    public static final String LICENSE_PLATE = "licenseplate";//车牌号
    public static final String PICK_DATE = "pickDate";//取车日期yyyy-MM-dd
    public static final String RETURN_DATE_FOR_SHOW = "showReturnDate";//还车日期MM月dd日
    public static final String PICK_DATE_FOR_SHOW = "showPickDate";//取车日期MM月dd日
    public static final String PICK_TIME_STR = "pickTime";//取车time 10:00
    public static final String PICK_WEEK = "pickWeek";//取车week
    public static final String RETURN_WEEK = "returnWeek";//还车week
    public static final String RETURN_TIME_STR = "returnTime";//还车time 10:00
    /**
     * Same string as DATE, so both constants address one entry in any map or bundle.
     */
    public static final String SELECT_DATE = "date";//包商选日期
    public static final String SELECT_TIME = "select_time";//包商选时间
    public static final String TOTAL_DAYS = "totalDays";//总天数
    public static final String PICK_ADDRESS = "pickAddress";//pickAddress
    /**
     * The value stored under PICK_OR_RETURN is PICK_TIME (1) or RETURN_TIME (2). These ints are
     * unrelated to RequestCodes.PICK_TIME, which is 667.
     */
    public static final String PICK_OR_RETURN = "pick_or_return";//1取车、2还车
    public static final int PICK_TIME = 1;//取车
    public static final int RETURN_TIME = 2;//还车
    public static final String TITLE = "title";//title
    public static final String SERVICE_TITLE = "service_title";//服务 - 赔偿险等标题
    public static final String SERVICE_CONTENT = "service_content";//服务 - 赔偿险等简介
    public static final String PAY_MONEY = "pay_money";//支付金额
    public static final String PAY_TITLE = "pay_title";//支付理由
    public static final String AUTO_RECEIVE = "auto_receive";//auto_receive
    public static final String BILL_NO = "bill_no";
    public static final String MILEAGE_LIMIT = "mileage_limit";//限定里程
    public static final String JQ_INSURANCE = "jq_insurance";
    public static final String SY_INSURANCE = "sy_insurance";
    public static final String BASIC_ALLOCATION = "basic";//basic
    public static final String ASSIST_ALLOCATION = "assist";//assist
    public static final String PLATFORM_SERVICE = "platformService";//platformService
    public static final String BILL_ID = "bill_id";//修改发票ID
    public static final String EMAIL_ID = "email_id";//发票邮箱ID
    public static final String BILL_TITLE = "bill_title";//抬头
    public static final String CONTACT_MOBILE = "contact_mobile";//手机号码
    /**
     * This class defines no named constants for the values 1 and 2 of this key.
     */
    public static final String IN_OR_OUT = "in_or_out";// 1= 市内 2=市外
    public static final String ORDER_MOBILE = "order_mobile";//联系电话
    public static final String ADDRESS = "address";//地址
    public static final String ADDRESS_ID = "address_id";//地址id
    public static final String ADD_OR_EDIT = "add_or_edit";
    public static final String LAST_PICK = "lastPick";//上一个页面取车地址
    public static final String LAST_RETURN = "lastReturn";//上一个页面还车地址
    public static final String RESULT_PICK = "resultPick";//resultPick
    public static final String RESULT_RETURN = "resultReturn";
    public static final String UPLOAD_PICK = "uploadPick";
    public static final String UPLOAD_RETURN = "uploadReturn";
    public static final String IS_TO_PUSH = "to_push";
    public static final String HISTORY = "history";//页面跳转携带参数
    public static final String SP_USER_UUID = "sp_uuid";//UUID SP的key
    public static final String IS_OVER_30_DISCOUNT_7 = "30_discount_7";
    public static final String IS_7_SUB_1 = "7_sub_1";
    public static final String ORDER_INFO = "order_info";//order_info
    public static final String ORDER_NAME = "order_name";//order_name
    public static final String ORDER_STATUS = "order_status";//状态
    public static final String IS_LOCATION = "is_location";
    public static final String APP_UPGRADE_KEY = "app_upgrade_key";//应用升级
    public static final String IS_RENTER = "is_renter";//租车人
    public static final String CAR_PRICE = "car_price";
    public static final String CAR_HOLIDAY_PRICE = "holiday_price";
    public static final String CAR_DISTANCE = "distance";
    public static final String CAR_STATUS = "car_status";

    //订单相关
    public static final int ORDER_DETAIL = 1;//订单详情
    /**
     * WAIT_TO_HANDLE through CANCELED form one scale, 0 to 3. Its values overlap those of
     * ORDER_DETAIL, DETAIL_IN, DETAIL_OUT and MSG_LIST, so the scale holds only among these four.
     */
    public static final int WAIT_TO_HANDLE = 0;//待处理
    public static final int UNDERWAY = 1;//进行中
    public static final int OFF_THE_STOCKS = 2;//下架
    public static final int CANCELED = 3;//已取消
    public static final int DETAIL_IN = 1;//由列表进入订单详情
    public static final int DETAIL_OUT = 2;//由通知进入订单详情
    public static final int MSG_LIST = 2;//消息列表

    //推送相关
    public static final String GETUI = "getui";//推送
    /**
     * GETUI_TITLE holds the same string as TITLE, so both name a single entry when placed in one
     * bundle.
     */
    public static final String GETUI_TITLE = "title";//推送 - title
    public static final String GETUI_CONTENT = "content";//推送 - content
    public static final String GETUI_CLIENTID = "clientId";//推送 - clientId
    /**
     * 777 is also the value of Constants.CAMERA_CODE. The two sit in separate classes as a
     * notification id and a request code, so the equal values clash only if one is passed where
     * the other is expected.
     */
    public static final int NOTIFY_ID = 777;//推送 - id

    //用户标签
    public static final String GRADE_0 = "grade0";//为认证
    public static final String GRADE_1 = "grade1";//初级
    public static final String GRADE_2 = "grade2";//高级

    public static final String CAR_MODEL = "car_model";//车型
    public static final String CAR_MODEL_ID = "car_model_id";//车型id
    /**
     * The key string is just "first". Code that uses the literal must use that and not the
     * constant's name.
     */
    public static final String IS_FIRST_IN = "first";//第一次进入app
    public static final String CAR_PICS = "car_pics";
    public static final String CAR_INFO = "car_info";
    public static final String CURRENT_INDEX = "current_index";
    public static final String CURRENT_CITY = "current_city";

}
