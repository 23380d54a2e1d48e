/*
 * The field names keep the underscore form so that Gson matches them to the dict_label and
 * dict_value keys by name. Only the label can be replaced, through its setter.
 */
package com.pv.control.bean;

/**
 * An alarm grade from the dictionary.
 */
public class GradeBean {
    private String dict_label;
    private String dict_value;

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public String getDict_value() {
        return dict_value;
    }
}
