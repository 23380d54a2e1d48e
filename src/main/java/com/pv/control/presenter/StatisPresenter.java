/*
 * Drives the statistics screen. statis sends two parallel requests for the same area: the summary
 * goes to setStatis and the pie data goes to setPie. dict loads the area dictionary into setDict.
 * All subscriptions go through addSubscribe with MyRxUtils.handNormalResult, and the only shared
 * state is dataHelper.
 */
package com.pv.control.presenter;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.PieBean;
import com.pv.control.bean.StatisBean;
import com.pv.control.bean.StatisReq;
import com.pv.control.contact.StatisContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.DictReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class StatisPresenter extends BaseMvpPresenter<StatisContact.IView> implements StatisContact.Presenter {

    /**
     * Client for every request. It is fetched once from the application component.
     */
    private DataHelper dataHelper;

    @Inject
    StatisPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void statis(String area ){
        // Each call builds its own StatisReq from the same area. The summary and the pie data are
        // independent, so setStatis and setPie may run in either order.
        addSubscribe(dataHelper.statis(new StatisReq(area))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<StatisBean>(baseView,true) {
                    @Override
                    public void onNext(StatisBean  s) {
                        baseView.setStatis(s);
                    }
                }));
        addSubscribe(dataHelper.statisPie(new StatisReq(area))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<PieBean>(baseView,true) {
                    @Override
                    public void onNext(PieBean  s) {
                        baseView.setPie(s);
                    }
                }));
    }

    @Override
    public void dict(){
        // Uses the "gfarea" dictionary code, the same one the other presenters request for their
        // area lists.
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
