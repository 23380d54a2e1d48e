/*
 * Defines the contract for an overview screen. The presenter requests a list by area and type,
 * overall data, inverter status and a dictionary, and the view has one setter for each result.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.CapacityBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.bean.OverViewBean;

import java.util.ArrayList;

public interface OverViewContact {
    interface Presenter extends BasePresenter<IView> {
        void list(String area,String type);

        void overView();

        void inverterStatus();
        void dict();

    }

    interface IView extends BaseView {
        void setList(ArrayList<CapacityBean> list);

        void setData(OverViewBean overViewBean);

        /**
         * Status arrives as the six-count InverterStatusBean, the same bean that
         * StationDetailContact's view receives.
         */
        void setStatus(InverterStatusBean inverterStatusBean);
        void setDict(ArrayList<DictBean> list);

    }
}
