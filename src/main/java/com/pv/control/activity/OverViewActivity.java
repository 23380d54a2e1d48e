/*
 * Shows a station overview: station and energy totals, inverter status counts with their shares,
 * and a list of stations with progress bars for their daily yield per kilowatt. The list can be
 * filtered by area and by day, month or year. initData asks the presenter for the overview, the
 * inverter status and the list, and the replies arrive in setData, setStatus and setList. The area
 * comes from stored preferences or, when none is stored, from a dictionary shown both as a grid
 * and in a picker; either choice sets area and calls loadList. mCurrentState stops a picker choice
 * from starting a load while one is pending.
 */
package com.pv.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.StringUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.CapacityBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.bean.OverViewBean;
import com.pv.control.contact.OverViewContact;
import com.pv.control.presenter.OverViewPresenter;

import java.text.NumberFormat;
import java.util.ArrayList;

public class OverViewActivity extends BaseMvpActivity<OverViewPresenter> implements OverViewContact.IView {
    private TextView mTv_count;
    private TextView mTv_count1;
    private TextView mTv_count2;
    private TextView mTv_count3;
    private TextView mTv_count4;
    private TextView mTv_count5;
    private TextView mTv_num;
    private TextView mTv_num1;
    private TextView mTv_num2;
    private TextView mTv_num3;
    private TextView mTv_num4;
    private TextView mTv_num5;
    private TextView mTv_num6;
    private TextView mTv_num7;
    private BaseQuickAdapter mAdapter;
    private ArrayList<OverViewBean.StationBean> mShowItem = new ArrayList<>();
    /**
     * The area dictionary used by both the grid and the area picker. setDict puts a city-wide
     * entry first, and the picker rows are built from this list in the same order, so grid
     * position n and picker row n both mean element n.
     */
    private ArrayList<DictBean> mDictBeans = new ArrayList<>();

    private BaseQuickAdapter mAdapter1;

    private TextView mTv_area;
    private OptionsPickerView pvCustomOptions;
    /**
     * Rows of the single picker shared by the area and period choices. It is cleared and refilled
     * each time either choice is opened.
     */
    private ArrayList<String> roll = new ArrayList<>();
    private TextView mTv_dataType;
    /**
     * Area sent with each list request. It starts from preferences and is replaced by a grid or
     * picker choice.
     */
    private String area;
    /**
     * Period sent with each list request: "1", "2" or "3", taken from the picker row index plus
     * one; it starts at "1".
     */
    private String dataType = "1";
    private enum LOADSTATE {//状态常量
        NONE, LOADING, MORE
    }

    /**
     * Set to LOADING when a picker choice starts a load, and set back to NONE only in setList.
     * Until then, further picker choices are ignored.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    private TextView mTv_per;
    private TextView mTv_per1;
    private TextView mTv_per2;
    private TextView mTv_per3;
    private TextView mTv_per4;
    private TextView mTv_inverter;
    private TextView mTv_inverter1;
    private TextView mTv_inverter2;
    private TextView mTv_inverter3;
    private TextView mTv_inverter4;
    /**
     * Records which picker is open, 1 for area and 2 for period, so the select listener knows how
     * to read the chosen row.
     */
    private int type = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("电站概览");
        mTv_count = findViewById(R.id.tv_count);
        mTv_count1 = findViewById(R.id.tv_count1);
        mTv_count2 = findViewById(R.id.tv_count2);
        mTv_count3 = findViewById(R.id.tv_count3);
        mTv_count4 = findViewById(R.id.tv_count4);
        mTv_count5 = findViewById(R.id.tv_count5);
        mTv_num = findViewById(R.id.tv_num);
        mTv_num1 = findViewById(R.id.tv_num1);
        mTv_num2 = findViewById(R.id.tv_num2);
        mTv_num3 = findViewById(R.id.tv_num3);
        mTv_num4 = findViewById(R.id.tv_num4);
        mTv_num5 = findViewById(R.id.tv_num5);
        mTv_num6 = findViewById(R.id.tv_num6);
        mTv_num7 = findViewById(R.id.tv_num7);
        RecyclerView mRv = findViewById(R.id.recyclerView);

