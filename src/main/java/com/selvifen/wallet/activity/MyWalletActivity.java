/*
 * Hosts the wallet screen. It sets its layout and a title bar whose back action finishes the
 * activity and whose right button opens the payment details screen. It then places a
 * MyWalletFragment in the wallet container.
 */
package com.selvifen.wallet.activity;

import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.wallet.fragment.MyWalletFragment;

public class MyWalletActivity extends BaseActivity {
    public void loadWalletFragment(){
        MyWalletFragment fragment = new MyWalletFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.wallet_fragment_container, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setTitleBar(new MyWalletFinishCallback(this), "我的钱包", "明细", new MyWalletDetailsClickListener(this));
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {
            loadWalletFragment();
        }
    }
}
