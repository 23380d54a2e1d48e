/*
 * Holds the figures of one summary snapshot: station and plant counts, energy totals, power,
 * capacity, investment and income as doubles, the same six inverter and station counts that
 * InverterStatusBean holds, and a CO2 value. Every field is plain state behind a getter and
 * setter, with no validation and no derived values. Any consistency between fields depends on
 * whoever fills the object.
 */
package com.pv.control.bean;

public class NewHomeBean {

    /**
     * stationNum : 2
     * plantNum : 0
     * cumulativeElectricity : 20224.13
     * power : 0
     * installedCapacityAll : 1400
     * totalInvestment : 0
     * cumulativeIncome : 777.92
     * dayElectricity : 1036.36
     * inverterNum : 3
     * onLineNum : 2
     * downtimeStationNum : 0
     * equipmentAbnormalNum : 1
     * inefficientSNum : 0
     * abnormalCommunicationNum : 0
     */

    private int stationNum;
    private int plantNum;
    /**
     * The energy, power, capacity and money fields are doubles, so fractional values such as the
     * sample 20224.13 keep their decimals, while the int counts hold whole numbers only.
     */
    private double cumulativeElectricity;
    private double power;
    /**
     * Nothing here computes one figure from another; installedCapacityAll, power and the
     * electricity totals are stored and returned exactly as they were set.
     */
    private double installedCapacityAll;
    private double totalInvestment;
    private double cumulativeIncome;
    private double dayElectricity;
    /**
     * These six counts repeat the fields of InverterStatusBean one for one, but the classes share
     * no type, so a change to one class is not carried over to the other.
     */
    private int inverterNum;
    private int onLineNum;
    private int downtimeStationNum;
    private int equipmentAbnormalNum;
    private int inefficientSNum;
    private int abnormalCommunicationNum;
    /**
     * CO2 is the one field not listed in the sample above. If its setter is never called, it reads
     * 0.0.
     */
    private double CO2;
    public int getInverterNum() {
        return inverterNum;
    }

    public void setInverterNum(int inverterNum) {
        this.inverterNum = inverterNum;
    }

    public int getOnLineNum() {
        return onLineNum;
    }

    public void setOnLineNum(int onLineNum) {
        this.onLineNum = onLineNum;
    }

    public int getDowntimeStationNum() {
        return downtimeStationNum;
    }

    public void setDowntimeStationNum(int downtimeStationNum) {
        this.downtimeStationNum = downtimeStationNum;
    }

    public int getInefficientSNum() {
        return inefficientSNum;
    }

    public void setInefficientSNum(int inefficientSNum) {
        this.inefficientSNum = inefficientSNum;
    }

    public int getAbnormalCommunicationNum() {
        return abnormalCommunicationNum;
    }

    public void setAbnormalCommunicationNum(int abnormalCommunicationNum) {
        this.abnormalCommunicationNum = abnormalCommunicationNum;
    }

    /**
     * The accessor names keep the upper-case field name, giving getCO2 and setCO2.
     */
    public double getCO2() {
        return CO2;
    }

    public void setCO2(double CO2) {
        this.CO2 = CO2;
    }

    public int getEquipmentAbnormalNum() {
        return equipmentAbnormalNum;
    }

    public void setEquipmentAbnormalNum(int equipmentAbnormalNum) {
        this.equipmentAbnormalNum = equipmentAbnormalNum;
    }

    public double getDayElectricity() {
        return dayElectricity;
    }

    public void setDayElectricity(double dayElectricity) {
        this.dayElectricity = dayElectricity;
    }

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public int getPlantNum() {
        return plantNum;
    }

    public void setPlantNum(int plantNum) {
        this.plantNum = plantNum;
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

    public double getTotalInvestment() {
        return totalInvestment;
    }

    public void setTotalInvestment(double totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public double getCumulativeIncome() {
        return cumulativeIncome;
    }

    public void setCumulativeIncome(double cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
    }
}
