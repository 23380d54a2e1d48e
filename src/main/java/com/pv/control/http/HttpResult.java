/*
 * Response envelope whose code is a String, with rows held as T and total held as a String.
 */
package com.pv.control.http;

public class HttpResult<T> {

    private String code;
    private T rows;
    private String total;

    public String getCode() {
        return code;
    }

    public HttpResult setCode(String code) {
        this.code = code;
        return this;
    }


    public T getBody() {
        return rows;
    }

    public HttpResult setBody(T rows) {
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
        // Only exactly "1" is valid, so "01" or " 1" count as invalid, and a null code throws
        // NullPointerException because equals is called on it.
        return !code.equals("1");
    }
}
