/*
 * A screen that only sets the account_detail_withdraw layout; it loads no data and registers no
 * listeners.
 */
package com.selvifen.wallet.new_version;

import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class DetailOfWithdrawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_detail_withdraw);
    }
}
