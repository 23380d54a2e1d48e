/*
 * Shows a filterable list of work orders and opens the detail screen for a tapped order. initView
 * builds the list adapter over mShowItem and routes four filter buttons to onClick. Each button
 * opens a fresh dropdown anchored under mLl. Three dropdowns pick a handler, grade or status; the
 * fourth edits a date range, device and station. Every change writes one of the shared filter
 * fields and calls load(), which sends all of them to the presenter. The presenter's results come
 * back through setList, setUser, setGrade and setStatus, which refill the order list and the three
 * dropdown lists.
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
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.pv.control.CommonPopupWindow;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.TimeUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.bean.UserNameBean;
import com.pv.control.contact.OrderContact;
import com.pv.control.presenter.OrderPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContact.IView {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // The layout must provide the ids looked up later: recyclerView, ll, tv, tv1, tv2 and tv3.
        return R.layout.activity_order;
    }

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list owned by mAdapter; setList replaces its contents in place, so the reference
     * never changes.
     */
    private ArrayList<OrderBean> mShowItem = new ArrayList<>();
    /**
     * Starts as "" rather than null, so the first load sends an empty status; after the first
     * "all" row is picked it becomes null instead.
     */
    private String status = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read once, with "" as the default when nothing is stored, and passed unchanged on every
        // load.
        area = (String) SPUtils.get(OrderActivity.this, "area", "");
        initToolbar(true, true, false);
        setMyTitle("工单中心");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_alarm, mShowItem) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, OrderBean o) {
                TextView tv_status = baseViewHolder.getView(R.id.tv_status);
                String workStatus = o.getWorkStatus();
                // workStatus must be a decimal integer string, or parseInt throws while binding. 0
                // gives the "unprocessed" badge and 1 gives "processed". Any other value, such as
                // 2 or -1, falls through to "recovered".
                if (Integer.parseInt(workStatus) == 0) {
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.status));
                    tv_status.setText("未处理");
                    tv_status.setBackgroundResource(R.drawable.shape_status1);
                } else if (Integer.parseInt(workStatus) == 1) {
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.alarm));
                    tv_status.setText("已处理");
                    tv_status.setBackgroundResource(R.drawable.shape_status);
                } else {
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.alarm3));
                    tv_status.setText("已恢复");
                    tv_status.setBackgroundResource(R.drawable.shape_status);
                }
                baseViewHolder.setText(R.id.tv1, o.getMiaoshu());
                baseViewHolder.setText(R.id.tv2, o.getJianCeDianName());
                baseViewHolder.setText(R.id.tv3, o.getStationName());

                baseViewHolder.setText(R.id.tv_t2, "告警：" + o.getAlarmName());
                baseViewHolder.setText(R.id.tv_time, o.getGenerateDate());
            }
        });
        // Tapping a row opens OrderDetailActivity for the OrderBean at that position.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The status goes along as the int "step" that the detail screen reads, so it gets
                // the same value the badge was chosen from.
                String workStatus = mShowItem.get(position).getWorkStatus();
                // Passing an OrderBean through putExtra compiles only because it is Serializable
                // or Parcelable. A non-numeric workStatus throws here as well as in convert.
                startActivity(new Intent(OrderActivity.this, OrderDetailActivity.class).putExtra("data", mShowItem.get(position)).putExtra("step", Integer.parseInt(workStatus)));
            }
        });

        // mLl is the anchor every dropdown is shown under; mTv, mTv1 and mTv2 display the current
        // handler, grade and status choices.
        mLl = findViewById(R.id.ll);
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);

        // These ids are the cases handled by the switch in onClick below.
        setOnClick(new int[]{R.id.tv, R.id.tv1, R.id.tv2, R.id.tv3});
    }

    private TextView mTv, mTv1, mTv2;
    private View mLl;

    /**
     * Filter values sent by load(). Each starts as null except area, which is set in initView.
     * DId, grade and status go back to null when the first "all" row of their dropdown is chosen.
     */
    private String DId,
            //等级
            grade,
            //开始时间
            startTime,
            //结束时间
            endTime,
            //设备
            jianCeDianName,
            //站点
            stationName, area;
    /**
     * Rebuilt by initP every time the date popup opens, so it always writes into that popup's text
     * views.
     */
    private TimePickerView mTimePickerView;
    /**
     * Picks which field the date picker fills: 1 means the start field, and any other value means
     * the end field.
     */
    private int type;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each click builds a new popup. The tv, tv1 and tv2 cases differ only in the list they
        // show, the label they update and the field they set.
        switch (v.getId()) {
            case R.id.tv:
                // Shows mPop_ShowItem as filled by setUser. If that callback has not arrived yet,
                // the list is empty and has no "all" row.
                CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        // Tapping the element with id view closes the popup without changing any
                        // filter.
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

                        RecyclerView pop_recyclerview = view.findViewById(R.id.pop_recyclerview);
                        pop_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                        // pop_mAdapter is reassigned on every open, so the field always refers to
                        // the adapter of the latest handler popup.
                        pop_recyclerview.setAdapter(pop_mAdapter = new BaseQuickAdapter<UserNameBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem) {
                            @Override
                            protected void convert(BaseViewHolder helper, UserNameBean item) {
                                helper.setText(R.id.tv, item.getUser_name());
                            }
                        });
                        pop_mAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                mTv.setText(mPop_ShowItem.get(position).getUser_name());
                                // Row 0 is the "all handlers" placeholder inserted by setUser, so
                                // it clears the filter. Other rows send the id as text; a user_id
                                // of 7 becomes "7".
                                DId = position == 0 ? null : "" + mPop_ShowItem.get(position).getUser_id();
                                // The reload runs before dismissing, so the list refreshes with
                                // the new handler filter.
                                load();
                                dismiss();
                            }
                        });
                        // Binds the same list again; the adapter was already created over
                        // mPop_ShowItem.
                        pop_mAdapter.setNewData(mPop_ShowItem);
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow1 = popupWindow.getPopupWindow();
                popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Outside touches do not close the dropdown. Only tapping the view element,
                // picking a row, or the date popup's buttons dismiss it.
                popupWindow1.setOutsideTouchable(false);
                popupWindow1.setTouchable(true);
                popupWindow.showAsDropDown(mLl, 0, 0);
                break;

            case R.id.tv1:
                CommonPopupWindow popupWindow2 = new CommonPopupWindow(this, R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

                        RecyclerView pop_recyclerview = view.findViewById(R.id.pop_recyclerview);
                        pop_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                        // Grade options come from mPop_ShowItem1, filled by setGrade, with the
                        // "all grades" placeholder at index 0.
                        pop_recyclerview.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<GradeBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem1) {
                            @Override
                            protected void convert(BaseViewHolder helper, GradeBean item) {
                                helper.setText(R.id.tv, item.getDict_label());
                            }
                        });
                        pop_mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                mTv1.setText(mPop_ShowItem1.get(position).getDict_label());
                                // Row 0 sets grade to null; any other row filters by that row's
                                // dict_value.
                                grade = position == 0 ? null : mPop_ShowItem1.get(position).getDict_value();
                                load();
                                dismiss();
                            }
                        });
                        pop_mAdapter1.setNewData(mPop_ShowItem1);
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow21 = popupWindow2.getPopupWindow();
                popupWindow21.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow21.setOutsideTouchable(false);
                popupWindow21.setTouchable(true);
                popupWindow2.showAsDropDown(mLl, 0, 0);
                break;

            case R.id.tv2:
                CommonPopupWindow popupWindow3 = new CommonPopupWindow(this, R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

                        RecyclerView pop_recyclerview = view.findViewById(R.id.pop_recyclerview);
                        pop_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                        pop_recyclerview.setAdapter(pop_mAdapter2 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem2) {
                            @Override
                            protected void convert(BaseViewHolder helper, DictBean item) {
                                helper.setText(R.id.tv, item.getDictLabel());
                            }
                        });
                        pop_mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                mTv2.setText(mPop_ShowItem2.get(position).getDictLabel());
                                // Row 0 sets status to null rather than back to its initial "";
                                // other rows send the row's dictValue.
                                status = position == 0 ? null : mPop_ShowItem2.get(position).getDictValue();
                                load();
                                dismiss();
                            }
                        });
                        pop_mAdapter2.setNewData(mPop_ShowItem2);
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow31 = popupWindow3.getPopupWindow();
                popupWindow31.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow31.setOutsideTouchable(false);
                popupWindow31.setTouchable(true);
                popupWindow3.showAsDropDown(mLl, 0, 0);
                break;

            case R.id.tv3:
                // Uses a separate layout holding the date fields, the device and station boxes,
                // and the clear, confirm and cancel buttons.
                CommonPopupWindow popupWindow4 = new CommonPopupWindow(this, R.layout.layout_pop_hua1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        mTvStart = view.findViewById(R.id.tv_start);
                        mTvStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // type must be set before show(), because onTimeSelect in initP
                                // reads it to choose the target field.
                                type = 1;
                                mTimePickerView.show();
                            }
                        });
                        mTvEnd = view.findViewById(R.id.tv_end);
                        // Set again in initEvent; both show the last value of endTime.
                        mTvEnd.setText(endTime);
                        mTvEnd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = 2;
                                mTimePickerView.show();
                            }
                        });
                        EditText ed_shebei = view.findViewById(R.id.ed_shebei);
                        EditText ed_dianzhan = view.findViewById(R.id.ed_dianzhan);
                        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear resets the times and both input boxes but does not reload.
                                // stationName and jianCeDianName keep their old values until
                                // confirm. Cancelling after a clear still leaves startTime and
                                // endTime as "".
                                startTime = "";
                                endTime = "";
                                mTvStart.setText(startTime);
                                mTvEnd.setText(endTime);
                                ed_shebei.setText("");
                                ed_dianzhan.setText("");

                            }
                        });
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        // The boxes are prefilled with the last confirmed device and station
                        // names, or left empty while those are null.
                        ed_shebei.setText(jianCeDianName);
                        ed_dianzhan.setText(stationName);

                        view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dates are read from the text views, not from the picker. The
                                // device and station boxes are read only after the date check
                                // passes.
                                startTime = mTvStart.getText().toString();
                                endTime = mTvEnd.getText().toString();
                                // If either field is empty or unparseable, compare_date returns
                                // true, so confirming with no dates still applies the filters.
                                if (compare_date(startTime, endTime)) {
                                    stationName = ed_dianzhan.getText().toString().trim();
                                    jianCeDianName = ed_shebei.getText().toString().trim();
                                    load();
                                    dismiss();
                                } else showTipMsg("结束时间不能小于开始时间");
                            }
                        });
                        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                    }

                    @Override
                    protected void initEvent() {
                        // This step relies on initView having already assigned mTvStart and mTvEnd
                        // for this popup; otherwise setText would hit null.
                        initP();
                        mTvStart.setText(startTime);
                        mTvEnd.setText(endTime);
                    }
                };
                PopupWindow popupWindow41 = popupWindow4.getPopupWindow();
                popupWindow41.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow41.setOutsideTouchable(false);
                popupWindow41.setTouchable(true);
                popupWindow4.showAsDropDown(mLl, 0, 0);
                break;
        }
    }

    @Override
    protected void initInject() {
        // The injected basePresenter is what initData and load call into.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs with status "" and every other filter except area null.
        load();
        // The results of these two calls reach the dropdowns through the setUser, setGrade and
        // setStatus callbacks.
        basePresenter.user();
        basePresenter.workStatus();
    }

    protected void load() {
        // Argument order is status, handler id, grade, start, end, device, station, area. Null or
        // empty values mean that filter is unset.
        basePresenter.list(status, DId, grade, startTime, endTime, jianCeDianName, stationName, area);
    }


    @Override
    public void setList(ArrayList<OrderBean> data) {
        // Clearing and refilling the list the adapter already holds keeps one shared instance.
        // data must not be null, or addAll throws.
        mShowItem.clear();
        mShowItem.addAll(data);
        mAdapter.setList(mShowItem);
    }

    /**
     * Each dropdown pairs a list, refilled by its callback, with an adapter created when the popup
     * opens.
     */
    private BaseQuickAdapter pop_mAdapter;
    private ArrayList<UserNameBean> mPop_ShowItem = new ArrayList<>();
    private BaseQuickAdapter pop_mAdapter1;
    private ArrayList<GradeBean> mPop_ShowItem1 = new ArrayList<>();
    private BaseQuickAdapter pop_mAdapter2;
    private ArrayList<DictBean> mPop_ShowItem2 = new ArrayList<>();

    @Override
    public void setUser(ArrayList<UserNameBean> data) {
        // The list is rebuilt and a placeholder named "all handlers" goes first. Its user id is
        // never read, because position 0 maps to a null DId.
        mPop_ShowItem.clear();
        mPop_ShowItem.addAll(data);
        UserNameBean bean = new UserNameBean();
        bean.setUser_name("全部处理人");
        mPop_ShowItem.add(0, bean);
    }

    @Override
    public void setGrade(ArrayList<GradeBean> data) {
        mPop_ShowItem1.clear();
        mPop_ShowItem1.addAll(data);
        // Same pattern: an "all grades" placeholder at index 0, whose dict_value is never read.
        GradeBean bean = new GradeBean();
        bean.setDict_label("全部等级");
        mPop_ShowItem1.add(0, bean);
    }

    @Override
    public void setStatus(ArrayList<DictBean> data) {
        mPop_ShowItem2.clear();
        mPop_ShowItem2.addAll(data);
        // An "all statuses" placeholder at index 0; choosing it sets status to null.
        DictBean bean = new DictBean();
        bean.setDictLabel("全部情况");
        mPop_ShowItem2.add(0, bean);
    }

    /**
     * Belong to the most recently opened date popup; initView of that popup reassigns them.
     */
    private TextView mTvStart,
            mTvEnd;

    private void initP() {
        // The picker shows year, month and day only, and writes the pick as yyyy-MM-dd.
        // compare_date expects that same format.
        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // type 1 fills the start field; anything else, including the initial 0, fills the
                // end field.
                if (type == 1) {
                    mTvStart.setText(TimeUtils.getStringFromTime(date, "yyyy-MM-dd"));
                } else mTvEnd.setText(TimeUtils.getStringFromTime(date, "yyyy-MM-dd"));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // getDialog gives a Dialog here because isDialog(true) was set. The block stretches the
        // picker to full width and pins it to the bottom.
        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {
            Log.d("KK", "dd");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // 0.3 dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Returns false only when the start date is strictly later than the end date. Equal dates, a
     * later end, or a parse failure of either string (an empty field, for one) all return true.
     */
    public boolean compare_date(String s, String e) {

        // A new SimpleDateFormat is made on each call; it is lenient by default, so out-of-range
        // parts roll over instead of failing.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date s1 = df.parse(s);
            Date e1 = df.parse(e);
            // Compares epoch milliseconds at local midnight of each day.
            if (s1.getTime() > e1.getTime()) {
                System.out.println("dt1 在dt2后");
                return false;
            } else if (s1.getTime() < e1.getTime()) {
                System.out.println("dt1在dt2前");
                return true;
            }
        } catch (Exception exception) {
            // The exception is only printed, and control falls through to the final return true.
            exception.printStackTrace();
        }
        return true;
    }
}
