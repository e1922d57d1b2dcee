package com.selvifen.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A countdown text reaches its end callback when its time runs out, and not before. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTextViewTest {

    static class CountingFinish implements FinishCallback {
        int finished;

        @Override
        public void run() {
            finished++;
        }
    }

    @Test
    public void finishesWhenTimeRunsOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CountDownTimerTextView view = new CountDownTimerTextView(activity);
        CountingFinish finish = new CountingFinish();
        view.setOnCountDownFinishListener(finish);
        view.startCountDown(3, "%02d : %02d");

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(0, finish.finished);
        assertEquals("00 : 02", view.getText().toString());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, finish.finished);
        assertEquals("00 ：00", view.getText().toString());
    }
}
