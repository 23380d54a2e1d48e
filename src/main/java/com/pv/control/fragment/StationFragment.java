/*
 * Shows one station's dashboard, built from the account held by MainActivity: summary figures,
 * inverter status counts with percentages, an inverter list with per-string current grids, a power
 * line chart and a day, month or year trend bar chart. init wires the views and charts, then
 * initData sends the presenter requests, and the replies come back through the IView callbacks
 * setStatus, setInverterList, setPower and setTrend, which fill the views. The trend request reads
 * the shared fields queryDate and type, which the tab listener and the date picker change before
 * they call loadData. mCurrentState pairs tab switches with trend replies still pending. The
 * callbacks use the chart, axis and adapter fields set in init, so init must run before any reply
 * arrives.
 */
package com.pv.control.fragment;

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
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.pv.control.MainActivity;
import com.pv.control.MyDayBarFormatter;
import com.pv.control.MyDayFormatter;
import com.pv.control.MyMarkerView;
import com.pv.control.R;
import com.pv.control.StringUtils;
import com.pv.control.TimeUtils;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.Account;
import com.pv.control.bean.Beanbo;
import com.pv.control.bean.ChartBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.contact.StationDetailContact;
import com.pv.control.presenter.NewStationDetailPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the station detail view contract, so the presenter delivers its results by calling
 * the set methods below. It is also registered as the value-selection listener of the three bar
 * charts.
 */
public class StationFragment extends BaseMvpFragment<NewStationDetailPresenter> implements StationDetailContact.IView, OnChartValueSelectedListener {
    private LineChart mLineChart;
    /**
     * Taken from the account in init and passed to every presenter request. It stays null when
     * MainActivity holds no account, and initData still sends the requests with that null.
     */
    private String stationId;
    /**
     * Belongs to mBarChart, the month chart, and is set in initBar. setTrend gives it a new label
     * formatter on each month reply.
     */
    private XAxis mXAxis1;
    /**
     * mXAxis belongs to mBar_day, the day chart, and mLineXAxis to the power line chart.
     * initBarDay and initLine set them.
     */
    private XAxis mXAxis, mLineXAxis;
    private TextView mTv_time;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Date sent with the power and trend requests. Its format follows type: yyyy-MM-dd for "1",
     * yyyy-MM for "2", yyyy for "3". The tab listener and the picker keep the two fields in step.
     */
    private String queryDate;
    /**
     * "1", "2" or "3", matching tab positions 0, 1 and 2. It picks both the trend request and the
     * chart that setTrend fills, and onClick and the picker also read it to choose their date
     * format.
     */
    private String type;
    private BarChart mBar_day;
    private BarChart mBarChart, mBarChart1;
    /**
     * Belongs to mBarChart1, the year chart, and is set in initBar1.
     */
    private XAxis mXAxis2;
    /**
     * Created in init. setInverterList dereferences it, so an inverter reply must not arrive
     * before init.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Hands this fragment to the fragment component for injection.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_new_station;
    }

    /**
     * NONE means no trend request from a tab switch is pending. LOADING means one is pending. MORE
     * means more tab switches came in while it was pending.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE;
    }

    /**
     * This stays LOADING from a tab switch until setTrend runs. Tab switches made before then
     * update queryDate, type and the label and set MORE: setTrend then drops the pending reply and
     * requests the trend of the tab now selected.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    private Account mData;
    /**
     * Backing list handed to mAdapter in init. setInverterList replaces its contents.
     */
    private ArrayList<InverterBean> mShowItem = new ArrayList<>();
    /**
     * Inflated once in init. It is attached to the adapter only when an empty inverter list
     * arrives.
     */
    private View mEmpty;
    private String deviceId;
    /**
     * Percentage labels that pair by suffix with the count labels mTv_inverter to mTv_inverter4.
     */
    private TextView mTv_per, mTv_per1, mTv_per2, mTv_per3, mTv_per4;

    /**
     * Defaults to today's date and type "1". The first power and trend requests therefore ask for
     * today's day chart, which matches tab 0 being selected in init.
     */
    public StationFragment() {
        queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        type = "1";
    }

