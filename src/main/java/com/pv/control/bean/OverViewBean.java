/*
 * Holds the city-wide summary as read-only values: integer status counts, double totals, and a
 * station list. Missing counts read 0 and missing totals read 0.0.
 */
package com.pv.control.bean;

import java.util.List;

/**
 * City-wide station overview: status counts and totals.
 */
public class OverViewBean {
    private int stationNum;
    private int onLineNum;
    private int abnormalCommunicationNum;
    private int equipmentAbnormalNum;
    private int downtimeStationNum;
    private int inefficientSNum;
    private double power;
    private double installedCapacityAll;
    private double dayElectricity;
    private double totalInvestment;
    private double cumulativeElectricity;
    private double cumulativeIncome;
    private int plantNum;
    /**
     * The upper-case field name means the JSON key must be exactly CO2 for Gson to fill it.
     */
    private double CO2;
    /**
     * Inside this class the name StationBean resolves to the nested class below, not to
     * com.pv.control.bean.StationBean. That nested class has no fields, so every element is read
     * as an empty object and only the list's size carries information. A null list means the key
     * was missing.
     */
    private List<StationBean> station;

    public int getStationNum() {
        return stationNum;
    }

    public int getOnLineNum() {
        return onLineNum;
    }

    public int getAbnormalCommunicationNum() {
        return abnormalCommunicationNum;
    }

    public int getEquipmentAbnormalNum() {
        return equipmentAbnormalNum;
    }

    public int getDowntimeStationNum() {
        return downtimeStationNum;
    }

    public int getInefficientSNum() {
        return inefficientSNum;
    }

    public double getPower() {
        return power;
    }

    public double getInstalledCapacityAll() {
        return installedCapacityAll;
    }

    public double getDayElectricity() {
        return dayElectricity;
    }

    public double getTotalInvestment() {
        return totalInvestment;
    }

    public double getCumulativeElectricity() {
        return cumulativeElectricity;
    }

    public double getCumulativeIncome() {
        return cumulativeIncome;
    }

    public int getPlantNum() {
        return plantNum;
    }

    public double getCO2() {
        return CO2;
    }

    public List<StationBean> getStation() {
        return station;
    }

    /**
     * A station of the overview; the screen only creates empty ones.
     */
    public static class StationBean {
    }
}
