/*
 * Shows one settlement bill, received as a serialized CheckBean under the "data" extra, and lets
 * the user confirm it or open its item list. initView fills the fields once. The confirm button
 * calls BillPresenter.confirm, and the presenter answers through setBase, which hides the button
 * and posts a SizeMessage on the default EventBus. The list button hands the settlement id to
 * SettleListActivity. setList and setSettleListBeans belong to the shared BillContact view and do
 * nothing here.
 */
package com.pv.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pv.control.R;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.base.SizeMessage;
import com.pv.control.bean.CheckBean;
import com.pv.control.bean.SettleListBean;
import com.pv.control.contact.BillContact;
import com.pv.control.presenter.BillPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SettleActivity extends BaseMvpActivity<BillPresenter> implements BillContact.IView {
    private CheckBean mBean;
    private String mId;
    private TextView mTv_comfirm;
    private TextView mTv_pri;
    private TextView mTv_pri1;
    private TextView mTv_pri2;
    private TextView mTv_pri3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The extra must be present, because mBean is dereferenced just below with no null check.
        this.mBean = (CheckBean) getIntent().getSerializableExtra("data");
        initToolbar(true, true, false);
        setMyTitle("结算");
        // Kept for the list button, which forwards it as the "id" extra.
        this.mId = this.mBean.getSettlementId();
        String status = this.mBean.getCheckStatus();
        TextView mTv = findViewById(R.id.tv);
        TextView tv2 = findViewById(R.id.tv2);
        TextView tv5 = findViewById(R.id.tv5);
        TextView tv6 = findViewById(R.id.tv6);
        TextView tv7 = findViewById(R.id.tv7);
        TextView tv8 = findViewById(R.id.tv8);
        TextView tv9 = findViewById(R.id.tv9);
        TextView tv10 = findViewById(R.id.tv10);
        mTv.setText(this.mBean.getCheckNumber());
        tv2.setText(this.mBean.getCheckName());
        this.mTv_pri = findViewById(R.id.tv_pri);
        this.mTv_pri1 = findViewById(R.id.tv_pri1);
        this.mTv_pri2 = findViewById(R.id.tv_pri2);
        this.mTv_pri3 = findViewById(R.id.tv_pri3);
        // Appending "" turns each price into text for setText.
        this.mTv_pri.setText(this.mBean.getGfBilling().getTipPrice() + "");
        this.mTv_pri1.setText(this.mBean.getGfBilling().getPeakPrice() + "");
        this.mTv_pri2.setText("0.0");
        this.mTv_pri3.setText(this.mBean.getGfBilling().getVelleyPrice() + "");
        tv6.setText(this.mBean.getGfMerchants().getMerchantsNumber());
        tv7.setText(this.mBean.getGfCustomer().getCustomerName());
        this.mTv_comfirm = findViewById(R.id.tv_comfirm);
        // Confirm is shown only for status "2".
        if (status.equals("2")) {
            this.mTv_comfirm.setVisibility(View.VISIBLE);
        } else {
            this.mTv_comfirm.setVisibility(View.GONE);
        }
        tv9.setText(this.mBean.getTotalAmount() + "元");
        // Without this check, concatenating a null remark with "" would display the literal text
        // "null".
        if (this.mBean.getRemark() == null) {
            tv10.setText("");
        } else {
            tv10.setText(this.mBean.getRemark() + "");
        }
        setOnClick(new int[]{R.id.tv_list, R.id.tv_comfirm});
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_settle;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        final int id = view.getId();
        // Only the list and confirm buttons are registered. Confirm sends the bill's own id, not
        // the settlement id, together with the status "3".
        if (id != R.id.tv_comfirm) {
            if (id == R.id.tv_list) {
                startActivity(new Intent(this, SettleListActivity.class).putExtra("id", this.mId));
            }
        } else {
            this.basePresenter.confirm(this.mBean.getId(), "3");
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setBase(Basebean bean) {
        Log.d("setBase", "setBase: ");
        showTipMsg("确认成功");
        // Hiding the button after success stops the same bill from being confirmed twice from this
        // screen.
        this.mTv_comfirm.setVisibility(View.GONE);
        // Subscribers elsewhere are notified through the default EventBus, and the "login" text is
        // the payload they receive.
        EventBus.getDefault().post(new SizeMessage("login"));
    }

    @Override
    public void setList(ArrayList<CheckBean> mList) {
    }

    @Override
    public void setSettleListBeans(ArrayList<SettleListBean> mList) {
    }
}
