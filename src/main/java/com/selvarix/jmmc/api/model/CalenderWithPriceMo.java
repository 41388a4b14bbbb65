/*
 * Holds three day lists for a priced calendar; each DateMo carries a holiday flag, daily price,
 * car state and date id, with year, month and day kept as text, unlike the numeric day in
 * CalenderMo.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class CalenderWithPriceMo extends BaseModel {

    /**
     * list1空
     * list2无车的日子
     * list3有车的日子
     * list2和list3的dateMo中的fullday相同
     */

    public List<DateMo> vehicledatesone;
    public List<DateMo> vehicledatestwo;
    public List<DateMo> vehicledatesthree;

    public class DateMo extends BaseModel {
        public int currentTime;
        public int week;
        public int holidays;
        public String fullyear;
        public String fullmonth;
        public String fullday;
        public int carMoney;
        public long fulldateId;
        public int carState;
    }
}
