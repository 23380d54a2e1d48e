/*
 * Shows one station passed in through the launching intent: fixed project fields, energy and
 * income totals, a generation chart for a chosen day, month or year, and a list of device summary
 * rows. initView fills the text views from the StationBean and sets up the tabs, the three charts,
 * the row adapter and the date picker, then requests the device rows with basePresenter.bo.
 * Picking a tab or a date updates the shared type and queryDate fields and calls initData, which
 * asks basePresenter.chart for that period. setChart reads type again to decide which chart and
 * formatter to fill, so type and queryDate must always change together. setBo loads the device
 * rows into the list.
 */
package com.pv.control.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.pv.control.Day1AxisValueFormatter;
import com.pv.control.Day2AxisValueFormatter;
import com.pv.control.DayAxisValueFormatter;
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

/**
 * The chart selection callbacks and several IView callbacks are implemented with empty bodies, so
 * only setChart and setBo change what is shown.
 */
public class StationDetailActivity extends BaseMvpActivity<StationDetailPresenter> implements StationDetailContact.IView, OnChartValueSelectedListener {
    private LineChart mChart;
    private BarChart mBarChart, mBarChart1;
    private XAxis mXAxis, mXAxis1, mXAxis2;
    /**
     * Copied from the station's id in initView and passed to both presenter requests.
     */
    private String stationId;
    private StationBean mData;
    private String deviceId;
    /**
     * Its format follows type: "yyyy-MM-dd" for "1", "yyyy-MM" for "2" and "yyyy" for "3". The tab
     * and picker handlers rewrite it and mTv_time together, so the label and the request always
     * show the same period.
     */
    private String queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
    private TextView mTv_time;
    /**
     * Period code: "1" is day (line chart), "2" is month (mBarChart), and any other value is year
     * (mBarChart1). It is sent to the presenter and read again in onClick, onTimeSelect and
     * setChart.
     */
    private String type;
    private TimePickerBuilder mTimePickerBuilder;
    private View mGroup;
    private TextView mTv_an;
    /**
     * The same list object is handed to the adapter, and setBo refills it. Each inner list needs
     * at least five strings, because convert reads indices 0 to 4.
     */
    private List<List<String>> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Tracks whether the extra detail group is expanded. It starts false, matching the group being
     * hidden in initView.
     */
    private boolean isAn = false;
    private TextView mTv_com;
    private TextView mTv_address;
    private TextView mTv_time_t;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_station_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type = "1";
        // The intent must carry a StationBean under "data"; if it does not, mData is null and the
        // next line throws.
        mData = (StationBean) getIntent().getSerializableExtra("data");
        stationId = mData.getId();
        initToolbar(true, true, false);
        setMyTitle(mData.getName());
        mChart = findViewById(R.id.chart);
        mTv_time = findViewById(R.id.tv_time);
        mTv_time.setText(queryDate);
        TextView tv0 = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView tv3 = findViewById(R.id.tv3);
        TextView tv4 = findViewById(R.id.tv4);
        TextView tv5 = findViewById(R.id.tv5);
        TextView tv6 = findViewById(R.id.tv6);
        TextView tv7 = findViewById(R.id.tv7);
        TextView tv8 = findViewById(R.id.tv8);
        TextView tv9 = findViewById(R.id.tv9);
        TextView tv10 = findViewById(R.id.tv10);
        TextView tv11 = findViewById(R.id.tv11);
        TextView tv12 = findViewById(R.id.tv12);
        TextView tv13 = findViewById(R.id.tv13);
        TextView tv14 = findViewById(R.id.tv14);
        TextView tv15 = findViewById(R.id.tv15);
        TextView tv16 = findViewById(R.id.tv16);
        TextView tv17 = findViewById(R.id.tv17);
        TextView tv18 = findViewById(R.id.tv18);
        TextView tv19 = findViewById(R.id.tv19);
        TextView tv20 = findViewById(R.id.tv20);
        TextView tv21 = findViewById(R.id.tv21);
        TextView tv22 = findViewById(R.id.tv22);
        mGroup = findViewById(R.id.group);
        // Hidden to start with; the ll21 click in onClick toggles it together with isAn.
        mGroup.setVisibility(View.GONE);
        tv3.setText(mData.getProjectName());
        tv4.setText(mData.getDeliveryUnit());
        tv5.setText(mData.getDeliveryDate());
        tv6.setText(mData.getRoofOwnerUnit());
        tv7.setText(mData.getRootForm());
        // Numeric getters are joined with "" to turn them into text.
        tv8.setText(mData.getRootArea() + "");
        tv9.setText(mData.getRootBuildDate());
        tv10.setText(mData.getIsSamePepole());
        tv11.setText(mData.getIsformalities());
        tv12.setText(mData.getOperationMode());
        tv13.setText(mData.getRate());
        tv14.setText(mData.getCooperationMode());
        tv15.setText(mData.getEPriceDiscount());
        tv16.setText(mData.getElectricityType());
        tv17.setText(mData.getBuildCycle());
        tv18.setText(mData.getInvestmentAmount() + "");
        tv19.setText(mData.getUnitPrice() + "");
        tv20.setText(mData.getRunContact());
        tv21.setText(mData.getRunContactPhone());
        tv22.setText(mData.getInvestmentPeople());
        mTv_an = findViewById(R.id.tv_an);
        TextView tv_num = findViewById(R.id.tv_num);
        TextView tv_num1 = findViewById(R.id.tv_num1);
        TextView tv_num2 = findViewById(R.id.tv_num2);
        TextView tv_num3 = findViewById(R.id.tv_num3);
        TextView tv_unit = findViewById(R.id.tv_unit);
        TextView tv_unit1 = findViewById(R.id.tv_unit1);
        TextView tv_unit2 = findViewById(R.id.tv_unit2);
        TextView tv_unit3 = findViewById(R.id.tv_unit3);
        tv0.setText(mData.getDayPower() + "");
        tv1.setText(mData.getInstalledCapacity() + "");
        tv2.setText(mData.getDayAverageHours() + "");
        // getWhUnitInList must return a value and its unit separated by a comma; split[0] goes to
        // the number view and split[1] to the unit view. A result without a comma would make
        // split[1] throw.
        String[] split = StringUtils.getWhUnitInList(mData.getDayElectricity() + "").split(",");
        tv_num.setText(split[0]);
        tv_unit.setText(split[1]);
        String[] split1 = StringUtils.getWhUnitInList(mData.getMonthElectricity() + "").split(",");
        tv_num1.setText(split1[0]);
        tv_unit1.setText(split1[1]);
        String[] split2 = StringUtils.getWhUnitInList(mData.getYearElectricity() + "").split(",");
        tv_num2.setText(split2[0]);
        tv_unit2.setText(split2[1]);
        String[] split3 = StringUtils.getWhUnitInList(mData.getCumulativeElectricity() + "").split(",");
        tv_num3.setText(split3[0]);
        tv_unit3.setText(split3[1]);
        TextView tv_num4 = findViewById(R.id.tv_num4);
        TextView tv_num5 = findViewById(R.id.tv_num5);
        TextView tv_num6 = findViewById(R.id.tv_num6);
        TextView tv_num7 = findViewById(R.id.tv_num7);
        // Daily income is shown as it stands, while month, year and total income below go through
        // getNumberWan.
        tv_num4.setText(mData.getDayIncome() + "");
        tv_num5.setText(StringUtils.getNumberWan(mData.getMonthIncome() + ""));
        tv_num6.setText(StringUtils.getNumberWan(mData.getYearIncome() + ""));
        tv_num7.setText(StringUtils.getNumberWan(mData.getCumulativeIncome() + ""));
        mTv_com = findViewById(R.id.tv_com);
        mTv_com.setText(mData.getPropertyOwnerUnit());
        mTv_address = findViewById(R.id.tv_address);
        mTv_address.setText(mData.getAddress());
        mTv_time_t = findViewById(R.id.tv_time_t);
        mTv_time_t.setText(mData.getBuildStationTimeStr());
        XTabLayout tabLayout = findViewById(R.id.tablayout);
        //给TabLayout添加数据
        XTabLayout.Tab one = tabLayout.newTab().setText("日");
        XTabLayout.Tab two = tabLayout.newTab().setText("月");
        XTabLayout.Tab three = tabLayout.newTab().setText("年");
        tabLayout.addTab(one);
        tabLayout.addTab(two);
        tabLayout.addTab(three);
        // The first tab is selected before the listener is attached, so this call triggers no
        // request; type was already set to "1" to match it.
        tabLayout.getTabAt(0).select();
        mBarChart = findViewById(R.id.bar);
        mBarChart1 = findViewById(R.id.bar1);
        // The charts are configured before the listener exists, so that the first tab change
        // always finds their axes and empty data ready.
        initLine();
        initBar();
        initBar1();
        // Each tab shows one chart and resets the query to the current period of that granularity,
        // then requests new data with the new type.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.d("TAG", "onTabSelected: " + position);
                if (position == 0) {
                    mChart.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the hidden charts' space in the layout, so the visible chart
                    // does not move when tabs change.
                    mBarChart.setVisibility(View.INVISIBLE);
                    mBarChart1.setVisibility(View.INVISIBLE);
                    queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
                    type = "1";
                } else if (position == 1) {
                    mBarChart.setVisibility(View.VISIBLE);
                    mChart.setVisibility(View.INVISIBLE);
                    mBarChart1.setVisibility(View.INVISIBLE);
                    // 清除柱状图数据
                    mBarChart.clear();
                    queryDate = TimeUtils.getCurrentTime("yyyy-MM");
                    type = "2";
                } else if (position == 2) {
                    mBarChart1.setVisibility(View.VISIBLE);
                    mBarChart.setVisibility(View.INVISIBLE);
                    mChart.setVisibility(View.INVISIBLE);
                    // 清除柱状图数据
                    mBarChart1.clear();
                    queryDate = TimeUtils.getCurrentTime("yyyy");
                    type = "3";
                }
                // The label and queryDate are set together here, and initData then sends the new
                // period and type.
                mTv_time.setText(queryDate);
                initData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds each row list to the item layout; index 0 is the title, 1 is the total, and 2 to 4
        // are the three detail numbers.
        mAdapter = new BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_detail, mShowItem) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, List<String> s) {
                baseViewHolder.setText(R.id.tv_title, s.get(0));
                baseViewHolder.setText(R.id.tv_num, s.get(2));
                baseViewHolder.setText(R.id.tv_num1, s.get(3));
                baseViewHolder.setText(R.id.tv_num2, s.get(4));
                baseViewHolder.setText(R.id.tv_num_all, s.get(1));
                TextView tv = baseViewHolder.getView(R.id.tv_title);
                // The top icon is chosen by matching the title against three fixed strings; any
                // other title keeps whatever drawable the recycled view already had.
                if (s.get(0).equals("采集器")) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cai, 0, 0);
                } else if (s.get(0).equals("逆变器")) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ni, 0, 0);
                } else if (s.get(0).equals("电表")) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dian, 0, 0);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        initTimePicker();
        // The device rows are requested only once, here; the tabs and the picker reload only the
        // chart.
        basePresenter.bo(stationId);
        // Both the date label and the expand row are routed to onClick.
        setOnClick(new int[]{R.id.tv_time, R.id.ll21});
    }

    /**
     * Sets up the month bar chart. The empty BarData gives getData() a non-null value with zero
     * data sets, so the first setChart for type "2" still takes its create branch.
     */
    private void initBar() {
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        // The later setMaxVisibleValueCount(0) at the end of this method replaces this 60.
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        BarData data = new BarData();
        data.setValueTextColor(Color.WHITE);
        mBarChart.setData(data);
        mXAxis1 = mBarChart.getXAxis();
        mXAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis1.setDrawGridLines(false);
        mXAxis1.setGranularity(1f); // only intervals of 1 day
        mXAxis1.setLabelCount(7);
        mXAxis1.setTextColor(Color.WHITE);
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(Color.WHITE);
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        // With a limit of 0, MPAndroidChart draws no value labels on the bars; values are shown
        // through the marker view instead.
        mBarChart.setMaxVisibleValueCount(0);
    }

    /**
     * Same setup as initBar, applied to the year chart and its axis mXAxis2.
     */
    private void initBar1() {
        mBarChart1.setOnChartValueSelectedListener(this);
        mBarChart1.setDrawBarShadow(false);
        mBarChart1.setDrawValueAboveBar(true);
        mBarChart1.getDescription().setEnabled(false);
        mBarChart1.setMaxVisibleValueCount(60);
        mBarChart1.setPinchZoom(false);
        mBarChart1.setDrawGridBackground(false);
        BarData data = new BarData();
        data.setValueTextColor(Color.WHITE);
        mBarChart1.setData(data);
        mXAxis2 = mBarChart1.getXAxis();
        mXAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis2.setDrawGridLines(false);
        mXAxis2.setGranularity(1f);
        mXAxis2.setLabelCount(7);
        mXAxis2.setTextColor(Color.WHITE);
        YAxis leftAxis = mBarChart1.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(Color.WHITE);
        YAxis rightAxis = mBarChart1.getAxisRight();
        rightAxis.setEnabled(false);
        mBarChart1.setMaxVisibleValueCount(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_time:
                // Each click rebuilds the picker. The boolean array chooses the year, month, day,
                // hour, minute and second columns, so day mode shows three columns, month mode two
                // and year mode one.
                if (type.equals("1")) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    mTimePickerBuilder.build().show();
                } else if (type.equals("2")) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    mTimePickerBuilder.build().show();
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    mTimePickerBuilder.build().show();
                }
                break;
            case R.id.ll21:
                // Flips the state first, then shows the group and the collapse text, or hides the
                // group and the expand text.
                isAn = !isAn;
                if (isAn) {
                    mGroup.setVisibility(View.VISIBLE);
                    mTv_an.setText("点击收起");
                } else {
                    mGroup.setVisibility(View.GONE);
                    mTv_an.setText("点击展开更多");
                }
                break;
        }
    }

    /**
     * Fetches chart data for the current stationId, queryDate and type. The tab listener and the
     * picker callback call it after they update those fields.
     */
    @Override
    protected void initData() {
        super.initData();
        basePresenter.chart(stationId, queryDate, type, deviceId);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Builds the picker once; onClick sets its columns and shows it. The end and selected dates
     * are both "now" at build time.
     */
    private void initTimePicker() {
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so this range runs from the first of January 2019 to today.
        startDate.set(2019, 0, 1);
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted for the current type, so a date picked in year mode
                // becomes just "yyyy", for example "2021".
                if (type.equals("1")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM-dd"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM-dd");
                    Log.d("tag", "onTimeSelect: 1");
                } else if (type.equals("2")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM");
                    Log.d("tag", "onTimeSelect:2 ");
                    // Cleared for the same reason as on a tab change: the new period gets a fresh
                    // data set. The day branch needs no clear, because setChart replaces the line
                    // data outright.
                    mBarChart.clear();
                } else {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy");
                    Log.d("tag", "onTimeSelect:3 ");
                    mBarChart1.clear();
                }
                // Requests the chart for the newly picked period with the unchanged type.
                initData();
            }
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * Sets up the day line chart: dragging is on, scaling is off, and the right axis is hidden.
     * "暂无数据" is drawn while there is no data.
     */
    private void initLine() {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);   // 背景色修改
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setNoDataText("暂无数据");
        mXAxis = mChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setDrawAxisLine(true);   // 设置是否绘制X轴线，判断是否显示
        mXAxis.setAvoidFirstLastClipping(true);
        mXAxis.setAxisLineColor(Color.WHITE);
        mXAxis.setTextColor(Color.WHITE);//设置x轴上标签字体颜色
        mXAxis.setGranularity(1f);// 更改图表中X轴上数据/标签的数量，根据格式化布局数字调整
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);    // 判断是否需要显示右轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);//设置Y轴的最小能显示多少  可造成距离底部的位置
        leftAxis.setAxisLineColor(Color.WHITE);//设置Y轴的颜色
        // This second call replaces the label count of 5 set a few lines above.
        leftAxis.setLabelCount(6, false);   // 格式化Y轴
        leftAxis.setTextColor(Color.WHITE); // 标签字体颜色
        // Draws the Y labels inside the plot area, leaving more width for the curve.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setDrawGridLines(false);//设置y轴的中不绘制线
        leftAxis.setAxisLineColor(Color.WHITE);//设置Y轴的颜色
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void setPower(ChartBean bean) {

    }

    @Override
    public void setTrend(ChartBean bean) {

    }

    /**
     * Fills the chart that matches the current type. The marker and the X formatter are rebuilt on
     * every call and are given the chart and the type code.
     */
    @Override
    public void setChart(ChartBean bean) {
        if (type.equals("1")) {
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, "1");
            mv.setChartView(mChart);
            mChart.setMarker(mv);
            DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart, "1");
            mXAxis.setValueFormatter(xAxisFormatter);
            ArrayList<Entry> values = new ArrayList<>();
            values.clear();
            // The X range is sized from the label list, while the entries come from ydata.
            mXAxis.setAxisMaximum(bean.getXdata().size());
            // A null y value is skipped, but each kept entry keeps its index as x, so gaps stay in
            // place. For example, ydata ["1.2", null, "3.4"] gives points (0, 1.2) and (2, 3.4).
            // Any non-null value must parse as a float.
            for (int i = 0; i < bean.getYdata().size(); i++) {
                if (bean.getYdata().get(i) != null) {
                    values.add(new Entry(i, Float.parseFloat(bean.getYdata().get(i))));
                }
            }

            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values, bean.getRemark());
            set1.setDrawFilled(true);
            // The fill runs down to the left axis minimum, which initLine fixes at 0, so the area
            // under the curve reaches the axis.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });
            // The curve is smoothed between points; 0.2 sets how strongly it bends.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            // 是否填充颜色
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only supported on api level 18 and above
                // 填充背景色
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            set1.setLineWidth(1.5f);    // 线宽
            set1.setCircleRadius(1.5f);     // 显示的圆形大小
            set1.setDrawCircles(true);
            set1.setColor(getResources().getColor(R.color.white));    // 折线颜色
            set1.setCircleColors(new int[]{getResources().getColor(R.color.white)});
            set1.setCircleHoleColor(getResources().getColor(R.color.login));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawValues(false);
            LineData data = new LineData(set1);
            // setData replaces any earlier line data, so each new day fully redraws the curve.
            mChart.setData(data);
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else if (type.equals("2")) {
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, "2");
            mv.setChartView(mBarChart);
            mBarChart.setMarker(mv);
            Day1AxisValueFormatter axisValueFormatter = new Day1AxisValueFormatter(mBarChart, "2");
            mXAxis1.setValueFormatter(axisValueFormatter);
            Log.d("TAG", "setChart: 2");
            ArrayList<BarEntry> values = new ArrayList<BarEntry>();
            values.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {
                // Here a null becomes 0, so each index keeps a bar. For example, [null, "5"] gives
                // bars of 0 and 5 at x 0 and 1.
                values.add(new BarEntry(i, Float.parseFloat(bean.getYdata().get(i) == null ? "0.0" : bean.getYdata().get(i))));
            }
            BarDataSet set1;
            // If a data set already exists, only its values are swapped and its label is kept.
            // After a clear(), or while the BarData from initBar is still empty, a new set
            // labelled with bean.getRemark() is created instead.
            if (mBarChart.getData() != null &&
                    mBarChart.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mBarChart.getData().notifyDataChanged();
                mBarChart.notifyDataSetChanged();
            } else {
                set1 = new BarDataSet(values, bean.getRemark());
                set1.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                // Each bar takes 0.9 of the one-unit X step, leaving a 0.1 gap between neighbours.
                data.setBarWidth(0.9f);
                mBarChart.setData(data);
                mBarChart.notifyDataSetChanged();
                mBarChart.invalidate();
            }
        } else {
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, "3");
            mv.setChartView(mBarChart1);
            mBarChart1.setMarker(mv);
            Day2AxisValueFormatter axisValueFormatter = new Day2AxisValueFormatter(mBarChart1, "3");
            mXAxis2.setValueFormatter(axisValueFormatter);
            Log.d("TAG", "setChart: 3");
            ArrayList<BarEntry> values = new ArrayList<BarEntry>();
            values.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {
                values.add(new BarEntry(i, Float.parseFloat(bean.getYdata().get(i) == null ? "0.0" : bean.getYdata().get(i))));
            }
            BarDataSet set1;
            if (mBarChart1.getData() != null &&
                    mBarChart1.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) mBarChart1.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mBarChart1.getData().notifyDataChanged();
                mBarChart1.notifyDataSetChanged();
            } else {
                set1 = new BarDataSet(values, bean.getRemark());
                set1.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(0.9f);
                mBarChart1.setData(data);
                mBarChart1.notifyDataSetChanged();
                mBarChart1.invalidate();
            }
        }
    }

    @Override
    public void setInverterList(ArrayList<InverterBean> inverterBeans) {

    }

    /**
     * The passed data is copied into mShowItem, the list the adapter was built on, and then handed
     * to the adapter again so the rows redraw. beanbo.getData() must not be null; the log call
     * already reads its size.
     */
    @Override
    public void setBo(Beanbo beanbo) {
        Log.d("TAG", "setBo: " + beanbo.getData().size());
        List<List<String>> data = beanbo.getData();
        // Clearing before adding replaces the old rows instead of adding to them.
        mShowItem.clear();
        mShowItem.addAll(data);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setStatus(InverterStatusBean statusBean) {

    }

    /**
     * Removes the last data set from the line chart and redraws it. It does nothing when the chart
     * has no data object.
     */
    private void removeDataSet() {
        LineData data = mChart.getData();
        if (data != null) {
            data.removeDataSet(data.getDataSetByIndex(data.getDataSetCount() - 1));
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     * Same as removeDataSet, for the month bar chart.
     */
    private void removeBarDataSet() {
        BarData data = mBarChart.getData();
        if (data != null) {
            data.removeDataSet(data.getDataSetByIndex(data.getDataSetCount() - 1));
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        }
    }

    /**
     * Same as removeDataSet, for the year bar chart.
     */
    private void removeBar1DataSet() {
        BarData data = mBarChart1.getData();
        if (data != null) {
            data.removeDataSet(data.getDataSetByIndex(data.getDataSetCount() - 1));
            mBarChart1.notifyDataSetChanged();
            mBarChart1.invalidate();
        }
    }
}
