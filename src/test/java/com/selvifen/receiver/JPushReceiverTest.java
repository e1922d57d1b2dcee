package com.selvifen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.api.JPushServer;

import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.SystemMsgActivity;
import com.selvifen.activity.WebActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.onsale.activity.OnSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** After login the app sets its push alias to the user's id, so that a push that the push server sends to the user
 * reaches JPushReceiver: tapped, it opens the screen of its type; 1099 (logged in elsewhere) logs out. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    /** the push server sends to the user's alias, as soon as the device has set it; returns the notification id */
    private static int push(String alias, String extras) throws InterruptedException {
        int id = JPushServer.sendNotification(alias, extras);
        for (int i = 0; i < 250 && id < 0; i++) {
            Thread.sleep(20);
            id = JPushServer.sendNotification(alias, extras);
        }
        ShadowLooper.idleMainLooper();
        return id;
    }

    /** the alias of the user of this phone: the id the server gave the user */
    private String aliasOf(String phone) throws Exception {
        return server.accounts.getUser(phone).getString("u_id");
    }

    @Test
    public void aTappedPushToTheLoggedInUserOpensTheScreenOfItsType() throws Exception {
        Screens.startLoggedIn("13922000021", "passenger");
        String alias = aliasOf("13922000021");
        String session = SelviFenApplication.getInstance().loadUser().getSessionId();

        int id = push(alias, "{\"type\":\"1019\",\"session_id\":\"" + session
                + "\",\"title\":\"五一拼车节\",\"url\":\"http://www.carpool.example/activity/may.html\"}");
        assertTrue(JPushServer.openNotification(id));
        Activity web = Screens.launch(Screens.awaitStarted(WebActivity.class));
        assertTrue(Screens.visibleTexts(web).contains("五一拼车节"));
        assertEquals("http://www.carpool.example/activity/may.html",
                shadowOf((WebView) web.findViewById(R.id.wv_action_web)).getLastLoadedUrl());

        id = push(alias, "{\"type\":\"1023\",\"session_id\":\"" + session + "\"}");
        assertTrue(JPushServer.openNotification(id));
        assertEquals("1023", Screens.launch(Screens.awaitStarted(SystemMsgActivity.class)).getIntent().getStringExtra("type"));
        id = push(alias, "{\"type\":\"1018\",\"session_id\":\"" + session + "\"}");
        assertTrue(JPushServer.openNotification(id));
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(OnSaleActivity.class)), "暂无优惠券");

        // a push for another session of this account opens nothing
        id = push(alias, "{\"type\":\"1023\",\"session_id\":\"session-of-another-phone\"}");
        assertTrue(JPushServer.openNotification(id));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPushThatTheAccountLoggedInElsewhereLogsOutAndEndsItsPushes() throws Exception {
        Screens.startLoggedIn("13922000022", "passenger");
        String alias = aliasOf("13922000022");
        String session = SelviFenApplication.getInstance().loadUser().getSessionId();

        assertTrue(push(alias, "{\"type\":\"1099\",\"old_sessionid\":\"" + session + "\"}") > 0);
        MainActivity main = (MainActivity) Screens.launch(Screens.awaitStarted(MainActivity.class));
        assertTrue(Screens.visibleTexts(main).contains("登录"));
        assertTrue(TextUtils.isEmpty(SelviFenApplication.getInstance().loadUser().getSessionId()));
        // logout clears the alias: the user's pushes no longer reach this phone
        int id = JPushServer.sendNotification(alias, "{}");
        for (long deadline = System.currentTimeMillis() + 5000; id > 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            id = JPushServer.sendNotification(alias, "{}");
        }
        assertTrue(id < 0);
    }
}
