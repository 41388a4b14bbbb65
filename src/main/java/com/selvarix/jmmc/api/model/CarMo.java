package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

/**
 * Car list item, used by FindCarMo and OutMineCarMo.
 */
public class CarMo extends BaseModel {
    public long carId;
    public int carStatus;//一级状态码
    /**
     * 0 means already viewed and 1 means not viewed, the opposite of a plain flag.
     */
    public int haveRead;// 0:已查看 1:未查看
    public String trademark; // 品牌
    public String demio;
    public double carMoney;
    public double holidaysPrice;
    public String gearbox;
    public String displacement;
    public int carScore;
    public String carUrl; // 图片
    public int speedLimit;
    public String distance; // 里程
    public String carPermit; // 车牌号
    public List<RentDataMO> vehicledateList; //租车信息
    public String carPutawayInfo; // 车辆标签
    public int origine; // 契约车
    public int carOrder; // 排序
    /**
     * 1 is automatic acceptance, 2 is manual.
     */
    public int automaticOrder; // 接单方式 1:自动 2:手动
    public int rentDays; // 租车天数
    public String examineTime;

    /**
     * One rental day for this car.
     */
    public class RentDataMO extends BaseModel{
        public int holidays;
        public int week; // 天
        public String fullday; // 时间
        public String carMoney; // 金额
        /**
         * 1 means booked, 2 means a car is available, 3 means no car.
         */
        public int carState; // 天车状态 1：有预定 2：有车 3：无车
    }
}
