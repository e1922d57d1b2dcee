package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvifen.activity.MainActivity;
import com.selvifen.activity.SplashActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.route.activity.InsuranceActivity;
import com.selvifen.setting.activity.SettingActivity;
import com.selvifen.user.activity.AddBaseInfoActivity;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.util.SharedPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account jobs (issue 9) through the real screens and ApiClient over HTTP to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // each test is a new install: SharedPrefs must not keep the previous test's prefs
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instance", null);
        server = Screens.server();
    }

    /** logs in on the login screen with the code that the server sent; returns the screen that login starts */
    private Intent logIn(String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("from", "passenger");
        Activity login = Screens.launch(intent);
        ((TextView) login.findViewById(R.id.login_phone_field)).setText(phone);
        login.findViewById(R.id.login_sms_button).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (server.getSmsCode(phone) == null && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        ((TextView) login.findViewById(R.id.login_verify_field)).setText(server.getSmsCode(phone));
        login.findViewById(R.id.login_button).performClick();
        return Screens.awaitStartedActivity(10000);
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
    }

    @Test
    public void firstLoginReachesInsuranceAndTheSecondReachesMain() throws Exception {
        Intent first = logIn("13800000101");
        assertEquals(InsuranceActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(SelviFenApplication.getInstance().loadUser().getSessionId()));

        Intent second = logIn("13800000101");
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void savingTheProfileChangesTheUserOnTheServer() throws Exception {
        logIn("13800000102");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBaseInfoActivity.class);
        Activity profile = Screens.launch(intent);
        ((TextView) profile.findViewById(R.id.edt_nickname)).setText("李雷");
        profile.findViewById(R.id.addbaseinfo_gender_female).performClick();
        profile.findViewById(R.id.right_layout).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (!profile.isFinishing() && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }

        assertEquals("更新信息成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = server.getUser("13800000102");
        assertEquals("李雷", user.getString("u_nickname"));
        assertEquals("2", user.getString("u_sex"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        logIn("13800000103");
        String sessionId = SelviFenApplication.getInstance().loadUser().getSessionId();
        assertTrue(server.isSessionOpen(sessionId));

        Activity setting = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.tv_logout).performClick();

        Screens.awaitStarted(MainActivity.class);
        long deadline = System.currentTimeMillis() + 10000;
        while (server.isSessionOpen(sessionId) && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        assertFalse(server.isSessionOpen(sessionId));
        assertTrue(TextUtils.isEmpty(SelviFenApplication.getInstance().loadUser().getSessionId()));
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
