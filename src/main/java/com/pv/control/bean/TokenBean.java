/*
 * Declares an empty class with no fields or methods.
 */
package com.pv.control.bean;

public class TokenBean {

}
