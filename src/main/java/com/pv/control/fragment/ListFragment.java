/*
 * Shows the station list for one area passed in at creation, with the same header of totals as the
 * home screen. newInstance stores the area in the arguments; init reads it, sets up the station
 * adapter and asks SListPresenter for the list. Results come back through setList and setTop, and
 * the other view callbacks do nothing here.
 */
package com.pv.control.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.GlideUtil;
import com.pv.control.R;
import com.pv.control.StringUtils;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;
import com.pv.control.contact.SListContact;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.presenter.SListPresenter;

import java.util.ArrayList;

public class ListFragment extends BaseMvpFragment<SListPresenter> implements SListContact.IView {
    private ArrayList<StationBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private TextView mTv_num;
    private TextView mTv_num1;
    private TextView mTv_num2;
    private TextView mTv_num3;
    /**
     * Never assigned here, so list requests send a null status.
     */
    private String stationStatus;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_list1;
    }

    /**
     * Fragments built any other way have no arguments, and init would fail when getArguments()
     * returns null.
     */
    public static Fragment newInstance(String area) {
        ListFragment listFragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("area", area);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String area = getArguments().getString("area");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<StationBean, BaseViewHolder>(R.layout.item_main, mShowItem) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, StationBean item) {
                helper.setText(R.id.tv, item.getName());
                // value and unit come back as "value,unit"
                String[] ss = StringUtils.getWhUnitInList(item.getDayElectricity()+"").split(",");
                // ss[1] requires the formatted string to contain a comma.
                helper.setText(R.id.tv_num, ss[0]);
                helper.setText(R.id.tv_t3, ss[1]);
                helper.setText(R.id.tv_num1, item.getDayPower()+"");
                helper.setText(R.id.tv_num2, item.getInstalledCapacity()+"");
                // The image path is BASE_URL plus the item's picName.
                GlideUtil.loadImg(getContext(), helper.getView(R.id.iv), HttpModule.BASE_URL + item.getPicName());
                helper.setText(R.id.tv1, item.getAddress());
                helper.setText(R.id.tv2, item.getPropertyOwnerUnit());

            }
        });

        // The third argument is always "" in this fragment. The area is whatever newInstance
        // stored, null included.
        basePresenter.list(area, stationStatus,"");
        // Header with the four totals that setTop fills in.
        View inflate = View.inflate(getContext(), R.layout.head, null);
        mTv_num = inflate.findViewById(R.id.tv_num);
        mTv_num1 = inflate.findViewById(R.id.tv_num1);
        mTv_num2 = inflate.findViewById(R.id.tv_num2);
        mTv_num3 = inflate.findViewById(R.id.tv_num3);
        mAdapter.setHeaderView(inflate);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        // Only the base handling runs; no view ids are routed here.
        super.onClick(v);
    }

    @Override
    public void setList(ArrayList<StationBean> data) {
        // Refilled in place, so the list object given to the adapter constructor stays the one
        // that is updated.
        mShowItem.clear();
        mShowItem.addAll(data);
        mAdapter.setList(mShowItem);
    }

    /**
     * Area and status dictionaries are not used on this screen, so these callbacks do nothing.
     */
    @Override
    public void setDict(ArrayList<DictBean> list) {

    }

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
        // Power and capacity are formatted with turn and a "  kW" suffix, rather than with
        // getWInHome as on the home screen. The energy totals use getWhUnit.
        mTv_num.setText(StringUtils.turn(data.getPower()+"","  kW"));
        mTv_num1.setText(StringUtils.turn(data.getInstalledCapacityAll()+"","  kW"));
        mTv_num2.setText(StringUtils.getWhUnit(data.getDayElectricity()+""));
        mTv_num3.setText(StringUtils.getWhUnit(data.getCumulativeElectricity()+""));
    }
}
