/*
 * Lists orders in a vertical RecyclerView, with a status badge chosen from the type given to
 * newInstance, and opens OrderDetailActivity for a tapped order. setList replaces the shown rows
 * with the presenter's reply. initData does nothing, so rows appear only when setList is called.
 */
package com.pv.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.activity.OrderDetailActivity;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.bean.UserNameBean;
import com.pv.control.contact.OrderContact;
import com.pv.control.presenter.OrderPresenter;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderFragment extends BaseMvpFragment<OrderPresenter> implements OrderContact.IView {
    private BaseQuickAdapter mAdapter;
    private ArrayList<OrderBean> mShowItem = new ArrayList<>();

    /**
     * The type travels in the arguments Bundle, so it survives recreation. init reads it back, so
     * a fragment built without newInstance has null arguments and fails there.
     */
    public static Fragment newInstance(int type) {
        OrderFragment sFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        sFragment.setArguments(bundle);

        return sFragment;
    }

    private int mType;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Read before the adapter is built, because convert picks the badge from this value.
        mType = getArguments().getInt("type");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_alarm, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                TextView tvStatus = helper.getView(R.id.tv_status);
                // The badge depends only on mType, never on the item. 0 gives the unhandled badge,
                // 1 gives the handled one, and any other value, such as 2, gives the recovered
                // badge with the alarm3 color.
                if (mType == 0) {
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.status));
                    tvStatus.setText("未处理");
                    tvStatus.setBackgroundResource(R.drawable.shape_status1);
                } else if (mType == 1) {
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.alarm));
                    tvStatus.setText("已处理");
                    tvStatus.setBackgroundResource(R.drawable.shape_status);
                } else {
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.alarm3));
                    tvStatus.setText("已恢复");
                    tvStatus.setBackgroundResource(R.drawable.shape_status);
                }

                helper.setText(R.id.tv1, item.getMiaoshu());
                helper.setText(R.id.tv2, item.getJianCeDianName());
                helper.setText(R.id.tv3, item.getStationName());

                helper.setText(R.id.tv_t2,"告警："+item.getAlarmName());
                helper.setText(R.id.tv_time,item.getGenerateDate());
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The OrderBean itself is put in the Intent through a Serializable cast, so
                // OrderBean must implement Serializable or the cast throws. step carries the same
                // type value.
                startActivity(new Intent(getContext(), OrderDetailActivity.class)
                        .putExtra("data", (Serializable) mShowItem.get(position))
                        .putExtra("step", mType));
            }
        });

        initData();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_list;
    }

    private void initData() {
    }

    @Override
    public void setUser(ArrayList<UserNameBean> bean) {

    }

    @Override
    public void setGrade(ArrayList<GradeBean> bean) {

    }

    @Override
    public void setList(ArrayList<OrderBean> bean) {
        // Copies the reply into the adapter-backed list, so an empty reply clears the screen.
        mShowItem.clear();
        mShowItem.addAll(bean);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setStatus(ArrayList<DictBean> list) {

    }
}
