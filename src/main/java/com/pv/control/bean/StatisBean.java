/*
 * Holds one list indexed by month position. Entries are text and may be null, so they must be
 * treated as no value before any parsing.
 */
package com.pv.control.bean;

import java.util.List;

/**
 * Settled amount of each month as text; a month without one is null.
 */
public class StatisBean {
    private List<String> amount;

    public List<String> getAmount() {
        return amount;
    }
}
