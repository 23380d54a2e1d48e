/*
 * Shows a list of notice texts and opens the order screen when tv4 is tapped. init builds the list
 * and asks the presenter for notices. The presenter answers through setNotice, which replaces the
 * shown rows. The other callbacks of the contract are left empty here, so only notices change this
 * screen.
 */
package com.pv.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.R;
import com.pv.control.activity.OrderActivity;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;
import com.pv.control.contact.SListContact;
import com.pv.control.presenter.SListPresenter;

import java.util.ArrayList;

public class YWHomeFragment extends BaseMvpFragment<SListPresenter> implements SListContact.IView {
    private BaseQuickAdapter mAdapter;
    /**
     * Shared with the adapter: setNotice refills this list and hands it back to the adapter.
     */
    private ArrayList<String> mShowItem;
    public YWHomeFragment() {
        // Required empty public constructor
        mShowItem = new ArrayList<>();

    }


    @Override
    protected int layoutRes() {
        return R.layout.fragment_home_yw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each item_notice row shows one notice string as it arrives.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice, mShowItem) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv, s);

            }
        };
        recyclerView.setAdapter(mAdapter);
        setOnClick(R.id.tv4);
        // The request goes out after the adapter is set, so an answer in setNotice has an adapter
        // to fill.
        basePresenter.notice();

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv4) {
            startActivity(new Intent(getContext(), OrderActivity.class));
        }
    }

    @Override
    public void setNewHome(NewHomeBean newHomeBean) {

    }

    @Override
    public void setDict(ArrayList<DictBean> list) {

    }

    @Override
    public void setList(ArrayList<StationBean> list) {

    }

    @Override
    public void setNotice(ArrayList<String> list) {
        // Each answer replaces every shown notice instead of adding to them; an empty list clears
        // the screen.
        mShowItem.clear();
        mShowItem.addAll(list);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setTop(Topbean topbean) {

    }

    @Override
    public void setStatusDict(ArrayList<DictBean> list) {

    }
}
