package com.selvifen.wallet.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提现金额检查: 须为正整数且不超过余额
 */
class WithdrawalMoneyCheck {

    static boolean isValid(Context context, String money, int balance) {
        int amount = 0;
        if (!TextUtils.isEmpty(money)) {
            try {
                amount = Integer.parseInt(money);
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        if (amount <= 0) {
            Toast.makeText(context, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (amount > balance) {
            Toast.makeText(context, "提现金额不能超过余额", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
