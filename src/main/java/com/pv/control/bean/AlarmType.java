/*
 * Holds one pair of strings, a value and a label, through plain getters and setters with no checks
 * or logic of its own.
 */
package com.pv.control.bean;

public class AlarmType {
    private String dict_value;
    private String dict_label;

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }
}
