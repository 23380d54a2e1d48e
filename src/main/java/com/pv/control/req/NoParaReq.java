package com.pv.control.req;

/**
 * Request without parameters; serialises as {}.
 */
public class NoParaReq {
}
