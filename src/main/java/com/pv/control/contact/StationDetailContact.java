package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.Beanbo;
import com.pv.control.bean.ChartBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.InverterStatusBean;

import java.util.ArrayList;

public interface StationDetailContact {
    interface Presenter extends BasePresenter<IView> {
        /**
         * chart, trend and power share one parameter order: station id, start time, end time,
         * type.
         */
        void chart(String stationId, String startTime, String endTime, String type);

        void inverter(String stationId);

        void bo(String stationId);

        void trend(String stationId, String startTime, String endTime, String type);

        void power(String stationId, String startTime, String endTime, String type);
        /**
         * Unlike the other methods, this takes an area rather than a station id.
         */
        void inverterStatus(String area);

    }

    interface IView extends BaseView {
        void setBo(Beanbo beanbo);

        void setChart(ChartBean chartBean);

        void setInverterList(ArrayList<InverterBean> list);

        void setTrend(ChartBean chartBean);

        void setPower(ChartBean chartBean);
        void setStatus(InverterStatusBean inverterStatusBean);

    }
}
