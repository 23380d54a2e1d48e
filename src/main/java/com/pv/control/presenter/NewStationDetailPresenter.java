/*
 * Loads the data for one station's detail screen: a summary object, inverter status, the inverter
 * list and two chart series. Each method wraps the station id in a request and forwards the
 * decoded response to a view setter. The chart methods also take a query date, a type and a device
 * id. Only bo composes handLoginResult; the others use handNormalResult. The calls share no state
 * and may run side by side.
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

public class NewStationDetailPresenter extends BaseMvpPresenter<StationDetailContact.IView> implements StationDetailContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    NewStationDetailPresenter() {
        // The helper comes from the application component at construction, which must therefore
        // exist before this presenter is built.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void bo(String id) {
        // bo composes handLoginResult rather than handNormalResult, so its response goes through a
        // different transformer from every other call in this class before reaching setBo.
        addSubscribe(dataHelper
                .bo(new IdReq(id))
                .compose(MyRxUtils.handLoginResult())
                .subscribeWith(new MySubscriber<Beanbo>(baseView, true) {
                    @Override
                    public void onNext(Beanbo data) {
                        baseView.setBo(data);
                    }
                }));
    }

    @Override
    public void inverterStatus(String id) {
        // Station-scoped calls use the single-id StationIdReq constructor, unlike the equipment
        // list, which fills every filter slot.
        addSubscribe(dataHelper
                .cusInverterStatus(new StationIdReq(id))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<InverterStatusBean>(baseView, false) {
                    @Override
                    public void onNext(InverterStatusBean data) {
                        // Logs the decoded object under the tag "s" using its toString before
                        // passing it on to the view.
                        Log.d("s", "onNext: " + data);
                        baseView.setStatus(data);
                    }
                }));
    }

    @Override
    public void inverter(String id) {
        addSubscribe(dataHelper
                .cusInverterList(new StationIdReq(id))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<InverterBean>>(baseView, false) {
                    @Override
                    public void onNext(ArrayList<InverterBean> data) {
                        Log.d("s", "onNext: " + data);
                        baseView.setInverterList(data);
                    }
                }));
    }

    @Override
    public void power(String stationId, String queryDate, String type, String deviceId) {
        // power and trend build the same ChartReq from the same four arguments and differ only in
        // the helper endpoint and in the setter, setPower or setTrend, that receives the
        // ChartBean.
        addSubscribe(dataHelper
                .cusPower(new ChartReq(stationId, queryDate, type, deviceId))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ChartBean>(baseView, false) {
                    @Override
                    public void onNext(ChartBean data) {
                        Log.d("s", "onNext: " + data);
                        baseView.setPower(data);
                    }
                }));
    }

    @Override
    public void trend(String stationId, String queryDate, String type, String deviceId) {
        addSubscribe(dataHelper
                .cusTrend(new ChartReq(stationId, queryDate, type, deviceId))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ChartBean>(baseView, false) {
                    @Override
                    public void onNext(ChartBean data) {
                        Log.d("s", "onNext: " + data);
                        baseView.setTrend(data);
                    }
                }));
    }

    @Override
    public void chart(String stationId, String queryDate, String type, String deviceId) {

    }
}
