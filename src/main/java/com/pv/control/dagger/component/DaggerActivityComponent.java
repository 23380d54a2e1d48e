/*
 * Implements ActivityComponent by routing each public inject overload to a private helper. That
 * helper hands the activity a presenter through
 * BaseMvpActivity_MembersInjector.injectBasePresenter. The presenter factory methods take no
 * arguments, so no binding from AppComponent or ActivityModule reaches the activities, and the
 * component holds no fields. The Builder is the only way to get an instance, and its build()
 * insists on an AppComponent first.
 */
package com.pv.control.dagger.component;

import com.pv.control.MainActivity;
import com.pv.control.activity.AlarmActivity;
import com.pv.control.activity.AlarmDetailActivity;
import com.pv.control.activity.BillActivity;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.HisAlarmActivity;
import com.pv.control.activity.InverterActivity;
import com.pv.control.activity.LoginActivity;
import com.pv.control.activity.NewStationActivity;
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.OrderDetailActivity;
import com.pv.control.activity.OverViewActivity;
import com.pv.control.activity.ResetPwdActivity;
import com.pv.control.activity.SettleActivity;
import com.pv.control.activity.SettleListActivity;
import com.pv.control.activity.StationDetailActivity;
import com.pv.control.activity.StationListActivity;
import com.pv.control.activity.StatisActivity;
import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.dagger.module.ActivityModule;
import com.pv.control.presenter.AlarmPresenter_Factory;
import com.pv.control.presenter.BillPresenter_Factory;
import com.pv.control.presenter.EquipPresenter_Factory;
import com.pv.control.presenter.LoginPresenter_Factory;
import com.pv.control.presenter.OrderPresenter_Factory;
import com.pv.control.presenter.OverViewPresenter_Factory;
import com.pv.control.presenter.ResetPresenter_Factory;
import com.pv.control.presenter.SListPresenter_Factory;
import com.pv.control.presenter.StationDetailPresenter_Factory;
import com.pv.control.presenter.StatisPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The builder's contents are not read, so every instance behaves the same; the builder only
   * gates creation.
   */
  private DaggerActivityComponent(Builder builder) {}

  /**
   * Typical use is builder().appComponent(app).build(); activityModule(...) may be chained but
   * changes nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each public overload only forwards to its private helper, so changing which presenter an
   * activity gets means editing the helper, not this method.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(StationListActivity stationListActivity) {
    injectStationListActivity(stationListActivity);
  }

  @Override
  public void inject(OverViewActivity overViewActivity) {
    injectOverViewActivity(overViewActivity);
  }

  @Override
  public void inject(AlarmActivity alarmActivity) {
    injectAlarmActivity(alarmActivity);
  }

  @Override
  public void inject(StationDetailActivity stationDetailActivity) {
    injectStationDetailActivity(stationDetailActivity);
  }

  @Override
  public void inject(AlarmDetailActivity alarmDetailActivity) {
    injectAlarmDetailActivity(alarmDetailActivity);
  }

  @Override
  public void inject(InverterActivity inverterActivity) {
    injectInverterActivity(inverterActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(ResetPwdActivity resetPwdActivity) {
    injectResetPwdActivity(resetPwdActivity);
  }

  @Override
  public void inject(HisAlarmActivity hisAlarmActivity) {
    injectHisAlarmActivity(hisAlarmActivity);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    injectOrderActivity(orderActivity);
  }

  @Override
  public void inject(NewStationActivity newStationActivity) {
    injectNewStationActivity(newStationActivity);
  }

  @Override
  public void inject(BillActivity billActivity) {
    injectBillActivity(billActivity);
  }

  @Override
  public void inject(SettleListActivity settleListActivity) {
    injectSettleListActivity(settleListActivity);
  }

  @Override
  public void inject(StatisActivity statisActivity) {
    injectStatisActivity(statisActivity);
  }

  @Override
  public void inject(SettleActivity settleActivity) {
    injectSettleActivity(settleActivity);
  }

  @Override
  public void inject(EquipActivity equipActivity) {
    injectEquipActivity(equipActivity);
  }

  /**
   * Every helper below follows the same pattern: get a presenter from its factory's static method,
   * store it through the base-class injector, and return the same activity instance unchanged.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, LoginPresenter_Factory.newLoginPresenter());
    return instance;
  }

  /**
   * MainActivity is given a LoginPresenter, the same presenter type that LoginActivity receives
   * above.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, LoginPresenter_Factory.newLoginPresenter());
    return instance;
  }

  /**
   * StationListActivity receives SListPresenter, the same presenter type that four fragments get
   * in DaggerFragmentComponent.
   */
  private StationListActivity injectStationListActivity(StationListActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, SListPresenter_Factory.newSListPresenter());
    return instance;
  }

  /**
   * OverViewActivity is the only screen here that is handed OverViewPresenter.
   */
  private OverViewActivity injectOverViewActivity(OverViewActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, OverViewPresenter_Factory.newOverViewPresenter());
    return instance;
  }

  /**
   * AlarmPresenter also goes to AlarmDetailActivity, OrderDetailActivity and HisAlarmActivity, so
   * a change to its constructor or behaviour reaches all four screens.
   */
  private AlarmActivity injectAlarmActivity(AlarmActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AlarmPresenter_Factory.newAlarmPresenter());
    return instance;
  }

  /**
   * StationDetailPresenter is shared with InverterActivity and NewStationActivity.
   */
  private StationDetailActivity injectStationDetailActivity(StationDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, StationDetailPresenter_Factory.newStationDetailPresenter());
    return instance;
  }

  private AlarmDetailActivity injectAlarmDetailActivity(AlarmDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AlarmPresenter_Factory.newAlarmPresenter());
    return instance;
  }

  private InverterActivity injectInverterActivity(InverterActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, StationDetailPresenter_Factory.newStationDetailPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AlarmPresenter_Factory.newAlarmPresenter());
    return instance;
  }

  /**
   * ResetPwdActivity is the only activity given ResetPresenter.
   */
  private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, ResetPresenter_Factory.newResetPresenter());
    return instance;
  }

  private HisAlarmActivity injectHisAlarmActivity(HisAlarmActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AlarmPresenter_Factory.newAlarmPresenter());
    return instance;
  }

  /**
   * OrderActivity gets OrderPresenter, the same type that OrderFragment receives in the fragment
   * component.
   */
  private OrderActivity injectOrderActivity(OrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, OrderPresenter_Factory.newOrderPresenter());
    return instance;
  }

  private NewStationActivity injectNewStationActivity(NewStationActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, StationDetailPresenter_Factory.newStationDetailPresenter());
    return instance;
  }

  /**
   * BillPresenter serves BillActivity, SettleListActivity and SettleActivity, as well as
   * QiyeHomeFragment.
   */
  private BillActivity injectBillActivity(BillActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BillPresenter_Factory.newBillPresenter());
    return instance;
  }

  private SettleListActivity injectSettleListActivity(SettleListActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BillPresenter_Factory.newBillPresenter());
    return instance;
  }

  /**
   * StatisActivity is the only consumer of StatisPresenter.
   */
  private StatisActivity injectStatisActivity(StatisActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, StatisPresenter_Factory.newStatisPresenter());
    return instance;
  }

  private SettleActivity injectSettleActivity(SettleActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BillPresenter_Factory.newBillPresenter());
    return instance;
  }

  /**
   * EquipPresenter is shared with EquipFragment.
   */
  private EquipActivity injectEquipActivity(EquipActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, EquipPresenter_Factory.newEquipPresenter());
    return instance;
  }

  /**
   * Holds the one required dependency; the private constructor means instances come only from
   * DaggerActivityComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException that names the missing type when appComponent(...)
     * was never called; the result is returned typed as the interface.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Passing null still throws NullPointerException here, even though the module is otherwise
      // discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected at this call instead of at build(); a later call replaces an earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
