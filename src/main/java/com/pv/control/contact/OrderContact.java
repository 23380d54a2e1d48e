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
         * Eight positional strings. stationName sits between dictValue and dictValue1, so callers
         * must follow this order exactly.
         */
        void list(String dictValue,
                  String stationName,
                  String dictValue1,
                  String dictValue2,
                  String logId,
                  String startTime,
                  String endTime,
                  String createTimeStart);
        /**
         * user() and workStatus() take no filters.
         */
        void user();
        void workStatus();
    }

    interface IView extends BaseView {

        void setList(ArrayList<OrderBean> list);
        void setStatus(ArrayList<DictBean> list);
        void setUser(ArrayList<UserNameBean> list);
        void setGrade(ArrayList<GradeBean> list);
    }
}
