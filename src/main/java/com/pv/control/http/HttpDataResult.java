/*
 * Generic response envelope holding a numeric code, a message and a payload of type T, with
 * setters that return this for chaining.
 */
package com.pv.control.http;

public class HttpDataResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public HttpDataResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public HttpDataResult setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public T getBody() {
        return data;
    }

    public HttpDataResult setBody(T rows) {
        this.data = rows;
        return this;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Returns false only for code 0; any other value, such as 200, gives true.
     */
    public boolean isCodeInvalid() {
        return code != 0;
    }
}
