/*
 * Timer job whose run passes the view's second counter to its handler, so the display updates
 * happen on the handler's thread and not on the timer's.
 */
package com.selvifen.view;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final TimeCountView view;

    CountdownTask(TimeCountView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        TimeCountView.pendingMessage = new Message();
        Message msg = view.handler.obtainMessage();
        // Post the remaining seconds, then count down by one
        msg.what = view.initialSeconds--;
        view.handler.sendMessage(msg);
    }
}
