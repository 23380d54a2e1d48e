/*
 * Sent as an object with a single area field; a null area is left out of the JSON.
 */
package com.pv.control.req;

/**
 * Request for one area (a slash-separated path).
 */
public class AreaReq {
    private String area;

    public AreaReq(String area) {
        this.area = area;
    }
}
