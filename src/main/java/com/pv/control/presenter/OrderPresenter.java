/*
 * Supplies the work-order screen with its order list and the choices for its filters: users,
 * grades and work statuses. The list request depends on values stored through SPUtils under the
 * keys type and id, so what is sent changes with the stored type. The other methods take no input.
 * Each result reaches the view through its own setter, and every chain is registered with
 * addSubscribe.
 */
package com.pv.control.presenter;

import com.pv.control.SPUtils;
import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.bean.UserNameBean;
import com.pv.control.contact.OrderContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;
import com.pv.control.req.DictReq;
import com.pv.control.req.OrderReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderPresenter extends BaseMvpPresenter<OrderContact.IView> implements OrderContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    OrderPresenter() {
        // Taken from the application component at construction, so that component must exist
        // before the presenter is created.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void list(String workStatus, String userId, String grade, String startTime, String endTime, String jianCeDianName, String stationName, String area) {
        // When the stored type is 2, only the work status and the stored id are sent, and every
        // other filter is ignored. A missing type defaults to 1, which sends the full filter
        // request.
        OrderReq orderReq = null;
        // The stored value is cast to int, so it must have been saved as an integer; for example,
        // with type 2 and id "42" stored, the request carries only workStatus and "42".
        if ((int) SPUtils.get(MyApplication.mContext, "type", 1) == 2) {
            String id = (String) SPUtils.get(MyApplication.mContext, "id", "");
            orderReq = new OrderReq(workStatus, id);
        } else {
            // OrderReq takes grade before userId, the reverse of this method's parameter order, so
            // keep that mapping if either signature changes.
            orderReq = new OrderReq(workStatus, grade, userId, startTime, endTime, jianCeDianName, stationName, area);
        }
        addSubscribe(dataHelper
                .orderList(orderReq)
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<OrderBean>>(baseView, true) {
                    @Override
                    public void onNext(ArrayList<OrderBean> data) {
                        baseView.setList(data);
                    }
                }));
    }

    @Override
    public void user() {
        // user() starts two separate chains, users and grades, and setUser and setGrade may arrive
        // in either order.
        addSubscribe(dataHelper
                .user()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<UserNameBean>>(baseView, false) {
                    @Override
                    public void onNext(ArrayList<UserNameBean> data) {
                        baseView.setUser(data);
                    }
                }));
        addSubscribe(dataHelper
                .grade()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<GradeBean>>(baseView, false) {
                    @Override
                    public void onNext(ArrayList<GradeBean> data) {
                        baseView.setGrade(data);
                    }
                }));
    }

    @Override
    public void workStatus() {
        // Work statuses come from the workStatus dictionary and are delivered to the view through
        // setStatus.
        addSubscribe(dataHelper
                .dict(new DictReq("workStatus"))
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<DictBean>>(baseView, false) {
                    @Override
                    public void onNext(ArrayList<DictBean> data) {
                        baseView.setStatus(data);
                    }
                }));
    }
}
