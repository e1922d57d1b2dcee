/*
 * Wallet screen showing the account totals and a list of recent records. onCreate sets the layout,
 * looks up the views, then requests the wallet info. WalletInfoCallback later stores accountInfo
 * and calls showAccountInfo and showDetails with the parsed result. The details button opens the
 * full detail list, and the title bar's right action opens the withdrawal screen.
 */
package com.selvifen.wallet.new_version;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.model.PaymentDetail;
import com.selvifen.model.UserAccountInfo;

import java.util.List;

public class WalletActivity extends BaseActivity {

    private TextView balanceView;

    private TextView totalView;

    private TextView payView;

    private TextView cashView;

    private TextView detailButton;

    private TextView cashingView;

    private ListView recordList;

    UserAccountInfo accountInfo;

    void showAccountInfo(UserAccountInfo account){
        balanceView.setText(account.getU_money_balance());
        totalView.setText(account.getU_money_total());
        payView.setText(account.getU_money_pay());
        cashView.setText(account.getU_money_cash());

        String u_money_cashing = account.getU_money_cashing();
        // The pending-amount hint is set only when a value is present; otherwise it keeps its
        // existing text.
        if(!TextUtils.isEmpty(u_money_cashing)){
            cashingView.setText("(即将到帐 ¥" + u_money_cashing +")");
        }

    }

    void showDetails(List < PaymentDetail > details){

        // A new adapter is built on each call, so it replaces the rows shown before.
        AccountDetailAdapter adapter = new AccountDetailAdapter(this, details);

        recordList.setAdapter(adapter);

    }

    public void initViews() {
        initTitleBar();
        balanceView = (TextView) findViewById(R.id.account_balance_amount);
        totalView = (TextView) findViewById(R.id.total_amount_value);
        payView = (TextView) findViewById(R.id.spent_amount_value);
        cashView = (TextView) findViewById(R.id.withdraw_amount_value);
        cashingView = (TextView) findViewById(R.id.account_balance_amount_hint);
        recordList = (ListView) findViewById(R.id.account_record_list);
        detailButton = (TextView) findViewById(R.id.account_detail_button);
        detailButton.setOnClickListener(new WalletDetailClickListener(this));
    }

    public void loadData() {
        loadAccountInfo();
    }

    public void initTitleBar() {
        setTitleBar(new WalletFinishCallback(this),
                "微微钱包", "提现", new WalletWithdrawCallback(this));
    }

    public void loadAccountInfo() {
        // The request is asynchronous; the views must be looked up before this, because the
        // callback writes into them.
        ApiClient.getWalletInfoV2(new WalletInfoCallback(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_balance);
		initViews();
		loadData();
	}
}
