package com.selvifen.wallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.model.AccountMoney;
import com.selvifen.wallet.activity.RuleOfWithDrawalActivity;
import com.selvifen.wallet.activity.WithdrawalActivity;

/**
 * 我的钱包: 余额、累计收入、提现中金额; 提现, 提现规则
 */
public class MyWalletFragment extends Fragment implements OnClickListener {

    TextView balanceText;
    TextView totalText;
    TextView cashingText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        balanceText = (TextView) view.findViewById(R.id.tv_wallet_balance);
        totalText = (TextView) view.findViewById(R.id.tv_wallet_total);
        cashingText = (TextView) view.findViewById(R.id.tv_wallet_cashing);
        view.findViewById(R.id.tv_wallet_withdrawal).setOnClickListener(this);
        view.findViewById(R.id.tv_wallet_rule).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient.getWalletInfo(new MyWalletMoneyCallback(this));
    }

    void showAccountMoney(AccountMoney money) {
        balanceText.setText(money.getMoney_balance());
        totalText.setText(money.getMoney_total());
        cashingText.setText(money.getMoney_cashing());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_wallet_withdrawal:
            startActivity(new Intent(getActivity(), WithdrawalActivity.class));
            break;
        case R.id.tv_wallet_rule:
            startActivity(new Intent(getActivity(), RuleOfWithDrawalActivity.class));
            break;
        }
    }
}
