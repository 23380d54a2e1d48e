/*
 * Defines the contract for an order screen. The presenter requests an order list filtered by eight
 * strings, a user list and work statuses. The view receives orders, status dictionary entries,
 * user names and grades.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.bean.UserNameBean;

import java.util.ArrayList;

public interface OrderContact {
    interface Presenter extends BasePresenter<IView> {
        /**
         * Eight positional strings. userId sits between workStatus and grade, so callers
         * must follow this order exactly.
         */
        void list(String workStatus,
                  String userId,
                  String grade,
                  String startTime,
                  String endTime,
                  String jianCeDianName,
                  String stationName,
                  String area);
        void user();
        void workStatus();
    }

    interface IView extends BaseView {

        void setList(ArrayList<OrderBean> list);
        void setStatus(ArrayList<DictBean> list);
        void setUser(ArrayList<UserNameBean> list);
        /**
         * setGrade has no presenter request of the same name; the view has four setters against
         * three presenter requests.
         */
        void setGrade(ArrayList<GradeBean> list);
    }
}
