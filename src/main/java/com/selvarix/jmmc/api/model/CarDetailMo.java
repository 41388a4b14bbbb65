/*
 * Holds the full record of one car: prices, fees and deposit as doubles, map coordinates, many int
 * fields for equipment, car parts and rental rules, plus nested category, owner, per-day
 * availability and review data. Most flag meanings are given only by the inline notes, so check
 * those before adding a new code value.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class CarDetailMo extends BaseModel {

    /**
     * totalMileage is an int, while distance further down is a String, so the two cannot be
     * swapped without conversion.
     */
    public int totalMileage; //累计行驶里程
    public int whetherCollection;// 1:已收藏 2:未收藏
    public long carId;
    public int putaway;
    public int automaticOrder;
    /**
     * defaultPrice, service, premium and deposit are doubles, whereas moneRate and carMoney in
     * UsableDateMo hold amounts as text.
     */
    public double defaultPrice;
    public double service;
    public double premium;
    public double deposit;
    public double carLogitude;
    public double carLatitude;
    public String carFuelmark;
    public int carStandby;
    public String carPersonName;
    public String carColor;//颜色
    public String selfInfo;//车辆简介
    public int carFrontbumper;//前保险杠
    public int carRightdoor;//右前门
    public int carLeftdoor;//左前门
    public int carRearbumper;//后保险杠
    public int carCarLog;//车..
    public int carPlate;//车牌
    /**
     * carImageUrl reuses BannerMo for each picture, so every image entry also carries carId and
     * carKind fields.
     */
    public List<BannerMo> carImageUrl;//车辆图片
    public List<String> restrictionsList;//限制条件
    public int imageType;//是否在同一显示
    public String desplacement;//排量
    public String speedLimit;//限速
    public int lease; //是否可续租 1:可续租 2:不可续租
    public String moneRate; // 时租金
    public int reversingImage; // 倒车影像
    public int reversingRadar; // 倒车雷达
    public int leatherSeat; // 皮质座椅
    public int skylight; // 天窗
    public int activityWhether; // 是否有活动
    public int activitySevenminus; // 七日租惠省
    public int activityThirtyminus; // 月租惠省
    public String latetakingtime; // 逾期费用
    public String commercialInsurance; // 商业险
    public String years;
    public String zhima;
    public String score;// 芝麻信誉分
    public int defaultRequirement;// 1:有芝麻分要求 2:无芝麻分要求
    public String drivingLicense; // 行驶证期限
    public int carNavigator; // 导航
    public int carPositioning;
    public int sameTrademark;
    /**
     * areaId is a String here, although AreaMo.StreetMo holds its areaId as a long.
     */
    public String areaId;
    public String realityIntegral; // 真实度积分
    public int comments; // 总评论数
    public int vehicleScore; // 车辆总评星
    public double completionInsurance; // 完成险
    public String carPermit;//车pai
    public int inconvenient; // 限制不可用传地址
    public String pickuptime; // 提车时间
    public int carSafetychair; // 儿童安全座椅
    public List<CarEvaluateMo> carEvaluation; // 车评论

    public String inconvenientStartTime;
    public String inconvenientEndTime;

    /**
     * vehicledates lists per-day availability with UsableDateMo, a different day type from the
     * DateMo classes in the calendar models.
     */
    public List<UsableDateMo> vehicledates;
    public double serviceCharge;
    public double securityCharge;

    public CarCategoryMO carCategory;
    public CarOwnerMo carUserSimple;
    public String carConstruction;//车辆结构
    public String distance;//行驶里程
    public String inspectionDate;//年检
    public String gearbox;
    public String carAddress;
    /**
     * userBid is text on the car record but a long inside CarOwnerMo, so comparing the two needs a
     * conversion.
     */
    public String userBid;
    public String carCtaliUrl;
    public String vehicleLicencePicture;

    public double holidaysPrice;
    // 车辆来源 1:汽车回流 2:轮播广告 3:全是车 4:出行无忧 5:1000首选
    public int sourceType;

    // 司机年龄
    public String driverYears;
    // 上传图片 1:正面 2:反面
    public String driverUrl;
    public String driverVersoUrl;

    /**
     * CarCategoryMO shares the categoryId and carDisplacement field names and types with
     * DisplacementMo.
     */
    public class CarCategoryMO extends BaseModel {
        public int origine;
        public String carDisplacement;
        public long categoryId;
        public String trademark;
        public String demio;
    }

    public class UsableDateMo extends BaseModel {
        public String weekStr;// 周
        public int currentTime; // uf 时间戳 7天
        public int fullday;// 天
        public int week; // 天
        /**
         * carMoney is text here, while CalenderWithPriceMo.DateMo keeps carMoney as an int.
         */
        public String carMoney; // 金额
        public int carState; // 车状态
    }

    public class CarOwnerMo extends BaseModel {
        public long userBid;
        public String userName;
        public String portraitUrl;
    }


    public class CarEvaluateMo extends BaseModel {
        public long evaluationId;
        public String userName;//用户姓名
        public String createTime;//创建时间
        public String portraitUrl;//头像
        public String evaluationContent;//评论内容
        public long userBid;
    }

}
