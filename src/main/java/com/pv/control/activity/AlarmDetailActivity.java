/*
 * Shows one alarm record passed in under the "data" extra: its text fields, a map marker at its
 * coordinates, and a button that opens navigation to its address. initView reads the record and
 * fills every field except the type label. setType fills that label by matching the record's alarm
 * type against a dictionary list, and initData asks the presenter for the alarm types. The
 * activity forwards its lifecycle calls to the map view.
 */
package com.pv.control.activity;

import android.os.Bundle;
import android.view.View;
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
import com.pv.control.ScreenUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.GradeBean;
import com.pv.control.contact.AlarmContact;
import com.pv.control.presenter.AlarmPresenter;

import java.util.ArrayList;

/**
 * @Description 告警详情
 */
public class AlarmDetailActivity extends BaseMvpActivity<AlarmPresenter> implements AlarmContact.IView {

    private MapView             mMapView;
    private AMap                mMap;
    /**
     * Type label, set only by setType when a dictionary entry matches.
     */
    private TextView            mTv3;
    /**
     * The record shown; set from the intent in initView and read by setType and the navigation
     * tap.
     */
    private AlarmBean           mData;

    @Override
    public void setAlarm(ArrayList<AlarmBean> data) {

    }

    @Override
    public void setEdit(Basebean bean) {

    }

    @Override
    public void setType(ArrayList<AlarmType> data) {
        // Matches by turning the alarm type into text and comparing it with each dict value; if
        // several match, the last match's label stays.
        for (AlarmType alarmType : data) {
            if ((mData.getAlarmType()+"").equals(alarmType.getDict_value())){
                mTv3.setText(alarmType.getDict_label());
            }
        }

    }

    @Override
    public void setGrade(ArrayList<GradeBean> data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true,true,false);
        setMyTitle("告警详情");
        // The latitude, longitude and every text field below come from this record.
        mData = (AlarmBean) getIntent().getSerializableExtra("data");
        LatLng latLng = new LatLng(mData.getLatitude(),mData.getLongitude());
        View ll_msg = findViewById(R.id.ll1);
        ScreenUtils.setClipViewCornerRadius(ll_msg,ScreenUtils.dip2px(this,10));
        mMapView = findViewById(R.id.mapView);
        // The map view receives onCreate with the saved state before getMap and marker calls; the
        // lifecycle methods below forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        if (mMap == null){
            mMap = mMapView.getMap();
        }
        mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ala)));
        // The zoomBy step is followed by an absolute camera position at zoom 16 with no tilt or
        // bearing, so the map ends centred on the marker at zoom 16.
        mMap.moveCamera(CameraUpdateFactory.zoomBy(12));
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));
        TextView tv = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        TextView tv4 = findViewById(R.id.tv4);
        TextView tv5 = findViewById(R.id.tv5);
        tv5.setText(mData.getUpdateTime());
        TextView tv_station = findViewById(R.id.tv_station);
        TextView tv_address = findViewById(R.id.tv_address);
        tv.setText(mData.getMiaoShu());
        tv1.setText(mData.getCheckPointName());
        tv2.setText(mData.getStationName());
        tv4.setText(mData.getValue());
        tv_station.setText(mData.getStationName());
        tv_address.setText(mData.getAddress());
        setOnClick(new int[]{R.id.tv_na});
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_alarm_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_na:
                // Latitude and longitude are turned into text and parsed back to double for the
                // navigation helper.
                NaviUtil.showMapMark(this,mData.getAddress(),Double.parseDouble(mData.getLatitude()+""),Double.parseDouble(mData.getLongitude()+""));
                break;
        }
    }

    /**
     * Requests the alarm type dictionary from the presenter, the list setType matches against.
     */
    @Override
    protected void initData() {
        super.initData();
        basePresenter.type();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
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
    /**
     * Moves the camera at once, without animation.
     */
    private void changeCamera(CameraUpdate update) {
        mMap.moveCamera(update);
    }
}
