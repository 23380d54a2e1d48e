/*
 * Login form values written one at a time through setters, so a caller can build it empty and fill
 * each field; nothing here reads them back.
 */
package com.pv.control.req;

/**
 * Login request; sent as AES-encrypted JSON.
 */
public class LoginReq {
    private String username;
    private String password;
    private String code;
    private String uuid;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
