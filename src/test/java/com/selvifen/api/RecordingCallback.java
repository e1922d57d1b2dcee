package com.selvifen.api;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** A ResultCallback that keeps what ApiClient hands it; await() runs the main looper until the request has ended. */
class RecordingCallback implements ResultCallback {
    String content;
    Throwable error;
    boolean ended;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        this.content = content;
        ended = true;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.error = error;
        this.content = content;
        ended = true;
    }

    String await() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!ended && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!ended) {
            throw new AssertionError("no answer from the server");
        }
        if (error != null) {
            throw new AssertionError("request failed: " + content, error);
        }
        return content;
    }
}
