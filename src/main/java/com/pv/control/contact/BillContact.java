/*
 * Defines the contract for a billing screen. The presenter pages through a list, pages through the
 * entries of one settlement id, and confirms an item by id and status. The view has one setter for
 * each kind of result.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.base.Basebean;
import com.pv.control.bean.CheckBean;
import com.pv.control.bean.SettleListBean;

import java.util.ArrayList;

public interface BillContact {
    interface Presenter extends BasePresenter<IView> {
        void list(int pageNo, int pageSize);

        void settleList(int page, int pageSize, String settlementId);

        void confirm(String id, String status);
    }

    interface IView extends BaseView {
        void setList(ArrayList<CheckBean> list);

        void setSettleListBeans(ArrayList<SettleListBean> list);

        void setBase(Basebean basebean);
    }
}
