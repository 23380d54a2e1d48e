/*
 * Paged response envelope carrying a code, a message, a total count and the rows as T. The code
 * and body setters return this, while setMsg returns nothing and so ends a chain.
 */
package com.pv.control.http;

public class HttpListResult<T> {

    private int code;
    private String msg;
    /**
     * total has no accessor; only toString reads it, printing it quoted, e.g. total='25'.
     */
    private int total;
    private T rows;

    public int getCode() {
        return code;
    }

    public HttpListResult setCode(int code) {
        this.code = code;
        return this;
    }


    public T getBody() {
        return rows;
    }

    public HttpListResult setBody(T rows) {
        this.rows = rows;
        return this;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }

    public boolean isCodeInvalid() {
        return code != 0;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
