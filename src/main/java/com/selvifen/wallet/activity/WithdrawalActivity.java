/*
 * Withdrawal screen with two tabs, one for Alipay and one for a deposit card, each a fragment in a
 * ViewPager driven by a tab strip. onCreate sets a title bar whose confirm button forwards to the
 * current tab's fragment, builds the pager, then requests wallet info. The reply arrives in
 * WithdrawalDataCallback, which stores the AccountMoney here, notifies moneyListener and passes
 * the value to the Alipay fragment. Selecting a tab replaces the title bar with actions bound to
 * that tab's fragment.
 */
package com.selvifen.wallet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.adapter.FragmentListPagerAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.AccountMoney;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;
import com.selvifen.wallet.fragment.WithdrawalToAlipayFragment;
import com.selvifen.wallet.fragment.WithdrawalToDepositCardFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends BaseActivity implements OnPageChangeListener
        ,TabPageListener {

    private final String tag = getClass().getSimpleName();

    ViewPager viewPager;
    /**
     * Kept as fields so the confirm actions and the data callback can reach the same instances
     * that are handed to the pager adapter.
     */
    WithdrawalToAlipayFragment alipayFragment;
    WithdrawalToDepositCardFragment depositCardFragment;
    private PagerSlidingTabStrip tabStrip;

    /**
     * WithdrawalDataCallback calls this without a null check, so it must be set before the wallet
     * reply arrives.
     */
    public AccountMoneyListener moneyListener;


    /**
     * Holds the latest parsed wallet data and stays null until the first successful reply.
     */
    AccountMoney accountMoney;

    /**
     * The same callback instance is reused for every refresh request.
     */
    private ResultCallback accountMoneyCallback = new WithdrawalDataCallback(this);

    private void registerAccountMoneyCallback() {
        ApiClient.getWalletInfo(accountMoneyCallback);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    // Switches the title bar actions to the selected tab's fragment.
    @Override
    public void onPageSelected(int position) {
        // Positions follow the fragment order in initViews, where 0 is Alipay and 1 is the deposit
        // card. Any other position leaves the title bar unchanged.
        if (position == 0) {
            setTitleBar(new WithdrawalCancelCallback(this), "提现", "确认提现",
                    new WithdrawalAlipayConfirmCallback(this));
        } else if (position == 1) {
            setTitleBar(new WithdrawalSecondCancelCallback(this), "提现", "确认提现",
                    new WithdrawalDepositConfirmCallback(this));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    public void setAccountMoney(AccountMoney money) {
        this.accountMoney = money;
    }

    public void setMoneyListener(AccountMoneyListener moneyListener) {
        this.moneyListener = moneyListener;
    }

    public AccountMoney getAccountMoney() {
        return accountMoney;
    }

    public void initViews(){

        viewPager = (ViewPager) findViewById(R.id.drawal_viewpager);
        // The order of this list sets the tab positions that onPageSelected and
        // WithdrawalConfirmCallback rely on.
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        alipayFragment = new WithdrawalToAlipayFragment();
        depositCardFragment = new WithdrawalToDepositCardFragment();
        bundle.putString("title", "提取到支付宝");
        alipayFragment.setArguments(bundle);
        // Uses a new Bundle so each fragment keeps its own title argument, since setArguments
        // keeps a reference to the Bundle it is given.
        bundle = new Bundle();
        bundle.putString("title", "提取到储蓄卡");
        depositCardFragment.setArguments(bundle);
        fragments.add(alipayFragment);
        fragments.add(depositCardFragment);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_tabstip);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.yellow));
        tabStrip.setViewPager(viewPager);
        // Starts on the Alipay tab, matching position 0 in the confirm callbacks.
        viewPager.setCurrentItem(0);
        // Registers this activity with the strip; no page listener is set on the ViewPager
        // directly here.
        tabStrip.setOnPageChangeOutSideListener(this);
    }

    public void refreshAccountMoney() {
        // Each call sends a new wallet-info request, and the reply updates the state later through
        // accountMoneyCallback.
        registerAccountMoneyCallback();
    }

    // Returns the balance as an int, or 0 when it is empty or not an integer.
    public int parseMoneyBalance() {
        int money = 0;
        // For example, "250" gives 250, while "12.50" or "abc" throws NumberFormatException, which
        // is logged, and 0 is returned. A null or empty string skips parsing entirely.
        String strMoney = accountMoney.getMoney_balance();
        if (!TextUtils.isEmpty(strMoney))
            try {
                money = Integer.parseInt(strMoney);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // This first confirm action checks the current tab when clicked; once a tab is selected,
        // onPageSelected replaces it with a tab-specific action.
        setTitleBar(new WithdrawalStartFinishCallback(this), "提现", "确认提现",
                new WithdrawalConfirmCallback(this));
        // The pager and fragments are built before the wallet request, because its reply writes
        // into alipayFragment.
        initViews();
        refreshAccountMoney();
    }
}
