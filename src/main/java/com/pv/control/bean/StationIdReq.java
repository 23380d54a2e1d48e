/*
 * Carries up to seven string filters, one of them a station id. Which fields get values depends on
 * which of the five constructors is used, and any field a constructor does not take stays null.
 * Only stationId has a getter and setter, so the other six can be set only at construction.
 */
package com.pv.control.bean;

public class StationIdReq {
    private String stationId;
    private String brand;
    private String inverterType;
    private String inverterStatus;
    private String area;
    private String name;
    private String stationName;

    public StationIdReq(String stationId, String brand, String inverterType, String inverterStatus, String area, String name, String stationName) {
        this.stationId = stationId;
        this.brand = brand;
        this.inverterType = inverterType;
        this.inverterStatus = inverterStatus;
        this.area = area;
        this.name = name;
        this.stationName = stationName;
    }

    /**
     * Sets the first five filters and leaves name and stationName null.
     */
    public StationIdReq(String stationId, String brand, String inverterType, String inverterStatus, String area) {
        this.stationId = stationId;
        this.brand = brand;
        this.inverterType = inverterType;
        this.inverterStatus = inverterStatus;
        this.area = area;
    }

    /**
     * Leaves every field null until setStationId is called.
     */
    public StationIdReq() {
    }

    public StationIdReq(String stationId) {
        this.stationId = stationId;
    }
    /**
     * Sets only stationId and brand, so the other five fields stay null.
     */
    public StationIdReq(String stationId,String brand) {
        this.stationId = stationId;
        this.brand=brand;
    }
    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }


}
