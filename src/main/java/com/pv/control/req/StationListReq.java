/*
 * Three station filters (area, status and name) are all set at once by the only constructor, and
 * nothing here changes them afterwards.
 */
package com.pv.control.req;

/**
 * Station list filters; empty or null means no filter.
 */
public class StationListReq {
    private String area;
    private String stationStatus;
    private String stationName;

    public StationListReq(String area, String stationStatus, String stationName) {
        this.area = area;
        this.stationStatus = stationStatus;
        this.stationName = stationName;
    }
}
