/*
 * Static screen that shows the withdrawal rules layout; its only behavior is a title bar whose
 * back action finishes it.
 */
package com.selvifen.wallet.activity;

import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class RuleOfWithDrawalActivity extends BaseActivity {
    public void initViews(){
        // Passes null for the right-hand label and action.
        setTitleBar(new RuleOfWithDrawalFinishCallback(this), "提现规则", null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_rule);
        initViews();
    }
}
