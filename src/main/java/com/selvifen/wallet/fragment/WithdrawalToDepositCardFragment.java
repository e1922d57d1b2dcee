package com.selvifen.wallet.fragment;

import android.app.Activity;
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
import com.selvifen.wallet.activity.AccountMoneyListener;
import com.selvifen.wallet.activity.WithdrawalActivity;

/**
 * 提取到储蓄卡: 卡号、开户行、真实姓名、提现金额
 */
public class WithdrawalToDepositCardFragment extends Fragment implements AccountMoneyListener {

    private TextView balanceText;
    private EditText cardInput;
    private EditText bankInput;
    private EditText nameInput;
    private EditText moneyInput;
    private AccountMoney accountMoney;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((WithdrawalActivity) activity).setMoneyListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawal_deposit_card, container, false);
        balanceText = (TextView) view.findViewById(R.id.tv_withdrawal_balance);
        cardInput = (EditText) view.findViewById(R.id.et_bank_account);
        bankInput = (EditText) view.findViewById(R.id.et_bank_name);
        nameInput = (EditText) view.findViewById(R.id.et_real_name);
        moneyInput = (EditText) view.findViewById(R.id.et_withdrawal_money);
        // the account may have come before this page was made
        accountMoney = ((WithdrawalActivity) getActivity()).getAccountMoney();
        showAccountMoney();
        return view;
    }

    @Override
    public void onAccountMoneyChanged(AccountMoney accountMoney) {
        this.accountMoney = accountMoney;
        showAccountMoney();
    }

    private void showAccountMoney() {
        if (accountMoney == null || balanceText == null) {
            return;
        }
        balanceText.setText(accountMoney.getMoney_balance());
        if (TextUtils.isEmpty(cardInput.getText())) {
            cardInput.setText(accountMoney.getU_bank_account());
        }
        if (TextUtils.isEmpty(bankInput.getText())) {
            bankInput.setText(accountMoney.getU_bank_name());
        }
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setText(accountMoney.getU_real_name());
        }
    }

    // Checks the input and submits the withdrawal to the deposit card.
    public void confirmWithdrawal() {
        String card = cardInput.getText().toString().trim();
        String bank = bankInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String money = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(card)) {
            Toast.makeText(getActivity(), "请输入储蓄卡卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            Toast.makeText(getActivity(), "请输入开户行", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!WithdrawalMoneyCheck.isValid(getActivity(), money, ((WithdrawalActivity) getActivity()).parseMoneyBalance())) {
            return;
        }
        ApiClient.submitWithdraw(money, "2", "", name, card, bank, new WithdrawalSubmitCallback(getActivity()));
    }
}
