/*
 * Carries two strings, an area and a date type, which are set together by the only constructor and
 * can be changed later through setters.
 */
package com.pv.control.bean;

public class AreaTypeReq {
    /**
     * area : 广东省/中山市/
     * dateType : one_month
     */

    private String area;
    private String dateType;

    /**
     * With no no-argument constructor, callers must pass both values, and either may be null
     * because nothing is checked.
     */
    public AreaTypeReq(String area,String dateType){
        this.area=area;
        this.dateType=dateType;
    }
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
