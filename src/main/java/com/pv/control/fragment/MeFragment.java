/*
 * Shows the signed-in account, its role name and the installed app's version name, and handles
 * three taps: password reset, cache clearing and logout. init reads the user data from the hosting
 * MainActivity's mData, so the fragment only works inside a MainActivity whose mData is already
 * set. onClick reacts to the three views registered in init.
 */
package com.pv.control.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.control.DataCleanManager;
import com.pv.control.MainActivity;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.activity.LoginActivity;
import com.pv.control.activity.ResetPwdActivity;
import com.pv.control.base.BaseFragment;

public class MeFragment extends BaseFragment {



    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast throws ClassCastException under any other host activity, and mData is
        // dereferenced below without a null check.
        MainActivity mainActivity=(MainActivity)getActivity();

        ImageView iv_head =findViewById(R.id.iv_head);

        TextView tv_name =findViewById(R.id.tv_name);
        TextView tv_phone =findViewById(R.id.tv_phone);
        TextView tv2 =findViewById(R.id.tv2);


        try {
            // The version name is read from this package's own PackageInfo; if the lookup fails,
            // tv2 keeps the text from the layout.
            tv2.setText(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

         tv_name.setText(mainActivity.mData.getAccount());
        tv_phone.setText(mainActivity.mData.getRoleName());

        setOnClick(R.id.tv,R.id.tv1,R.id.tv_logout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv:
                startActivity(new Intent(getContext(), ResetPwdActivity.class));
                break;
            case R.id.tv1:
                DataCleanManager.clearAllCache(getContext());
                showTipMsg("清空缓存成功");
                break;
            case R.id.tv_logout:


                // Stored preferences are wiped before the login screen opens. NEW_TASK together
                // with CLEAR_TASK removes every activity in the current task, so Back cannot
                // return to the signed-in screens.
                SPUtils.clear(getContext());
                startActivity(new Intent(getContext(), LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;

        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_me;
    }
}
