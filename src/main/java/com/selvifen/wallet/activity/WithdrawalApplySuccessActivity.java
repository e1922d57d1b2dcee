/*
 * Screen with a fixed layout and a title bar whose back action finishes it, with null passed for
 * the right-hand label and action.
 */
package com.selvifen.wallet.activity;

import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class WithdrawalApplySuccessActivity extends BaseActivity {
    public void initViews(){
        setTitleBar(new WithdrawalSuccessFinishCallback(this), "提交成功", null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_apply_success);
        initViews();
    }
}
