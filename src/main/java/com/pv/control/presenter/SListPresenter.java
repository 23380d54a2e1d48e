/*
 * Feeds the station list screen. list sends two requests for the same area: the station list goes
 * to setList and the top summary goes to setTop. dict loads the area and station-status
 * dictionaries in parallel. notice and newHome each make one request. Every subscription is
 * registered with addSubscribe, and replies update their own view setter in whatever order they
 * arrive. No request waits for another.
 */
package com.pv.control.presenter;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;
import com.pv.control.contact.SListContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.AreaReq;
import com.pv.control.req.DictReq;
import com.pv.control.req.NoParaReq;
import com.pv.control.req.StationListReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class SListPresenter extends BaseMvpPresenter<SListContact.IView> implements SListContact.Presenter {

    /**
     * Client for every request here. It is assigned once in the constructor from the application
     * component.
     */
    private DataHelper dataHelper;

    @Inject
    SListPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void list(String area,String stationStatus,String stationName ){
        // stationStatus and stationName filter only the station list. area is also reused for the
        // top request below.
        addSubscribe(dataHelper.stationList(new StationListReq(area,stationStatus,stationName))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< ArrayList<StationBean>>(baseView,true) {
                    @Override
                    public void onNext(ArrayList<StationBean>  s) {
                        baseView.setList(s);
                    }
                }));
        // This is a separate subscription, not chained to the list request. setTop and setList can
        // therefore fire in either order.
        addSubscribe(dataHelper.top(new AreaReq(area))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< Topbean>(baseView,true) {
                    @Override
                    public void onNext(Topbean  s) {
                        baseView.setTop(s);
                    }
                }));
    }

    @Override
    public void notice( ){
        // Sends an empty NoParaReq and hands the returned list of strings to setNotice.
        addSubscribe(dataHelper.notice(new NoParaReq())
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< ArrayList<String> >(baseView,true) {
                    @Override
                    public void onNext(ArrayList<String>  s) {
                        baseView.setNotice(s);
                    }
                }));
    }

    @Override
    public void dict(){
        // Two independent lookups: "gfarea" fills setDict and "stationStatus" fills setStatusDict.
        // Each code must match the server's dictionary key, or that list does not load.
        addSubscribe(dataHelper.dict(new DictReq("gfarea"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< ArrayList<DictBean>>(baseView,true) {
                    @Override
                    public void onNext(ArrayList<DictBean>  s) {
                        baseView.setDict(s);
                    }
                }));
        // Sent right after the area lookup without waiting for it, so the status list may arrive
        // first.
        addSubscribe(dataHelper.dict(new DictReq("stationStatus"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< ArrayList<DictBean>>(baseView,true) {
                    @Override
                    public void onNext(ArrayList<DictBean>  s) {
                        baseView.setStatusDict(s);
                    }
                }));
    }

    @Override
    public void newHome(String area){
        // Loads NewHomeBean for the given area through its own AreaReq and delivers it to
        // setNewHome.
        addSubscribe(dataHelper.newHome(new AreaReq(area))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< NewHomeBean>(baseView,true) {
                    @Override
                    public void onNext(NewHomeBean  s) {
                        baseView.setNewHome(s);
                    }
                }));
    }

}
