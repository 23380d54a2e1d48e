/*
 * Carries a bill id and the status it should take; both are set once, in the constructor.
 */
package com.pv.control.req;

/**
 * Bill confirmation: the bill id and its new status.
 */
public class ConfirmReq {
    private String id;
    private String status;

    public ConfirmReq(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
