/*
 * Wraps a single id, set only through the constructor.
 */
package com.pv.control.req;

/**
 * Request for one id.
 */
public class IdReq {
    private String id;

    public IdReq(String id) {
        this.id = id;
    }
}
