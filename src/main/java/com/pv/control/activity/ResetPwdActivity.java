/*
 * Lets the user set a new password. The reset button reads both fields and checks them. Only when
 * every check passes does it ask the injected ResetPresenter to reset the password for the
 * username stored in SPUtils. The presenter answers through resetRes, which shows the returned
 * message and closes the screen.
 */
package com.pv.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.base.Basebean;
import com.pv.control.contact.ResetContact;
import com.pv.control.presenter.ResetPresenter;

public class ResetPwdActivity extends BaseMvpActivity<ResetPresenter> implements ResetContact.IView {
    private EditText mEd_new;
    private EditText mEd_pwd;
    /**
     * Accepts 8 to 20 characters drawn only from digits, letters and the listed symbols, and the
     * lookaheads require at least one of each kind. For example "abc12345" fails because it has no
     * symbol, while "abc1234!" passes.
     */
    public static final String PATTERN = "^(?:(?=.*[0-9].*)(?=.*[A-Za-z].*)(?=.*[,\\.#%!'\\+\\*\\-:;^_`].*))[,\\.#%!'\\+\\*\\-:;^_`0-9A-Za-z]{8,20}$";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        noState();
        this.mEd_new = findViewById(R.id.ed_new);
        this.mEd_pwd = findViewById(R.id.ed_pwd);
        setOnClick(new int[]{R.id.tv_reset});
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_reset) {
            Log.d("TAG", "tv_reset: ");
            // Both inputs are trimmed, so leading or trailing spaces never count toward the length
            // or the match.
            String pwd1 = this.mEd_new.getText().toString().trim();
            String pwd2 = this.mEd_pwd.getText().toString().trim();
            // Checks run in this order: empty new field, empty confirmation, mismatch, then the
            // pattern. The first one that fails shows its tip, and nothing is sent.
            if (pwd1.isEmpty()) {
                showTipMsg("请输入新密码");
                return;
            }
            if (pwd2.isEmpty()) {
                showTipMsg("请确认新密码");
            } else if (!pwd1.equals(pwd2)) {
                showTipMsg("两次密码不一致");
            } else if (pwd2.matches(PATTERN)) {
                this.basePresenter.reset((String) SPUtils.get(this, "username", ""), pwd2);
            } else {
                showTipMsg("密码必须是字母、数字和特殊符号组合，且长度不得小于8位");
            }
        }
    }

    @Override
    public void resetRes(Basebean bean) {
        showTipMsg(bean.getMsg());
        finish();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reset_pwd;
    }
}