    private TextView mTv_inverter, mTv_inverter1, mTv_inverter2, mTv_inverter3, mTv_inverter4;

    /**
     * Fills five count labels with the unit 台 and five percentage labels. Each percentage is one
     * count over getInverterNum, formatted by StringUtils.per. The order is online, communication
     * abnormal, equipment abnormal, downtime and inefficient.
     */
    @Override
    public void setStatus(InverterStatusBean bean) {
        mTv_inverter.setText(bean.getOnLineNum() + "台");
        mTv_inverter1.setText(bean.getAbnormalCommunicationNum() + "台");
        mTv_inverter2.setText(bean.getEquipmentAbnormalNum() + "台");
        mTv_inverter3.setText(bean.getDowntimeStationNum() + "台");
        mTv_inverter4.setText(bean.getInefficientSNum() + "台");
        mTv_per.setText(StringUtils.per(bean.getOnLineNum(), bean.getInverterNum()));
        mTv_per1.setText(StringUtils.per(bean.getAbnormalCommunicationNum(), bean.getInverterNum()));
        mTv_per2.setText(StringUtils.per(bean.getEquipmentAbnormalNum(), bean.getInverterNum()));
        mTv_per3.setText(StringUtils.per(bean.getDowntimeStationNum(), bean.getInverterNum()));
        mTv_per4.setText(StringUtils.per(bean.getInefficientSNum(), bean.getInverterNum()));
    }

    /**
     * Replaces the list rather than appending to it, because it clears before adding. A null
     * argument throws at bean.size().
     */
    @Override
    public void setInverterList(ArrayList<InverterBean> bean) {
        mShowItem.clear();
        // The empty view is attached only when zero inverters arrive. A later non-empty reply
        // still lists its rows.
        if (bean.size() == 0) {
            mAdapter.setEmptyView(mEmpty);
        }
        mShowItem.addAll(bean);
        mAdapter.setList(mShowItem);
        Log.d("TAG", "setInverterList: " + mShowItem.size());
    }

    /**
     * Required by the view contract. This screen does not show this result.
     */
    @Override
    public void setBo(Beanbo bean) {

    }

    /**
     * Required by the view contract. The trend goes through setTrend and the power curve through
     * setPower.
     */
    @Override
    public void setChart(ChartBean bean) {

    }

    /**
     * Rebuilds the whole line data on each call. The label formatter is replaced, and a new
     * LineData replaces the previous set. getXdata must be an ArrayList at runtime, or the cast
     * throws ClassCastException.
     */
    @Override
    public void setPower(ChartBean bean) {
        Log.d("power", "setPower: ");
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, "1");
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart
        // 自定义x轴标签
        MyDayFormatter formatter = new MyDayFormatter(mLineChart, (ArrayList<String>) bean.getXdata());
        mLineXAxis.setValueFormatter(formatter);
        ArrayList<Entry> yVals = new ArrayList<>();
        yVals.clear();
        // Null y values are skipped, but each kept entry keeps its index as x, so it still lines
        // up with its label from getXdata. For example, ydata ["1.2", null, "3.0"] gives entries
        // at x 0 and x 2 and leaves a gap at 1. A value that isn't a number throws
        // NumberFormatException.
        for (int i = 0; i < bean.getYdata().size(); i++) {
            if (bean.getYdata().get(i)!=null)
            yVals.add(new Entry(i, Float.parseFloat(bean.getYdata().get(i))));
        }
        LineDataSet set1;
        set1 = new LineDataSet(yVals, bean.getRemark());
        set1.setDrawFilled(true);
        // Extends the fill down to the left axis minimum, which initLine fixes at 0, so the area
        // under the curve is shaded down to zero.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        // Uses the gradient drawable on API 18 and up. Older devices get a plain black fill.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(1.5f);
        set1.setDrawCircles(true);
        set1.setColor(getResources().getColor(R.color.login));
        set1.setCircleColors(new int[]{getResources().getColor(R.color.login)});
        set1.setCircleHoleColor(getResources().getColor(R.color.login));

