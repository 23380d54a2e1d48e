/*
 * Holds one station record as read-only values filled from JSON. It combines text details about
 * the project, roof and contacts with double figures for energy, capacity and income. It is
 * Serializable and its fields are only Strings and doubles, so the whole record can be passed on
 * as one Serializable object. Every field is matched by its exact name, so odd spellings must be
 * kept for the keys to fill them. A missing text reads null and a missing figure reads 0.0.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * A power station with its figures and project details. Status "1" to "4" is normal, communication
 * fault, device fault, stopped; anything else is low efficiency.
 */
public class StationBean implements Serializable {
    /**
     * id and stationId are separate keys and both are kept; one cannot stand in for the other.
     */
    private String id;
    private String stationId;
    private String name;
    /**
     * A picture name, joined with HttpModule.BASE_URL to form the image address; null when the
     * station has no picture key.
     */
    private String picName;
    private String address;
    private String propertyOwnerUnit;
    /**
     * Kept as text, so it has to be compared with equals against "1" to "4"; null and every other
     * value fall into the low-efficiency case.
     */
    private String stationStatus;
    private String projectName;
    private String deliveryUnit;
    private String deliveryDate;
    private String roofOwnerUnit;
    /**
     * rootForm and rootBuildDate keep their spelling as they stand because Gson fills fields by
     * exact key name.
     */
    private String rootForm;
    private String rootBuildDate;
    /**
     * isSamePepole and isformalities are text, not booleans, so their values are shown or compared
     * as the strings the server sends.
     */
    private String isSamePepole;
    private String isformalities;
    private String operationMode;
    private String rate;
    private String cooperationMode;
    /**
     * Gson reads the field name, so the key is ePriceDiscount even though the getter is named
     * getEPriceDiscount.
     */
    private String ePriceDiscount;
    private String electricityType;
    private String buildCycle;
    private String runContact;
    /**
     * The phone is kept as text, so any leading zeros and symbols survive.
     */
    private String runContactPhone;
    private String investmentPeople;
    /**
     * Already formatted as text by the server; nothing here parses it into a date.
     */
    private String buildStationTimeStr;
    /**
     * The energy, capacity, area and money figures are primitive doubles that read 0.0 when
     * missing, so a zero capacity has to be guarded before anything divides by it.
     */
    private double dayElectricity;
    private double monthElectricity;
    private double yearElectricity;
    private double cumulativeElectricity;
    private double dayPower;
    private double installedCapacity;
    private double dayPerCapacity;
    private double dayAverageHours;
    private double rootArea;
    private double investmentAmount;
    private double unitPrice;
    private double dayIncome;
    private double monthIncome;
    private double yearIncome;
    /**
     * Cumulative income is read as sent and is not summed from the day, month and year fields in
     * this class.
     */
    private double cumulativeIncome;

    public String getId() {
        return id;
    }

    public String getStationId() {
        return stationId;
    }

    public String getName() {
        return name;
    }

    public String getPicName() {
        return picName;
    }

    public String getAddress() {
        return address;
    }

    public String getPropertyOwnerUnit() {
        return propertyOwnerUnit;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDeliveryUnit() {
        return deliveryUnit;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getRoofOwnerUnit() {
        return roofOwnerUnit;
    }

    public String getRootForm() {
        return rootForm;
    }

    public String getRootBuildDate() {
        return rootBuildDate;
    }

    public String getIsSamePepole() {
        return isSamePepole;
    }

    public String getIsformalities() {
        return isformalities;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getRate() {
        return rate;
    }

    public String getCooperationMode() {
        return cooperationMode;
    }

    public String getEPriceDiscount() {
        return ePriceDiscount;
    }

    public String getElectricityType() {
        return electricityType;
    }

    public String getBuildCycle() {
        return buildCycle;
    }

    public String getRunContact() {
        return runContact;
    }

    public String getRunContactPhone() {
        return runContactPhone;
    }

    public String getInvestmentPeople() {
        return investmentPeople;
    }

    public String getBuildStationTimeStr() {
        return buildStationTimeStr;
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

    public double getDayPower() {
        return dayPower;
    }

    public double getInstalledCapacity() {
        return installedCapacity;
    }

    public double getDayPerCapacity() {
        return dayPerCapacity;
    }

    public double getDayAverageHours() {
        return dayAverageHours;
    }

    public double getRootArea() {
        return rootArea;
    }

    public double getInvestmentAmount() {
        return investmentAmount;
    }

    public double getUnitPrice() {
        return unitPrice;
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
}
