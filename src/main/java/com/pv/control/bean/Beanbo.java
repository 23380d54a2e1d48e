/*
 * Wraps one list of string rows whose counts stay as text until a caller parses them.
 */
package com.pv.control.bean;

import java.util.List;

/**
 * Device counts of a station, a bare response body: rows of [title, total, n1, n2, n3].
 */
public class Beanbo {
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }
}
