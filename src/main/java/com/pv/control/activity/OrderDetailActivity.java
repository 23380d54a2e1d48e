/*
 * Shows one alarm work order passed in the intent: its location on an AMap map, its text fields
 * and, depending on the stored user type and the order's step, a feedback box and a submit button.
 * initView reads the order and step, places the marker and fills the views. initData asks the
 * presenter for the alarm-type dictionary, and its reply in setType fills the type label.
 * Submitting writes the trimmed feedback into the same order object and sends it through
 * basePresenter.edit; setEdit then shows the server message and closes the screen.
 */
package com.pv.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.pv.control.NaviUtil;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.contact.AlarmContact;
import com.pv.control.presenter.AlarmPresenter;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseMvpActivity<AlarmPresenter>   implements AlarmContact.IView{

    private MapView mMapView;
    private AMap mMap;
    /**
     * Set from the "data" extra in initView, which calls its getters at once, so the extra must be
     * present; the click handler and setType also read it.
     */
    private OrderBean mOrderBean;
    public static final LatLng Ben = new LatLng(31.539914, 120.389374);
    private EditText mEd;
    private TextView mTv3;
    /**
     * Step from the "step" extra, or -1 when it is absent. Values 0 and 1 each get their own title
     * and controls; any other value takes the third title and hides both the feedback box and the
     * commit button.
     */
    private int mStep;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true,true,false);
        mOrderBean=(OrderBean) getIntent().getSerializableExtra("data");
        mStep = getIntent().getIntExtra("step",-1);
        setMyTitle(mStep == 0 ? "未处理" : mStep == 1 ? "已处理" : "已恢复");
         LatLng latLng = new LatLng(mOrderBean.getLatitude(), mOrderBean.getLongitude());

        mMapView = findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before getMap is used, and the
        // lifecycle overrides below keep forwarding to it.
        mMapView.onCreate(savedInstanceState);
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
        mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ala)));
        // The zoomBy step is followed by an absolute camera position centred on the order at zoom
        // 16, tilt 0 and bearing 0, so the view ends at that fixed zoom.
        mMap.moveCamera(CameraUpdateFactory.zoomBy(12));
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, 16, 0, 0)));

        TextView mTv = findViewById(R.id.tv);
        TextView mTv1 = findViewById(R.id.tv1);
        TextView mTv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        TextView mTv4 = findViewById(R.id.tv4);
        TextView mTv5 = findViewById(R.id.tv5);

        mTv.setText(mOrderBean.getMiaoshu());
        mTv1.setText(mOrderBean.getJianCeDianName());
        mTv2.setText(mOrderBean.getStationName());
        mTv4.setText(mOrderBean.getAlarmName());
        mTv5.setText(mOrderBean.getUpdataTime());
        TextView mTv_address = findViewById(R.id.tv_address);
        TextView mTv_address1 = findViewById(R.id.tv_address1);
        mTv_address1.setText(mOrderBean.getAddress());
        mTv_address.setText(mOrderBean.getStationName());
        mEd = findViewById(R.id.ed);

        // The stored user type (default 1) and the step choose the controls. With type 1 the
        // commit button is always hidden, and the box appears only for step 1, filled with the
        // saved feedback. Any other type shows the saved feedback for step 1 and, for step 0,
        // shows the box together with the commit button, so only that case can submit.
        if ((Integer) SPUtils.get(this, "type", 1) == 1) {
            if (mStep == 1) {
                findViewById(R.id.ll_ed).setVisibility(View.VISIBLE);
                mEd.setText(mOrderBean.getFeedback());
                findViewById(R.id.tv_commit).setVisibility(View.GONE);
            } else if (mStep == 0) {
                findViewById(R.id.ll_ed).setVisibility(View.GONE);
                findViewById(R.id.tv_commit).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_ed).setVisibility(View.GONE);
                findViewById(R.id.tv_commit).setVisibility(View.GONE);
            }
        } else {
            if (mStep == 1) {
                findViewById(R.id.ll_ed).setVisibility(View.VISIBLE);
                mEd.setText(mOrderBean.getFeedback());
                findViewById(R.id.tv_commit).setVisibility(View.GONE);
            } else if (mStep == 0) {
                findViewById(R.id.ll_ed).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_commit).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_ed).setVisibility(View.GONE);
                findViewById(R.id.tv_commit).setVisibility(View.GONE);
            }
        }

        setOnClick(new int[]{R.id.tv_na,R.id.tv_commit,R.id.tv_his});
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_na:
                NaviUtil.showMapMark(this,mOrderBean.getAddress(),
                        mOrderBean.getLatitude(),mOrderBean.getLongitude());
                break;
            case R.id.tv_commit:
                // Trimming makes input of only spaces count as empty, so nothing is sent.
                String feedback = mEd.getText().toString().trim();
                if (feedback.isEmpty()) {
                    showTipMsg("填写处理方法");
                    return;
                }
                // The order object from the intent is changed in place and sent whole; setEdit
                // finishes the screen once the presenter answers.
                mOrderBean.setFeedback(feedback);
                basePresenter.edit(mOrderBean);
                break;
            case R.id.tv_his:
                startActivity(new Intent(this,HisAlarmActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives in setType, which uses mOrderBean and mTv3 set in initView.
        basePresenter.type();
    }

    /**
     * 根据CameraUpdate更新地图视角
     */
    private void changeCamera(CameraUpdate update) {
        mMap.moveCamera(update);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void setGrade(ArrayList<GradeBean> gbs) {

    }

    @Override
    public void setType(ArrayList<AlarmType> ats) {
        // The order's alarm type, made into a string, is compared with each dict_value. For
        // example, type 3 matches the entry whose value is "3", and that entry's dict_label goes
        // into mTv3. With no match the label stays unchanged; with several matches the last one
        // wins.
        for (int i = 0; i <ats.size() ; i++) {
            if ((mOrderBean.getAlarmType()+"").equals(ats.get(i).getDict_value())) {
                mTv3.setText(ats.get(i).getDict_label());
            }
        }
    }


    @Override
    public void setAlarm(ArrayList<AlarmBean> ats) {

    }

    @Override
    public void setEdit(Basebean basebean) {
        showTipMsg(basebean.getMsg());
        finish();
    }


}
