/*
 * Drives the home dashboard. It asks the injected SListPresenter for the area dictionary and for
 * summary figures, then fills the counters, tip rows and an area picker from the
 * SListContact.IView callbacks. init binds the views, builds a five-column area grid and requests
 * newHome for the area saved in SPUtils; only an empty saved area shows the grid and requests
 * dict. setDict puts a whole-city entry ahead of the received areas, and tapping an area marks it
 * selected and reloads newHome for it. setNewHome writes the figures and hides each alert row
 * whose count is zero.
 */
package com.pv.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.ScreenUtils;
import com.pv.control.StringUtils;
import com.pv.control.activity.AlarmActivity;
import com.pv.control.activity.BillActivity;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.OverViewActivity;
import com.pv.control.activity.StationListActivity;
import com.pv.control.activity.StatisActivity;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;
import com.pv.control.contact.SListContact;
import com.pv.control.presenter.SListPresenter;

import java.util.ArrayList;

public class NewHomeFragment extends BaseMvpFragment<SListPresenter> implements SListContact.IView {

    private TextView mTv_tip;
    private TextView mTv_tip1;
    private TextView mTv_tip2;
    private TextView mTv_tip3;
    private View mRl;
    private View mRl1;
    private View mRl2;
    private View mRl3;
    private TextView mTv10;
    private TextView mTv11;
    private View mLl1;

    @Override
    protected void initInject() {
        // This call sets basePresenter, which init and the item click listener dereference.
        getFragmentComponent().inject(this);
    }

    /**
     * Built over the same mDictBeans instance that setDict rebuilds, so flag changes on its items
     * show after a refresh.
     */
    private BaseQuickAdapter mAdapter;
    private ArrayList<DictBean> mDictBeans = new ArrayList<>();
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTv8;
    private TextView mTv9;

    private TextView mTv_num;
    private TextView mTv_num1;
    private TextView mTv_num2;
    private TextView mTv_num3;
    private TextView mTv_total;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        // Empty when no area is stored. The value is passed unchanged to newHome, and it also
        // decides whether the area picker is shown.
        area =  (String) SPUtils.get(getContext(),"area","");
        mTv6 = findViewById(R.id.tv6);
        mTv7 = findViewById(R.id.tv7);
        mTv8 = findViewById(R.id.tv8);
        mTv9 = findViewById(R.id.tv9);

