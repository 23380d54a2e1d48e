/*
 * Holds one work order filled from JSON and sent back whole after an edit. Feedback is the only
 * field with a setter, so it is the only value an edit can change before the bean is sent back.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * A work order. Work status "0" is unhandled, "1" handled, anything else recovered. The whole bean
 * is sent back on edit, so the id travels with it.
 */
public class OrderBean implements Serializable {
    /**
     * Has no getter, but it stays on the object, so serializing the whole bean carries the id back
     * with the edit.
     */
    private String id;
    /**
     * Kept as text, so it has to be compared with equals against "0" or "1"; null and every other
     * value land in the recovered case.
     */
    private String workStatus;
    private String miaoshu;
    private String jianCeDianName;
    private String stationName;
    private String generateDate;
    private String address;
    /**
     * Gson matches keys by exact field name, so the key must be updataTime as spelled here.
     */
    private String updataTime;
    private String alarmName;
    /**
     * The one mutable field: setFeedback overwrites whatever came from the server, and an edit
     * then sends the new text back with the rest of the bean.
     */
    private String feedback;
    private double latitude;
    private double longitude;
    private String alarmType;

    public String getWorkStatus() {
        return workStatus;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getJianCeDianName() {
        return jianCeDianName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getGenerateDate() {
        return generateDate;
    }

    public String getAddress() {
        return address;
    }

    public String getUpdataTime() {
        return updataTime;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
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
