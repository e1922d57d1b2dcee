package com.selvifen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jpush.android.api.JPushServer;

import com.selvifen.SelviFenApplication;
import com.selvifen.activity.SystemMsgActivity;
import com.selvifen.model.User;
import com.selvifen.util.JpushAliasSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A push that the server sends to the user opens, when tapped, the screen that JPushReceiver maps its type to. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private static final String ALIAS = "42";

    /** the push server sends to the alias, as soon as the device has registered it; returns the notification id */
    private static int push(String extras) throws InterruptedException {
        int id = JPushServer.sendNotification(ALIAS, extras);
        for (int i = 0; i < 250 && id < 0; i++) {
            Thread.sleep(20);
            id = JPushServer.sendNotification(ALIAS, extras);
        }
        ShadowLooper.idleMainLooper();
        return id;
    }

    @Test
    public void tappedPushOpensTheScreenOfItsType() throws Exception {
        SelviFenApplication app = SelviFenApplication.getInstance();
        User user = new User();
        user.setSessionId("session-42");
        app.saveUser(user);
        new JpushAliasSetting(app).loopSettingAlias(ALIAS, 1, 1000);

        int id = push("{\"type\":\"1023\",\"session_id\":\"session-42\"}");
        assertTrue(id > 0);
        assertTrue(JPushServer.openNotification(id));
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SystemMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1023", next.getStringExtra("type"));

        // a push for another session of this account opens nothing
        id = push("{\"type\":\"1023\",\"session_id\":\"session-41\"}");
        assertTrue(JPushServer.openNotification(id));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
