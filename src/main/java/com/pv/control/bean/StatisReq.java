/*
 * Wraps one area string set by the constructor; there are no accessors.
 */
package com.pv.control.bean;

public class StatisReq {
    private String area;

    public StatisReq(String area) {
        this.area = area;
    }
}
