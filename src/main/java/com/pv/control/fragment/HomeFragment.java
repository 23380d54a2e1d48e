/*
 * Shows the home screen: a header of totals, a station list, an optional grid for picking an area,
 * and five shortcuts that open other activities. The injected SListPresenter is asked for stations
 * and, when no area is stored, for area dictionary entries. It reports back through setList,
 * setDict and setTop, which refill the backing lists or the header views. Picking an area in the
 * grid requests the station list again for that area.
 */
package com.pv.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.GlideUtil;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.StringUtils;
import com.pv.control.activity.AlarmActivity;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.OrderActivity;
import com.pv.control.activity.OverViewActivity;
import com.pv.control.activity.StationDetailActivity;
import com.pv.control.activity.StationListActivity;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;
import com.pv.control.contact.SListContact;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.presenter.SListPresenter;
import com.tlz.fucktablayout.FuckTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<SListPresenter> implements SListContact.IView {
    private ArrayList<StationBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private TextView mTv_num;
    private TextView mTv_num1;
    private TextView mTv_num2;
    private TextView mTv_num3;
    private BaseQuickAdapter mAdapter1;
    /**
     * Area filter for station requests. It is read from SPUtils at init and replaced by the dict
     * value of whichever grid entry is tapped.
     */
    private String area;
    private ArrayList<DictBean> mDictBeans = new ArrayList<>();
    /**
     * Never assigned in this class, so every list request passes null as the status.
     */
    private String stationStatus;
    private FuckTabLayout mTabLayout;
    private ViewPager mVp;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing preference yields the "" default, which later decides whether the area grid is
        // shown. The cast assumes the stored value is a String.
        area = (String) SPUtils.get(getContext(), "area", "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<StationBean, BaseViewHolder>(R.layout.item_main, mShowItem) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, StationBean item) {
                helper.setText(R.id.tv, item.getName());
                // value and unit come back as "value,unit"
                String[] ss = StringUtils.getWhUnitInList(item.getDayElectricity()+"").split(",");
                helper.setText(R.id.tv_num, ss[0]);
                helper.setText(R.id.tv_t3, ss[1]);
                helper.setText(R.id.tv_num1, item.getDayPower()+"");
                helper.setText(R.id.tv_num2, item.getInstalledCapacity()+"");
                // The image URL is BASE_URL with the item's picName appended, so picName is used
                // as a path relative to that base.
                GlideUtil.loadImg(getContext(), helper.getView(R.id.iv), HttpModule.BASE_URL + item.getPicName());
                helper.setText(R.id.tv1, item.getAddress());
                helper.setText(R.id.tv2, item.getPropertyOwnerUnit());
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the tapped StationBean in the "data" extra.
                // putExtra accepts it only if StationBean is Serializable or Parcelable.
                startActivity(new Intent(getContext(), StationDetailActivity.class).putExtra("data", mShowItem.get(position)));
            }
        });

        RecyclerView recyclerView1 = findViewById(R.id.recyclerView_area);
        // Five area labels per row.
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView1.setAdapter(mAdapter1 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, DictBean item) {
                helper.setText(R.id.tv, item.getDictLabel());
                // Selected entries get an enabled label, and all others a disabled one.
                if(item.isSelect()){
                    helper.getView(R.id.tv).setEnabled(true);
                }else {
                    helper.getView(R.id.tv).setEnabled(false);
                }
            }
        });
        // area picker only shown when no fixed area is stored
        if (!area.equals("")) {
            // With a stored area, the grid is hidden and no dictionary request is made, so
            // mDictBeans stays empty.
            recyclerView1.setVisibility(View.GONE);
        } else {
            recyclerView1.setVisibility(View.VISIBLE);
            basePresenter.dict();
        }

        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List data = adapter.getData();
                // A single pass marks only the tapped entry as selected and clears the rest. For
                // example, tapping position 2 of three entries deselects 0 and 1, sets area to
                // entry 2's dict value and issues exactly one list request.
                for (int i = 0; i < data.size(); i++) {
                    DictBean dictBean = (DictBean) adapter.getItem(i);
                    if (i == position) {
                        dictBean.setSelect(true);
                        area=dictBean.getDictValue();
                        basePresenter.list(area, stationStatus,"");
                    } else {
                        dictBean.setSelect(false);
                    }
                }
                // Full refresh, because every entry's selected state may have changed.
                mAdapter1.notifyDataSetChanged();
            }
        });

        // Header totals view. setTop writes into these four TextViews, so they must be bound
        // before any Topbean arrives.
        View inflate = View.inflate(getContext(), R.layout.head, null);
        mTv_num = inflate.findViewById(R.id.tv_num);
        mTv_num1 = inflate.findViewById(R.id.tv_num1);
        mTv_num2 = inflate.findViewById(R.id.tv_num2);
        mTv_num3 = inflate.findViewById(R.id.tv_num3);
        mAdapter.setHeaderView(inflate);
        // These ids are the cases handled in onClick.
        setOnClick(new int[]{R.id.tv, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4});
        // The initial load uses the stored area, or "" when none is stored.
        basePresenter.list(area, stationStatus,"");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv:
                startActivity(new Intent(getContext(), OverViewActivity.class));
                break;
            case R.id.tv1:
                startActivity(new Intent(getContext(), StationListActivity.class));
                break;
            case R.id.tv2:
                startActivity(new Intent(getContext(), EquipActivity.class));
                break;
            case R.id.tv3:
                startActivity(new Intent(getContext(), AlarmActivity.class));
                break;
            case R.id.tv4:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
        }
    }

    @Override
    public void setList(ArrayList<StationBean> data) {
        // Replaces the contents of mShowItem in place rather than reassigning it, since the item
        // click handler looks positions up in mShowItem.
        mShowItem.clear();
        mShowItem.addAll(data);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setDict(ArrayList<DictBean> list) {
        mDictBeans.clear();
        // A leading entry labelled 全市 is added before the server entries and starts selected. No
        // dict value is set on it here, so tapping it sets area to whatever DictBean returns by
        // default.
        DictBean bean=new DictBean();
        bean.setDictLabel("全市");
        bean.setSelect(true);
        mDictBeans.add(0,bean);
        mDictBeans.addAll(list);
        mAdapter1.setList(mDictBeans);
    }

    /**
     * setNewHome, setNotice and setStatusDict do nothing in this fragment, so that data is
     * dropped.
     */
    @Override
    public void setNewHome(NewHomeBean data) {

    }

    @Override
    public void setNotice(ArrayList<String> data) {

    }

    @Override
    public void setStatusDict(ArrayList<DictBean> list) {

    }

    @Override
    public void setTop(Topbean data) {
        // Values are turned into strings by concatenating "" before formatting. Power and capacity
        // use getWInHome, while the two energy totals use getWhUnit.
        mTv_num.setText(StringUtils.getWInHome(data.getPower()+""));
        mTv_num1.setText(StringUtils.getWInHome(data.getInstalledCapacityAll()+""));
        mTv_num2.setText(StringUtils.getWhUnit(data.getDayElectricity()+""));
        mTv_num3.setText(StringUtils.getWhUnit(data.getCumulativeElectricity()+""));
    }
}
