/*
 * Activity base that joins BaseActivity's start order with a Dagger-injected presenter. It also
 * provides the loading dialog that BaseView asks for.
 */
package com.pv.control.base;

import android.app.ProgressDialog;

import com.pv.control.dagger.component.ActivityComponent;
import com.pv.control.dagger.component.DaggerActivityComponent;

import javax.inject.Inject;

/**
 * The presenter is injected and attached before initView, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    @Inject
    protected T basePresenter;
    private ProgressDialog mLoading;

    /**
     * Must inject basePresenter, typically through getActivityComponent; otherwise attachView
     * below throws NullPointerException.
     */
    protected abstract void initInject();

    @Override
    @SuppressWarnings("unchecked")
    void beforeInit() {
        // Injection has to come before attaching, since attachView is called on the injected
        // field.
        initInject();
        basePresenter.attachView(this);
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a new component on every call, on top of MyApplication's AppComponent, which
        // exists only after the application's onCreate.
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .build();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the superclass teardown, which disposes its pending
        // requests.
        basePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
            // A touch outside does not dismiss it.
            mLoading.setCanceledOnTouchOutside(false);
        }
        mLoading.show();
    }

    @Override
    public void showWxLoading() {
        // Uses the same dialog as showLoading.
        showLoading();
    }

    @Override
    public void hideLoading() {
        // The guard makes hiding harmless when nothing is showing.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }
}
