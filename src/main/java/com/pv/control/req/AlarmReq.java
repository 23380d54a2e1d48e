/*
 * Holds seven filters that can only be set through the constructor and are read only when the
 * object is serialized. The default Gson leaves null fields out of the JSON, while an empty string
 * is still sent as an empty value.
 */
package com.pv.control.req;

/**
 * Alarm list filters; empty or null means no filter.
 */
public class AlarmReq {
    private String grade;
    private String alarmType;
    private String stationName;
    private String checkPointName;
    private String startTime;
    private String endTime;
    private String area;

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles but
     * sends each value under the wrong key.
     */
    public AlarmReq(String grade, String alarmType, String stationName, String checkPointName, String startTime, String endTime, String area) {
        this.grade = grade;
        this.alarmType = alarmType;
        this.stationName = stationName;
        this.checkPointName = checkPointName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.area = area;
    }
}
