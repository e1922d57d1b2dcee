package com.selvifen.wallet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.model.AccountMoney;
import com.selvifen.wallet.activity.WithdrawalActivity;

/**
 * 提取到支付宝: 支付宝账号、真实姓名、提现金额
 */
public class WithdrawalToAlipayFragment extends Fragment {

    private TextView balanceText;
    private EditText accountInput;
    private EditText nameInput;
    private EditText moneyInput;
    private AccountMoney accountMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawal_alipay, container, false);
        balanceText = (TextView) view.findViewById(R.id.tv_withdrawal_balance);
        accountInput = (EditText) view.findViewById(R.id.et_alipay_account);
        nameInput = (EditText) view.findViewById(R.id.et_real_name);
        moneyInput = (EditText) view.findViewById(R.id.et_withdrawal_money);
        // the account may have come before this page was made
        accountMoney = ((WithdrawalActivity) getActivity()).getAccountMoney();
        showAccountMoney();
        return view;
    }

    public void setAccountMoney(AccountMoney money) {
        this.accountMoney = money;
        showAccountMoney();
    }

    private void showAccountMoney() {
        if (accountMoney == null || balanceText == null) {
            return;
        }
        balanceText.setText(accountMoney.getMoney_balance());
        if (TextUtils.isEmpty(accountInput.getText())) {
            accountInput.setText(accountMoney.getU_alipay_account());
        }
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setText(accountMoney.getU_real_name());
        }
    }

    // Checks the input and submits the withdrawal to the Alipay account.
    public void confirmWithdrawal() {
        String account = accountInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String money = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(getActivity(), "请输入支付宝账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!WithdrawalMoneyCheck.isValid(getActivity(), money, ((WithdrawalActivity) getActivity()).parseMoneyBalance())) {
            return;
        }
        ApiClient.submitWithdraw(money, "1", account, name, "", "", new WithdrawalSubmitCallback(getActivity()));
    }
}
