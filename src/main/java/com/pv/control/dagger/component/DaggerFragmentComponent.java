/*
 * Implements FragmentComponent the same way the activity component works. Each inject overload
 * forwards to a private helper, which gets a presenter from a no-argument factory method and
 * stores it through BaseMvpFragment_MembersInjector.injectBasePresenter. No state is kept, and
 * nothing from AppComponent or FragmentModule is used during injection. Instances come only from
 * the Builder, whose build() requires an AppComponent.
 */
package com.pv.control.dagger.component;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.dagger.module.FragmentModule;
import com.pv.control.fragment.EquipFragment;
import com.pv.control.fragment.HomeFragment;
import com.pv.control.fragment.ListFragment;
import com.pv.control.fragment.NewHomeFragment;
import com.pv.control.fragment.OrderFragment;
import com.pv.control.fragment.QiyeHomeFragment;
import com.pv.control.fragment.StationFragment;
import com.pv.control.fragment.YWHomeFragment;
import com.pv.control.presenter.BillPresenter_Factory;
import com.pv.control.presenter.EquipPresenter_Factory;
import com.pv.control.presenter.NewStationDetailPresenter_Factory;
import com.pv.control.presenter.OrderPresenter_Factory;
import com.pv.control.presenter.SListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Builder contents are ignored once the required-dependency check in build() has passed.
   */
  private DaggerFragmentComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Public overloads only forward; the presenter a fragment receives is decided in the matching
   * private helper.
   */
  @Override
  public void inject(EquipFragment fragment) {
    injectEquipFragment(fragment);
  }

  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragment(fragment);
  }

  @Override
  public void inject(YWHomeFragment fragment) {
    injectYWHomeFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ListFragment fragment) {
    injectListFragment(fragment);
  }

  @Override
  public void inject(NewHomeFragment fragment) {
    injectNewHomeFragment(fragment);
  }

  @Override
  public void inject(QiyeHomeFragment fragment) {
    injectQiyeHomeFragment(fragment);
  }

  @Override
  public void inject(StationFragment fragment) {
    injectStationFragment(fragment);
  }

  /**
   * EquipFragment and EquipActivity both receive EquipPresenter.
   */
  private EquipFragment injectEquipFragment(EquipFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, EquipPresenter_Factory.newEquipPresenter());
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, OrderPresenter_Factory.newOrderPresenter());
    return instance;
  }

  /**
   * SListPresenter goes to four fragments here (YWHomeFragment, HomeFragment, ListFragment and
   * NewHomeFragment) as well as to StationListActivity, so a change to it reaches all of those
   * screens.
   */
  private YWHomeFragment injectYWHomeFragment(YWHomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, SListPresenter_Factory.newSListPresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, SListPresenter_Factory.newSListPresenter());
    return instance;
  }

  private ListFragment injectListFragment(ListFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, SListPresenter_Factory.newSListPresenter());
    return instance;
  }

  private NewHomeFragment injectNewHomeFragment(NewHomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, SListPresenter_Factory.newSListPresenter());
    return instance;
  }

  /**
   * QiyeHomeFragment shares BillPresenter with the billing and settlement activities.
   */
  private QiyeHomeFragment injectQiyeHomeFragment(QiyeHomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, BillPresenter_Factory.newBillPresenter());
    return instance;
  }

  /**
   * StationFragment is the only consumer of NewStationDetailPresenter, which is separate from the
   * StationDetailPresenter used by the station activities.
   */
  private StationFragment injectStationFragment(StationFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, NewStationDetailPresenter_Factory.newNewStationDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws an IllegalStateException naming the AppComponent type if appComponent(...) was not
     * called first.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module still triggers NullPointerException even though it is discarded.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Null is refused immediately, and repeated calls keep the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