        mTv_num = findViewById(R.id.tv_num);
        mTv_num1 = findViewById(R.id.tv_num1);
        mTv_num2 = findViewById(R.id.tv_num2);
        mTv_num3 = findViewById(R.id.tv_num3);
        mTv_total = findViewById(R.id.tv_total);
        // Reset on every view build, so a recreated view writes its detection summary again.
        isAll = false;
        mTv_tip = findViewById(R.id.tv_tip);
        mTv_tip1 = findViewById(R.id.tv_tip1);
        mTv_tip2 = findViewById(R.id.tv_tip2);
        mTv_tip3 = findViewById(R.id.tv_tip3);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_area);
        // Five columns per row, so the first row holds the whole-city entry plus four areas.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean item) {
                helper.setText(R.id.tv,item.getDictLabel());
                View tvArea = helper.getView(R.id.tv);
                // The enabled state marks the selected item. After a tap, only the tapped item is
                // enabled.
                if (item.isSelect()){
                    tvArea.setEnabled(true);
                }else {
                    tvArea.setEnabled(false);
                }
            }
        });

        // When an area is stored, the picker is hidden and the dictionary is never requested. The
        // newHome call at the end of init still runs with the stored area.
        if (!area.equals("")){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            basePresenter.dict();
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Visits every item so that exactly one keeps select=true, and it requests newHome
                // only for the tapped position. setDict never sets a dict value on the whole-city
                // entry, so tapping position 0 sends whatever value a new DictBean holds.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    DictBean itemAt = (DictBean) adapter.getItem(i);
                    if (i==position){
                        itemAt.setSelect(true);
                        area = itemAt.getDictValue();
                        basePresenter.newHome(area);
                    }else {
                        itemAt.setSelect(false);
                    }
                }
                // A single full refresh after the loop redraws the enabled state of every label.
                mAdapter.notifyDataSetChanged();

            }
        });



        mRl = findViewById(R.id.rl);
        mRl1 = findViewById(R.id.rl1);
        mRl2 = findViewById(R.id.rl2);
        mRl3 = findViewById(R.id.rl3);
        mTv10 = findViewById(R.id.tv10);
        mTv11 = findViewById(R.id.tv11);
        mLl1 = findViewById(R.id.ll1);

        // tv to tv5 open the feature screens; rl to rl3 open the station list with a status code.
        setOnClick(R.id.tv, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.rl, R.id.rl1,R.id.rl2,R.id.rl3);

        // Falls back to -1 when no type is stored. Any value other than 0, including -1, sends tv5
        // to BillActivity.
        mType = (int) SPUtils.get(getContext(), "type", -1);
        // Runs on both picker branches, with the stored area or an empty string.
        basePresenter.newHome(area);
    }

    private String area;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv:
                startActivity(new Intent(getContext(), OverViewActivity.class));
                break;
            case R.id.tv1:
                // Both tv1 and tv2 pass an empty status, unlike the alert rows below, which pass a
                // code.
                startActivity(new Intent(getContext(), StationListActivity.class).putExtra("status", ""));
                break;
            case R.id.tv2:
                startActivity(new Intent(getContext(), EquipActivity.class).putExtra("status", ""));
                break;
            case R.id.tv3:
                startActivity(new Intent(getContext(), AlarmActivity.class));
                break;
            case R.id.tv4:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;

            case R.id.tv5:
                if (mType == 0) {
                    startActivity(new Intent(getContext(), StatisActivity.class));
                } else {
                    startActivity(new Intent(getContext(), BillActivity.class));
                }
                break;
            // Each alert row opens the station list with its own code, tied to the count that
            // controls that row's visibility in setNewHome. rl passes 2 (communication), rl1
            // passes 3 (equipment), rl2 passes 4 (downtime) and rl3 passes 5 (inefficient).
            case R.id.rl:
                startActivity(new Intent(getContext(), StationListActivity.class).putExtra("status", "2"));
                break;
            case R.id.rl1:
                startActivity(new Intent(getContext(), StationListActivity.class).putExtra("status", "3"));
                break;
            case R.id.rl2:
                startActivity(new Intent(getContext(), StationListActivity.class).putExtra("status", "4"));
                break;
            case R.id.rl3:
                startActivity(new Intent(getContext(), StationListActivity.class).putExtra("status", "5"));
                break;

        }
    }

    private int mType;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void setList(ArrayList<StationBean> stationBeans) {

    }

    @Override
    public void setTop(Topbean topbean) {

    }

    @Override
    public void setStatusDict(ArrayList<DictBean> mDictBeans) {

    }

    @Override
    public void setDict(ArrayList<DictBean> mDictBeans) {
        // Clears and refills the list the adapter was created with, so repeated replies do not
        // pile up. Index 0 is a new whole-city entry that starts selected. For example, a reply of
        // 3 areas gives 4 items, and index 0 is highlighted.
        this.mDictBeans.clear();

        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全市");
        dictBean.setSelect(true);
        this.mDictBeans.add(0,dictBean);
        this.mDictBeans.addAll(mDictBeans);
        mAdapter.setList(this.mDictBeans);
    }

    @Override
    public void setNotice(ArrayList<String> mNoticeBeans) {

    }

    /**
     * Makes the detection summary be written once per view: the first result sets it, and reloads
     * after an area change leave it as it was.
     */
    private Boolean isAll=false;

    @Override
    public void setNewHome(NewHomeBean bean) {
        // Each number is joined with an empty string so the StringUtils helpers receive text to
        // format with a unit. The four counts below are shown raw.
        mTv6.setText(StringUtils.getWhUnit(bean.getCumulativeElectricity()+""));//累计电量
        mTv7.setText(StringUtils.getNumberWanUnit(bean.getCumulativeIncome()+""));//累计收益
        mTv8.setText(StringUtils.getdun(bean.getCO2()+""));//CO2
        mTv9.setText(StringUtils.getdun(bean.getPlantNum()+""));//种树

       mTv10.setText(StringUtils.getWhUnit(bean.getDayElectricity()+""));//今日电量
        // Capacity gets a fixed kW suffix with no unit scaling, unlike the totals above.
        mTv11.setText(bean.getInstalledCapacityAll()+"kW");//装机容量

        mTv_num.setText(bean.getAbnormalCommunicationNum()+"");//异常通信
        mTv_num1.setText(bean.getEquipmentAbnormalNum()+"");//设备异常
        mTv_num2.setText(bean.getDowntimeStationNum()+"");//停机电站
        mTv_num3.setText(bean.getInefficientSNum()+"");//低效电站

        if (!isAll){
            mTv_total.setText("智能检测已完成\n共检测"+bean.getStationNum()+"个电站,"+bean.getInverterNum()+"个逆变器");//共检测电站
            isAll=true;
        }

        // The tip texts are rewritten on every result, even for rows that end up hidden.
        mTv_tip.setText(bean.getAbnormalCommunicationNum()+"个电站数据持续一小时未更新");
        mTv_tip1.setText(bean.getEquipmentAbnormalNum()+"个电站设备异常");
        mTv_tip2.setText(bean.getDowntimeStationNum()+"个电站停机");
        mTv_tip3.setText(bean.getInefficientSNum()+"个电站低效");



        // Each row is shown only when its count is nonzero. For example, counts 0, 2, 0, 0 leave
        // only mRl1 visible, so the margin check below takes the 8dp branch.
        if (bean.getAbnormalCommunicationNum()==0){
            mRl.setVisibility(View.GONE);
        }else {
            mRl.setVisibility(View.VISIBLE);
        }
        if (bean.getEquipmentAbnormalNum()==0){
            mRl1.setVisibility(View.GONE);
        }else {
            mRl1.setVisibility(View.VISIBLE);
        }
        if (bean.getDowntimeStationNum()==0){
            mRl2.setVisibility(View.GONE);
        }else {
            mRl2.setVisibility(View.VISIBLE);
        }
        if (bean.getInefficientSNum()==0){
            mRl3.setVisibility(View.GONE);
        }else {
            mRl3.setVisibility(View.VISIBLE);
        }
        // When all four rows are hidden, mLl1 gets a 300 px top margin, given in pixels, not dp;
        // otherwise it gets back the layout's 8dp.
        if (mRl.getVisibility()==View.GONE&&mRl1.getVisibility()==View.GONE&&mRl2.getVisibility()==View.GONE&&mRl3.getVisibility()==View.GONE){
            Log.d("TAG", "setNewHome: ");
            // The cast requires mLl1's parent to be a ConstraintLayout; any other parent gives
            // LayoutParams of another class and a ClassCastException.
            ConstraintLayout.LayoutParams layoutParam= (ConstraintLayout.LayoutParams) mLl1.getLayoutParams();
            layoutParam.setMargins(0,300,0,0);
            mLl1.setLayoutParams(layoutParam);
        }else {
            ConstraintLayout.LayoutParams layoutParam= (ConstraintLayout.LayoutParams) mLl1.getLayoutParams();
            // dip2px converts 8dp to pixels for the current screen density.
            layoutParam.setMargins(0,ScreenUtils.dip2px(getContext(),8),0,0);
            mLl1.setLayoutParams(layoutParam);
        }

    }
}
