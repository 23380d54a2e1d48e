/*
 * The underscore field names match the user_name and user_id keys. Only the name has a setter, and
 * user_id reads as 0 when it is absent.
 */
package com.pv.control.bean;

/**
 * An O&M staff member, for the handler filter.
 */
public class UserNameBean {
    private String user_name;
    private int user_id;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_id() {
        return user_id;
    }
}
