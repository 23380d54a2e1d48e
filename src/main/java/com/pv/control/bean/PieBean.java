/*
 * Holds three integer counters, each behind a getter and setter and zero until set. Nothing
 * relates the three to each other or checks that they are non-negative.
 */
package com.pv.control.bean;

public class PieBean {
    /**
     * beenSettled : 0
     * hasBeenSubmit : 0
     * takeSubmit : 0
     */

    private int beenSettled;
    private int hasBeenSubmit;
    private int takeSubmit;

    public int getBeenSettled() {
        return beenSettled;
    }

    public void setBeenSettled(int beenSettled) {
        this.beenSettled = beenSettled;
    }

    public int getHasBeenSubmit() {
        return hasBeenSubmit;
    }

    public void setHasBeenSubmit(int hasBeenSubmit) {
        this.hasBeenSubmit = hasBeenSubmit;
    }

    public int getTakeSubmit() {
        return takeSubmit;
    }

    public void setTakeSubmit(int takeSubmit) {
        this.takeSubmit = takeSubmit;
    }
}
