/*
 * Shows one photovoltaic station: a header of figures from the StationBean passed in the intent,
 * inverter status counts with percentages, a switchable inverter list, a power line chart and a
 * day/month/year trend bar chart. initView builds the views and charts, and initData sends the
 * presenter requests for status, power, trend and the inverter list. The implemented view
 * callbacks then fill the screen. The fields type and queryDate are shared by the tabs, the date
 * picker and setTrend, and they decide which bar chart a trend reply is drawn into and which date
 * format is sent.
 */
package com.pv.control.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.pv.control.MyDayBarFormatter;
import com.pv.control.MyDayFormatter;
import com.pv.control.MyMarkerView;
import com.pv.control.R;
import com.pv.control.StringUtils;
import com.pv.control.TimeUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.Beanbo;
import com.pv.control.bean.ChartBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.bean.StationBean;
import com.pv.control.contact.StationDetailContact;
import com.pv.control.presenter.StationDetailPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewStationActivity extends BaseMvpActivity<StationDetailPresenter> implements StationDetailContact.IView, OnChartValueSelectedListener {
    /**
     * Station handed in through the "data" intent extra; its id is used for every presenter
     * request and its values fill the header.
     */
    private StationBean mData;
    private String stationId;
    private XAxis mXAxis;
    private XAxis mXAxis1;
    private TimePickerBuilder mTimePickerBuilder;
    private TextView mTv_time;
    private XAxis mLineXAxis;
    private LineChart mLineChart;
    private String deviceId;
    private XAxis mXAxis2;
    private TextView mTv_inverter;
    private TextView mTv_inverter1;
    private TextView mTv_inverter2;
    private TextView mTv_inverter3;
    private TextView mTv_inverter4;
    private TextView mTv_per;
    private TextView mTv_per1;
    private TextView mTv_per2;
    private TextView mTv_per3;
    private TextView mTv_per4;
    /**
     * Adapter over mShowItem; setInverterList refills that list and hands it back here.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Three bar charts share one spot: mBar_day for type "1", mBarChart for "2" and mBarChart1 for
     * "3", and only the chart for the selected tab is visible.
     */
    private BarChart mBar_day;
    private BarChart mBarChart;
    private BarChart mBarChart1;


    /**
     * Load states for the trend; the tab listener sets LOADING and setTrend puts it back to NONE.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    /**
     * The format follows type: "yyyy-MM-dd" for day, "yyyy-MM" for month and "yyyy" for year, and
     * it is sent unchanged as the trend query date.
     */
    private String queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
    /**
     * "1", "2" or "3" for the day, month or year tab; it chooses the picker columns, the date
     * format and the chart that setTrend draws into.
     */
    private String type = "1";
    /**
     * The same list object backs the adapter, so it is changed in place and never replaced.
     */
    private ArrayList<InverterBean> mShowItem = new ArrayList<>();


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_new_station;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The extra must be present and hold a StationBean, or the next line throws a
        // NullPointerException.
        mData = (StationBean) getIntent().getSerializableExtra("data");

        stationId = mData.getId();


        initToolbar(true, true, false);
        setMyTitle(mData.getName());

        mTv_time = findViewById(R.id.tv_time);
        mTv_time.setText(queryDate);

        ((TextView) findViewById(R.id.tv_name)).setText("" + mData.getName());

        ((TextView) findViewById(R.id.tv_zhuang)).setText(StringUtils.getW("" + mData.getInstalledCapacity()));
        ((TextView) findViewById(R.id.tv_dayPower)).setText(StringUtils.getWInHome("" + mData.getDayPower()));
        ((TextView) findViewById(R.id.tv_dayPerCapacity)).setText(StringUtils.getWhUnit("" + mData.getDayPerCapacity()));
        ((TextView) findViewById(R.id.tv_dayElectricity)).setText(StringUtils.getWhUnit("" + mData.getDayElectricity()));
        ((TextView) findViewById(R.id.tv_cumulativeElectricity)).setText(StringUtils.getWhUnit("" + mData.getCumulativeElectricity()));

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


        // Captured by the radio listener and the adapter setup below.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);


        View viewById1 = findViewById(R.id.ll_h);
        RadioGroup rg = findViewById(R.id.rg);
        // rb shows the ll_h block and hides the inverter list, and rb1 does the reverse; ids other
        // than these two change nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb:
                        viewById1.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                    case R.id.rb1:
                        viewById1.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(NewStationActivity.this));
        // Each row shows one inverter: its name, a tip listing low-efficiency strings and a grid
        // of string currents.
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<InverterBean, BaseViewHolder>(R.layout.itme_in, mShowItem) {
            @Override
            protected void convert(final BaseViewHolder helper, InverterBean item) {
                helper.setText(R.id.tv_name, item.getName());
                TextView view = helper.getView(R.id.tv_tip);

                List<InverterBean.InverterStringDataBean> inverterStringData = item.getInverterStringData();
                StringBuffer stringBuffer = new StringBuffer();

                // With no string data the buffer stays empty, so the tip is hidden.
                if (inverterStringData != null) {
                    for (int i = 0; i < inverterStringData.size(); i++) {
                        // Status 2 marks a low-efficiency string; the positions of such strings,
                        // counted from 1, are collected.
                        if (inverterStringData.get(i).getIpvStatus() == 2) {
                            stringBuffer.append((i + 1) + "、");
                        }
                    }

                }


                if (!stringBuffer.toString().equals("")) {
                    view.setVisibility(View.VISIBLE);
                    // Drops the trailing separator. For example, statuses [1, 2, 1, 2] collect
                    // "2、4、", and the tip reads "组串2、4低效".
                    helper.setText(R.id.tv_tip, "组串" + stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + "低效");
                } else {
                    view.setVisibility(View.GONE);
                }

                RecyclerView recyclerView_in = helper.getView(R.id.recyclerView_in);
                // String currents are laid out five per row.
                recyclerView_in.setLayoutManager(new GridLayoutManager(NewStationActivity.this, 5));
                recyclerView_in.setAdapter(new BaseQuickAdapter<InverterBean.InverterStringDataBean, BaseViewHolder>(R.layout.item_area1, item.getInverterStringData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, InverterBean.InverterStringDataBean item) {
                        TextView view = helper.getView(R.id.tv);
                        // Each cell shows the current followed by "A".
                        helper.setText(R.id.tv, item.getIpv() + "A");
                        if (item.getIpvStatus() == 2) {
                            // 低效
                            view.setTextColor(getResources().getColor(R.color.new_1));
                        }
                    }
                });
            }
        });

        initLine();
        XTabLayout xTabLayout = findViewById(R.id.tablayout);

        // Tabs are added in this order, so positions 0, 1 and 2 in the listener mean day, month
        // and year.
        xTabLayout.addTab(xTabLayout.newTab().setText("日"));
        xTabLayout.addTab(xTabLayout.newTab().setText("月"));
        xTabLayout.addTab(xTabLayout.newTab().setText("年"));
        // Selected before the listener is attached, so this call starts no load; initData makes
        // the first request.
        xTabLayout.getTabAt(0).select();
        mBarChart = findViewById(R.id.bar);
        mBarChart1 = findViewById(R.id.bar1);

        // initBarDay looks up mBar_day itself, so it must run before the tab listener or setTrend
        // touch that chart.
        initBarDay();
        initBar();
        initBar1();
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.d("TAG", "onTabSelected: " + position);
                if (position == 0) {
                    mBar_day.setVisibility(View.VISIBLE);
                    mBarChart.setVisibility(View.INVISIBLE);
                    mBarChart1.setVisibility(View.INVISIBLE);


                    // Switching tabs drops any date picked earlier and goes back to the current
                    // day, month or year in that tab's format.
                    queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
                    type = "1";

                } else if (position == 1) {
                    mBarChart.setVisibility(View.VISIBLE);
                    mBar_day.setVisibility(View.INVISIBLE);
                    mBarChart1.setVisibility(View.INVISIBLE);
                    // Clearing the chart removes its data, so the next month reply builds a fresh
                    // data set in setTrend.
                    mBarChart.clear();
                    queryDate = TimeUtils.getCurrentTime("yyyy-MM");
                    type = "2";

                } else if (position == 2) {
                    // Same as the month tab: the year chart is emptied so its next reply rebuilds
                    // the data set.
                    mBarChart1.clear();
                    mBarChart1.setVisibility(View.VISIBLE);
                    mBarChart.setVisibility(View.INVISIBLE);
                    mBar_day.setVisibility(View.INVISIBLE);
                    queryDate = TimeUtils.getCurrentTime("yyyy");
                    type = "3";
                }
                mTv_time.setText(queryDate);
                // Every tab loads its own trend; a load still outstanding is dropped by the newer one.
                mCurrentState = LOADSTATE.LOADING;
                loadData();


            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Must run before any tap on tv_time, because onClick uses mTimePickerBuilder directly.
        initTimePicker();

        setOnClick(new int[]{R.id.tv_time});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The picker is rebuilt on each tap, with columns chosen by type.
        if (v.getId() == R.id.tv_time) {
            if (type.equals("1")) {

                // The six flags turn on the year, month, day, hour, minute and second columns; for
                // the day tab only year, month and day are shown.
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false}).build().show();
            } else if (type.equals("2")) {

                mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false}).build().show();
            } else {

                // Any type other than "1" or "2" shows the year column alone.
                mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false}).build().show();
            }

        }

    }


    /**
     * Sets up the year chart; it starts with an empty BarData so that setTrend builds its data
     * set.
     */
    private void initBar1() {
        mBarChart1.setOnChartValueSelectedListener(this);
        mBarChart1.setDrawBarShadow(false);
        mBarChart1.setDrawValueAboveBar(true);
        mBarChart1.getDescription().setEnabled(false);
        mBarChart1.setScaleEnabled(false);

        mBarChart1.setMaxVisibleValueCount(60);
        mBarChart1.setPinchZoom(false);
        mBarChart1.setDrawGridBackground(false);


        // An empty no-data text keeps a cleared chart blank while its reply is loading.
        mBarChart1.setNoDataText("");

        // This BarData has no data sets, so the first setTrend for this chart takes the branch
        // that creates one.
        BarData data = new BarData();
        data.setValueTextColor(Color.WHITE);

        // add empty data
        mBarChart1.setData(data);

        mXAxis2 = mBarChart1.getXAxis();
        mXAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis2.setDrawGridLines(false);
        mXAxis2.setGranularity(1f);
        // Up to twelve labels, one per month at granularity 1.
        mXAxis2.setLabelCount(12);
        mXAxis2.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis leftAxis = mBarChart1.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        // Bars start at zero, so values are compared from a zero baseline.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis rightAxis = mBarChart1.getAxisRight();


        rightAxis.setEnabled(false);

        // This later call replaces the 60 set above.
        mBarChart1.setMaxVisibleValueCount(0);
    }


    /**
     * Sets up the month chart the same way as the year chart, with at most seven x labels.
     */
    private void initBar() {
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setScaleEnabled(false);

        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);


        mBarChart.setNoDataText("");

        BarData data = new BarData();
        data.setValueTextColor(Color.WHITE);

        // add empty data
        mBarChart.setData(data);

        mXAxis1 = mBarChart.getXAxis();
        mXAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis1.setDrawGridLines(false);
        mXAxis1.setGranularity(1f);
        mXAxis1.setLabelCount(7);
        mXAxis1.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis rightAxis = mBarChart.getAxisRight();


        rightAxis.setEnabled(false);

        mBarChart.setMaxVisibleValueCount(0);
    }


    /**
     * Sets up the day chart; it looks up its own view, unlike the other two bar charts.
     */
    private void initBarDay() {
        mBar_day = findViewById(R.id.bar_day);

        mBar_day.setOnChartValueSelectedListener(this);
        mBar_day.setDrawBarShadow(false);
        mBar_day.setDrawValueAboveBar(true);
        mBar_day.getDescription().setEnabled(false);
        mBar_day.setScaleEnabled(false);

        mBar_day.setMaxVisibleValueCount(60);
        mBar_day.setPinchZoom(false);
        mBar_day.setDrawGridBackground(false);

        BarData data = new BarData();
        data.setValueTextColor(Color.WHITE);

        // add empty data
        mBar_day.setData(data);

        mXAxis = mBar_day.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setGranularity(1f);
        mXAxis.setLabelCount(7);
        // Fixes the x axis start at 0, where the first bar sits.
        mXAxis.setAxisMinimum(0f);
        mXAxis.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis leftAxis = mBar_day.getAxisLeft();
        leftAxis.setLabelCount(10, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setStartAtZero(true);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(getResources().getColor(R.color.item_ala));


        YAxis rightAxis = mBar_day.getAxisRight();


        rightAxis.setEnabled(false);

        // Replaces the 60 set above.
        mBar_day.setMaxVisibleValueCount(0);
    }

    /**
     * Sets up the power line chart; setPower later adds the marker, the label formatter and the
     * data.
     */
    private void initLine() {
        mLineChart = findViewById(R.id.chartLine);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setTouchEnabled(true);

        // Shown until setPower gives the chart data.
        mLineChart.setNoDataText("暂无数据");

        mLineXAxis = mLineChart.getXAxis();
        mLineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineXAxis.setDrawGridLines(false);
        mLineXAxis.setDrawAxisLine(true);
        mLineXAxis.setAvoidFirstLastClipping(true);
        mLineXAxis.setAxisLineColor(getResources().getColor(R.color.item_ala));

        mLineXAxis.setTextColor(getResources().getColor(R.color.item_ala));
        mLineXAxis.setGranularity(1f);

        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setEnabled(false);

        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setLabelCount(5, false);
        // The fill formatter in setPower reads this minimum, so the area under the curve is filled
        // down to 0.
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.item_ala));
        // This later call wins, so the axis asks for six labels.
        axisLeft.setLabelCount(6, false);
        axisLeft.setTextColor(getResources().getColor(R.color.item_ala));
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.item_ala));
    }

    /**
     * Called with stationId already set by initView; the views these requests fill were bound
     * there.
     */
    @Override
    protected void initData() {
        super.initData();

        basePresenter.inverterStatus(stationId);


        // Uses the starting queryDate and type, which are the current day and "1".
        basePresenter.power(stationId, queryDate, type, "");

        // This first trend load leaves mCurrentState at NONE; a tab switch before it returns starts
        // a second request, which drops this one.
        loadData();
        basePresenter.inverter(stationId);


    }


    /**
     * setTrend picks its chart from type at the moment the response arrives. The presenter drops a
     * load still outstanding when a newer one starts, so only the latest load, made for the
     * current type, is drawn.
     */
    protected void loadData() {


        // Sends the station with the current queryDate and type; the reply arrives through
        // setTrend.
        basePresenter.trend(stationId, queryDate, type, "");
    }


    /**
     * Each count is shown with the unit "台" and, below it, as a share of the total inverter count.
     */
    @Override
    public void setStatus(InverterStatusBean bean) {
        mTv_inverter.setText(bean.getOnLineNum() + "台");
        mTv_inverter1.setText(bean.getAbnormalCommunicationNum() + "台");
        mTv_inverter2.setText(bean.getEquipmentAbnormalNum() + "台");
        mTv_inverter3.setText(bean.getDowntimeStationNum() + "台");
        mTv_inverter4.setText(bean.getInefficientSNum() + "台");


        // All five percentages use bean.getInverterNum() as the whole.
        mTv_per.setText(StringUtils.per(bean.getOnLineNum(), bean.getInverterNum()));
        mTv_per1.setText(StringUtils.per(bean.getAbnormalCommunicationNum(), bean.getInverterNum()));
        mTv_per2.setText(StringUtils.per(bean.getEquipmentAbnormalNum(), bean.getInverterNum()));
        mTv_per3.setText(StringUtils.per(bean.getDowntimeStationNum(), bean.getInverterNum()));
        mTv_per4.setText(StringUtils.per(bean.getInefficientSNum(), bean.getInverterNum()));


    }

    @Override
    public void setChart(ChartBean bean) {

    }

    /**
     * Replaces the shown inverters with the new list; an empty list leaves the list view empty.
     */
    @Override
    public void setInverterList(ArrayList<InverterBean> inverterBeans) {
        mShowItem.clear();
        mShowItem.addAll(inverterBeans);
        mAdapter.setList(mShowItem);
        Log.d("TAG", "setInverterList: " + mShowItem.size());
    }

    @Override
    public void setBo(Beanbo bo) {

    }

    /**
     * Rebuilds the whole line data on each call instead of updating a data set.
     */
    @Override
    public void setPower(ChartBean bean) {
        Log.d("power", "setPower: ");

        // The marker is built with the mode string "1"; the bar charts pass "5", "2" and "3".
        MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, "1");
        myMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(myMarkerView);


        // The formatter gets the x labels by entry index, so label i belongs to y value i.
        ArrayList<String> xdata = (ArrayList) bean.getXdata();
        MyDayFormatter myDayFormatter = new MyDayFormatter(mLineChart, xdata);
        mLineXAxis.setValueFormatter(myDayFormatter);
        ArrayList<Entry> values = new ArrayList<>();
        values.clear();
        // A null value is skipped but keeps its index as x. For example, y data ["1.5", null,
        // "2.0"] gives entries (0, 1.5) and (2, 2.0), so the line has a gap and label 2 still
        // matches.
        for (int i = 0; i < bean.getYdata().size(); i++) {
            if (bean.getYdata().get(i) != null) {
                // Each non-null y value must hold a float, or the parse throws.
                float f = Float.parseFloat(bean.getYdata().get(i));
                values.add(new Entry(i, f));
            }
        }
        LineDataSet set = new LineDataSet(values, bean.getRemark());

        set.setDrawFilled(true);
        set.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // Fills down to the left axis minimum, which is 0 from initLine.
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
        // The curve is smoothed, with intensity 0.2 set below.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        set.setCubicIntensity(0.2f);
        set.setDrawFilled(true);
        // Below API 18 the fill is plain black instead of the drawable.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
            set.setFillDrawable(drawable);
        } else {
            set.setFillColor(Color.BLACK);
        }
        set.setLineWidth(1.5f);
        set.setCircleRadius(1.5f);
        set.setDrawCircles(true);
        set.setColor(getResources().getColor(R.color.login));
        set.setCircleColors(new int[]{getResources().getColor(R.color.login)});
        set.setCircleHoleColor(getResources().getColor(R.color.login));
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setDrawValues(false);
        LineData dataSets = new LineData(set);
        mLineChart.setData(dataSets);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();

    }

    @Override
    public void setTrend(ChartBean bean) {
        Log.d("trend", "setTrend: ");
        if (type.equals("1")) {

            // Marker mode "5" is used for the day chart.
            MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, "5");
            myMarkerView.setChartView(mBar_day);
            mBar_day.setMarker(myMarkerView);

            ArrayList<String> xdata2 = (ArrayList) bean.getXdata();
            MyDayFormatter myDayFormatter = new MyDayFormatter(mBar_day, xdata2);
            mXAxis.setValueFormatter(myDayFormatter);

            Log.d("TAG", "setChart: 2");
            ArrayList<BarEntry> values = new ArrayList<>();
            values.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {

                String s = bean.getYdata().get(i);
                // A null value becomes a zero bar instead of a gap. For example, [null, "3.2"]
                // gives bars (0, 0) and (1, 3.2).
                if (s == null) {
                    s = "0.0";
                }
                values.add(new BarEntry(i, Float.parseFloat(s)));

            }

            // The chart keeps its data set after the first reply, and new values replace the old
            // ones in place.
            if (mBar_day.getData() != null &&
                    mBar_day.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mBar_day.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mBar_day.getData().notifyDataChanged();
                mBar_day.notifyDataSetChanged();
                mBar_day.invalidate();
            } else {
                // Taken on the first reply after initBarDay's empty BarData, or after the chart
                // was cleared and has no data.
                BarDataSet set1;
                set1 = new BarDataSet(values, bean.getRemark());
                set1.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData barData = new BarData(dataSets);
                barData.setValueTextSize(10f);
                // A width of 0.9 on a one-unit grid leaves a 0.1 gap between neighbouring bars.
                barData.setBarWidth(0.9f);
                mBar_day.setData(barData);
                mBar_day.notifyDataSetChanged();
                mBar_day.invalidate();
            }

        } else if (type.equals("2")) {


            MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, "2");
            myMarkerView.setChartView(mBarChart);
            mBarChart.setMarker(myMarkerView);

            ArrayList<String> xdata2 = (ArrayList) bean.getXdata();
            MyDayFormatter myDayFormatter = new MyDayFormatter(mBarChart, xdata2);
            mXAxis1.setValueFormatter(myDayFormatter);

            Log.d("TAG", "setChart: 2");
            ArrayList<BarEntry> values = new ArrayList<>();
            values.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {

                String s = bean.getYdata().get(i);
                if (s == null) {
                    s = "0.0";
                }
                values.add(new BarEntry(i, Float.parseFloat(s)));

            }

            // Month replies reuse the existing set unless the chart was cleared by a tab switch or
            // a picked month.
            if (mBarChart.getData() != null &&
                    mBarChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mBarChart.getData().notifyDataChanged();
                mBarChart.notifyDataSetChanged();
            } else {
                BarDataSet set1;
                set1 = new BarDataSet(values, bean.getRemark());
                set1.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData barData = new BarData(dataSets);
                barData.setValueTextSize(10f);
                barData.setBarWidth(0.9f);
                mBarChart.setData(barData);
                mBarChart.notifyDataSetChanged();
                mBarChart.invalidate();
            }
        } else if (type.equals("3")) {
            // The year chart uses MyDayBarFormatter for its labels instead of MyDayFormatter.
            MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, "3");
            myMarkerView.setChartView(mBarChart1);
            mBarChart1.setMarker(myMarkerView);

            ArrayList<String> xdata2 = (ArrayList) bean.getXdata();
            MyDayBarFormatter myDayFormatter = new MyDayBarFormatter(mBarChart1, xdata2);
            mXAxis2.setValueFormatter(myDayFormatter);

            Log.d("TAG", "setChart: 3");
            ArrayList<BarEntry> values = new ArrayList<>();
            values.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {

                String s = bean.getYdata().get(i);
                if (s == null) {
                    s = "0.0";
                }
                values.add(new BarEntry(i, Float.parseFloat(s)));

            }

            // Same reuse rule as the month chart; the tab listener and the picker clear this chart
            // before a new year loads.
            if (mBarChart1.getData() != null &&
                    mBarChart1.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mBarChart1.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mBarChart1.getData().notifyDataChanged();
                mBarChart1.notifyDataSetChanged();
            } else {
                BarDataSet set1;
                set1 = new BarDataSet(values, bean.getRemark());
                set1.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData barData = new BarData(dataSets);
                barData.setValueTextSize(10f);
                barData.setBarWidth(0.9f);
                mBarChart1.setData(barData);
                mBarChart1.notifyDataSetChanged();
                mBarChart1.invalidate();
            }
        }

        // Only setTrend moves the state from LOADING back to NONE, once a tab's trend has been drawn.
        if (mCurrentState == LOADSTATE.LOADING)
            mCurrentState = LOADSTATE.NONE;


    }

    /**
     * Selecting a bar or point runs no code of its own here; only the chart's own highlight and
     * marker react.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Builds the picker once; onClick sets its columns and shows it, and the callback stores the
     * chosen date for the current type.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        // Sets the earliest day the picker allows.
        startCalendar.set(2019, 0, 1);
        // A fresh Calendar holds the current time, so the latest day allowed is today.
        Calendar endCalendar = Calendar.getInstance();

        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调


                // The chosen date is formatted with the same pattern the tab for this type uses,
                // so the request matches the chart.
                if (type.equals("1")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM-dd"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM-dd");
                    Log.d("tag", "onTimeSelect: 1");
                } else if (type.equals("2")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM"));

                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM");
                    Log.d("tag", "onTimeSelect:2 ");
                    // Clearing the month chart makes setTrend rebuild its data set for the new
                    // month.
                    mBarChart.clear();

                } else {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy");
                    Log.d("tag", "onTimeSelect:3 ");
                    // Same as the month branch, for the year chart.
                    mBarChart1.clear();
                }

                // Picking a date requests a trend even while a tab-triggered load is pending; the
                // pending one is dropped.
                loadData();

            }
        })
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .setDate(calendar)
                .isDialog(false)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancelling only closes the picker; queryDate and the charts stay as they
                    // were.
                    @Override
                    public void onClick(View view) {

                    }
                });
    }


}
