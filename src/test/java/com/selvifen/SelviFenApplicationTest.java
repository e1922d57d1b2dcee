package com.selvifen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.selvifen.model.User;
import com.selvifen.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The signed-in user outlives the app: what one run of the Application saved, the next run loads. */
@RunWith(RobolectricTestRunner.class)
public class SelviFenApplicationTest {

    @Test
    public void savedUserSurvivesRestart() throws Exception {
        forgetLoadedPrefs();
        SelviFenApplication app = (SelviFenApplication) RuntimeEnvironment.getApplication();
        User user = new User();
        user.setSessionId("s-42");
        user.setU_nickname("小王");
        user.setPhone("13800138000");
        user.setU_d_evaluate_score("4.5");
        app.saveUser(user);
        SharedPrefs.getInstance(app).putBoolean("isLogin", true); // as the login does: stay logged in

        // restart: no prefs left in memory, a new Application on the same base context (same prefs file)
        forgetLoadedPrefs();
        SelviFenApplication restarted = new SelviFenApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();

        User loaded = restarted.loadUser();
        assertEquals("s-42", loaded.getSessionId());
        assertEquals("小王", loaded.getU_nickname());
        assertEquals("13800138000", loaded.getPhone());
        assertEquals("4.5", loaded.getU_d_evaluate_score());
        assertEquals("0", loaded.getU_p_evaluate_score());
    }

    /** What a new process does not have: the app's SharedPrefs and the framework's cache of read prefs files. */
    private static void forgetLoadedPrefs() throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }
}
