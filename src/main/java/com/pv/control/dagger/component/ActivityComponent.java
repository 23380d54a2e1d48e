/*
 * Declares the activity-level injection graph. Each inject overload fills the presenter field of
 * one activity type. The component can only be built on top of an AppComponent, and it may draw on
 * the bindings that AppComponent exposes. Callers build it through DaggerActivityComponent with an
 * AppComponent set, then call inject from the activity before the presenter is used.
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
import com.pv.control.dagger.module.ActivityModule;
import com.pv.control.dagger.scope.ActivityScope;

import dagger.Component;

/**
 * AppComponent is a dependency rather than a parent, so only its provision methods are reachable
 * from this graph; here that is getDataHelper. Bindings scoped with ActivityScope last as long as
 * one component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(LoginActivity loginActivity);

    /**
     * Members injection is chosen by static type, so each activity class needs its own overload.
     */
    void inject(MainActivity mainActivity);

    void inject(StationListActivity stationListActivity);

    void inject(OverViewActivity overViewActivity);

    void inject(AlarmActivity alarmActivity);

    void inject(StationDetailActivity stationDetailActivity);

    void inject(AlarmDetailActivity alarmDetailActivity);

    void inject(InverterActivity inverterActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(ResetPwdActivity resetPwdActivity);

    void inject(HisAlarmActivity hisAlarmActivity);

    void inject(OrderActivity orderActivity);

    void inject(NewStationActivity newStationActivity);

    void inject(BillActivity billActivity);

    void inject(SettleListActivity settleListActivity);

    void inject(StatisActivity statisActivity);

    void inject(SettleActivity settleActivity);

    void inject(EquipActivity equipActivity);
}
