/*
 * Holds six filters set only through the constructor; the default Gson leaves null fields out of
 * the JSON, while an empty string is still sent.
 */
package com.pv.control.req;

/**
 * Collector list filters; empty or null means no filter.
 */
public class CollectReq {
    private String brand;
    private String gatewayStatus;
    private String gatewayType;
    private String area;
    private String gatewayName;
    private String stationName;

    /**
     * All six parameters are Strings, so the argument order must follow this signature exactly; a
     * swapped pair compiles and sends values under the wrong keys.
     */
    public CollectReq(String brand, String gatewayStatus, String gatewayType, String area, String gatewayName, String stationName) {
        this.brand = brand;
        this.gatewayStatus = gatewayStatus;
        this.gatewayType = gatewayType;
        this.area = area;
        this.gatewayName = gatewayName;
        this.stationName = stationName;
    }
}
