/*
 * Holds one collector record as read-only values filled from JSON. The text fields stay null when
 * their key is missing.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * A data collector (gateway). Status 0 is offline, 1 online, anything else alarm.
 */
public class CollectListBean implements Serializable {
    private String gatewayId;
    private String gatewayName;
    private String serialNumber;
    private String communicationMode;
    private String stationName;
    private String lastUpdateTime;
    private String brand;
    /**
     * An int, so a record without this key reads as 0 and falls under the offline case. The field
     * name keeps the capital W, and Gson matches keys by exact field name.
     */
    private int gateWayStatus;

    public String getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getCommunicationMode() {
        return communicationMode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getBrand() {
        return brand;
    }

    public int getGateWayStatus() {
        return gateWayStatus;
    }
}
