package com.selvifen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.backend.ApiServer;
import com.selvifen.config.ApiUrls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens under Robolectric against the stand-in API server: one server per sandbox. */
public final class Screens {
    private static ApiServer server;

    private Screens() {
    }

    /** the server that ApiClient talks to; started, and named in selvifen.api.host, before ApiUrls is first read */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
            System.setProperty("selvifen.api.host", "http://127.0.0.1:" + server.getPort());
        }
        if (!ApiUrls.host.equals(System.getProperty("selvifen.api.host"))) {
            throw new IllegalStateException("ApiUrls was read before the server started: " + ApiUrls.host);
        }
        return server;
    }

    /** creates, starts and resumes the activity that the intent names */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** runs the main looper and lets the server answer for the time given */
    public static void idle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** the texts of the TextViews that are shown in the activity's window (an empty field shows its hint) */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collectTexts(activity.getWindow().getDecorView(), texts);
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
