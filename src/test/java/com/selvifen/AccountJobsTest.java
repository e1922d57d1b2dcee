package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvifen.activity.MainActivity;
import com.selvifen.activity.SplashActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.route.activity.InsuranceActivity;
import com.selvifen.setting.activity.SettingActivity;
import com.selvifen.user.activity.AddBaseInfoActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account jobs through the real screens and ApiClient over HTTP to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    @Test
    public void firstStartReachesTheGuideAndEnterAsPassengerReachesLogin() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelrovio.vv");
        Screens.launch(launcher);
        Activity guide = Screens.launch(Screens.awaitStarted(SplashActivity.class));

        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        Screens.idle(200);
        guide.findViewById(R.id.tv_enter_as_passenger).performClick();

        Intent login = Screens.awaitStarted(LoginActivity.class);
        assertEquals("passenger", login.getStringExtra("from"));
        assertTrue(Screens.visibleTexts(Screens.launch(login)).contains("获取验证码"));
    }

    @Test
    public void anOwnersFirstLoginGoesThroughInsuranceToTheProfileAndTheSecondToMainWithItsMenu() throws Exception {
        Intent first = Screens.logIn("13800000101", "owner");
        assertEquals(InsuranceActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(SelviFenApplication.getInstance().loadUser().getSessionId()));
        Activity insurance = Screens.launch(first);
        ((TextView) insurance.findViewById(R.id.et_name)).setText("张三");
        ((TextView) insurance.findViewById(R.id.et_number)).setText("110101199003071233");
        ((CheckBox) insurance.findViewById(R.id.agree_check_box)).setChecked(true);
        insurance.findViewById(R.id.right_layout).performClick();

        // an owner not yet verified goes on to the car page of the profile
        Intent profile = Screens.awaitStarted(PersonInfoActivity.class);
        assertEquals(1, profile.getIntExtra("current_page", 0));
        Activity person = Screens.launch(profile);
        ((ViewPager) person.findViewById(R.id.person_info_viewpager)).setCurrentItem(0);
        Screens.awaitTexts(person, "138****0101");
        assertEquals("张三", server.accounts.getUser("13800000101").getString("real_name_ins"));

        MainActivity main = (MainActivity) Screens.launch(Screens.logIn("13800000101", "owner"));
        Screens.awaitTexts(main, "搭人提醒");
        main.findViewById(R.id.menu_avatar_layout).performClick();
        Screens.awaitTexts(main, "138****0101", "0.0");
        // the statistics read at this start keep the insurance given at the first
        main.findViewById(R.id.head_icon).performClick();
        Activity again = Screens.launch(Screens.awaitStarted(PersonInfoActivity.class));
        assertEquals("已填写", ((TextView) again.findViewById(R.id.mine_person_insurance_status)).getText().toString());
        main.findViewById(R.id.rb_passenger_home).performClick();
        Screens.awaitTexts(main, "发布拼车");
        Screens.back(main); // the menu, still open, closes first
        leave(main);
    }

    /** back twice leaves the program: each screen closes, down to its fragments' onDetach */
    private static void leave(Activity main) throws InterruptedException {
        Screens.back(main);
        Screens.awaitToast("再按一次退出程序");
        Screens.close(main);
        assertTrue(main.isDestroyed());
    }

    @Test
    public void savingTheProfileChangesTheUserOnTheServer() throws Exception {
        // a passenger without a nickname who wants to publish is sent to fill in his profile
        Activity main = start(Screens.logIn("13800000102", "passenger"));
        main.findViewById(R.id.publishPincheBtn).performClick();
        Activity profile = Screens.launch(Screens.awaitStarted(AddBaseInfoActivity.class));
        ((TextView) profile.findViewById(R.id.edt_nickname)).setText("李雷");
        profile.findViewById(R.id.addbaseinfo_gender_female).performClick();
        profile.findViewById(R.id.right_layout).performClick();
        Screens.awaitFinished(profile);

        assertEquals("更新信息成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = server.accounts.getUser("13800000102");
        assertEquals("李雷", user.getString("u_nickname"));
        assertEquals("2", user.getString("u_sex"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Activity main = start(Screens.logIn("13800000103", "passenger"));
        String sessionId = SelviFenApplication.getInstance().loadUser().getSessionId();
        assertTrue(server.accounts.isSessionOpen(sessionId));

        main.findViewById(R.id.setting).performClick();
        Activity setting = Screens.launch(Screens.awaitStarted(SettingActivity.class));
        setting.findViewById(R.id.tv_logout).performClick();

        Activity next = Screens.launch(Screens.awaitStarted(MainActivity.class));
        assertTrue(Screens.visibleTexts(next).contains("登录"));
        Screens.idle(500);
        assertFalse(server.accounts.isSessionOpen(sessionId));
        assertTrue(TextUtils.isEmpty(SelviFenApplication.getInstance().loadUser().getSessionId()));
        leave(next);
        assertTrue(main.isDestroyed() && setting.isDestroyed());
    }

    @Test
    public void aLoginOfTheSamePhoneElsewhereLogsThisOneOutThroughPush1099() throws Exception {
        Screens.startLoggedIn("13800000104", "passenger");
        PassengerRequestJobsTest.awaitPushAlias("13800000104");
        server.accounts.logInElsewhere("13800000104");
        // the push alone, before any answer of the server (a request with the ended session would log out too)
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TextUtils.isEmpty(SelviFenApplication.getInstance().loadUser().getSessionId()));
        assertTrue(Screens.visibleTexts(Screens.launch(Screens.awaitStarted(MainActivity.class))).contains("登录"));
    }

    /** a passenger's first login goes to the insurance step; the program started again from its launcher opens Main */
    private static Activity start(Intent afterLogin) throws Exception {
        assertEquals(InsuranceActivity.class.getName(), afterLogin.getComponent().getClassName());
        Screens.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrovio.vv"));
        return Screens.launch(Screens.awaitStarted(MainActivity.class));
    }

    @Test
    public void oneTapOnTheVoiceCodeSendsOneCodeWhichLogsIn() throws Exception {
        String phone = "13800000105";
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.login_phone_field)).setText(phone);
        login.findViewById(R.id.login_sms_button).performClick();
        for (long deadline = System.currentTimeMillis() + 10000; server.accounts.getSmsCode(phone) == null
                && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        String smsCode = server.accounts.getSmsCode(phone);
        int requests = server.getRequestCount();
        login.findViewById(R.id.login_phone_voice_field).performClick();
        for (long deadline = System.currentTimeMillis() + 10000; smsCode.equals(server.accounts.getSmsCode(phone))
                && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        Screens.idle(500);
        assertEquals(requests + 1, server.getRequestCount());
        ((TextView) login.findViewById(R.id.login_verify_field)).setText(server.accounts.getSmsCode(phone));
        login.findViewById(R.id.login_button).performClick();
        Screens.launch(Screens.awaitStarted(InsuranceActivity.class));
    }

    @Test
    public void anEmptyPhoneNumberIsRefusedBeforeAnyRequest() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        Activity login = Screens.launch(intent);
        int requests = server.getRequestCount();

        login.findViewById(R.id.login_sms_button).performClick();
        Screens.idle(300);

        assertEquals("大侠，小V请您赏赐一个正确的手机号吧!", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.getRequestCount());
    }
}
