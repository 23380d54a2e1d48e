/*
 * Fetches the data for the overview screen and hands each result to the view. Each public method
 * builds a request object and sends it through dataHelper. The reply passes through
 * MyRxUtils.handNormalResult and is received by a MySubscriber bound to baseView. The subscription
 * is registered with addSubscribe, so the base presenter can dispose it. The calls share no state
 * except dataHelper and need no particular order. Each onNext reads baseView when the reply
 * arrives, not when the request was made.
 */
package com.pv.control.presenter;

import android.util.Log;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.AreaTypeReq;
import com.pv.control.bean.CapacityBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.bean.OverViewBean;
import com.pv.control.bean.StationIdReq;
import com.pv.control.contact.OverViewContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.DictReq;
import com.pv.control.req.NoParaReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class OverViewPresenter  extends BaseMvpPresenter<OverViewContact.IView> implements OverViewContact.Presenter {

    /**
     * Client for every request this presenter makes. It is assigned once in the constructor and
     * only read afterwards.
     */
    private DataHelper dataHelper;

    @Inject
    OverViewPresenter() {
        // Taken from the application-wide component rather than injected, so MyApplication's
        // component must exist before Dagger builds this presenter.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void overView(){
        // Takes no parameters beyond an empty NoParaReq and delivers a single OverViewBean to
        // setData.
        addSubscribe(dataHelper.overView(new NoParaReq())
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<OverViewBean>(baseView,false) {
                    @Override
                    public void onNext(OverViewBean s) {
                        baseView.setData(s);
                    }
                }));
    }

    @Override
    public void inverterStatus(){
        // Builds StationIdReq with its no-argument constructor.
        // StationDetailPresenter.inverterStatus passes an explicit station id instead.
        addSubscribe(dataHelper.inverterStatus(new StationIdReq())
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
    public void list(String area,String type ){
        // area and type go into AreaTypeReq unchanged, with no checks here. An empty or null
        // filter reaches the server as given.
        addSubscribe(dataHelper.list(new AreaTypeReq(area,type))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< ArrayList<CapacityBean>>(baseView,true) {
                    @Override
                    public void onNext(ArrayList<CapacityBean>  s) {
                        Log.d("s", "onNext: "+s);
                        baseView.setList(s);
                    }
                }));
    }
    @Override
    public void dict(){
        // Asks for the dictionary with code "gfarea", the same code SListPresenter and
        // StatisPresenter use for their setDict lists.
        addSubscribe(dataHelper.dict(new DictReq("gfarea"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber< ArrayList<DictBean>>(baseView,true) {
                    @Override
                    public void onNext(ArrayList<DictBean>  s) {
                        baseView.setDict(s);
                    }
                }));
    }


}
