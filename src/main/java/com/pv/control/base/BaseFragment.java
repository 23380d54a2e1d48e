/*
 * Base of every fragment: it inflates the layout, keeps its root, and then runs beforeInit and
 * init each time a view is created. View lookups and setOnClick go through the kept root.
 */
package com.pv.control.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates layoutRes(), keeps the root for findViewById, then calls init once the view exists.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        mRootView = inflater.inflate(layoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Package-private, so BaseMvpFragment can override it.
        beforeInit();
        // Runs each time a view is created, for instance when FragmentTabHost attaches a detached
        // tab again, so init has to cope with a fresh view.
        init(savedInstanceState);
    }

    /**
     * Runs before init; BaseMvpFragment injects and attaches its presenter here.
     */
    void beforeInit() {
    }

    protected abstract int layoutRes();

    protected abstract void init(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(int id) {
        // The cast is unchecked: asking for the wrong view type throws ClassCastException where
        // the result is assigned. Before onCreateView mRootView is null.
        return (V) mRootView.findViewById(id);
    }

    protected void setOnClick(int... ids) {
        for (int id : ids) {
            // An id missing from the layout throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showTipMsg(String msg) {
        // getContext is null once the fragment is detached.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
