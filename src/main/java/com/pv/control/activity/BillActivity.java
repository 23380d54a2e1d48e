/*
 * Shows a paged list of bills in a RecyclerView and opens SettleActivity with the tapped bill.
 * Pages are fetched through the injected presenter's list call, which hands results back in
 * setList. The private LOADSTATE value is shared by the load-more listener, the EventBus handler
 * and setList, and it decides whether a page is appended or replaces the list. A "login"
 * SizeMessage restarts from page one, and scrolling to the end requests the next page while no
 * other load is marked as pending.
 */
package com.pv.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.base.SizeMessage;
import com.pv.control.bean.CheckBean;
import com.pv.control.bean.SettleListBean;
import com.pv.control.contact.BillContact;
import com.pv.control.presenter.BillPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillActivity extends BaseMvpActivity<BillPresenter> implements BillContact.IView {
    private MyAdapter mMyAdapter;
    /**
     * Backing list shared with the adapter; setList appends to it or clears it, and the item click
     * reads the tapped entry from it by position.
     */
    private ArrayList<CheckBean> mShowItem = new ArrayList<>();
    private BaseLoadMoreModule mLoadMoreModule;

    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("账单列表");
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyAdapter = new MyAdapter(R.layout.item_bill, mShowItem));

        mLoadMoreModule = mMyAdapter.getLoadMoreModule();
        mLoadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A new page starts only when no load is pending, so repeated load-more triggers
                // before the reply arrives cannot skip page numbers; setList sets the state back
                // to NONE.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    pageNum++;
                    initData();
                }
            }
        });

        mMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CheckBean checkBean = mShowItem.get(position);
                startActivity(new Intent(BillActivity.this, SettleActivity.class)
                        .putExtra("data", checkBean));
            }
        });
    }

    // 记录当前是什么状态
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    /**
     * Starts at NONE, so a page delivered to setList in that state is appended to the existing
     * rows rather than clearing them.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.list(pageNum, pageSize);
    }

    @Override
    public void setList(ArrayList<CheckBean> checkBeanArrayList) {
        if (mCurrentState != LOADSTATE.MORE) {
            checkBeanArrayList.size();
        }
        if (mCurrentState == LOADSTATE.LOADING) {
            // 如果当前的的状态为正在刷新，那么就先清空已有的数据
            mShowItem.clear();
        }
        mShowItem.addAll(checkBeanArrayList);
        mMyAdapter.setList(mShowItem);
        // A short page ends paging: with pageSize 10, a reply of 7 items stops further load-more,
        // while exactly 10 leaves it open so the next scroll asks for the following page.
        if (checkBeanArrayList.size() < pageSize) {
            mLoadMoreModule.loadMoreEnd();
        } else {
            mLoadMoreModule.loadMoreComplete();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    public class MyAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> implements
            LoadMoreModule {
        public MyAdapter(int layoutResId, @Nullable List<CheckBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CheckBean item) {
            holder.setText(R.id.tv, item.getCheckName());
            holder.setText(R.id.tv1, "账单编号：" + item.getCheckNumber());
            holder.setText(R.id.tv2, "结算金额：" + item.getTotalAmount() + "元");
            holder.setText(R.id.tv_month, item.getYearMonth() + "");
            // getGfMerchants() is dereferenced directly, so every bill must carry a merchant
            // object or binding the row throws.
            holder.setText(R.id.tv_name, item.getGfMerchants().getMerchantsNumber());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage messageEvent) {
        if ("login".equals(messageEvent.getMessage())) {
            // Resets paging and marks LOADING so that setList clears the old rows before adding
            // page one.
            pageNum = 1;
            pageSize = 10;
            mCurrentState = LOADSTATE.LOADING;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setBase(Basebean basebean) {

    }

    @Override
    public void setSettleListBeans(ArrayList<SettleListBean> settleListBeanArrayList) {

    }
}
