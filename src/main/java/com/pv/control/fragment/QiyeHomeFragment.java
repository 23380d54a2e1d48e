/*
 * Shows a paged list of bills and opens a detail screen for the tapped one. init builds the list
 * and asks the presenter for page 1. The presenter answers through setList, which replaces or
 * appends rows according to mCurrentState and tells the load-more footer whether more pages may
 * come. Scrolling to the end bumps pageNum and asks for the next page, and a "login" message on
 * the event bus reloads from page 1. mShowItem is the one list shared by the adapter, the click
 * handler and setList.
 */
package com.pv.control.fragment;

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
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.SettleActivity;
import com.pv.control.base.BaseMvpFragment;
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

public class QiyeHomeFragment extends BaseMvpFragment<BillPresenter> implements BillContact.IView {
    private BaseQuickAdapter mAdapter;
    private ArrayList<CheckBean> mShowItem;
    private BaseLoadMoreModule mLoadMoreModule;
    private MyAdapter mMyAdapter;
    /**
     * Request state: NONE is idle, LOADING means the next result replaces every row, and MORE
     * means the next result is appended after them.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Starts idle. init and the login message set LOADING before they ask for data, and setList
     * sets the state back to NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    public QiyeHomeFragment() {
        // Required empty public constructor
        mShowItem = new ArrayList<>();

    }


    @Override
    protected int layoutRes() {
        return R.layout.fragment_home_qiye;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paired with unregister in onDestroy. init runs again each time the view is re-created
        // (tab switch), and EventBus throws on a second register, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyAdapter = new MyAdapter(R.layout.item_bill, mShowItem);
        recyclerView.setAdapter(mMyAdapter);
        // MyAdapter implements LoadMoreModule, which gives it this footer module; the footer calls
        // onLoadMore when the list is scrolled to its end.
        mLoadMoreModule = mMyAdapter.getLoadMoreModule();
        mLoadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only an idle fragment asks for more, so a scroll during a running request
                // neither skips a page number nor sends the same page twice.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    pageNum++;
                    initData();
                }
            }
        });
        mMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The position indexes mShowItem, the list the adapter was built on, so the tapped
                // row and the bean passed on match.
                CheckBean bean = mShowItem.get(i);
                startActivity(new Intent(getContext(), SettleActivity.class).putExtra("data", bean));
            }
        });
        setOnClick(R.id.tv4);
        // A re-created view (tab switch) reloads from page 1, replacing the rows this instance kept.
        pageNum = 1;
        mCurrentState = LOADSTATE.LOADING;
        initData();
    }

    /**
     * Sends the current page number and size; the answer arrives later through setList.
     */
    private void initData() {
        basePresenter.list(pageNum, pageSize);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv4) {
            startActivity(new Intent(getContext(), OrderActivity.class));
        }
    }

    @Override
    public void setList(ArrayList<CheckBean> list) {
        if (mCurrentState != LOADSTATE.MORE) {
            list.size();
        }
        // Only a page-1 request clears the rows; an answer in state MORE is added after the rows
        // already shown.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        mMyAdapter.setList(mShowItem);
        // A short page marks the last one. With pageSize 10, a page 1 of 10 beans calls
        // loadMoreComplete, so the footer may fire again. A page 2 of 4 beans is then appended for
        // 14 rows, and since 4 < 10, loadMoreEnd stops further loads.
        if (list.size() < pageSize) {
            mLoadMoreModule.loadMoreEnd();
        } else {
            mLoadMoreModule.loadMoreComplete();
        }
        // Back to idle so the next scroll to the end can ask for another page.
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setBase(Basebean basebean) {

    }

    @Override
    public void setSettleListBeans(ArrayList<SettleListBean> list) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        // Runs on the main thread. Only the message text "login" acts, and it also resets the page
        // size to 10.
        if ("login".equals(message.getMessage())) {
            pageNum = 1;
            pageSize = 10;
            // reload from the first page, replacing the current items
            mCurrentState = LOADSTATE.LOADING;
            initData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Binds one CheckBean to each item_bill row. Implementing LoadMoreModule is what lets
     * getLoadMoreModule in init return a footer module.
     */
    public class MyAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> implements LoadMoreModule {

        public MyAdapter(int layoutResId, @Nullable List<CheckBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CheckBean checkBean) {
            baseViewHolder.setText(R.id.tv, checkBean.getCheckName());
            baseViewHolder.setText(R.id.tv1, "账单编号：" + checkBean.getCheckNumber());
            // Appending "" turns the amount into text, so setText shows it as a string whatever
            // its numeric type.
            baseViewHolder.setText(R.id.tv2, checkBean.getTotalAmount() + "");
            baseViewHolder.setText(R.id.tv_month, checkBean.getYearMonth());
            // Each bean needs a merchants object, since the merchant number is read through it.
            baseViewHolder.setText(R.id.tv_name, checkBean.getGfMerchants().getMerchantsNumber());
        }
    }
}
