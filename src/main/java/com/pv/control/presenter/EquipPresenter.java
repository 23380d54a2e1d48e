/*
 * Serves the equipment screen, which lists gateways and inverters and fills its filter choices
 * from server dictionaries. The two list methods wrap their filters in a request object. The
 * dictionary methods each send a DictReq with a fixed key, except dictC, whose key comes from the
 * caller. Every result goes to its own view setter, so the view can ask for any dictionaries in
 * any order and receive each one independently. All chains use handNormalResult and are registered
 * with addSubscribe.
 */
package com.pv.control.presenter;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.StationIdReq;
import com.pv.control.contact.EquipContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.CollectReq;
import com.pv.control.req.DictReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class EquipPresenter extends BaseMvpPresenter<EquipContact.IView> implements EquipContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    EquipPresenter() {
        // Taken from the application component at construction, so that component must exist
        // before the presenter is built.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void list(String brand, String gatewayStatus, String gatewayType, String area, String gatewayName, String stationName) {
        // The six filters go to CollectReq in the same order as the parameters, and the resulting
        // list reaches the view through setList.
        addSubscribe(dataHelper
                .collectList(new CollectReq(brand, gatewayStatus, gatewayType, area, gatewayName, stationName))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<CollectListBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<CollectListBean> data) {
                        baseView.setList(data);
                    }
                }));
    }

    @Override
    public void inverterList(String brand, String inverterType, String inverterStatus, String area, String name, String stationName) {
        // The first StationIdReq slot gets an empty string and the six filters follow in parameter
        // order; the station detail presenter builds the same request type from a single id
        // instead.
        addSubscribe(dataHelper
                .inverterList(new StationIdReq("", brand, inverterType, inverterStatus, area, name, stationName))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<InverterBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<InverterBean> data) {
                        baseView.setInverterList(data);
                    }
                }));
    }

    @Override
    public void dict() {
        // The dictionary methods differ only in the key they send and the view setter that
        // receives the list, so a new dictionary follows this same pattern with its own key and
        // setter.
        addSubscribe(dataHelper
                .dict(new DictReq("gfarea"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDict(data);
                    }
                }));
    }

    @Override
    public void dictB() {
        addSubscribe(dataHelper
                .dict(new DictReq("inverterBrand"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDictB(data);
                    }
                }));
    }

    @Override
    public void dictC(String siType) {
        // dictC is the only dictionary call whose key comes from the caller; siType goes into
        // DictReq as given, and whatever list comes back is passed to setDictC.
        addSubscribe(dataHelper
                .dict(new DictReq(siType))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDictC(data);
                    }
                }));
    }

    @Override
    public void dictIs() {
        addSubscribe(dataHelper
                .dict(new DictReq("inverterStatus"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDictIs(data);
                    }
                }));
    }

    @Override
    public void dictCB() {
        addSubscribe(dataHelper
                .dict(new DictReq("gatewayBrand"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDictCb(data);
                    }
                }));
    }

    @Override
    public void dictCW() {
        addSubscribe(dataHelper
                .dict(new DictReq("sn_geteway"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDictCW(data);
                    }
                }));
    }

    @Override
    public void dictCs() {
        // dictCs and dictIs use separate keys and setters, so gateway and inverter status lists
        // stay apart even when both are requested at once.
        addSubscribe(dataHelper
                .dict(new DictReq("gatewayStatus"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setDictCs(data);
                    }
                }));
    }
}
