/*
 * Holds one alarm record as read-only values filled from JSON. Text fields stay null when their
 * key is missing, and coordinates fall back to 0.0.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * An alarm. A null resume time means it is not handled yet.
 */
public class AlarmBean implements Serializable {
    private String miaoShu;
    private String checkPointName;
    private String stationName;
    private String value;
    private String updateTime;
    private String companyName;
    private String address;
    /**
     * The handled check depends on null alone, so an empty string here is not null and would not
     * count as unhandled.
     */
    private String resumeTime;
    /**
     * The coordinates are primitive doubles, so an alarm without a position reads as 0.0, 0.0 and
     * not as null.
     */
    private double latitude;
    private double longitude;
    private String alarmType;

    public String getMiaoShu() {
        return miaoShu;
    }

    public String getCheckPointName() {
        return checkPointName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getValue() {
        return value;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getResumeTime() {
        return resumeTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAlarmType() {
        return alarmType;
    }
}
