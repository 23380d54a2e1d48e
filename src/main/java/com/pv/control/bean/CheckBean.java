/*
 * Holds one bill as read-only values, with the merchant, billing prices and customer nested as
 * child objects. Every nested class is Serializable too, which Java serialization needs before the
 * whole bill can be passed on as one Serializable object. When a nested key is absent from the
 * response, its getter returns null, so callers must check it before reading through it.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * A monthly bill with its merchant, billing prices and customer. Check status "2" can be
 * confirmed.
 */
public class CheckBean implements Serializable {
    private String id;
    private String checkName;
    private String checkNumber;
    private String settlementId;
    /**
     * The status is kept as text, so it has to be compared with equals against "2"; comparing with
     * == or treating it as a number would not match.
     */
    private String checkStatus;
    private String yearMonth;
    /**
     * A double, so an amount missing from the response reads as 0.0, and binary rounding can show
     * in the last digits unless the value is formatted.
     */
    private double totalAmount;
    private String remark;
    private GfMerchantsBean gfMerchants;
    private GfBillingBean gfBilling;
    private GfCustomerBean gfCustomer;

    public String getId() {
        return id;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public GfMerchantsBean getGfMerchants() {
        return gfMerchants;
    }

    public GfBillingBean getGfBilling() {
        return gfBilling;
    }

    public GfCustomerBean getGfCustomer() {
        return gfCustomer;
    }

    /**
     * The merchant billed.
     */
    public static class GfMerchantsBean implements Serializable {
        private String merchantsNumber;

        public String getMerchantsNumber() {
            return merchantsNumber;
        }
    }

    /**
     * Unit prices of the tip, peak and valley periods.
     */
    public static class GfBillingBean implements Serializable {
        private double tipPrice;
        private double peakPrice;
        /**
         * Gson fills fields by their exact name, so the JSON key must be velleyPrice as spelled
         * here, and renaming the field would leave the valley price at 0.0.
         */
        private double velleyPrice;

        public double getTipPrice() {
            return tipPrice;
        }

        public double getPeakPrice() {
            return peakPrice;
        }

        public double getVelleyPrice() {
            return velleyPrice;
        }
    }

    /**
     * The customer of the bill.
     */
    public static class GfCustomerBean implements Serializable {
        private String customerName;

        public String getCustomerName() {
            return customerName;
        }
    }
}
