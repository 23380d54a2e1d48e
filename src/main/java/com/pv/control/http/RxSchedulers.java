package com.pv.control.http;

/**
 * Rxjava:调度器
 */
public class RxSchedulers {


}
