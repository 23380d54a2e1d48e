/*
 * Lists power stations and lets the user narrow the list by search text, city and status. Three
 * fields, area, stationStatus and name, hold the current filters. Every change to one of them
 * calls initData, which passes all three to the presenter's list request, and the reply comes back
 * through setList to fill the station adapter. The city grid and the status popup are filled from
 * dictionary replies in setDict and setStatusDict; each gets a catch-all entry prepended and
 * selected by default. Tapping a station opens NewStationActivity with that StationBean.
 */
package com.pv.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.AppUtils;
import com.pv.control.CommonPopupWindow;
import com.pv.control.GlideUtil;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.StringUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;
import com.pv.control.contact.SListContact;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.presenter.SListPresenter;

import java.util.ArrayList;

public class StationListActivity extends BaseMvpActivity<SListPresenter> implements SListContact.IView {

    private EditText mEd;
    /**
     * Backs the city grid. setDict refills it in place, so mAdapter1, which is built on this same
     * list, sees the new items.
     */
    private ArrayList<DictBean> mDictBeans = new ArrayList<>();
    /**
     * mAdapter shows stations, mAdapter1 the city grid, and pop_mAdapter the status choices;
     * pop_mAdapter is replaced each time the status popup opens.
     */
    private BaseQuickAdapter mAdapter, mAdapter1, pop_mAdapter;
    /**
     * name stays null until the first search; both values are passed unchanged to the list
     * request.
     */
    private String stationStatus, name;
    private TextView mTv_status;
    /**
     * Label shown on the status text after a confirmed popup choice; it keeps this start value
     * until then.
     */
    private String mDictLabel = "全部状态";
    /**
     * Scratch list that setList uses while dropping the stored station; it is cleared on every
     * reply.
     */
    private ArrayList<StationBean> mBeans = new ArrayList<>();
    private String area;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, true);
        setMyTitle("电站列表");
        // This is null when the intent has no "status" extra; setStatusDict then selects 全部状态,
        // as for an empty one.
        stationStatus = getIntent().getStringExtra("status");
        // Stored area, "" when none is saved. It is the starting city filter, and below it also
        // decides whether the city grid is shown.
        area = (String) SPUtils.get(this, "area", "");
        mTv_status = findViewById(R.id.tv_status);
        mEd = findViewById(R.id.ed_search);
        // Runs a search from the keyboard's search key: the trimmed text becomes the name filter,
        // the list reloads and the keyboard hides.
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean flag = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    name = mEd.getText().toString().trim();
                    initData();
                    AppUtils.showKeyboard(StationListActivity.this, false);
                }
                // True marks the search key as consumed; returning false for any other action
                // leaves it to the default handling.
                return flag;
            }
        });

        //电站列表
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mShowItem itself, so setList can rebuild that list and hand it
        // back. mShowItem is a field with an initializer, so it already exists here even though it
        // is declared lower in the class.
        mAdapter = new BaseQuickAdapter<StationBean, BaseViewHolder>(R.layout.item_main, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, StationBean item) {
                helper.setText(R.id.tv, item.getName());
                // The day electricity is turned into text and passed to
                // StringUtils.getWhUnitInList, and the result is split on commas. Part 0 goes to
                // tv_num and part 1 to tv_t3, so that result must contain a comma.
                String v = item.getDayElectricity() + "";
                String eleW = StringUtils.getWhUnitInList(v);
                String[] e = eleW.split(",");
                helper.setText(R.id.tv_num, e[0]);
                helper.setText(R.id.tv_t3, e[1]);
                helper.setText(R.id.tv_num1, item.getDayPower() + "");
                helper.setText(R.id.tv_num2, item.getInstalledCapacity() + "");
                ImageView iv = helper.getView(R.id.iv);
                // The picture address is BASE_URL followed directly by the bean's picName.
                GlideUtil.loadImg(StationListActivity.this, iv, HttpModule.BASE_URL + item.getPicName());
                helper.setText(R.id.tv1, item.getAddress());
                helper.setText(R.id.tv2, item.getPropertyOwnerUnit());
                TextView tv_status = helper.getView(R.id.tv_status);
                String status = item.getStationStatus();
                // Status codes "1" to "4" each get their own label and background; any other value
                // falls through to 低效.
                if (status.equals("1")) {
                    tv_status.setText("正常");
                    tv_status.setBackground(getResources().getDrawable(R.drawable.shape_zaixian));
                } else if (status.equals("2")) {
                    tv_status.setText("通讯异常");
                    tv_status.setBackground(getResources().getDrawable(R.drawable.shape_gaojing));
                } else if (status.equals("3")) {
                    tv_status.setText("设备异常");
                    tv_status.setBackground(getResources().getDrawable(R.drawable.shape_gaojing));
                } else if (status.equals("4")) {
                    tv_status.setText("停机");
                    tv_status.setBackground(getResources().getDrawable(R.drawable.shape_tingji));
                } else {
                    tv_status.setText("低效");
                    tv_status.setBackground(getResources().getDrawable(R.drawable.shape_dixiao));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // StationBean is Serializable, so it can travel as an intent extra.
                startActivity(new Intent(StationListActivity.this, NewStationActivity.class).putExtra("data", mShowItem.get(position)));
            }
        });


        //地市
        RecyclerView recyclerView1 = findViewById(R.id.recyclerView_area);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 5));
        // Uses the same list object as mDictBeans, so the grid reflects setDict's refill.
        mAdapter1 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean item) {
                helper.setText(R.id.tv, item.getDictLabel());
                View tv = helper.getView(R.id.tv);
                // The selected entry is drawn through the view's enabled state, not its selected
                // state.
                if (item.isSelect()) {
                    tv.setEnabled(true);
                } else {
                    tv.setEnabled(false);
                }
            }
        };
        recyclerView1.setAdapter(mAdapter1);
        // The city filter is only shown when no area is stored; the status popup needs the
        // dictionaries either way.
        if (!area.equals("")) {
            recyclerView1.setVisibility(View.GONE);
        } else {
            recyclerView1.setVisibility(View.VISIBLE);
        }
        basePresenter.dict();
        // Single choice: the loop marks only the tapped entry and copies its dict value into area
        // before reloading. The 全市 entry has no dict value set in this class, so picking it sends
        // whatever value DictBean holds by default.
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    DictBean dictBean = (DictBean) adapter.getItem(i);
                    if (i == position) {
                        dictBean.setSelect(true);
                        area = dictBean.getDictValue();
                        initData();
                    } else {
                        dictBean.setSelect(false);
                    }
                }
                // The whole grid is redrawn because the previously selected cell changes too.
                mAdapter1.notifyDataSetChanged();
            }
        });
        mLl = findViewById(R.id.ll);
        // Registers the status label so that taps on it reach onClick below.
        setOnClick(new int[]{R.id.tv_status});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_status: {
                // A new popup and a new adapter are built on every tap. Both read and write
                // mPop_ShowItem, so selection flags persist between openings.
                CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.layout_pop_hua0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    @Override
                    protected void initView() {
                        View view = getContentView();
                        // R.id.view closes the popup without touching the filter; any flags
                        // already moved by taps stay as they are.
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

                        view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a confirmed choice becomes the filter and the label.
                                for (DictBean item : mPop_ShowItem) {
                                    if (item.isSelect()) {
                                        stationStatus = item.getDictValue();
                                        mDictLabel = item.getDictLabel();
                                    }
                                }
                                mTv_status.setText(mDictLabel);
                                // Reloads with the new status and the unchanged area and name.
                                initData();
                                dismiss();
                            }
                        });

                        //状态
                        RecyclerView recyclerView = view.findViewById(R.id.pop_recyclerview);
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        pop_mAdapter = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {
                            @Override
                            protected void convert(BaseViewHolder helper, DictBean item) {
                                TextView tv = helper.getView(R.id.tv);
                                if (item.isSelect()) {
                                    tv.setEnabled(true);
                                } else {
                                    tv.setEnabled(false);
                                }

                                helper.setText(R.id.tv, item.getDictLabel());
                            }
                        };
                        recyclerView.setAdapter(pop_mAdapter);
                        pop_mAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Clears every flag except the tapped one; nothing is applied
                                // until tv_comfirm is pressed.
                                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                                    DictBean dictBean = (DictBean) adapter.getItem(i);
                                    if (i == position) {
                                        dictBean.setSelect(true);
                                    } else {
                                        dictBean.setSelect(false);
                                    }
                                }
                                pop_mAdapter.notifyDataSetChanged();
                            }
                        });
                        // Hands the adapter the same list it was built with.
                        pop_mAdapter.setNewData(mPop_ShowItem);
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow1 = popupWindow.getPopupWindow();
                popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow1.setOutsideTouchable(false);
                popupWindow1.setTouchable(true);
                // Opens below mLl, the view found at R.id.ll, with no offset.
                popupWindow.showAsDropDown(mLl, 0, 0);
            }
            break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_station_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // All three filters go out together, and any of them may be null or "", as name is before
        // the first search.
        basePresenter.list(area, stationStatus, name);
    }

    private ArrayList<StationBean> mShowItem = new ArrayList<>();
    private View mLl;
    private ArrayList<DictBean> mPop_ShowItem = new ArrayList<>();

    @Override
    public void setList(ArrayList<StationBean> list) {
        // Both lists are emptied first, so each reply replaces what is shown rather than adding to
        // it.
        mShowItem.clear();
        mBeans.clear();
        // A station whose id matches the value stored under "id" is left out. Example: for a reply
        // with ids A, B and C and a stored id B, only A and C show; with nothing stored, all three
        // show.
        String proId = (String) SPUtils.get(this, "id", null);
        if (proId != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getStationId().equals(proId)) {
                    mBeans.add(list.get(i));
                }
            }
            mShowItem.addAll(mBeans);
        } else {
            mShowItem.addAll(list);
        }


        // mShowItem is the adapter's own list.
        mAdapter.setList(mShowItem);
    }

    /**
     * This callback and the two empty ones below are part of SListContact.IView; this screen does
     * nothing with them.
     */
    @Override
    public void setNotice(ArrayList<String> list) {

    }

    @Override
    public void setDict(ArrayList<DictBean> list) {
        // Each dictionary reply resets the grid so that 全市 is selected; area itself is not changed
        // here.
        mDictBeans.clear();
        DictBean bean = new DictBean();
        bean.setDictLabel("全市");
        bean.setSelect(true);
        // Index 0 keeps 全市 first; no dict value is set on it.
        mDictBeans.add(0, bean);
        mDictBeans.addAll(list);
        mAdapter1.setList(mDictBeans);
    }

    @Override
    public void setStatusDict(ArrayList<DictBean> list) {
        // The list is rebuilt in place because the popup adapter, whenever one exists, is bound to
        // this object.
        mPop_ShowItem.clear();
        mPop_ShowItem.addAll(list);
        // The 全部状态 entry is prepended with no dict value. It is selected only when stationStatus
        // is null or empty.
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部状态");
        mPop_ShowItem.add(0, dictBean);
        // With an empty filter, every pass reselects entry 0. Otherwise the entry whose dict value
        // equals stationStatus is selected and its label is shown. Example: stationStatus "3" and
        // an entry valued "3" mark that entry and show its label; mDictLabel is left unchanged.
        for (int i = 0; i < mPop_ShowItem.size(); i++) {
            if (stationStatus == null || stationStatus.equals("")) {
                mPop_ShowItem.get(0).setSelect(true);
            } else if (stationStatus.equals(mPop_ShowItem.get(i).getDictValue())) {
                mPop_ShowItem.get(i).setSelect(true);
                mTv_status.setText(mPop_ShowItem.get(i).getDictLabel());
            }
        }
    }

    @Override
    public void setNewHome(NewHomeBean newHomeBean) {

    }

    @Override
    public void setTop(Topbean bean) {

    }
}
