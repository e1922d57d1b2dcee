/*
 * Contract for being told that a newly loaded AccountMoney value has arrived.
 */
package com.selvifen.wallet.activity;

import com.selvifen.model.AccountMoney;

public interface AccountMoneyListener {
    public void onAccountMoneyChanged(AccountMoney accountMoney);
}
