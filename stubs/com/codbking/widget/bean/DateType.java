/*
 * Stand-in for codbking's DateType (com.codbking.widget.bean), which no registry serves. Written
 * from this project's calls: the wheels a DatePickDialog shows.
 */
package com.codbking.widget.bean;

/**
 * Only TYPE_YMD exists in this stub; codbking's DateType also has types with hour and minute
 * wheels.
 */
public enum DateType {
    /** Year, month and day. */
    TYPE_YMD
}
