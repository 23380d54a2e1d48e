/*
 * Carries a numeric result code together with its message as an unchecked exception, so it can
 * pass through stream callbacks without being declared.
 */
package com.pv.control.http;

/**
 * A result whose code is not 200; MySubscriber turns the code into a tip.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        // The message also goes to the superclass, so getMessage and getMsg return the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
