/*
 * Shows a filterable list of alarm records and opens a detail screen for a tapped one. Three
 * drop-down popups anchored under the filter bar set shared filter fields: a grade list, a type
 * list, and a form for station, device and a date range. Each applied choice stores its value in a
 * field and calls initData, which sends all current filters plus the saved area to the presenter's
 * list request. setAlarm replaces the shown list with a result. setGrade and setType fill the two
 * choice lists, each with a placeholder first row that stands for no filter.
 */
package com.pv.control.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.CommonPopupWindow;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.TimeUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.GradeBean;
import com.pv.control.contact.AlarmContact;
import com.pv.control.presenter.AlarmPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description 告警信息
 */
public class AlarmActivity extends BaseMvpActivity<AlarmPresenter> implements AlarmContact.IView {

    /**
     * Main list adapter; its click handler reads positions from mShowItem, so the two must stay in
     * step.
     */
    private BaseQuickAdapter                mAdapter;
    /**
     * Backing list of the main adapter; setAlarm clears and refills this same instance rather than
     * swapping it, so the adapter keeps pointing at it.
     */
    private ArrayList<AlarmBean>            mShowItem       = new ArrayList<>();
    /**
     * Type choices for the type popup; index 0 is the placeholder row that setType inserts.
     */
    private ArrayList<AlarmType>            mPop_ShowItem1  = new ArrayList<>();
    /**
     * Grade choices for the grade popup; index 0 is the placeholder row that setGrade inserts.
     */
    private ArrayList<GradeBean>            mPop_ShowItem  = new ArrayList<>();
    private BaseQuickAdapter                pop_mAdapter;
    private BaseQuickAdapter                pop_mAdapter1;
    /**
     * Anchor view under which all three popups drop down.
     */
    private View                            mLl;
    /**
     * Label of the type filter; mTv below shows the grade filter label.
     */
    private TextView                        mTv1;
    private TextView                        mTv;
    /**
     * Date bounds as yyyy-MM-dd text, as last read from the filter form; null until the form is
     * first confirmed, and sent to the list request as they stand.
     */
    private String                          startTime;
    private String                          endTime;
    /**
     * Station and device name filters, trimmed on confirm; they also prefill the form's text
     * fields when it reopens.
     */
    private String              stationName;
    private String              checkPointName;
    /**
     * mType and grade hold dictionary values, or null when the placeholder row is picked; area
     * comes from shared preferences in initView.
     */
    private String              mType;
    private String              area;
    private String              grade;
    /**
     * Built by initP each time the filter form popup runs its initEvent, and shared by the start
     * and end date fields.
     */
    private TimePickerView      mTimePickerView;
    /**
     * Which date field the picker writes to: 1 for the start field, any other value for the end
     * field.
     */
    private int                 type;
    private TextView            mTvStart;
    private TextView            mTvEnd;

