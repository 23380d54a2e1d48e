/*
 * Drives the alarm screen: each public method builds a request, sends it through the shared
 * DataHelper, passes the response through a MyRxUtils transformer and hands the result to a
 * matching view setter. Every subscription is handed to addSubscribe from the base presenter, so
 * its lifetime follows whatever that base class does with it. The presenter keeps no state between
 * calls, so the view may call them in any order, and results arrive only through the view setters,
 * never as return values.
 */
package com.pv.control.presenter;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.Basebean;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.contact.AlarmContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.AlarmReq;
import com.pv.control.req.NoParaReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class AlarmPresenter extends BaseMvpPresenter<AlarmContact.IView> implements AlarmContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    AlarmPresenter() {
        // The helper is fetched from the application component when the presenter is built rather
        // than injected, so the application's component must already exist whenever the injector
        // constructs this presenter.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void list(String grade, String alarmType, String stationName, String checkPointName, String startTime, String endTime, String area) {
        // All seven filters go into one AlarmReq in the order they were received, and the decoded
        // list reaches the view only through setAlarm.
        addSubscribe(dataHelper
                .alarmList(new AlarmReq(grade, alarmType, stationName, checkPointName, startTime, endTime, area))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<AlarmBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<AlarmBean> data) {
                        baseView.setAlarm(data);
                    }
                }));
    }

    @Override
    public void type() {
        addSubscribe(dataHelper.type(new NoParaReq())
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<AlarmType>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<AlarmType> data) {
                        baseView.setType(data);
                    }
                }));
        // type() starts two separate chains, alarm types and grades, with no ordering between
        // them, so setType and setGrade may be called in either order.
        addSubscribe(dataHelper.grade()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<GradeBean>>(baseView, false) {
                    @Override
                    public void onNext(ArrayList<GradeBean> data) {
                        baseView.setGrade(data);
                    }
                }));
    }

    @Override
    public void edit(OrderBean orderBean) {
        // Unlike the list calls, edit composes handResult, so onNext receives a Basebean rather
        // than a typed list, and the view decides what to do with it.
        addSubscribe(dataHelper.edit(orderBean)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<Basebean>(baseView, true) {
                    @Override
                    public void onNext(Basebean data) {
                        baseView.setEdit(data);
                    }
                }));
    }
}