        set1.setHighLightColor(Color.rgb(244, 117, 117));
        // create a data object with the data sets
        set1.setDrawValues(false);
        LineData data = new LineData(set1);
        // setData followed by notifyDataSetChanged recomputes the axis ranges for the new entries,
        // and invalidate redraws the chart.
        mLineChart.setData(data);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    /**
     * The chart to fill is chosen from the current type when the reply arrives, not from the
     * request that produced it. A reply pending over further tab switches (MORE) is dropped for a
     * request of the selected tab; a reply of initData or the date picker that lands after a tab
     * switch goes into the newly selected chart, using that chart's formatter and marker.
     */
    @Override
    public void setTrend(ChartBean bean) {
        Log.d("trend", "setTrend: ");
        if (mCurrentState == LOADSTATE.MORE) {
            // Back to LOADING, so the reply to the request sent next is drawn, unless another tab
            // switch sets MORE again first.
            mCurrentState = LOADSTATE.LOADING;
            loadData();
            return;
        }
        // Each branch does the same work on a different chart, axis and formatter. The branch is
        // picked by type as it is when the reply arrives.
        if (type.equals("1")) {
            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, "5");
            mv.setChartView(mBar_day); // For bounds control
            mBar_day.setMarker(mv); // Set the marker to the chart
            // 自定义x轴标签
            MyDayFormatter formatter = new MyDayFormatter(mBar_day, (ArrayList<String>) bean.getXdata());
            mXAxis.setValueFormatter(formatter);
            Log.d("TAG", "setChart: 2");
            ArrayList<BarEntry> yVals = new ArrayList<>();
            yVals.clear();
            // Null values become 0 here, unlike in setPower, so every slot gets a bar. For
            // example, ["5", null] gives bars at (0, 5) and (1, 0). A value that isn't a number
            // still throws.
            for (int i = 0; i < bean.getYdata().size(); i++) {
                yVals.add(new BarEntry(i, Float.parseFloat(bean.getYdata().get(i) == null ? "0.0" : bean.getYdata().get(i))));
            }
            // initBarDay installs an empty BarData, so getData is non-null but has no sets at
            // first. The first reply therefore builds a new set, and later replies replace its
            // values in place.
            if (mBar_day.getData() != null && mBar_day.getData().getDataSetCount() > 0) {
                ((BarDataSet) mBar_day.getData().getDataSetByIndex(0)).setValues(yVals);
                mBar_day.getData().notifyDataChanged();
                mBar_day.notifyDataSetChanged();
                mBar_day.invalidate();
            } else {
                BarDataSet set = new BarDataSet(yVals, bean.getRemark());
                set.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                // With one x unit per bar, a width of 0.9 leaves a 0.1 gap between neighbouring
                // bars.
                data.setBarWidth(0.9f);
                mBar_day.setData(data);
                mBar_day.notifyDataSetChanged();
                mBar_day.invalidate();
            }
        } else if (type.equals("2")) {
            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, "2");
            mv.setChartView(mBarChart); // For bounds control
            mBarChart.setMarker(mv); // Set the marker to the chart
            // 自定义x轴标签
            MyDayFormatter formatter = new MyDayFormatter(mBarChart, (ArrayList<String>) bean.getXdata());
            mXAxis1.setValueFormatter(formatter);
            Log.d("TAG", "setChart: 2");
            ArrayList<BarEntry> yVals = new ArrayList<>();
            yVals.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {
                yVals.add(new BarEntry(i, Float.parseFloat(bean.getYdata().get(i) == null ? "0.0" : bean.getYdata().get(i))));
            }
            // The tab listener and the picker clear this chart before requesting, so getData is
            // usually null here and the else branch builds a fresh set.
            if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
                ((BarDataSet) mBarChart.getData().getDataSetByIndex(0)).setValues(yVals);
                mBarChart.getData().notifyDataChanged();
                mBarChart.notifyDataSetChanged();
            } else {
                BarDataSet set = new BarDataSet(yVals, bean.getRemark());
                set.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(0.9f);
                mBarChart.setData(data);
                mBarChart.notifyDataSetChanged();
                mBarChart.invalidate();
            }
        } else if (type.equals("3")) {
            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, "3");
            mv.setChartView(mBarChart1); // For bounds control
            mBarChart1.setMarker(mv); // Set the marker to the chart
            // 自定义x轴标签
            MyDayBarFormatter formatter = new MyDayBarFormatter(mBarChart1, (ArrayList<String>) bean.getXdata());
            mXAxis2.setValueFormatter(formatter);
            Log.d("TAG", "setChart: 3");
            ArrayList<BarEntry> yVals = new ArrayList<>();
            yVals.clear();
            for (int i = 0; i < bean.getYdata().size(); i++) {
                yVals.add(new BarEntry(i, Float.parseFloat(bean.getYdata().get(i) == null ? "0.0" : bean.getYdata().get(i))));
            }
            if (mBarChart1.getData() != null && mBarChart1.getData().getDataSetCount() > 0) {
                ((BarDataSet) mBarChart1.getData().getDataSetByIndex(0)).setValues(yVals);
                mBarChart1.getData().notifyDataChanged();
                mBarChart1.notifyDataSetChanged();
            } else {
                BarDataSet set = new BarDataSet(yVals, bean.getRemark());
                set.setDrawIcons(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(0.9f);
                mBarChart1.setData(data);
                mBarChart1.notifyDataSetChanged();
                mBarChart1.invalidate();
            }
        }
        // Only a LOADING state is released. A reply from initData or the date picker leaves NONE
        // unchanged.
        if (mCurrentState == LOADSTATE.LOADING) {
            mCurrentState = LOADSTATE.NONE;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Requires the host activity to be MainActivity, or the cast throws. A null account hides
        // both cards and shows tv_null instead.
        mData = ((MainActivity) getActivity()).mAccount;
        mTv_time = findViewById(R.id.tv_time);
        mTv_time.setText(queryDate);
        mEmpty = View.inflate(getContext(), R.layout.layout_empty, null);
        View tv_null = findViewById(R.id.tv_null);
        View cardview = findViewById(R.id.cardview);
        View cardview1 = findViewById(R.id.cardview1);

        if (mData != null) {
            cardview.setVisibility(View.VISIBLE);
            cardview1.setVisibility(View.VISIBLE);
            tv_null.setVisibility(View.GONE);
            stationId = mData.getId();
            TextView tv_name = findViewById(R.id.tv_name);
            // The "" + value joins turn each account value into a string, so a null value reaches
            // the view or StringUtils as the text null.
            tv_name.setText("" + mData.getName());
            TextView tv_zhuang = findViewById(R.id.tv_zhuang);
            tv_zhuang.setText(StringUtils.getW("" + mData.getInstalledCapacity()));
            TextView dayPower = findViewById(R.id.tv_dayPower);
            dayPower.setText(StringUtils.getWInHome("" + mData.getDayPower()));
            TextView dayPerCapacity = findViewById(R.id.tv_dayPerCapacity);
            dayPerCapacity.setText(StringUtils.getWhUnit("" + mData.getDayPerCapacity()));
            TextView dayElectricity = findViewById(R.id.tv_dayElectricity);
            dayElectricity.setText(StringUtils.getWhUnit("" + mData.getDayElectricity()));
            TextView tv_cumulativeElectricity = findViewById(R.id.tv_cumulativeElectricity);
            tv_cumulativeElectricity.setText(StringUtils.getWhUnit("" + mData.getCumulativeElectricity()));
        } else {
            tv_null.setVisibility(View.VISIBLE);
            cardview.setVisibility(View.GONE);
            cardview1.setVisibility(View.GONE);
        }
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
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        View ll_h = findViewById(R.id.ll_h);
        RadioGroup rg = findViewById(R.id.rg);
        // rb shows the status panel ll_h and rb1 shows the inverter list. Any other id changes
        // nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb:
                        ll_h.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                    case R.id.rb1:
                        ll_h.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds one inverter per row: its name, an optional tip about low-efficiency strings, and
        // a nested grid of string currents.
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<InverterBean, BaseViewHolder>(R.layout.itme_in, mShowItem) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, InverterBean inverterBean) {
                baseViewHolder.setText(R.id.tv_name, inverterBean.getName());
                TextView tv_tip = baseViewHolder.getView(R.id.tv_tip);
                List<InverterBean.InverterStringDataBean> inverterStringData = inverterBean.getInverterStringData();
                // collect the positions (from 1) of low-efficiency strings
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < inverterStringData.size(); i++) {
                    if (inverterStringData.get(i).getIpvStatus() == 2) {
                        stringBuffer.append((i + 1) + "、");
                    }
                }
                // For example, status 2 at indices 1 and 3 builds "2、4、". The substring removes
                // the trailing separator, giving 组串2、4低效.
                if (!stringBuffer.toString().equals("")) {
                    tv_tip.setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_tip, "组串" + stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + "低效");
                } else {
                    tv_tip.setVisibility(View.GONE);
                }
                RecyclerView recyclerView_in = baseViewHolder.getView(R.id.recyclerView_in);
                // Each bind sets a new five-column grid and adapter, fed by that inverter's string
                // list.
                recyclerView_in.setLayoutManager(new GridLayoutManager(getContext(), 5));
                recyclerView_in.setAdapter(new BaseQuickAdapter<InverterBean.InverterStringDataBean, BaseViewHolder>(R.layout.item_area1, inverterBean.getInverterStringData()) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, InverterBean.InverterStringDataBean bean) {
                        TextView tv = baseViewHolder.getView(R.id.tv);
                        baseViewHolder.setText(R.id.tv, bean.getIpv() + "A");
                        // Only strings with status 2 get the new_1 text colour. No other colour is
                        // set here.
                        if (bean.getIpvStatus() == 2)
                            tv.setTextColor(getActivity().getResources().getColor(R.color.new_1));
                    }


                });

            }
        });
        // Tab 0 is selected before the listener is attached at the next step, so this selection
        // sends no request. initData sends the first one.
        initLine();
        XTabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("日"));
        tabLayout.addTab(tabLayout.newTab().setText("月"));
        tabLayout.addTab(tabLayout.newTab().setText("年"));
        tabLayout.getTabAt(0).select();
        // These two charts must be found before initBar and initBar1 run, because those methods
        // configure the fields directly. initBarDay looks up its own chart.
        mBarChart = findViewById(R.id.bar);
        mBarChart1 = findViewById(R.id.bar1);
        initBarDay();
        initBar();
        initBar1();
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.d("TAG", "onTabSelected: " + position);
                switch (position) {
                    case 0:
                        mBar_day.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.INVISIBLE);
                        mBarChart1.setVisibility(View.INVISIBLE);
                        queryDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
                        type = "1";
                        break;
                    case 1:
                        mBarChart.setVisibility(View.VISIBLE);
                        mBar_day.setVisibility(View.INVISIBLE);
                        mBarChart1.setVisibility(View.INVISIBLE);
                        mBarChart.clear();
                        queryDate = TimeUtils.getCurrentTime("yyyy-MM");
                        type = "2";
                        break;
                    case 2:
                        mBarChart1.clear();
                        mBarChart1.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.INVISIBLE);
                        mBar_day.setVisibility(View.INVISIBLE);
                        queryDate = TimeUtils.getCurrentTime("yyyy");
                        type = "3";
                        break;
                }
                mTv_time.setText(queryDate);
                // Only one trend request from tab switches is pending at a time. Later switches
                // are folded into MORE and resent from setTrend.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.LOADING;
                    loadData();
                } else {
                    mCurrentState = LOADSTATE.MORE;
                }


            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        initTimePicker();
        // Runs after the charts, adapter and picker exist, because the replies it triggers use all
        // of them.
        initData();
        setOnClick(new int[]{R.id.tv_time});

    }

    /**
     * Sends four requests: status, power, trend through loadData, and the inverter list. Only this
     * method requests power, so the line chart keeps the first queryDate and type, and tabs and
     * the picker don't refresh it. mCurrentState stays NONE, so a tab switch made while this trend
     * is pending sends its own request at once.
     */
    private void initData() {
        basePresenter.inverterStatus(stationId);
        basePresenter.power(stationId, queryDate, type, "");
        loadData();
        basePresenter.inverter(stationId);
    }

    /**
     * Reads queryDate and type at call time, so callers must update both before calling.
     */
    private void loadData() {
        basePresenter.trend(stationId, queryDate, type, "");
    }

    /**
     * Calendar months are 0-based, so the range runs from 1 January 2019 to today. The picker opens
     * at the current date.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The chosen date is formatted to match the current type before it is stored. The month
        // and year charts are cleared first so that setTrend rebuilds them. The request is sent
        // straight away without touching mCurrentState.
        mTimePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("1")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM-dd"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM-dd");
                    Log.d("tag", "onTimeSelect: 1");
                } else if (type.equals("2")) {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy-MM"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy-MM");
                    Log.d("tag", "onTimeSelect:2 ");
                    mBarChart.clear();
                } else {
                    mTv_time.setText(TimeUtils.getStringFromTime(date, "yyyy"));
                    queryDate = TimeUtils.getStringFromTime(date, "yyyy");
                    Log.d("tag", "onTimeSelect:3 ");
                    mBarChart1.clear();
                }
                loadData();
            }
        }).setRangDate(startDate, endDate).setDate(selectedDate).isDialog(false).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The setType flags choose which wheels show, in year, month, day, hour, minute, second order.
     * Type 1 shows year, month and day, type 2 shows year and month, and any other type shows only
     * the year.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_time) {
            if (type.equals("1")) {
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                TimePickerView timePickerView = mTimePickerBuilder.build();
                timePickerView.show();
            } else if (type.equals("2")) {
                mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                TimePickerView timePickerView = mTimePickerBuilder.build();
                timePickerView.show();
            } else {
                mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                TimePickerView timePickerView = mTimePickerBuilder.build();
                timePickerView.show();
            }
        }
    }

    /**
     * Sets up the year chart. Twelve x labels leave room for one label per month slot.
     */
    private void initBar1() {
        mBarChart1.setOnChartValueSelectedListener(this);
        // 不显示柱状图阴影部分
        mBarChart1.setDrawBarShadow(false);
        mBarChart1.setDrawValueAboveBar(true);
        mBarChart1.getDescription().setEnabled(false);
        mBarChart1.setScaleEnabled(false);
        // The setMaxVisibleValueCount(0) at the end overrides this 60, so no value labels are
        // drawn above the bars.
        mBarChart1.setMaxVisibleValueCount(60);
        mBarChart1.setPinchZoom(false);
        mBarChart1.setDrawGridBackground(false);
        // An empty text leaves the chart blank, not showing a message, while it has no data, such
        // as after the tab listener clears it.
        mBarChart1.setNoDataText("");
        // 实例化对象
        BarData mBarData = new BarData();
        // add empty data
        mBarData.setValueTextColor(Color.WHITE);
        mBarChart1.setData(mBarData);
        mXAxis2 = mBarChart1.getXAxis();
        mXAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis2.setDrawGridLines(false);
        mXAxis2.setGranularity(1f);
        mXAxis2.setLabelCount(12);
        mXAxis2.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis left = mBarChart1.getAxisLeft();
        left.setLabelCount(8, false);
        left.setSpaceTop(15f);
        // Fixing the minimum at 0 keeps the bars anchored to the axis even when every value is 0.
        left.setAxisMinimum(0f);
        left.setTextColor(getResources().getColor(R.color.item_ala));
        YAxis right = mBarChart1.getAxisRight();
        right.setEnabled(false);
        mBarChart1.setMaxVisibleValueCount(0);
    }

    /**
     * Sets up the month chart the same way as the year chart, but with seven x labels.
     */
    private void initBar() {
        mBarChart.setOnChartValueSelectedListener(this);
        // 不显示柱状图阴影部分
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setNoDataText("");
        // 实例化对象
        BarData mBarData = new BarData();
        // add empty data
        mBarData.setValueTextColor(Color.WHITE);
        mBarChart.setData(mBarData);
        mXAxis1 = mBarChart.getXAxis();
        mXAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis1.setDrawGridLines(false);
        mXAxis1.setGranularity(1f);
        mXAxis1.setLabelCount(7);
        mXAxis1.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis left = mBarChart.getAxisLeft();
        left.setLabelCount(8, false);
        left.setSpaceTop(15f);
        left.setAxisMinimum(0f);
        left.setTextColor(getResources().getColor(R.color.item_ala));
        YAxis right = mBarChart.getAxisRight();
        right.setEnabled(false);
        mBarChart.setMaxVisibleValueCount(0);
    }

    /**
     * Sets up the day chart. Unlike the other two, it finds its own view, pins the x axis start at
     * 0 and asks for ten y labels.
     */
    private void initBarDay() {
        mBar_day = findViewById(R.id.bar_day);
        mBar_day.setOnChartValueSelectedListener(this);
        // 不显示柱状图阴影部分
        mBar_day.setDrawBarShadow(false);
        mBar_day.setDrawValueAboveBar(true);
        mBar_day.getDescription().setEnabled(false);
        mBar_day.setScaleEnabled(false);
        mBar_day.setMaxVisibleValueCount(60);
        mBar_day.setPinchZoom(false);
        mBar_day.setDrawGridBackground(false);
        // 实例化对象
        BarData mBarData = new BarData();
        // add empty data
        mBarData.setValueTextColor(Color.WHITE);
        mBar_day.setData(mBarData);
        mXAxis = mBar_day.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setGranularity(1f);
        mXAxis.setLabelCount(7);
        mXAxis.setAxisMinimum(0f);
        mXAxis.setTextColor(getResources().getColor(R.color.item_ala));

        YAxis left = mBar_day.getAxisLeft();
        left.setLabelCount(10, false);
        //在四周留一些空间
        left.setSpaceTop(15f);
        left.setStartAtZero(true);
        left.setAxisMinimum(0f);
        left.setTextColor(getResources().getColor(R.color.item_ala));
        YAxis right = mBar_day.getAxisRight();
        right.setEnabled(false);
        // As on the other bar charts, this final 0 overrides the earlier 60, so value labels stay
        // hidden.
        mBar_day.setMaxVisibleValueCount(0);
    }

    /**
     * Sets up the power line chart. It can be dragged but not scaled, and it shows 暂无数据 until
     * setPower supplies data.
     */
    private void initLine() {
        mLineChart = findViewById(R.id.chartLine);
        // no description text
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setNoDataText("暂无数据");
        mLineXAxis = mLineChart.getXAxis();
        mLineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineXAxis.setDrawGridLines(false);
        mLineXAxis.setDrawAxisLine(true);
        mLineXAxis.setAvoidFirstLastClipping(true);
        mLineXAxis.setAxisLineColor(getResources().getColor(R.color.item_ala));
        mLineXAxis.setTextColor(getResources().getColor(R.color.item_ala));
        mLineXAxis.setGranularity(1f);
        // 设置y轴
        YAxis rightAxis = mLineChart.getAxisRight();
        // 右边的不设置
        rightAxis.setEnabled(false);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        // setPower's fill formatter reads this minimum as the bottom edge of the shaded area.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.item_ala));
        // This later call overrides the count of 5 set just above, so the left axis aims for six
        // labels.
        leftAxis.setLabelCount(6, false);
        leftAxis.setTextColor(getResources().getColor(R.color.item_ala));
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.item_ala));
    }

    /**
     * Selections on the bar charts reach this method and do nothing more. The markers set in
     * setTrend show the selected values.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }
    @Override
    public void onNothingSelected() {

    }

}
