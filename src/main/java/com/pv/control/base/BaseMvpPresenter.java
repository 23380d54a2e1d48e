/*
 * Shared presenter base. It holds the attached view for subclasses and collects every request
 * Disposable in one CompositeDisposable, which detachView disposes.
 */
package com.pv.control.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the view and every request started through addSubscribe; detachView disposes them, so no
 * result reaches a destroyed screen.
 */
public class BaseMvpPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V baseView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        // Subclasses call back into the screen through baseView.
        this.baseView = view;
    }

    @Override
    public void detachView() {
        // In RxJava a disposed CompositeDisposable disposes any disposable added later straight
        // away.
        mCompositeDisposable.dispose();
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
