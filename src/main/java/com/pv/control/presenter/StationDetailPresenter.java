/*
 * Loads a station's detail screen: charts, power, trend, inverter status and list, and the bo
 * data, each delivered to its own view setter. Every request is registered with addSubscribe.
 * chart and trend also keep their latest Disposable in mChart and mTrend. Before starting a new
 * request of the same kind, they dispose the previous one, so only the most recent query can
 * update the view. The other methods do not cancel earlier calls.
 */
package com.pv.control.presenter;

import android.util.Log;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.Beanbo;
import com.pv.control.bean.ChartBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.bean.StationIdReq;
import com.pv.control.contact.StationDetailContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.ChartReq;
import com.pv.control.req.IdReq;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class StationDetailPresenter extends BaseMvpPresenter<StationDetailContact.IView> implements StationDetailContact.Presenter {

    /**
     * Client for every request. It is assigned once in the constructor.
     */
    private DataHelper dataHelper;
    /** Chart and trend requests under way; a newer one drops its late predecessor. */
    private Disposable mChart, mTrend;

    @Inject
    StationDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void chart(String stationId, String queryDate, String type, String deviceId ){
        ChartReq chartReq= new ChartReq(stationId,queryDate,type,deviceId);
        // Cancels the previous chart request so a slow earlier reply cannot overwrite a newer one.
        // For example, switching the query from a day to a month disposes the day request, and its
        // onNext never calls setChart.
        if (mChart != null) mChart.dispose();
        // The assignment inside the argument stores the new Disposable in mChart and registers it
        // with addSubscribe in one step.
        addSubscribe(mChart = dataHelper.chart(chartReq)
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ChartBean>(baseView,true) {
                    @Override
                    public void onNext(ChartBean s) {
                        baseView.setChart(s);
                    }
                }));
    }

    @Override
    public void bo(String id ){
        // The only request here that uses handLoginResult instead of handNormalResult. The reply
        // is a Beanbo passed to setBo.
        addSubscribe(dataHelper.bo(new IdReq(id))
                .compose(MyRxUtils.handLoginResult())
                .subscribeWith(new MySubscriber<Beanbo>(baseView,true) {
                    @Override
                    public void onNext(Beanbo s) {
                        baseView.setBo(s);
                    }
                }));
    }

    @Override
    public void inverterStatus(String id){
        // Unlike OverViewPresenter, this sends the station id explicitly inside StationIdReq.
        addSubscribe(dataHelper.inverterStatus(new StationIdReq(id))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<InverterStatusBean>(baseView,false) {
                    @Override
                    public void onNext(InverterStatusBean s) {
                        Log.d("s", "onNext: "+s);
                        baseView.setStatus(s);
                    }
                }));
    }

    @Override
    public void inverter(String id){
        // The reply is the station's inverter list, passed whole to setInverterList.
        addSubscribe(dataHelper.inverterList(new StationIdReq(id))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<InverterBean>>(baseView,false) {
                    @Override
                    public void onNext(ArrayList<InverterBean> s) {
                        Log.d("s", "onNext: "+s);
                        baseView.setInverterList(s);
                    }
                }));
    }

    @Override
    public void power(String stationId, String queryDate, String type, String deviceId ){
        // Earlier power requests are not disposed, so overlapping calls each reach setPower in the
        // order the server answers.
        addSubscribe(dataHelper.power(new ChartReq(stationId,queryDate,type,deviceId))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ChartBean>(baseView,false) {
                    @Override
                    public void onNext(ChartBean s) {
                        Log.d("s", "onNext: "+s);
                        baseView.setPower(s);
                    }
                }));
    }

    @Override
    public void trend(String stationId, String queryDate, String type, String deviceId ){
        ChartReq chartReq= new ChartReq(stationId,queryDate,type,deviceId);
        // Follows the same pattern as chart: the previous trend request is disposed and mTrend
        // keeps only the newest, so setTrend reflects the latest parameters.
        if (mTrend != null) mTrend.dispose();
        addSubscribe(mTrend = dataHelper.trend(chartReq)
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ChartBean>(baseView,false) {
                    @Override
                    public void onNext(ChartBean s) {
                        Log.d("s", "onNext: "+s);
                        baseView.setTrend(s);
                    }
                }));
    }

}
