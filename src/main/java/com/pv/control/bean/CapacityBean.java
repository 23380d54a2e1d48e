/*
 * Pairs a station name with one float figure; float keeps only about seven significant digits.
 */
package com.pv.control.bean;

/**
 * A station's daily output per installed kW, for the ranking bars.
 */
public class CapacityBean {
    private String name;
    private float dayPerCapacity;

    public String getName() {
        return name;
    }

    public float getDayPerCapacity() {
        return dayPerCapacity;
    }
}
