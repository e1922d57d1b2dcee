package com.selvifen;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.backend.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program: the stand-in API server, then the app from its launcher intent under Robolectric
 * (with the Application from the manifest), following each screen that it starts, at most MAX_HOPS of them.
 * Prints each screen reached and its visible texts. Run: mvn -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    private static final int MAX_HOPS = 8;
    /** how long a screen may take to start the next one (LoadActivity waits 1 s, requests go to the server) */
    private static final long HOP_MILLIS = 3000;

    @Test
    public void start() throws Exception {
        ApiServer server = Screens.server();
        System.out.println("API server: " + System.getProperty("selvifen.api.host"));
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrovio.vv");
        if (intent == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        for (int hop = 0; intent != null && hop < MAX_HOPS; hop++) {
            Activity activity = Screens.launch(intent);
            Screens.idle(500);
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : Screens.visibleTexts(activity)) {
                System.out.println("  " + text);
            }
            intent = Screens.awaitStartedActivity(HOP_MILLIS);
        }
        System.out.println("Requests answered by the server: " + server.getRequestCount());
    }
}
