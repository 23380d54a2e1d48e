/*
 * Holds a station's display figures as read-only values. There are no setters or constructor
 * arguments, so the fields are filled by field-level deserialization such as Gson's.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * A station bound to an enterprise account, shown on the enterprise home page.
 */
public class Account implements Serializable {
    private String id;
    private String name;
    private double installedCapacity;
    private double dayPower;
    private double dayPerCapacity;
    private double dayElectricity;
    /**
     * The figures are primitive doubles, so a key missing from the response reads as 0.0 rather
     * than as absent, and a missing figure cannot be told from a real zero.
     */
    private double cumulativeElectricity;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getInstalledCapacity() {
        return installedCapacity;
    }

    public double getDayPower() {
        return dayPower;
    }

    public double getDayPerCapacity() {
        return dayPerCapacity;
    }

    public double getDayElectricity() {
        return dayElectricity;
    }

    public double getCumulativeElectricity() {
        return cumulativeElectricity;
    }
}
