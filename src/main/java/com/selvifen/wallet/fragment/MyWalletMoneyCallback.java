package com.selvifen.wallet.fragment;

import android.widget.Toast;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.AccountMoney;

import org.json.JSONException;

class MyWalletMoneyCallback implements ResultCallback {
    final MyWalletFragment fragment;

    MyWalletMoneyCallback(MyWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            AccountMoney money = ResponseParser.parseAccountMoney(result);
            if (money != null) {
                fragment.showAccountMoney(money);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            Toast.makeText(fragment.getActivity(), e.getErrorMessage(), Toast.LENGTH_SHORT).show();
        } catch (SessionInvalidException e) {
            Toast.makeText(fragment.getActivity(), e.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), content, Toast.LENGTH_SHORT).show();
        }
    }
}
