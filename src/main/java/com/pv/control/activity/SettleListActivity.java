/*
 * Shows the items of one settlement, identified by the "id" extra, in a paged RecyclerView.
 * initData asks BillPresenter.settleList for the page at pageNum with pageSize items. Results come
 * back through setSettleListBeans, which appends them to mShowItem, refreshes the adapter and
 * tells the load-more module whether more pages exist. mCurrentState links the two: reaching the
 * end of the list requests another page only while the state is NONE, and each delivered page
 * resets it to NONE.
 */
package com.pv.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.bean.CheckBean;
import com.pv.control.bean.SettleListBean;
import com.pv.control.contact.BillContact;
import com.pv.control.presenter.BillPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettleListActivity extends BaseMvpActivity<BillPresenter> implements BillContact.IView {
    private String mId;
    private BaseLoadMoreModule mLoadMoreModule;
    private MyAdapter mMyAdapter;
    /**
     * The backing list is shared with the adapter. Pages are appended here, and the whole list is
     * passed back to the adapter after each load.
     */
    private ArrayList<SettleListBean> mShowItem = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Page numbers are 1-based and grow by one for each load-more trigger.
     */
    private int pageNum = 1;
    private LOADSTATE mCurrentState = LOADSTATE.NONE;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("结算清单");
        this.mId = getIntent().getStringExtra("id");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mMyAdapter = new MyAdapter(R.layout.item_settle, this.mShowItem);
        recyclerView.setAdapter(this.mMyAdapter);
        this.mLoadMoreModule = this.mMyAdapter.getLoadMoreModule();
        this.mLoadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The NONE check drops repeated load-more callbacks while a request is pending, so
                // pageNum is not advanced twice for one request. With pageNum at 1, the first
                // trigger sets MORE and requests page 2, and later triggers do nothing until
                // setSettleListBeans runs.
                if (SettleListActivity.this.mCurrentState == LOADSTATE.NONE) {
                    SettleListActivity.this.mCurrentState = LOADSTATE.MORE;
                    SettleListActivity.this.pageNum++;
                    SettleListActivity.this.initData();
                }
            }
        });
        this.mMyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SettleListBean bean = SettleListActivity.this.mShowItem.get(position);
                int id = view.getId();
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        this.basePresenter.settleList(this.pageNum, this.pageSize, this.mId);
    }

    @Override
    public void setList(ArrayList<CheckBean> mList) {
    }

    @Override
    public void setSettleListBeans(ArrayList<SettleListBean> mList) {
        Log.d("settle", "setSettleListBeans: " + mList.size());
        if (mCurrentState != LOADSTATE.MORE) {
            mList.size();
        }
        // Only the LOADING state clears the shown items first. A page delivered under NONE or MORE
        // is appended to what is already shown.
        if (mCurrentState == LOADSTATE.LOADING) {
            this.mShowItem.clear();
        }
        this.mShowItem.addAll(mList);
        this.mMyAdapter.setList(this.mShowItem);
        // A page shorter than pageSize means there is nothing more to load
        if (mList.size() < this.pageSize) {
            this.mLoadMoreModule.loadMoreEnd();
        } else {
            this.mLoadMoreModule.loadMoreComplete();
        }
        // The state is reset last, so the next load-more trigger is accepted.
        this.mCurrentState = LOADSTATE.NONE;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public void setBase(Basebean bean) {
    }

    /**
     * NONE means idle and MORE means a next-page request is in flight. LOADING is the state in
     * which arriving data replaces the list instead of extending it.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    /**
     * Binds one SettleListBean to each item_settle row. Registering tv11 as a child-click view
     * makes taps on the amount reach the listener set in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<SettleListBean, BaseViewHolder> implements LoadMoreModule, OnItemChildClickListener {
        public MyAdapter(int layoutResId, List<SettleListBean> data) {
            super(layoutResId, data);
            addChildClickViewIds(R.id.tv11);
        }

        @Override
        protected void convert(BaseViewHolder holder, SettleListBean item) {
            // The row title is the holder's position, so the first row shows "0".
            holder.setText(R.id.tv_title, "" + holder.getPosition());
            holder.setText(R.id.tv, item.getCustomerNumber());
            // Check types "2" and "1" each choose a bill label for tv2. Any other value sets no
            // label.
            if (item.getCheckType().equals("2")) {
                holder.setText(R.id.tv2, "消纳电量账单");
            } else if (item.getCheckType().equals("1")) {
                holder.setText(R.id.tv2, "上网电量账单");
            }
            holder.setText(R.id.tv3, item.getPowerGenerationNumber());
            holder.setText(R.id.tv4, item.getPowerGenerationName());
            holder.setText(R.id.tv5, item.getElectricityNumber());
            holder.setText(R.id.tv6, "" + item.getElectricityName());
            // Each energy cell shows quantity and price separated by a slash, so 120 and 0.8
            // become "120/0.8".
            holder.setText(R.id.tv7, item.getTipElectricity() + "/" + item.getTipPrice());
            holder.setText(R.id.tv8, item.getPeakElectricity() + "/" + item.getPeakPrice());
            holder.setText(R.id.tv9, item.getValleyElectricity() + "/" + item.getVelleyPrice());
            holder.setText(R.id.tv11, item.getTotalAmount() + "元");
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        }
    }
}
