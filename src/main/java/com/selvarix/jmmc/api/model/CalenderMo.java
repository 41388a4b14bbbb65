/*
 * Holds three day lists for a calendar; each DateMo stores the date as text plus separate numeric
 * day, year, time and weekday values, while the month stays text.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class CalenderMo extends BaseModel {

    /**
     * list1空
     * list2无车的日子
     * list3有车的日子
     * list2和list3的dateMo中的timeFullDay相同
     */

    public List<DateMo> wholeTimeOne;
    public List<DateMo> wholeTimeTwo;
    public List<DateMo> wholeTimeThree;

    public class DateMo extends BaseModel {
        public String timeDate;
        public int timeFullDay;
        public String timeFullMonth;
        public int timeFullYear;
        public int currentTime;
        public int timeWeeks;
    }
}
