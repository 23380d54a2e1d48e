/*
 * Lists historical alarms for the area saved in local settings. initView reads the area and sets
 * up the adapter over mShowItem. initData asks the presenter for alarms, and setAlarm replaces the
 * shown rows with each reply.
 */
package com.pv.control.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.GradeBean;
import com.pv.control.contact.AlarmContact;
import com.pv.control.presenter.AlarmPresenter;

import java.util.ArrayList;

public class HisAlarmActivity extends BaseMvpActivity<AlarmPresenter> implements AlarmContact.IView {

    /**
     * Shared with the adapter as its data.
     */
    private ArrayList<AlarmBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private String area;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_alarm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("历史告警");
        // Falls back to an empty string when no area is saved; initData relies on this field
        // having been read here first, otherwise the request would carry null.
        area = (String) SPUtils.get(this, "area", "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<AlarmBean, BaseViewHolder>(R.layout.item_alarm, mShowItem) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AlarmBean alarmBean) {

                baseViewHolder.setText(R.id.tv1, alarmBean.getMiaoShu());
                baseViewHolder.setText(R.id.tv2, alarmBean.getCheckPointName());
                baseViewHolder.setText(R.id.tv3, alarmBean.getCompanyName());
                baseViewHolder.setText(R.id.tv_t2, alarmBean.getValue());
                baseViewHolder.setText(R.id.tv_time, alarmBean.getUpdateTime());
                // The group view is hidden on every row, so this screen never shows that part of
                // the alarm row layout.
                baseViewHolder.getView(R.id.group).setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Passes six empty strings followed by the saved area.
        basePresenter.list("", "", "", "", "", "", area);
    }

    @Override
    public void setAlarm(ArrayList<AlarmBean> alarmBeanArrayList) {
        // Clearing first makes each reply replace the list, so calling setAlarm again never
        // duplicates rows; an empty reply leaves the list empty.
        mShowItem.clear();
        mShowItem.addAll(alarmBeanArrayList);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setType(ArrayList<AlarmType> data) {

    }

    @Override
    public void setGrade(ArrayList<GradeBean> data) {

    }

    @Override
    public void setEdit(Basebean basebean) {

    }
}
