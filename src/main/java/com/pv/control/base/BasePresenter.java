/*
 * The presenter contract: attachView once the screen is ready, and detachView when it goes away.
 */
package com.pv.control.base;

public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
