/*
 * Two constructors build the filter. The full one sets all eight fields. The short one sets only
 * workStatus and userId and leaves the rest null.
 */
package com.pv.control.req;

/**
 * Work order filters; empty or null means no filter. The short form is the O&M user's own list.
 */
public class OrderReq {
    private String workStatus;
    private String grade;
    private String userId;
    private String startTime;
    private String endTime;
    private String jianCeDianName;
    private String stationName;
    private String area;

    public OrderReq(String workStatus, String grade, String userId, String startTime, String endTime, String jianCeDianName, String stationName, String area) {
        this.workStatus = workStatus;
        this.grade = grade;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.jianCeDianName = jianCeDianName;
        this.stationName = stationName;
        this.area = area;
    }

    /**
     * The other six fields stay null, which the class comment treats as no filter.
     */
    public OrderReq(String workStatus, String userId) {
        this.workStatus = workStatus;
        this.userId = userId;
    }
}