        mRv.setFocusableInTouchMode(false);
        mRv.setFocusable(false);
        mRv.setNestedScrollingEnabled(false);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is backed by mShowItem1. That field is declared further down, but it is
        // initialised with the instance, before initView runs.
        mRv.setAdapter(mAdapter = new BaseQuickAdapter<CapacityBean, BaseViewHolder>(R.layout.item_rank, mShowItem1) {

            @Override
            protected void convert(BaseViewHolder helper, CapacityBean item) {
                helper.setText(R.id.tv, item.getName());

                helper.setText(R.id.tv1, item.getDayPerCapacity() + "kW·h/kW");
                // Each bar shows this row's yield as a whole percentage of mDayPerCapacity, the
                // first row's value. For example, with a reference of 4.0 and a row of 3.0, 3.0 /
                // 4.0 * 100 = 75.0 formats as "75". Grouping separators are stripped before
                // parsing because NumberFormat may add them.
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(0);
                Log.d("format", "getDayPerCapacity: " + item.getDayPerCapacity()+"mDayPerCapacity"+mDayPerCapacity);
                String format = nf.format(item.getDayPerCapacity() / mDayPerCapacity * 100);
                Log.d("format", "convert: " + format);
                String replace = format.replace(",", "");
                ProgressBar view = helper.getView(R.id.progress);

                // The indeterminate mode is switched off so that the progress value set below is
                // what the bar shows.
                if (view.isIndeterminate()) {
                    view.setIndeterminate(false);
                }
                // A zero reference makes the quotient infinite or NaN, so the text is no integer.
                // Returning here skips parseInt; the bar is emptied first.
                if (mDayPerCapacity == 0){
                    view.setProgress(0);
                    return;
                }
                if (Integer.parseInt(replace)==100){
                    view.setProgress(100);
                }else {
                    view.setProgress(Integer.parseInt(replace));
                }
            }

        });

        area = (String) SPUtils.get(this, "area", "");
        RecyclerView mRv1 = findViewById(R.id.recyclerView_area);
        GridLayoutManager manager = new GridLayoutManager(OverViewActivity.this, 5);
        mRv1.setLayoutManager(manager);

        mRv1.setAdapter(mAdapter1 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {

            @Override
            protected void convert(BaseViewHolder helper, DictBean item) {
                helper.setText(R.id.tv, item.getDictLabel());
                View v = helper.getView(R.id.tv);
                // Selection is drawn through the label's enabled flag, so only the selected cell
                // is enabled.
                if (item.isSelect()) {
                    v.setEnabled(true);
                } else {
                    v.setEnabled(false);
                }
            }

        });
        mTv_area = findViewById(R.id.tv_area);
        // When an area is stored, it fixes the filter: the grid and the area label are hidden and
        // the dictionary is never requested. When none is stored, the grid is shown and
        // basePresenter.dict fills it through setDict.
        if (!area.equals("")) {
            Log.d("over", "initView: " + area);
            mRv1.setVisibility(View.GONE);
            mTv_area.setVisibility(View.GONE);
        } else {
            Log.d("over", "initView:areann " + area);
            mRv1.setVisibility(View.VISIBLE);
            basePresenter.dict();
        }

