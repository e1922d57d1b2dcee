package com.selvifen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selvifen.activity.MainActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.config.ApiUrls;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.util.MultiClipleckUtil;
import com.selvifen.util.SharedPrefs;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Drives the app's screens under Robolectric against the stand-in API server: one server per sandbox. */
public final class Screens {
    private static ApiServer server;
    /** the screens launched since the install that are not destroyed yet */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<ActivityController<? extends Activity>>();

    private Screens() {
    }

    /** the server that ApiClient talks to; started, and named in selvifen.api.host, before ApiUrls is first read */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
            System.setProperty("selvifen.api.host", "http://127.0.0.1:" + server.getPort());
            System.setProperty("selvifen.upload.host", "http://127.0.0.1:" + server.getPort());
        }
        if (!ApiUrls.host.equals(System.getProperty("selvifen.api.host"))) {
            throw new IllegalStateException("ApiUrls was read before the server started: " + ApiUrls.host);
        }
        return server;
    }

    /** a new install: SharedPrefs keeps no prefs of a previous test (Robolectric gives each test new prefs files), and
     * MultiClipleckUtil no tap time of a previous test (each test's clock starts anew: a tap then could seem a double tap) */
    public static void newInstall() {
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(MultiClipleckUtil.class, "lastClickTime", 0L);
        launched.clear();
    }

    /** logs in on the login screen, entered as this role ("passenger" or "owner"), with the code that the server sent;
     * returns the screen that login starts */
    public static Intent logIn(String phone, String from) throws Exception {
        // the role as the guide's "enter as" buttons and the main screen's tabs keep it
        SharedPrefs.getInstance(RuntimeEnvironment.getApplication()).putString("from", from);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("from", from);
        Activity login = launch(intent);
        ((TextView) login.findViewById(R.id.login_phone_field)).setText(phone);
        login.findViewById(R.id.login_sms_button).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (server.accounts.getSmsCode(phone) == null && System.currentTimeMillis() < deadline) {
            idle(50);
        }
        ((TextView) login.findViewById(R.id.login_verify_field)).setText(server.accounts.getSmsCode(phone));
        login.findViewById(R.id.login_button).performClick();
        return awaitStartedActivity(10000);
    }

    /** a user of this phone, whose profile (nickname, sex, insurance) was completed before, logs in as this role; then the
     * program starts again from its launcher and reaches the main screen on the role's tab, which is returned */
    public static MainActivity startLoggedIn(String phone, String from) throws Exception {
        server();
        if (server.accounts.getUser(phone) == null) {
            logIn(phone, from);
        }
        synchronized (server) {
            JSONObject user = server.accounts.getUser(phone);
            user.put("u_nickname", user.optString("u_nickname", "用户" + phone.substring(phone.length() - 4)));
            user.put("u_sex", user.optString("u_sex", "1"));
            user.put("real_name_ins", user.optString("real_name_ins", "张三"));
            user.put("id_number_ins", user.optString("id_number_ins", "110101199003071233"));
            user.put("is_insurance", "1");
            user.put("u_ins_update_sum", user.optString("u_ins_update_sum", "1"));
        }
        Intent main = logIn(phone, from);
        if (!MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            throw new AssertionError("login reached " + main);
        }
        launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrovio.vv"));
        return (MainActivity) launch(awaitStarted(MainActivity.class));
    }

    /** creates, starts and resumes the activity that the intent names */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** presses the back key on the screen, as a user does */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** presses back on the screen until it finishes, then takes each launched screen that is finishing through pause,
     * stop and destroy, as Android does (Robolectric never destroys a screen on its own) */
    public static void close(Activity activity) throws InterruptedException {
        back(activity);
        awaitFinished(activity);
        for (Iterator<ActivityController<? extends Activity>> screens = launched.iterator(); screens.hasNext(); ) {
            ActivityController<? extends Activity> screen = screens.next();
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove();
            }
        }
        idle(100);
    }

    /** runs the main looper (its clock too) and lets the server answer, until a screen is started; null after the time given */
    public static Intent awaitStartedActivity(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** like awaitStartedActivity, for a screen of this type; fails if another screen or none is started */
    public static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        Intent next = awaitStartedActivity(10000);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** runs the main looper and lets the server answer until the screen finishes; fails if it does not */
    public static void awaitFinished(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            idle(50);
        }
        if (!activity.isFinishing()) {
            throw new AssertionError(activity.getClass().getSimpleName() + " did not finish");
        }
    }

    /** hands the result that a finished screen set back to the screen that started it (with this intent) for a result */
    public static void returnResult(Activity caller, Intent started, Activity finished) throws InterruptedException {
        awaitFinished(finished);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** runs the main looper and lets the server answer until the activity shows all these texts; fails after 10 s;
     * returns what it shows */
    public static List<String> awaitTexts(Activity activity, String... texts) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!visibleTexts(activity).containsAll(Arrays.asList(texts)) && System.currentTimeMillis() < deadline) {
            idle(50);
        }
        if (!visibleTexts(activity).containsAll(Arrays.asList(texts))) {
            throw new AssertionError("expected " + Arrays.asList(texts) + " among " + visibleTexts(activity));
        }
        return visibleTexts(activity);
    }

    /** runs the main looper and lets the server answer until the latest toast shows this text; fails after 10 s */
    public static void awaitToast(String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            idle(50);
        }
        if (!text.equals(ShadowToast.getTextOfLatestToast())) {
            throw new AssertionError("expected the toast " + text + ", got " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** runs the main looper and lets the server answer for the time given */
    public static void idle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** the user's pull from the end of a list, released: refreshing from the end, then the list's pull-up listener, as
     * PullToRefreshBase's touch-up does them (the pull itself needs a list laid out on a screen); then runs the looper
     * until the refresh ends, at most 5 s */
    public static void pullUp(PullToRefreshBase<?> list) throws InterruptedException {
        if (!list.getMode().showFooterLoadingLayout()) {
            throw new AssertionError("the list cannot be pulled from its end");
        }
        ReflectionHelpers.setField(list, "mCurrentMode", PullToRefreshBase.Mode.PULL_FROM_END);
        list.setRefreshing(false);
        ReflectionHelpers.<PullToRefreshBase.OnRefreshListener2>getField(list, "mOnRefreshListener2").onPullUpToRefresh(list);
        for (long deadline = System.currentTimeMillis() + 5000; list.isRefreshing() && System.currentTimeMillis() < deadline; ) {
            idle(50);
        }
    }

    /** the texts of the TextViews that are shown in the activity's window (an empty field shows its hint) */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** the texts of the TextViews that are shown under this view (a page of a pager, a popup) */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
