/*
 * Holds one settlement line as read-only values. Each of the tip, peak and valley periods has its
 * own electricity and price pair, and there is also a total.
 */
package com.pv.control.bean;

/**
 * One settlement line of a bill. Check type "1" is a grid-feed bill, "2" a consumption bill.
 */
public class SettleListBean {
    private String customerNumber;
    /**
     * Kept as text, so it has to be compared with equals against "1" or "2".
     */
    private String checkType;
    private String powerGenerationNumber;
    private String powerGenerationName;
    private String electricityNumber;
    private String electricityName;
    /**
     * The tip, peak and valley pairs are separate doubles that each read 0.0 when missing. The
     * total is taken from the response and is not computed from these pairs in this class.
     */
    private double tipElectricity;
    private double tipPrice;
    private double peakElectricity;
    private double peakPrice;
    private double valleyElectricity;
    /**
     * The two valley fields use different spellings, valleyElectricity and velleyPrice, and each
     * must match its own JSON key exactly or it stays at 0.0.
     */
    private double velleyPrice;
    /**
     * Read as sent; nothing here checks it against the sum of the per-period electricity and price
     * pairs.
     */
    private double totalAmount;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getPowerGenerationNumber() {
        return powerGenerationNumber;
    }

    public String getPowerGenerationName() {
        return powerGenerationName;
    }

    public String getElectricityNumber() {
        return electricityNumber;
    }

    public String getElectricityName() {
        return electricityName;
    }

    public double getTipElectricity() {
        return tipElectricity;
    }

    public double getTipPrice() {
        return tipPrice;
    }

    public double getPeakElectricity() {
        return peakElectricity;
    }

    public double getPeakPrice() {
        return peakPrice;
    }

    public double getValleyElectricity() {
        return valleyElectricity;
    }

    public double getVelleyPrice() {
        return velleyPrice;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
