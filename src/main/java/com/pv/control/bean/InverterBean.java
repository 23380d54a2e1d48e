/*
 * Holds one inverter record as read-only values, with its per-string currents as a nested list.
 * Energy and income each come in day, month, year and cumulative fields. All of these are
 * primitive doubles that read 0.0 when their key is missing. The outer class and the nested class
 * are both Serializable, so the whole record, list included, can be passed on as one Serializable
 * object.
 */
package com.pv.control.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An inverter with its energy, income and string currents. Status 1 to 5 is normal, communication
 * fault, device fault, stopped, low efficiency.
 */
public class InverterBean implements Serializable {
    private String name;
    private String serialNumber;
    private String stationName;
    private String stationId;
    private String jiancedianId;
    private String gfGatewayName;
    private String lastUpdateTime;
    private String gfGatewayId;
    /**
     * An int, so a record without this key reads as 0, which lies outside the 1 to 5 range; any
     * code that switches on this value needs a default branch.
     */
    private int inverterStatus;
    private double dayElectricity;
    private double monthElectricity;
    private double yearElectricity;
    private double cumulativeElectricity;
    private double currentPower;
    private double dayIncome;
    private double monthIncome;
    private double yearIncome;
    private double cumulativeIncome;
    /**
     * When the key is missing this stays null rather than becoming an empty list, so iterating it
     * without a null check would throw. The list order is kept exactly as received.
     */
    private List<InverterStringDataBean> inverterStringData;

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationId() {
        return stationId;
    }

    public String getJiancedianId() {
        return jiancedianId;
    }

    public String getGfGatewayName() {
        return gfGatewayName;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getGfGatewayId() {
        return gfGatewayId;
    }

    public int getInverterStatus() {
        return inverterStatus;
    }

    public double getDayElectricity() {
        return dayElectricity;
    }

    public double getMonthElectricity() {
        return monthElectricity;
    }

    public double getYearElectricity() {
        return yearElectricity;
    }

    public double getCumulativeElectricity() {
        return cumulativeElectricity;
    }

    public double getCurrentPower() {
        return currentPower;
    }

    public double getDayIncome() {
        return dayIncome;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    public double getYearIncome() {
        return yearIncome;
    }

    public double getCumulativeIncome() {
        return cumulativeIncome;
    }

    public List<InverterStringDataBean> getInverterStringData() {
        return inverterStringData;
    }

    /**
     * One PV string: its current (A) and status, 2 meaning low efficiency.
     */
    public static class InverterStringDataBean implements Serializable {
        /**
         * The current is a double and the status an int, so a string without data reads as 0.0 A
         * and status 0, neither of which is the low-efficiency value 2.
         */
        private double ipv;
        /**
         * Compared as an int against 2; any other value, including the default 0, does not count
         * as low efficiency.
         */
        private int ipvStatus;

        public double getIpv() {
            return ipv;
        }

        public int getIpvStatus() {
            return ipvStatus;
        }
    }
}
