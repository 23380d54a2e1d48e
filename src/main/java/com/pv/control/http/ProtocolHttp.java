/*
 * Holds the server base address and relative endpoint paths as interface constants, which are
 * implicitly public static final.
 */
package com.pv.control.http;

public interface ProtocolHttp {

     String HOST = "https://192.168.20.187:6002";
     String login = "/appLogin";
     String projectList = "/projectPlan/list";
     String project = "/projectPlan/getPlanAndRecordByPlanId";
     String build = "/buildRecord/add";
     String verify = "/buildTower/verifyTower";
     String saveUnit = "/buildUnit/save";
     String saveTower = " /buildTower/save";
     String upPic = "/buildTower/updatePic";



}
