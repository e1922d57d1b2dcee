package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.activity.InviteBonusActivity;
import com.selvifen.activity.InvitePersonActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.TellFriendsActivity;
import com.selvifen.activity.WebActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.onsale.activity.OnSaleActivity;
import com.selvifen.onsale.activity.OnSaleLastActivity;
import com.selvifen.setting.activity.SettingActivity;
import com.selvifen.wallet.activity.MyWalletActivity;
import com.selvifen.wallet.activity.PaymentDetailsActivity;
import com.selvifen.wallet.activity.RuleOfWithDrawalActivity;
import com.selvifen.wallet.activity.WithdrawalActivity;
import com.selvifen.wallet.activity.WithdrawalApplySuccessActivity;
import com.selvifen.wallet.new_version.DetailOfAccountActivity;
import com.selvifen.wallet.new_version.WalletActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The money and marketing jobs: coupons, wallet, withdrawal, invitations and sharing for a coupon, through
 * the real screens and ApiClient over HTTP to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    private static Intent intentOf(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static Activity redeem(Activity onSale, String code) throws InterruptedException {
        ShadowToast.reset();
        ((TextView) onSale.findViewById(R.id.et_code_input)).setText(code);
        onSale.findViewById(R.id.tv_button_exchange).performClick();
        return onSale;
    }

    @Test
    public void aRedeemedCodeIsListedAndAnExpiredCouponShowsOnThePastPage() throws Exception {
        String phone = "13921000001";
        Screens.startLoggedIn(phone, "passenger");
        String code = server.money.createRedeemCode(8, 30);
        server.money.giveCoupon(phone, 5, -1);

        // nothing in the running menu opens it: ConfirmPay's coupon row and push 1018 do
        Activity onSale = Screens.launch(intentOf(OnSaleActivity.class));
        Screens.awaitTexts(onSale, "暂无优惠券");
        redeem(onSale, code);
        Screens.awaitToast("兑换成功");
        assertTrue(Screens.awaitTexts(onSale, "来自兑换码").contains("8"));
        assertEquals("兑换码", server.money.getAccount(phone).getJSONArray("coupons").getJSONObject(1).getString("c_source"));

        onSale.findViewById(R.id.right_layout).performClick();
        Activity past = Screens.launch(Screens.awaitStarted(OnSaleLastActivity.class));
        ((ViewPager) past.findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(Screens.awaitTexts(past, "来自平台赠送").contains("已过期"));

        // eleven more expired: the page shows the first ten, a pull from its end the other two
        for (int i = 0; i < 11; i++) {
            server.money.giveCoupon(phone, 5, -1);
        }
        onSale.findViewById(R.id.right_layout).performClick();
        past = Screens.launch(Screens.awaitStarted(OnSaleLastActivity.class));
        ((ViewPager) past.findViewById(R.id.pager)).setCurrentItem(1);
        Screens.awaitTexts(past, "来自平台赠送");
        PullToRefreshListView expired = (PullToRefreshListView) ((FragmentActivity) past).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.listview);
        assertEquals(10, rows(expired.getRefreshableView()));
        Screens.pullUp(expired);
        assertEquals(12, rows(expired.getRefreshableView()));

        onSale.findViewById(R.id.tv_button_coupon_rule).performClick();
        assertTrue(Screens.visibleTexts(Screens.launch(Screens.awaitStarted(WebActivity.class))).contains("优惠券使用规则"));
    }

    @Test
    public void unknownUsedAndEmptyCodesAreRefused() throws Exception {
        String code = server.money.createRedeemCode(8, 30);
        Screens.startLoggedIn("13921000002", "passenger");
        Activity onSale = Screens.launch(intentOf(OnSaleActivity.class));
        redeem(onSale, code);
        Screens.awaitToast("兑换成功");

        redeem(onSale, code);
        Screens.awaitToast("兑换码已被使用");
        int requests = server.getRequestCount();
        redeem(onSale, " ");
        Screens.idle(300);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.getRequestCount());
        assertEquals(1, server.money.getAccount("13921000002").getJSONArray("coupons").length());
    }

    @Test
    public void aWithdrawalToAlipayWithinTheBalanceShowsInTheWalletAndItsRecords() throws Exception {
        String phone = "13921000003";
        Screens.startLoggedIn(phone, "passenger");
        server.money.putMoneyIn(phone, "100");

        // the menu that had the wallet entry is another version of the menu: the wallet opens by its intent
        Intent walletIntent = intentOf(MyWalletActivity.class);
        walletIntent.putExtra("key_my_wallet", SelviFenApplication.getInstance().loadUser());
        Activity wallet = Screens.launch(walletIntent);
        Screens.awaitTexts(wallet, "100");
        wallet.findViewById(R.id.tv_wallet_rule).performClick();
        assertTrue(Screens.visibleTexts(Screens.launch(Screens.awaitStarted(RuleOfWithDrawalActivity.class))).contains("提现规则"));
        wallet.findViewById(R.id.tv_wallet_withdrawal).performClick();
        Activity withdrawal = Screens.launch(Screens.awaitStarted(WithdrawalActivity.class));
        Screens.awaitTexts(withdrawal, "100");
        ((TextView) withdrawal.findViewById(R.id.et_alipay_account)).setText("lilei@example.com");
        ((TextView) withdrawal.findViewById(R.id.et_real_name)).setText("李雷");
        ((TextView) withdrawal.findViewById(R.id.et_withdrawal_money)).setText("30");
        withdrawal.findViewById(R.id.right_layout).performClick();
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(WithdrawalApplySuccessActivity.class)), "提现申请已提交，平台处理后将转入您填写的账户。");

        JSONObject account = server.money.getAccount(phone);
        assertEquals("70", account.getString("u_money_balance"));
        assertEquals("30", account.getString("u_money_cashing"));
        assertEquals("0", account.getString("u_money_cash"));
        assertEquals("lilei@example.com", account.getString("u_alipay_account"));
        wallet = Screens.launch(walletIntent);
        assertTrue(Screens.awaitTexts(wallet, "70").contains("30"));
        wallet.findViewById(R.id.right_layout).performClick();
        List<String> records = Screens.awaitTexts(Screens.launch(Screens.awaitStarted(PaymentDetailsActivity.class)), "提现-支付宝");
        assertTrue(records.toString(), records.contains("-30") && records.contains("100"));
    }

    @Test
    public void theNewWalletScreensShowTheAccountAndItsRecordsByKind() throws Exception {
        String phone = "13921000004";
        Screens.startLoggedIn(phone, "owner");
        server.money.putMoneyIn(phone, "50");

        Activity wallet = Screens.launch(intentOf(WalletActivity.class));
        assertTrue(Screens.awaitTexts(wallet, "平台充值").contains("+50"));
        wallet.findViewById(R.id.account_detail_button).performClick();
        Activity details = Screens.launch(Screens.awaitStarted(DetailOfAccountActivity.class));
        Screens.awaitTexts(details, "平台充值");
        details.findViewById(R.id.account_detail_tab_three).performClick();
        Screens.idle(1000);
        assertFalse(Screens.visibleTexts(details).contains("平台充值"));
        details.findViewById(R.id.account_detail_tab_one).performClick();
        Screens.awaitTexts(details, "平台充值");
    }

    @Test
    public void withdrawalsBeyondTheBalanceOrWithoutAnAccountAreRefused() throws Exception {
        String phone = "13921000005";
        Screens.startLoggedIn(phone, "passenger");
        server.money.putMoneyIn(phone, "100");
        Activity first = Screens.launch(intentOf(WithdrawalActivity.class));
        Activity second = Screens.launch(intentOf(WithdrawalActivity.class));
        Screens.awaitTexts(first, "100");
        Screens.awaitTexts(second, "100");
        int requests = server.getRequestCount();
        ((TextView) first.findViewById(R.id.et_real_name)).setText("韩梅梅");
        ((TextView) first.findViewById(R.id.et_withdrawal_money)).setText("60");
        first.findViewById(R.id.right_layout).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((TextView) first.findViewById(R.id.et_alipay_account)).setText("hmm@example.com");
        ((TextView) first.findViewById(R.id.et_withdrawal_money)).setText("101");
        first.findViewById(R.id.right_layout).performClick();
        assertEquals("提现金额不能超过余额", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.getRequestCount());

        // the other screen takes 60 first: the server refuses what this screen still thinks is there
        ((TextView) second.findViewById(R.id.et_alipay_account)).setText("hmm@example.com");
        ((TextView) second.findViewById(R.id.et_real_name)).setText("韩梅梅");
        ((TextView) second.findViewById(R.id.et_withdrawal_money)).setText("60");
        second.findViewById(R.id.right_layout).performClick();
        Screens.awaitStarted(WithdrawalApplySuccessActivity.class);
        ((TextView) first.findViewById(R.id.et_withdrawal_money)).setText("60");
        first.findViewById(R.id.right_layout).performClick();
        Screens.awaitToast("提现金额超过可提现余额");
        assertEquals("40", server.money.getAccount(phone).getString("u_money_balance"));
    }

    @Test
    public void anInvitationIsRecordedForBothUsersAndTheInviterIsRewarded() throws Exception {
        String inviter = "13921000006";
        String invitee = "13921000007";
        Screens.startLoggedIn(inviter, "owner");
        Screens.startLoggedIn(invitee, "passenger");

        // nothing in the running menu opens it
        Activity invite = Screens.launch(intentOf(InvitePersonActivity.class));
        assertTrue(Screens.visibleTexts(invite).contains(invitee));
        TextView code = (TextView) invite.findViewById(R.id.invitee_phone_num);
        code.setText("1392100000");
        assertFalse(invite.findViewById(R.id.submit_phone).isClickable());
        code.setText(inviter);
        assertTrue(invite.findViewById(R.id.submit_phone).isClickable());
        invite.findViewById(R.id.submit_phone).performClick();
        Screens.awaitToast("提交成功");
        Screens.awaitTexts(invite, "用户0006:  " + inviter);
        assertEquals(inviter, server.money.getAccount(invitee).getString("inviter"));

        Screens.startLoggedIn(inviter, "owner");
        invite = Screens.launch(intentOf(InvitePersonActivity.class));
        invite.findViewById(R.id.bonus_entrance).performClick();
        Activity bonus = Screens.launch(Screens.awaitStarted(InviteBonusActivity.class));
        assertTrue(Screens.awaitTexts(bonus, "用户0007  " + invitee).containsAll(Arrays.asList("1次", "10")));
        JSONObject account = server.money.getAccount(inviter);
        assertEquals(invitee, account.getJSONArray("invitees").getString(0));
        assertEquals("邀请好友", account.getJSONArray("coupons").getJSONObject(0).getString("c_source"));

        // 去邀请: the share dialog with the four platforms, once the share info has come
        bonus.findViewById(R.id.right_layout).performClick();
        for (long deadline = System.currentTimeMillis() + 5000; ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        Screens.idle(200);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("新浪微博", dialog.getItems()[3].toString());
    }

    @Test
    public void aCompletedShareGivesACouponOnceADayAndAFailedOneNothing() throws Exception {
        String phone = "13921000010";
        MainActivity main = Screens.startLoggedIn(phone, "passenger");
        main.findViewById(R.id.setting).performClick();
        Activity setting = Screens.launch(Screens.awaitStarted(SettingActivity.class));
        setting.findViewById(R.id.rl_tell_friends).performClick();
        Activity tell = Screens.launch(Screens.awaitStarted(TellFriendsActivity.class));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);

        // without a network the share ends in onError
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowToast.reset();
        tell.findViewById(R.id.a_tell_friend_tv_qq).performClick();
        Screens.idle(300);
        assertNotEquals("分享成功，获取到优惠劵", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.money.getAccount(phone).getJSONArray("coupons").length());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tell.findViewById(R.id.a_tell_friend_tv_qq).performClick();
        Screens.awaitToast("分享成功，获取到优惠劵");
        tell.findViewById(R.id.a_tell_friend_tv_qq).performClick();
        Screens.awaitToast("今天已经领取过分享优惠券了，明天再来吧");
        JSONArray coupons = server.money.getAccount(phone).getJSONArray("coupons");
        assertEquals(1, coupons.length());
        assertEquals("分享", coupons.getJSONObject(0).getString("c_source"));
    }
}
