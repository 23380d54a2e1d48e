/*
 * Shows one data collector's details and the inverters attached to it, all taken from the starting
 * Intent. The "data" extra fills the header text views, and the "list" extra feeds the
 * RecyclerView. Each row shows daily and cumulative energy by splitting a helper's result into a
 * number and a unit.
 */
package com.pv.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.StringUtils;
import com.pv.control.base.BaseActivity;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.InverterBean;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity {
    private CollectListBean mData;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("采集器详情");
        // Both extras are required: the header reads mData's fields and the log line calls size()
        // on the list, so a missing extra throws.
        mData = (CollectListBean) getIntent().getSerializableExtra("data");

        ArrayList<InverterBean> inverterBeans = (ArrayList<InverterBean>) getIntent()
                .getSerializableExtra("list");
        Log.d("collect", "initView: " + inverterBeans.size());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<InverterBean, BaseViewHolder>(R.layout.item_equip, inverterBeans) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, InverterBean inverterBean) {
                baseViewHolder.setText(R.id.tv_t, "当日发电量");
                baseViewHolder.setText(R.id.tv_t1, "实时功率");
                baseViewHolder.setText(R.id.tv_t2, "累计电量");

                // The helper's result must contain at least one comma; the part before it goes to
                // the number view and the part after it to the unit view, and a result without a
                // comma makes s[1] throw.
                String[] s = StringUtils.getWhUnitInList(inverterBean.getDayElectricity() + "")
                        .split(",");
                baseViewHolder.setText(R.id.tv_num, s[0]);
                baseViewHolder.setText(R.id.tv_unit, s[1]);
                // Current power is shown as its raw value, with no number and unit split.
                baseViewHolder.setText(R.id.tv_num1, inverterBean.getCurrentPower() + "");
                String[] s1 = StringUtils.getWhUnitInList(inverterBean.getCumulativeElectricity() +
                        "").split(",");
                baseViewHolder.setText(R.id.tv_num2, s1[0]);
                baseViewHolder.setText(R.id.tv_unit2, s1[1]);
                // Name and serial number are joined with no separator.
                baseViewHolder.setText(R.id.tv, inverterBean.getName() + inverterBean.getSerialNumber());
                baseViewHolder.setText(R.id.tv1, inverterBean.getStationName());
            }
        });
        TextView tv = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView tv3 = findViewById(R.id.tv3);
        TextView tv4 = findViewById(R.id.tv4);
        TextView tv5 = findViewById(R.id.tv5);
        tv.setText(mData.getGatewayName());
        tv1.setText(mData.getSerialNumber());
        // Gateway status 0 shows offline, 1 shows online, and any other value shows alarm.
        tv2.setText(mData.getGateWayStatus() == 0 ? "离线" :
                mData.getGateWayStatus() == 1 ? "在线" : "报警");
        tv3.setText(mData.getCommunicationMode());
        tv4.setText(mData.getStationName());
        tv5.setText(mData.getLastUpdateTime());
    }
}
