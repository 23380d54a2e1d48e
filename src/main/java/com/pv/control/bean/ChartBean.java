/*
 * Holds one series as parallel lists: the x label at index i belongs with the y text at index i,
 * so both lists are read by the same index.
 */
package com.pv.control.bean;

import java.util.List;

/**
 * One trend series: x labels, y values as text (null for no value) and the series name.
 */
public class ChartBean {
    private List<String> xdata;
    private List<String> ydata;
    private String remark;

    public List<String> getXdata() {
        return xdata;
    }

    public List<String> getYdata() {
        return ydata;
    }

    public String getRemark() {
        return remark;
    }
}
