/*
 * Shows settlement statistics for one area: a bar chart of amounts with their total, and a pie
 * chart of three bill counts. initView configures both charts and the city grid. initData then
 * requests the statistics and the dictionary, and the replies arrive through setStatis, setPie and
 * setDict. Tapping a city stores its dict value in area and requests the statistics again.
 */
package com.pv.control.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.pv.control.Day2AxisValueFormatter;
import com.pv.control.MyMarkerView;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.StringUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.PieBean;
import com.pv.control.bean.StatisBean;
import com.pv.control.contact.StatisContact;
import com.pv.control.presenter.StatisPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StatisActivity extends BaseMvpActivity<StatisPresenter> implements StatisContact.IView {

    private TextView mTv1, mTv2, mTv_all;
    private TextView mTv;
    private PieChart chart;
    private BaseQuickAdapter mAdapter;
    private ArrayList<DictBean> mDictBeans = new ArrayList<>();
    /**
     * Current city filter. It starts as the stored "area" value, "" when none is saved, and city
     * taps replace it.
     */
    private String area;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        area = (String) SPUtils.get(this, "area", "");
        initToolbar(true, true, false);
        setMyTitle("统计结算");
        //地市
        RecyclerView recyclerView1 = findViewById(R.id.recyclerView);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 5));
        // Built on mDictBeans, which setDict refills in place.
        mAdapter = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean item) {
                helper.setText(R.id.tv, item.getDictLabel());
                View tv = helper.getView(R.id.tv);
                // The selected cell is shown through its enabled state.
                if (item.isSelect()) {
                    tv.setEnabled(true);
                } else {
                    tv.setEnabled(false);
                }
            }
        };
        recyclerView1.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: only the tapped entry stays selected. Only the statistics request
                // is repeated; the dictionary is not reloaded.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    DictBean dictBean = (DictBean) adapter.getItem(i);
                    if (i == position) {
                        dictBean.setSelect(true);
                        area = dictBean.getDictValue();
                        basePresenter.statis(area);
                    } else {
                        dictBean.setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mBarChart = findViewById(R.id.barChart);
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv_all = findViewById(R.id.tv_all);
        // setStatis writes to mXAxis and setPie to chart, and both are assigned by these two
        // calls.
        initBar();
        initPie();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_statis;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private BarChart mBarChart;
    private XAxis mXAxis;

    private void initBar() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);

        mBarChart.getDescription().setEnabled(false);

        mBarChart.setScaleEnabled(false);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);

        // An empty BarData is installed so getData is not null. It holds no data set, so the first
        // setStatis still takes the branch that creates one.
        BarData barData = new BarData();
        barData.setValueTextColor(Color.WHITE);

        mBarChart.setData(barData);

        mXAxis = mBarChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole numbers, matching the integer indices
        // setStatis uses as x values.
        mXAxis.setGranularity(1f);
        mXAxis.setLabelCount(7);

        mXAxis.setTextColor(getResources().getColor(R.color.chart_left));
        mXAxis.setAxisLineColor(getResources().getColor(R.color.chart_left));
        mXAxis.setTextColor(getResources().getColor(R.color.chart_left));
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setSpaceTop(15f);
        // Bars start from zero, and a space-top of 15 leaves 15 percent headroom above the tallest
        // bar.
        leftAxis.setAxisMinimum(0f);

        leftAxis.setTextColor(getResources().getColor(R.color.chart_left));

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        // This later call replaces the 60 set above; with a maximum of 0, the chart draws no value
        // labels over the bars.
        mBarChart.setMaxVisibleValueCount(0);
    }

    private void initPie() {
        chart = findViewById(R.id.pieChart);
        Description d = chart.getDescription();
        d.setEnabled(false);

        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);

        // Percent mode turns slice values into shares of the total, which the PercentFormatter in
        // setPie then renders.
        chart.setUsePercentValues(true);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // The translucent ring spans from the hole edge at 58 percent out to 61 percent of the
        // radius.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);
        chart.setCenterTextColor(getResources().getColor(R.color.statis));
        chart.setCenterTextSize(26f);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // Slices animate in over 1400 ms.
        chart.animateY(1400, Easing.EaseInOutQuad);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);

    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.statis(area);
        basePresenter.dict();
    }

    /**
     * Appends a second line, 账单数量, below the count, and recolours and shrinks only that line. The
     * spans start 4 characters from the end, which covers exactly those four characters. Example:
     * "10" gives "10\n账单数量", of length 7, styled from 3 to 7.
     */
    private SpannableString generateCenterSpannableText(String all) {
        SpannableString s = new SpannableString(all + "\n账单数量");
        s.setSpan(new ForegroundColorSpan(MyApplication.mContext.getResources().getColor(R.color.statis)), s.length() - 4, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.7f), s.length() - 4, s.length(), 0);
        return s;
    }

    @Override
    public void setStatis(StatisBean bean) {

        // A new marker and a new x-axis formatter are attached on each reply.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, "4");
        mv.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mv); // Set the marker to the chart

        Day2AxisValueFormatter xAxisValueFormatter = new Day2AxisValueFormatter(mBarChart,
                "2");

        mXAxis.setValueFormatter(xAxisValueFormatter);
        Log.d("TAG", "setChart: " + 2);
        ArrayList<BarEntry> values = new ArrayList<>();
        values.clear();
        //总值
        BigDecimal allMoney = new BigDecimal(0);
        // Each amount's index becomes its x value, so bars keep the reply's order. The total is
        // summed as a BigDecimal rather than as floats. A non-numeric string makes
        // Float.parseFloat throw. Example: "1.5", null and "2" give bars (0, 1.5), (1, 0) and (2,
        // 2) and a total of 3.5.
        for (int i = 0; i < bean.getAmount().size(); i++) {
            // A null amount counts as "0.0".
            String amount = bean.getAmount().get(i) == null ? "0.0" : bean.getAmount().get(i);
            values.add(new BarEntry(i, Float.parseFloat(amount)));
            allMoney = allMoney.add(new BigDecimal(amount));
        }
        // StringUtils.getNumberWan formats the total, and 万元 is appended.
        mTv_all.setText(StringUtils.getNumberWan("" + allMoney) + "万元");
        // After the first reply, the existing data set gets the new values and the chart is told
        // to recompute. Otherwise a new set is built.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {


            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);


            set1.setValues(values);

            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {

            BarDataSet set1;

            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A width of 0.9 on one-unit x spacing leaves a 0.1 gap between bars.
            data.setBarWidth(0.9f);

            mBarChart.setData(data);
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();

        }
    }

    @Override
    public void setPie(PieBean bean) {

        // Entries are added in the order 已结算, 已提交, 待提交. Each count also goes to its own text view:
        // mTv2, mTv and mTv1 respectively.
        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(bean.getBeenSettled(), "已结算", getResources().getDrawable(R.drawable.shape_bg)));
        mTv2.setText(bean.getBeenSettled() + "");
        entries.add(new PieEntry(bean.getHasBeenSubmit(), "已提交", getResources().getDrawable(R.drawable.shape_bg)));
        mTv.setText(bean.getHasBeenSubmit() + "");
        entries.add(new PieEntry(bean.getTakeSubmit(), "待提交", getResources().getDrawable(R.drawable.shape_bg)));
        mTv1.setText(bean.getTakeSubmit() + "");
        // The centre shows the sum of the three counts; for example, 3 + 5 + 2 gives 10.
        int m = bean.getBeenSettled() + bean.getHasBeenSubmit() + bean.getTakeSubmit();
        chart.setCenterText(generateCenterSpannableText(m + ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setValueFormatter(new PercentFormatter(chart));
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // setColors assigns these colours to slices in entry order, so the first one goes to 已结算.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(0xFF637BE9);

        colors.add(0xFF77B8FC);

        colors.add(0xFFFFA581);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Percentages are drawn outside the slices, in black text of size 11.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }

    @Override
    public void setDict(ArrayList<DictBean> list) {
        // As in the station list, 全市 is prepended, selected and given no dict value, so every
        // reply resets the grid's selection to it.
        mDictBeans.clear();
        DictBean bean = new DictBean();
        bean.setDictLabel("全市");
        bean.setSelect(true);
        mDictBeans.add(0, bean);
        mDictBeans.addAll(list);
        mAdapter.setList(mDictBeans);
    }
}
