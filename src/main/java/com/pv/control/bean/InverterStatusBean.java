/*
 * Holds six integer counts about inverters and stations, each behind a plain getter and setter
 * with no checks between them. Each count is zero until set, so an unset field cannot be told
 * apart from a real zero.
 */
package com.pv.control.bean;

public class InverterStatusBean {
    /**
     * abnormalCommunicationNum : 0
     * downtimeStationNum : 0
     * equipmentAbnormalNum : 1
     * inefficientSNum : 0
     * inverterNum : 3
     * onLineNum : 2
     */

    private int abnormalCommunicationNum;
    private int downtimeStationNum;
    private int equipmentAbnormalNum;
    private int inefficientSNum;
    /**
     * Nothing ties inverterNum to onLineNum or to the other counts. The sample above has 3
     * inverters and 2 online, but no code here enforces a sum, an upper bound or non-negative
     * values.
     */
    private int inverterNum;
    private int onLineNum;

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

    public int getInverterNum() {
        return inverterNum;
    }

    public void setInverterNum(int inverterNum) {
        this.inverterNum = inverterNum;
    }

    public int getEquipmentAbnormalNum() {
        return equipmentAbnormalNum;
    }

    public void setEquipmentAbnormalNum(int equipmentAbnormalNum) {
        this.equipmentAbnormalNum = equipmentAbnormalNum;
    }
}
