/*
 * Carries a single text value through the event bus; it is set once in the constructor and only
 * read after that.
 */
package com.pv.control.base;

/**
 * EventBus event. "login" asks the bill lists to reload from page 1.
 */
public class SizeMessage {

    private String message;

    public SizeMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
