/*
 * Has setters only, with no getters; its values are read only when the object is serialized to
 * JSON.
 */
package com.pv.control.bean;

/**
 * New password request; sent as AES-encrypted JSON.
 */
public class ResetReq {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
