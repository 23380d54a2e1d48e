/*
 * Two read-only strings. The uuid must stay paired with the image it came with so the typed code
 * can be checked against it.
 */
package com.pv.control.bean;

/**
 * Captcha answer: a Base64 image and the uuid to send back with the code.
 */
public class ImageBean {
    private String img;
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }
}
