package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for OrderActivity. It fills the inherited presenter field from the
 * supplied provider.
 */
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
    
    private final Provider<OrderPresenter> basePresenterProvider;
    
    
    public OrderActivity_MembersInjector(Provider<OrderPresenter> basePresenterProvider) {
        
        this.basePresenterProvider = basePresenterProvider;
    }
    
    public static MembersInjector<OrderActivity> create(Provider<OrderPresenter> basePresenterProvider) {
        return new OrderActivity_MembersInjector(basePresenterProvider);
    }
    
    
    /**
     * Injects the members into the instance. <p>
     * This method has <strong>NO</strong> return value (<strong>void</strong>) and takes a single parameter,
     * the instance whose members are injected.
     */
    @Override
    public void injectMembers(OrderActivity instance) {
        // Takes a new presenter from the provider on each call, and sets it through the base
        // activity's injector.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }

    
}
