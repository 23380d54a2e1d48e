/*
 * Holds one dictionary type, set only through the constructor.
 */
package com.pv.control.req;

/**
 * Dictionary request by dictionary type.
 */
public class DictReq {
    private String dictType;

    public DictReq(String dictType) {
        this.dictType = dictType;
    }
}