    /**
     * Replaces the shown records with the given data and hands the same list to the adapter to
     * redraw.
     */
    @Override
    public void setAlarm(ArrayList<AlarmBean> data) {
        mShowItem.clear();
        mShowItem.addAll(data);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setEdit(Basebean bean) {

    }

    /**
     * Stores type choices and puts a placeholder row with no dict value at index 0, so every real
     * type sits one index higher than in data; e.g. data of 3 types gives 4 rows, and row 2 maps
     * to data item 1.
     */
    @Override
    public void setType(ArrayList<AlarmType> data) {
        mPop_ShowItem1.clear();
        mPop_ShowItem1.addAll(data);
        AlarmType alarmType = new AlarmType();
        alarmType.setDict_label("全部类型");
        mPop_ShowItem1.add(0,alarmType);
    }

    /**
     * Same scheme as setType for grades: the placeholder at index 0 shifts each real grade one row
     * down, and picking it clears the grade filter.
     */
    @Override
    public void setGrade(ArrayList<GradeBean> data) {
        mPop_ShowItem.clear();
        mPop_ShowItem.addAll(data);
        GradeBean gradeBean = new GradeBean();
        gradeBean.setDict_label("全部等级");
        mPop_ShowItem.add(0,gradeBean);

    }



    /**
     * Reads the saved area (empty string if none was stored), builds the list with its row layout
     * and tap handler, hooks the three filter labels to onClick, then asks the presenter for alarm
     * types through load.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        area = (String) SPUtils.get(this,"area","");
        initToolbar(true,true,false);
        setMyTitle("告警管理");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<AlarmBean,BaseViewHolder>(R.layout.item_alarm,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, AlarmBean item) {
                helper.setText(R.id.tv1,item.getMiaoShu());
                helper.setText(R.id.tv2,item.getCheckPointName());//设备
                helper.setText(R.id.tv3,item.getStationName());//站名
                helper.setText(R.id.tv_t2,item.getValue());//值
                helper.setText(R.id.tv_time,item.getUpdateTime());
                // Status comes only from resume time: no resume time means unprocessed, any value
                // means processed.
                if (item.getResumeTime() == null){
                    helper.setText(R.id.tv_status,"未处理");
                }else {
                    helper.setText(R.id.tv_status,"已处理");
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean goes as a Serializable extra. AlarmDetailActivity reads it
                // back under the same "data" key.
                startActivity(new Intent(AlarmActivity.this,AlarmDetailActivity.class).putExtra("data",mShowItem.get(position)));
            }
        });
        mLl = findViewById(R.id.ll);
        mTv  = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        // R.id.tv opens the grade popup, tv1 the type popup and tv2 the station, device and date
        // form.
        setOnClick(new int[]{R.id.tv,R.id.tv1,R.id.tv2});
        load();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_alarm;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv:
                // Grade popup: lists mPop_ShowItem; choosing a row updates the label, sets or
                // clears grade, reloads the list and closes.
                CommonPopupWindow popupWindow = new CommonPopupWindow(this,R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View inflate = getContentView();
                        // The R.id.view area is the way to dismiss the popup by tapping, since
                        // outside touches are turned off below.
                        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        RecyclerView pop_recyclerview = inflate.findViewById(R.id.pop_recyclerview);
                        pop_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                        pop_recyclerview.setAdapter(pop_mAdapter = new BaseQuickAdapter<GradeBean,BaseViewHolder>(R.layout.item_list,mPop_ShowItem) {
                            @Override
                            protected void convert(BaseViewHolder helper, GradeBean item) {
                                helper.setText(R.id.tv,item.getDict_label());
                            }
                        });
                        pop_mAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mTv.setText(mPop_ShowItem.get(position).getDict_label());
                                // Row 0 is the placeholder, so it clears the filter; e.g. with
                                // rows [placeholder, A, B], picking position 2 sends B's dict
                                // value.
                                grade = position == 0 ?  null : mPop_ShowItem.get(position).getDict_value();
                                // Reloads with the new grade and every other filter as it
                                // currently stands.
                                initData();
                                dismiss();
                            }
                        });
                        pop_mAdapter.setNewData(mPop_ShowItem);
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow pop = popupWindow.getPopupWindow();
                // Transparent background with outside touch disabled, so the popup closes only
                // through its own controls.
                pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pop.setOutsideTouchable(false);
                pop.setTouchable(true);
                popupWindow.showAsDropDown(mLl,0,0);
                break;
            case R.id.tv1:
                // Type popup: same flow as the grade popup, but fills mTv1 and mType from
                // mPop_ShowItem1.
                CommonPopupWindow popupWindow1 = new CommonPopupWindow(this,R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View inflate = getContentView();
                        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        RecyclerView pop_recyclerview = inflate.findViewById(R.id.pop_recyclerview);
                        pop_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                        pop_recyclerview.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<AlarmType,BaseViewHolder>(R.layout.item_list,mPop_ShowItem1) {
                            @Override
                            protected void convert(BaseViewHolder helper, AlarmType item) {
                                helper.setText(R.id.tv,item.getDict_label());
                            }
                        });
                        pop_mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mTv1.setText(mPop_ShowItem1.get(position).getDict_label());
                                // As with grade, position 0 is the placeholder and maps to null.
                                mType = position == 0 ? null : mPop_ShowItem1.get(position).getDict_value();
                                initData();
                                dismiss();
                            }
                        });
                        pop_mAdapter1.setNewData(mPop_ShowItem1);
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow pop1 = popupWindow1.getPopupWindow();
                pop1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pop1.setOutsideTouchable(false);
                pop1.setTouchable(true);
                popupWindow1.showAsDropDown(mLl,0,0);
                break;
            case R.id.tv2:
                // Filter form popup: the start and end date fields open the shared date picker,
                // two text fields hold device and station names, and confirm checks the dates
                // before applying the names.
                CommonPopupWindow popupWindow2 = new CommonPopupWindow(this,R.layout.layout_pop_hua1, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View inflate = getContentView();

                        mTvStart = inflate.findViewById(R.id.tv_start);
                        mTvStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks the start field as the picker's target before showing it;
                                // the end field below does the same with 2.
                                type = 1;
                                mTimePickerView.show();
                            }
                        });
                        mTvEnd = inflate.findViewById(R.id.tv_end);
                        mTvEnd.setText(endTime);
                        mTvEnd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = 2;
                                mTimePickerView.show();
                            }
                        });

                        EditText ed_shebei = inflate.findViewById(R.id.ed_shebei);
                        EditText ed_dianzhan = inflate.findViewById(R.id.ed_dianzhan);
                        inflate.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dates are reset in the views only. They, the station and device
                                // filters and the list change only on confirm.
                                mTvStart.setText("");
                                mTvEnd.setText("");
                                ed_shebei.setText("");
                                ed_dianzhan.setText("");
                            }
                        });
                        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        // Prefill from the last applied filters so reopening shows the current
                        // state.
                        ed_shebei.setText(checkPointName);
                        ed_dianzhan.setText(stationName);
                        inflate.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dates are read as shown in the fields; cleared fields give empty
                                // strings.
                                startTime = mTvStart.getText().toString();
                                endTime = mTvEnd.getText().toString();
                                // compare_date returns false only when both dates parse and start
                                // falls on a later day than end; a failed parse, such as an empty
                                // field, lets confirm go through.
                                boolean comparable = compare_date(startTime,endTime);
                                if (comparable){
                                    // startTime and endTime were already overwritten above, but
                                    // station and device names change only here, after the date
                                    // check passes.
                                    stationName= ed_dianzhan.getText().toString().trim();
                                    checkPointName = ed_shebei.getText().toString().trim();
                                    initData();
                                    dismiss();
                                }else {
                                    // Shows the tip and leaves the popup open for another try.
                                    showTipMsg("结束时间不能小于开始时间");
                                }

                            }
                        });
                        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                    }

                    @Override
                    protected void initEvent() {
                        // Builds a fresh date picker and loads the last confirmed dates into both
                        // fields.
                        initP();
                        mTvStart.setText(startTime);
                        mTvEnd.setText(endTime);
                    }
                };
                PopupWindow pop2 = popupWindow2.getPopupWindow();
                pop2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pop2.setOutsideTouchable(false);
                pop2.setTouchable(true);
                popupWindow2.showAsDropDown(mLl,0,0);
                break;
        }
    }

    /**
     * Sends every filter to the presenter's list request; null or empty fields are passed as they
     * are.
     */
    @Override
    protected void initData() {
        super.initData();
        basePresenter.list(grade,mType,stationName,checkPointName,startTime,endTime,area);
    }

    /**
     * Asks the presenter for alarm types; grades and records are not requested here.
     */
    protected void load(){
        basePresenter.type();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    //时间选择器
    private void initP(){
        // Builds a year-month-day picker shown as a dialog; a chosen date is written as yyyy-MM-dd
        // into the start or end field depending on type.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type==1){
                    mTvStart.setText(TimeUtils.getStringFromTime(date,"yyyy-MM-dd"));
                }else {
                    mTvEnd.setText(TimeUtils.getStringFromTime(date,"yyyy-MM-dd"));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true) // 默认false,设置true的话会有蒙层遮罩
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true);
        mTimePickerView = builder.build();
        // When the picker runs as a dialog, its container is stretched to full width at the bottom
        // and its window slides up from the bottom with a light dim.
        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {
            Log.d("KK","dd");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
    /**
     * Parses both strings as yyyy-MM-dd and returns false only if the first is a later day; equal
     * days give true, so a one-day range is accepted. If either string fails to parse, the
     * exception is printed and the result is true.
     */
    public boolean compare_date(String DATE1, String DATE2) {
        String p = "yyyy-MM-dd";
        DateFormat df = new SimpleDateFormat(p);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Compares the millisecond values of the two parsed days.
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2后");
                return false;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2前");
                return true;
            } else {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }
}
