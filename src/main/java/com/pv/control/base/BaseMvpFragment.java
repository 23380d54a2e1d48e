/*
 * Fragment base that joins BaseFragment's view lifecycle with a Dagger-injected presenter and a
 * loading dialog. Attach and detach follow the fragment's view, not the fragment itself.
 */
package com.pv.control.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.pv.control.dagger.component.DaggerFragmentComponent;
import com.pv.control.dagger.component.FragmentComponent;

import javax.inject.Inject;

/**
 * The presenter is injected and attached before init, and detached with the view.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    protected T basePresenter;
    private ProgressDialog mLoading;

    /**
     * Must inject basePresenter, typically through getFragmentComponent; otherwise attachView
     * throws NullPointerException.
     */
    protected abstract void initInject();

    @Override
    @SuppressWarnings("unchecked")
    void beforeInit() {
        initInject();
        // Runs on every onViewCreated, so a tab attached again injects and attaches again.
        basePresenter.attachView(this);
    }

    /**
     * Subclasses call super.init first; the presenter is ready by then.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call and needs MyApplication's AppComponent.
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .build();
    }

    @Override
    public void onDestroyView() {
        // Detaching disposes the presenter's requests when the view goes away, for example when
        // FragmentTabHost detaches the tab.
        basePresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            // Needs an attached fragment, because getContext is null otherwise.
            mLoading = new ProgressDialog(getContext());
            mLoading.setMessage("加载中...");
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
