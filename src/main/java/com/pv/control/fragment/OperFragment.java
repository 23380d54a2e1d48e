/*
 * Inflates the fragment_oper layout and does nothing more. init is empty, and clicks go only to
 * the base class handler.
 */
package com.pv.control.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.control.R;
import com.pv.control.base.BaseFragment;

import java.util.ArrayList;

public class OperFragment extends BaseFragment {
    private BaseQuickAdapter mAdapter;
    private ArrayList<String> mShowItem = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_oper;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
