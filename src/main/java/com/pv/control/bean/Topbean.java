/*
 * Holds four double figures, day and cumulative electricity, power and installed capacity, each
 * behind a getter and setter with no validation.
 */
package com.pv.control.bean;

public class Topbean {
    /**
     * dayElectricity : 4288
     * cumulativeElectricity : 7481613
     * power : 224880
     * installedCapacityAll : 275440
     */

    private double dayElectricity;
    /**
     * These four names and types match four fields of NewHomeBean. The two classes share no type,
     * though, so nothing here converts one into the other.
     */
    private double cumulativeElectricity;
    private double power;
    private double installedCapacityAll;

    public double getDayElectricity() {
        return dayElectricity;
    }

    public void setDayElectricity(double dayElectricity) {
        this.dayElectricity = dayElectricity;
    }

    public double getCumulativeElectricity() {
        return cumulativeElectricity;
    }

    public void setCumulativeElectricity(double cumulativeElectricity) {
        this.cumulativeElectricity = cumulativeElectricity;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public double getInstalledCapacityAll() {
        return installedCapacityAll;
    }

    public void setInstalledCapacityAll(double installedCapacityAll) {
        this.installedCapacityAll = installedCapacityAll;
    }
}
