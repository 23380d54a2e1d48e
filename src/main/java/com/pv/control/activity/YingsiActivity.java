/*
 * Screen that only displays text it receives through its Intent. It has no presenter and no data
 * loading.
 */
package com.pv.control.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pv.control.R;
import com.pv.control.base.BaseActivity;

/**
 * Shows a text page (privacy policy, user agreement): the "title" extra as title and the "data"
 * extra as body.
 */
public class YingsiActivity extends BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yingsi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The bar keeps its shadow and shows a back arrow that finishes the screen.
        initToolbar(true, true, false);
        // A missing extra gives null, and the bar shows no title.
        setMyTitle(getIntent().getStringExtra("title"));
        TextView tv = findViewById(R.id.tv_content);
        // R.layout.activity_yingsi must contain tv_content.
        tv.setText(getIntent().getStringExtra("data"));
    }
}
