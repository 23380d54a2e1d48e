/*
 * A bean that holds one message string and is filled from a server reply.
 */
package com.pv.control.base;

/**
 * Result of calls that answer with a message only; MyRxUtils.handResult puts the server msg here.
 */
public class Basebean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
