/*
 * Backs the billing screen with three kinds of request: a paged check list, a paged settlement
 * list and a status confirmation for one record. Each method sends a request through DataHelper,
 * passes it through a MyRxUtils transformer and forwards the result to a view setter, registering
 * the subscription with addSubscribe. No state is kept between calls, so the view may call them in
 * any order and repeat them for further pages.
 */
package com.pv.control.presenter;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.Basebean;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.CheckBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.SettleListBean;
import com.pv.control.contact.BillContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.ConfirmReq;
import com.pv.control.req.DictReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillPresenter extends BaseMvpPresenter<BillContact.IView> implements BillContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    BillPresenter() {
        // The helper comes from the application component at construction, so that component must
        // exist before this presenter is created.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void list(int current, int size) {
        // The page number and size go to the helper unchanged; nothing here checks them, so the
        // view must supply sensible paging values.
        addSubscribe(dataHelper
                .check(current, size)
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<CheckBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<CheckBean> data) {
                        baseView.setList(data);

                    }
                }));
        // A second chain asks for the checkType dictionary at the same time as the list, with no
        // ordering between the two requests.
        addSubscribe(dataHelper
                .dict(new DictReq("checkType"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {

                    }
                }));
    }

    @Override
    public void settleList(int currentPage, int size, String settlementId) {
        // The settlement id is passed to the helper along with the paging values, and the result
        // reaches the view through setSettleListBeans.
        addSubscribe(dataHelper
                .settleList(currentPage, size, settlementId)
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<SettleListBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<SettleListBean> data) {
                        baseView.setSettleListBeans(data);
                    }
                }));
    }

    @Override
    public void confirm(String id, String status) {
        // confirm composes handResult instead of handNormalResult, so the view receives a Basebean
        // through setBase rather than a typed list.
        addSubscribe(dataHelper
                .confirm(new ConfirmReq(id, status))
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<Basebean>(baseView, true) {
                    @Override
                    public void onNext(Basebean data) {
                        baseView.setBase(data);
                    }
                }));
    }
}
