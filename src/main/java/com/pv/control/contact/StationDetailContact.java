/*
 * Defines the contract for a station detail screen. All six presenter requests take a station id
 * first. The view receives chart, trend and power results as the same ChartBean type, along with a
 * Beanbo, an inverter list and inverter status counts.
 */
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
         * chart, trend and power share one parameter order: station id, query date, type,
         * device id.
         */
        void chart(String stationId, String queryDate, String type, String deviceId);

        void inverter(String stationId);

        void bo(String stationId);

        void trend(String stationId, String queryDate, String type, String deviceId);

        void power(String stationId, String queryDate, String type, String deviceId);
        void inverterStatus(String stationId);

    }

    interface IView extends BaseView {
        void setBo(Beanbo beanbo);

        /**
         * setChart, setTrend and setPower all take ChartBean, so the type alone does not show
         * which request a value answers.
         */
        void setChart(ChartBean chartBean);

        void setInverterList(ArrayList<InverterBean> list);

        void setTrend(ChartBean chartBean);

        void setPower(ChartBean chartBean);
        void setStatus(InverterStatusBean inverterStatusBean);

    }
}
