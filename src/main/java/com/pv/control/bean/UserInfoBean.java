/*
 * Holds the signed-in user as read-only values. It is Serializable and holds only String and int
 * fields, so the whole object can be passed as one intent extra. A missing userId reads as 0.
 */
package com.pv.control.bean;

import java.io.Serializable;

/**
 * The signed-in user. Travels to MainActivity as the "data" extra; the role name picks the tabs.
 */
public class UserInfoBean implements Serializable {
    private String roleName;
    private int userId;
    private String account;
    private String area;

    public String getRoleName() {
        return roleName;
    }

    public int getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getArea() {
        return area;
    }
}
