/*
 * Holds four text values set only through the constructor; the default Gson leaves out any that
 * are null.
 */
package com.pv.control.req;

/**
 * Trend request of a station or device; queryDate is yyyy-MM-dd, yyyy-MM or yyyy after type.
 */
public class ChartReq {
    private String stationId;
    private String queryDate;
    private String type;
    private String deviceId;

    /**
     * All four parameters are Strings, so swapping stationId and deviceId, or queryDate and type,
     * still compiles but sends wrong keys.
     */
    public ChartReq(String stationId, String queryDate, String type, String deviceId) {
        this.stationId = stationId;
        this.queryDate = queryDate;
        this.type = type;
        this.deviceId = deviceId;
    }
}
