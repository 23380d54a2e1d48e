/*
 * Base of every screen: onCreate fixes the order of the hooks, setOnClick routes the listed views
 * to onClick, and the action bar helpers do nothing when the theme has no bar.
 */
package com.pv.control.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Order of a screen's start: setContentView(getLayoutId), then initView, then initData. The title
 * bar is the theme's action bar.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, so findViewById works in initView.
        setContentView(getLayoutId(savedInstanceState));
        // Package-private, so only classes in this package, such as BaseMvpActivity, can override
        // it.
        beforeInit();
        initView(savedInstanceState);
        initData();
    }

    /**
     * Runs between setContentView and initView; BaseMvpActivity injects and attaches its
     * presenter here.
     */
    void beforeInit() {
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Loads the screen's data; subclasses call it again to refresh.
     */
    protected void initData() {
    }

    /**
     * Does nothing by default; subclasses override it for the ids passed to setOnClick.
     */
    @Override
    public void onClick(View v) {
    }

    protected void setOnClick(int... ids) {
        for (int id : ids) {
            // An id missing from the layout gives null here and throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * @param show     shows the action bar
     * @param showBack shows the back arrow, which closes the screen
     * @param flat     drops the bar's shadow, so a search row below joins it
     */
    protected void initToolbar(boolean show, boolean showBack, boolean flat) {
        // null when the theme has no action bar; then these helpers do nothing.
        ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return;
        }
        if (!show) {
            bar.hide();
            return;
        }
        bar.show();
        // The back arrow leads to onSupportNavigateUp, which finishes the screen.
        bar.setDisplayHomeAsUpEnabled(showBack);
        if (flat) {
            bar.setElevation(0);
        }
    }

    protected void setMyTitle(String title) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /**
     * For the screens without a title bar (main, login, reset password).
     */
    protected void noState() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Just closes this screen instead of navigating to a declared parent.
        finish();
        return true;
    }

    public void showTipMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