        // Tapping a cell marks only that item as selected, takes its dict value as the area and
        // reloads the list at once. Unlike the picker, this path neither checks nor sets
        // mCurrentState. notifyDataSetChanged then redraws every cell's enabled state.
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    DictBean item = (DictBean) adapter.getItem(i);
                    if (i == position) {
                        item.setSelect(true);
                        area=item.getDictValue();
                        loadList();
                    } else {
                        item.setSelect(false);
                    }
                }
                mAdapter1.notifyDataSetChanged();
            }
        });

        mTv_per = findViewById(R.id.tv_per);
        mTv_per1 = findViewById(R.id.tv_per1);
        mTv_per2 = findViewById(R.id.tv_per2);
        mTv_per3 = findViewById(R.id.tv_per3);
        mTv_per4 = findViewById(R.id.tv_per4);

        mTv_inverter = findViewById(R.id.tv_inverter);
        mTv_inverter1 = findViewById(R.id.tv_inverter1);
        mTv_inverter2 = findViewById(R.id.tv_inverter2);
        mTv_inverter3 = findViewById(R.id.tv_inverter3);
        mTv_inverter4 = findViewById(R.id.tv_inverter4);
        mTv_dataType = findViewById(R.id.tv_dataType);

        // The picker must exist before the clicks are wired, because the tv_area and tv_dataType
        // handlers call show on it.
        initCustomOptionPicker();
        setOnClick(new int[]{R.id.tv_area, R.id.tv_dataType,
                R.id.tv,R.id.tv1,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,
                R.id.ll,R.id.ll1,R.id.ll2,R.id.ll3,R.id.ll4});
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_over_view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each status row opens the equipment list with its own status, ll to ll4 giving "1"
            // to "5". The tv links below open the station list the same way, tv passing "" and tv1
            // to tv5 passing "1" to "5".
            case R.id.ll:
                startActivity(new Intent(OverViewActivity.this, EquipActivity.class).putExtra("status","1"));
                break;
            case R.id.ll1:
                startActivity(new Intent(OverViewActivity.this, EquipActivity.class).putExtra("status","2"));
                break;
            case R.id.ll2:
                startActivity(new Intent(OverViewActivity.this, EquipActivity.class).putExtra("status","3"));
                break;
            case R.id.ll3:
                startActivity(new Intent(OverViewActivity.this, EquipActivity.class).putExtra("status","4"));
                break;
            case R.id.ll4:
                startActivity(new Intent(OverViewActivity.this, EquipActivity.class).putExtra("status","5"));
                break;
            case R.id.tv:
                startActivity(new Intent(OverViewActivity.this, StationListActivity.class).putExtra("status",""));
                break;
            case R.id.tv1:
                startActivity(new Intent(OverViewActivity.this, StationListActivity.class).putExtra("status","1"));
                break;
            case R.id.tv2:
                startActivity(new Intent(OverViewActivity.this, StationListActivity.class).putExtra("status","2"));
                break;
            case R.id.tv3:
                startActivity(new Intent(OverViewActivity.this, StationListActivity.class).putExtra("status","3"));
                break;
            case R.id.tv4:
                startActivity(new Intent(OverViewActivity.this, StationListActivity.class).putExtra("status","4"));
                break;
            case R.id.tv5:
                startActivity(new Intent(OverViewActivity.this, StationListActivity.class).putExtra("status","5"));
                break;
            // The picker rows are rebuilt from the current dictionary labels, keeping its order so
            // the chosen row index can be used directly on mDictBeans.
            case R.id.tv_area:
                type = 1;
                roll.clear();
                for (int i = 0; i < mDictBeans.size(); i++) {
                    roll.add(mDictBeans.get(i).getDictLabel());
                }
                pvCustomOptions.setPicker(roll);
                pvCustomOptions.show();
                break;
            // The period picker has three fixed rows. The chosen index 0, 1 or 2 later becomes
            // dataType "1", "2" or "3".
            case R.id.tv_dataType:
                type = 2;
                roll.clear();
                roll.add("日");
                roll.add("月");
                roll.add("年");
                pvCustomOptions.setPicker(roll);
                pvCustomOptions.show();
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The three requests are independent; each reply fills its own views when it arrives.
        basePresenter.overView();
        basePresenter.inverterStatus();
        loadList();
    }

    /**
     * Sends whatever area and dataType hold now. The grid, the picker and initData all call this
     * method.
     */
    protected void loadList(){
        basePresenter.list(area, dataType);
    }

    @Override
    public void setData(OverViewBean obs) {
        mTv_count.setText("" + obs.getStationNum());
        mTv_count1.setText("" + obs.getOnLineNum());
        mTv_count2.setText("" + obs.getAbnormalCommunicationNum());
        mTv_count3.setText("" + obs.getEquipmentAbnormalNum());
        mTv_count4.setText("" + obs.getDowntimeStationNum());
        mTv_count5.setText("" + obs.getInefficientSNum());

        // Counts are shown as plain numbers, while power, energy, money, tree and CO2 figures go
        // through StringUtils helpers that add their units.
        mTv_num.setText(StringUtils.getWInHome(obs.getPower()+""));
        mTv_num1.setText(StringUtils.getWInHome(obs.getInstalledCapacityAll()+""));
        mTv_num2.setText(StringUtils.getWhUnit(obs.getDayElectricity()+""));
        mTv_num3.setText(StringUtils.turn(obs.getTotalInvestment()+"","  万元"));

        mTv_num4.setText(StringUtils.getWhUnit(obs.getCumulativeElectricity()+""));
        mTv_num5.setText(StringUtils.getNumberWanUnit(obs.getCumulativeIncome()+""));

        mTv_num6.setText(StringUtils.turn(obs.getPlantNum()+"","  棵"));

        mTv_num7.setText(StringUtils.getdun(obs.getCO2()+""));

        obs.getStation();
        mShowItem.clear();
        for (int i = 0; i <5 ; i++) {
            OverViewBean.StationBean stationBean = new OverViewBean.StationBean();
            mShowItem.add(stationBean);
        }
    }

    @Override
    public void setStatus(InverterStatusBean isb) {
        mTv_inverter.setText(isb.getOnLineNum()+"台");
        mTv_inverter1.setText(isb.getAbnormalCommunicationNum()+"台");
        mTv_inverter2.setText(isb.getEquipmentAbnormalNum()+"台");
        mTv_inverter3.setText(isb.getDowntimeStationNum()+"台");
        mTv_inverter4.setText(isb.getInefficientSNum()+"台");

        // Each share is computed by StringUtils.per from one status count and the total inverter
        // count.
        mTv_per.setText(StringUtils.per(isb.getOnLineNum(),isb.getInverterNum()));
        mTv_per1.setText(StringUtils.per(isb.getAbnormalCommunicationNum(),isb.getInverterNum()));
        mTv_per2.setText(StringUtils.per(isb.getEquipmentAbnormalNum(),isb.getInverterNum()));
        mTv_per3.setText(StringUtils.per(isb.getDowntimeStationNum(),isb.getInverterNum()));
        mTv_per4.setText(StringUtils.per(isb.getInefficientSNum(),isb.getInverterNum()));
    }

    private ArrayList<CapacityBean> mShowItem1 = new ArrayList<>();
    private Float mDayPerCapacity;

    @Override
    public void setList(ArrayList<CapacityBean> list) {
        mShowItem1.clear();
        mShowItem1.addAll(list);
        // The first row becomes the bar reference. An empty reply leaves the previous reference in
        // place.
        if (mShowItem1.size()!=0) mDayPerCapacity = mShowItem1.get(0).getDayPerCapacity();
        mAdapter.setList(mShowItem1);
        // This is the only place the picker lock is released.
        if (mCurrentState == LOADSTATE.LOADING) {
            mCurrentState = LOADSTATE.NONE;
        }
    }

    @Override
    public void setDict(ArrayList<DictBean> list) {
        Log.d("dict", "setDict: "+list.size());
        mDictBeans.clear();
        // A first entry, already selected, that stands for the whole city. No dict value is set on
        // it before it is added.
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全市");
        dictBean.setSelect(true);
        mDictBeans.add(0,dictBean);
        mDictBeans.addAll(list);
        mAdapter1.setList(mDictBeans);
    }

    private void initCustomOptionPicker() {
        // Builds the single picker used for both area and period. Its rows are swapped with
        // setPicker before each show.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // While a load is pending, or when the picker has no rows (the areas have not
                // loaded), a selection is ignored and the labels are not changed, but the picker
                // still closes.
                if (mCurrentState == LOADSTATE.NONE && !roll.isEmpty()) {//默认是空闲状态
                    mCurrentState = LOADSTATE.LOADING;

                    // Because roll and mDictBeans share their order, options1 indexes both; row 0,
                    // for example, is the city-wide entry.
                    String dicttext = roll.get(options1);
                    if (type == 1){
                        mTv_area.setText(dicttext);
                        area = mDictBeans.get(options1).getDictValue();
                    }else if (type == 2){
                        mTv_dataType.setText(dicttext);
                        // The row index becomes dataType: row 2 gives "3".
                        int i = options1+1;
                        dataType = i+"";
                    }
                    loadList();

                }


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current row to the select listener above
                                // before the picker closes. The cancel icon, like a tap outside,
                                // closes the picker without selecting.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
    }

}
