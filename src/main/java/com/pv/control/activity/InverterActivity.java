/*
 * Shows one inverter's details from an InverterBean in the launching intent: energy and income
 * totals, identity and status text, and a production chart for a day, month or year. Tabs choose
 * which of three charts is visible and reset type ("1", "2", "3") and queryDate to the current
 * day, month or year. The date picker replaces queryDate in the format that type needs. Both paths
 * call initData, which sends stationId, queryDate, type and deviceId to the injected presenter,
 * and the reply reaches setChart, which reads type to pick the line chart or one of two bar
 * charts.
 */
package com.pv.control.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.pv.control.DayAxisValueFormatter;
import com.pv.control.MyDayFormatter;
import com.pv.control.MyMarkerView;
import com.pv.control.NewMyMarkerView;
import com.pv.control.R;
import com.pv.control.StringUtils;
import com.pv.control.TimeUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.Beanbo;
import com.pv.control.bean.ChartBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.contact.StationDetailContact;
import com.pv.control.presenter.StationDetailPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InverterActivity extends BaseMvpActivity<StationDetailPresenter> implements StationDetailContact.IView {
    /**
     * Line chart for the day view (type "1"); setChart fills it with one point per non-null reply
     * value.
     */
    private LineChart mChart;
    /**
     * mBarChart shows the month view (type "2") and mBarChart1 the year view (type "3"); the tab
     * handler makes only the selected tab's chart visible.
     */
    private BarChart mBarChart, mBarChart1;
    /**
     * X axes of mChart, mBarChart and mBarChart1, kept so setChart can replace their label
     * formatters on every reply.
     */
    private XAxis mXAxis, mXAxis1, mXAxis2;
    /**
     * One builder serves all three modes; onClick sets its columns for the current type before
     * each build.
     */
    private TimePickerBuilder mTimePickerBuilder;
    private InverterBean mData;
    private List<String> x = new ArrayList<>();
    private List<Double> y = new ArrayList<>();
    private TextView mTv_time;
    /**
     * Period sent with each chart request and shown in mTv_time. Its pattern follows type:
     * yyyy-MM-dd for "1", yyyy-MM for "2", yyyy for "3". It starts as today's date, which matches
     * the day tab selected at start.
     */
    private String queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
    /**
     * Chart mode shared by the tab handler, the picker, onClick and setChart. Any value other than
     * "1" or "2" is handled as the year view in all three of the picker, onClick and setChart.
     */
    private String type;
    /**
     * Copied from mData in initView and sent unchanged with every chart request; deviceId comes
     * from getJiancedianId.
     */
    private String stationId, deviceId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_inverter;
    }

    @Override
    protected void initInject() {
        // Sets basePresenter, the presenter that initData uses to request chart data.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("逆变器详情");
        // Day mode, matching tab 0, which is selected below, and the yyyy-MM-dd queryDate set at
        // construction.
        type = "1";
        // The launching intent must carry an InverterBean under "data"; the following lines
        // dereference it without a null check.
        mData = (InverterBean) getIntent().getSerializableExtra("data");
        stationId = mData.getStationId();
        deviceId = mData.getJiancedianId();
        mChart = findViewById(R.id.chart);
        mBarChart = findViewById(R.id.bar);
        mBarChart1 = findViewById(R.id.bar1);
        mTv_time = findViewById(R.id.tv_time);
        mTv_time.setText(queryDate);
        TextView tv_num = findViewById(R.id.tv_num);
        TextView tv_num1 = findViewById(R.id.tv_num1);
        TextView tv_num2 = findViewById(R.id.tv_num2);
        TextView tv_num3 = findViewById(R.id.tv_num3);
        TextView tv_num4 = findViewById(R.id.tv_num4);
        TextView tv_num5 = findViewById(R.id.tv_num5);
        TextView tv_num6 = findViewById(R.id.tv_num6);
        TextView tv_num7 = findViewById(R.id.tv_num7);


        TextView tv_unit = findViewById(R.id.tv_unit);
        TextView tv_unit1 = findViewById(R.id.tv_unit1);
        TextView tv_unit2 = findViewById(R.id.tv_unit2);
        TextView tv_unit3 = findViewById(R.id.tv_unit3);
        Log.d("tan", "initView: "+mData.getDayElectricity());
        // Appending "" turns the getter's value into a String whatever its type. The helper's
        // result is split on a comma: part 0 goes to the number view and part 1 to the unit view.
        // A result with no comma would make index 1 throw.
        String[] unitAndEnergy = StringUtils.getWhUnitInList(mData.getDayElectricity() + "").split(",");
        tv_num.setText(unitAndEnergy[0]);
        tv_unit.setText(unitAndEnergy[1]);

        unitAndEnergy = StringUtils.getWhUnitInList(mData.getMonthElectricity() + "").split(",");
        tv_num1.setText(unitAndEnergy[0]);
        tv_unit1.setText(unitAndEnergy[1]);

        unitAndEnergy = StringUtils.getWhUnitInList(mData.getYearElectricity() + "").split(",");
        tv_num2.setText(unitAndEnergy[0]);
        tv_unit2.setText(unitAndEnergy[1]);

        unitAndEnergy = StringUtils.getWhUnitInList(mData.getCumulativeElectricity() + "").split(",");
        tv_num3.setText(unitAndEnergy[0]);
        tv_unit3.setText(unitAndEnergy[1]);

        // Day income is shown as it comes, while month, year and cumulative income pass through
        // getNumberWan.
        tv_num4.setText(mData.getDayIncome() + "");
        tv_num5.setText(StringUtils.getNumberWan(mData.getMonthIncome() + ""));
        tv_num6.setText(StringUtils.getNumberWan(mData.getYearIncome() + ""));
        tv_num7.setText(StringUtils.getNumberWan(mData.getCumulativeIncome() + ""));

        TextView tv = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView tv3 = findViewById(R.id.tv3);
        TextView tv4 = findViewById(R.id.tv4);
        TextView tv5 = findViewById(R.id.tv5);
        TextView tv6 = findViewById(R.id.tv6);
        tv.setText(mData.getName());
        tv1.setText(mData.getSerialNumber());
        // Status codes 1 to 5 map to normal, communication error, device error, shutdown and low
        // efficiency. Any other code leaves tv2 with its layout text.
        switch (mData.getInverterStatus()) {
            case 1:
                tv2.setText("正常");
                break;
            case 2:
                tv2.setText("通讯异常");
                break;
            case 3:
                tv2.setText("设备异常");
                break;
            case 4:
                tv2.setText("停机");
                break;
            case 5:
                tv2.setText("低效");
                break;

        }
        tv3.setText(mData.getStationName());
        tv4.setText(mData.getGfGatewayName());
        tv5.setText(mData.getLastUpdateTime());
        tv6.setText(mData.getCurrentPower() + "");
        // Chart set-up has to come before any reply, because setChart writes to mXAxis, mXAxis1
        // and mXAxis2, and these calls assign them.
        initLine();
        initBar();
        initBar1();
        XTabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("日"));
        tabLayout.addTab(tabLayout.newTab().setText("月"));
        tabLayout.addTab(tabLayout.newTab().setText("年"));
        // Tab 0 is selected before the listener is attached, so no request is sent from here; type
        // and queryDate already hold the day values.
        XTabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();
        // Each selection shows only its chart, resets queryDate to the current period in that
        // tab's pattern, clears that chart and sends a new request. onTabReselected is empty, so
        // tapping the active tab does not reload.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.d("TAG", "onTabSelected: " + position);
                if (position == 0) {
                    mChart.setVisibility(View.VISIBLE);
                    mBarChart.setVisibility(View.INVISIBLE);
                    mBarChart1.setVisibility(View.INVISIBLE);
                    queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
                    type = "1";
                    // Clearing makes the chart show its no-data text until the reply arrives. The
                    // bar charts set that text to empty, so they go blank instead.
                    mChart.clear();
                } else if (position == 1) {
                    mChart.setVisibility(View.INVISIBLE);
                    mBarChart.setVisibility(View.VISIBLE);
                    mBarChart1.setVisibility(View.INVISIBLE);
                    queryDate = TimeUtils.getCurrentTime("yyyy-MM");
                    // clear() drops the chart's data, so the next setChart for this mode takes the
                    // branch that builds a fresh BarDataSet instead of reusing one.
                    mBarChart.clear();
                    type = "2";
                } else if (position == 2) {
                    mChart.setVisibility(View.INVISIBLE);
                    mBarChart1.setVisibility(View.VISIBLE);
                    mBarChart.setVisibility(View.INVISIBLE);
                    queryDate = TimeUtils.getCurrentTime("yyyy");
                    mBarChart1.clear();
                    type = "3";
                }
                mTv_time.setText(queryDate);
                // Sends the request with the type and queryDate just set; setChart reads type
                // again when the reply comes.
                initData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        initTimePicker();
        setOnClick(new int[]{R.id.tv_time});
    }

    @Override
    protected void initData() {
        super.initData();
        // The response comes back through setChart, which reads type at that moment. A newer request
        // drops the one still under way, so that is the type the response was requested for.
        basePresenter.chart(stationId, queryDate, type, deviceId);
    }

    /**
     * Builds the date picker once, limited to the span from the start date below up to the current
     * time and opening on now. onClick picks its columns and builds a new dialog each time.
     */
    private void initTimePicker() {

        //当前时间
        Calendar now = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this is January 1 of that year.
        startDate.set(2019, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // A chosen date is formatted in the pattern of the current type, shown, stored as
        // queryDate and then requested. The bar charts are cleared first so setChart rebuilds
        // their data set, while the line chart's data is replaced by setChart in any case.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("1")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM-dd"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM-dd");

                } else if (type.equals("2")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM");
                    mBarChart.clear();

                } else {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy");
                    mBarChart1.clear();

                }
                initData();

            }
        })
                .setRangDate(startDate, endDate)
                .setDate(now)
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancelling does nothing, so queryDate and the chart keep their values.
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    private void initLine() {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setNoDataText("暂无数据");
        mXAxis = mChart.getXAxis();

        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false); // 设置噶线
        mXAxis.setDrawAxisLine(true);
        mXAxis.setAvoidFirstLastClipping(true); //设置图表边缘的第一个和最后一个标签可以完全显示出来
        mXAxis.setAxisLineColor(Color.WHITE);
        mXAxis.setTextColor(Color.WHITE);

        // Labels appear only at whole x values, which matches setChart placing each point at its
        // index.
        mXAxis.setGranularity(1f); //添加文字避免数字重复
        mChart.getAxisRight().setEnabled(false); // 不显示右边的y轴
        YAxis mYAxis = mChart.getAxisLeft();

        mYAxis.setLabelCount(5, false);
        // The y axis always starts at zero, whatever the smallest value is.
        mYAxis.setAxisMinimum(0);
        mYAxis.setAxisLineColor(Color.WHITE);
        mYAxis.setLabelCount(6, false); // 设置标签数，和y轴的那个有关系
        mYAxis.setTextColor(Color.WHITE);
        mYAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mYAxis.setDrawGridLines(false); // 设置噶线
        mYAxis.setAxisLineColor(Color.WHITE);
    }

    /**
     * Month chart set-up; initBar1 repeats the same steps for the year chart, with 12 x labels
     * instead of 7.
     */
    private void initBar() {

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);

        mBarChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mBarChart.setScaleEnabled(false);
        mBarChart.setNoDataText("");
        mBarChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);

        mBarChart.setDrawGridBackground(false);

        // An empty BarData makes getData() non-null but with no data sets, so the first setChart
        // for this chart takes the branch that creates a data set.
        BarData data = new BarData();
        mBarChart.setData(data);

        mXAxis1 = mBarChart.getXAxis();
        mXAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis1.setDrawGridLines(false);
        mXAxis1.setGranularity(1f);// only intervals of 1 day
        // Allows up to about 7 labels along the month's bars.
        mXAxis1.setLabelCount(7);
        mXAxis1.setTextColor(Color.WHITE);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.WHITE);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Set last, this 0 replaces the 60 above. The library draws value labels only when the
        // entry count is below this limit, so no numbers are printed over the bars.
        mBarChart.setMaxVisibleValueCount(0);
    }

    private void initBar1() {

        mBarChart1.setDrawBarShadow(false);
        mBarChart1.setDrawValueAboveBar(true);

        mBarChart1.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mBarChart1.setScaleEnabled(false);
        mBarChart1.setNoDataText("");
        mBarChart1.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mBarChart1.setPinchZoom(false);

        mBarChart1.setDrawGridBackground(false);

        BarData data = new BarData();
        mBarChart1.setData(data);

        mXAxis2 = mBarChart1.getXAxis();
        mXAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis2.setDrawGridLines(false);
        mXAxis2.setGranularity(1f);
        // Allows up to about 12 labels along the year's bars.
        mXAxis2.setLabelCount(12);
        mXAxis2.setTextColor(Color.WHITE);

        YAxis leftAxis = mBarChart1.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.WHITE);

        YAxis rightAxis = mBarChart1.getAxisRight();
        rightAxis.setEnabled(false);

        // As in initBar, this final 0 replaces the 60 set above, so no value labels are drawn.
        mBarChart1.setMaxVisibleValueCount(0);
    }

    /**
     * This screen uses only setChart of the shared view contract; these callbacks do nothing here.
     */
    @Override
    public void setStatus(InverterStatusBean data) {

    }

    @Override
    public void setPower(ChartBean data) {

    }

    @Override
    public void setTrend(ChartBean data) {

    }

    @Override
    public void setInverterList(ArrayList<InverterBean> data) {

    }
    @Override
    public void setBo(Beanbo bo) {

    }
    /**
     * The six flags stand for year, month, day, hour, minute and second. Type "1" shows
     * year-month-day, "2" shows year-month and any other type shows year only. Each tap builds a
     * new dialog from the shared builder.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_time:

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
        }
    }
    /**
     * The response is routed by the current type, which is the type of the latest request (the
     * presenter drops an older one). The x labels and markers are rebuilt on every call, so they
     * match the new data.
     */
    @Override
    public void setChart(ChartBean data) {
        // Day mode: both the marker and the axis formatter receive the reply's x labels, and they
        // are rebuilt on every reply.
        if (type.equals("1")) {

            // The cast requires getXdata to return an ArrayList; any other List type would throw
            // ClassCastException.
            ArrayList<String> xdata = (ArrayList<String>) data.getXdata();
            NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.custom_marker_view, xdata);
            mv.setChartView(mChart); // For bounds control
            mChart.setMarker(mv); // Set the marker to the mChart
            MyDayFormatter xAxisFormatter = new MyDayFormatter(mChart, xdata);
            mXAxis.setValueFormatter(xAxisFormatter);
            ArrayList<Entry> values = new ArrayList<>();
            values.clear();
            // The axis ends at the label count, one past the last index. With 4 labels, points sit
            // at x 0 to 3 and the axis ends at 4.
            mXAxis.setAxisMaximum(data.getXdata().size());

            // Null values are skipped but keep their index as x, so the line joins the neighbours
            // across the gap. For example, ["1.0", null, "3.0"] gives points (0, 1.0) and (2,
            // 3.0). A non-numeric string makes parseFloat throw.
            for (int i = 0; i < data.getYdata().size(); i++) {

                if (data.getYdata().get(i) != null)
                    values.add(new Entry(i, Float.parseFloat(data.getYdata().get(i))));
            }
            LineDataSet set1;

            // create a dataset and give it a type
            set1 = new LineDataSet(values, data.getRemark());
            set1.setDrawFilled(true);

            // The fill reaches down to the left axis minimum, which initLine sets to 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(1.5f);
            set1.setDrawCircles(true);
            set1.setColor(getResources().getColor(R.color.white));
            set1.setCircleColors(new int[]{getResources().getColor(R.color.white)});
            set1.setCircleHoleColor(getResources().getColor(R.color.login));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            // Values are not printed on the line; the marker set above shows a value when a point
            // is highlighted.
            set1.setDrawValues(false);
            // create a data object with the data sets
            LineData data1 = new LineData(set1);

            // set data
            mChart.setData(data1);
            mChart.invalidate();

        } else if (type.equals("2")) {
            // Month mode: the marker and axis formatter are built from type, not from the reply's
            // x labels.
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view,type);
            mv.setChartView(mBarChart); // For bounds control
            mBarChart.setMarker(mv); // Set the marker to the mBarChart
            Log.d("TAG", "setChart: 2");
            DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mBarChart,type);
            mXAxis1.setValueFormatter(xAxisFormatter);
            ArrayList<BarEntry> values = new ArrayList<>();
            // Here a null value becomes a bar of 0 rather than being skipped. For example, ["2.5",
            // null] gives a bar of 2.5 at x 0 and a bar of 0 at x 1.
            for (int i = 0; i < data.getYdata().size(); i++) {
                values.add(new BarEntry(i, Float.parseFloat(data.getYdata().get(i) == null ? "0.0" : data.getYdata().get(i))));
            }

            BarDataSet set1;

            // The reuse branch is taken while the chart still holds a data set from an earlier
            // reply. After clear(), or on the empty BarData from initBar, a new data set is built
            // instead.
            if (mBarChart.getData() != null &&
                    mBarChart.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
                // Only the values change here, and the data set keeps the label it was created
                // with. Both notify calls let the data and the chart recompute their ranges before
                // the next draw.
                set1.setValues(values);
                mBarChart.getData().notifyDataChanged();
                mBarChart.notifyDataSetChanged();

            } else {
                set1 = new BarDataSet(values, data.getRemark());
                set1.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                BarData data1 = new BarData(dataSets);
                data1.setValueTextSize(10f);
                // Each bar takes 0.9 of the 1.0 step between x indices, leaving a 0.1 gap between
                // bars.
                data1.setBarWidth(0.9f);

                mBarChart.setData(data1);
                mBarChart.invalidate();
            }

        } else {
            // Year mode, also used for any type other than "1" or "2"; it repeats the month steps
            // on mBarChart1 and mXAxis2.
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view,type);
            mv.setChartView(mBarChart1); // For bounds control
            mBarChart1.setMarker(mv); // Set the marker to the mBarChart1
            Log.d("TAG", "setChart: 3");
            DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mBarChart1,type);
            mXAxis2.setValueFormatter(xAxisFormatter);
            ArrayList<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < data.getYdata().size(); i++) {
                values.add(new BarEntry(i, Float.parseFloat(data.getYdata().get(i) == null ? "0.0" : data.getYdata().get(i))));
            }

            BarDataSet set2;

            if (mBarChart1.getData() != null &&
                    mBarChart1.getData().getDataSetCount() > 0) {
                set2 = (BarDataSet) mBarChart1.getData().getDataSetByIndex(0);
                set2.setValues(values);
                mBarChart1.getData().notifyDataChanged();
                mBarChart1.notifyDataSetChanged();

            } else {

                set2 = new BarDataSet(values, data.getRemark());
                set2.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets1 = new ArrayList<>();
                dataSets1.add(set2);

                BarData data2 = new BarData(dataSets1);
                data2.setValueTextSize(10f);
                data2.setBarWidth(0.9f);

                mBarChart1.setData(data2);
                mBarChart1.invalidate();
            }
        }

        // Shows queryDate again once the reply is drawn, in the pattern of the current type.
        mTv_time.setText(queryDate);
    }
}
