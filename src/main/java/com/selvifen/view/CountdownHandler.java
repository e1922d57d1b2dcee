/*
 * Runs each time a countdown message arrives, with msg.what holding the remaining seconds. It
 * shows them as zero-padded hours, minutes and seconds in the owning view. When the static
 * timerRunning flag is off it resets the start value. When the count reaches zero it cancels the
 * shared timer and notifies the completion listener.
 */
package com.selvifen.view;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final TimeCountView view;

    CountdownHandler(TimeCountView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!TimeCountView.timerRunning) {
            if (TimeCountView.timer != null) {
                TimeCountView.timer.cancel();
            }

            // While stopped, the next run starts again from the full total rather than from the
            // second where it paused.
            view.initialSeconds = view.totalSeconds;
        } else if (msg.what > 0 && msg.what <= view.totalSeconds) {
            // Example: 3725 seconds gives 5 s, 3725 / 60 = 62 and 62 % 60 = 2 min, and 62 / 60 = 1
            // h, shown as 01:02:05.
            int second = msg.what % 60;
            int minute = msg.what / 60 % 60;
            int hour = msg.what / 60 / 60;
            if (second < 10) {
                view.secondView.setText("0" + second);
            } else {
                view.secondView.setText(second + "");
            }
            if (minute < 10) {
                view.minuteView.setText("0" + minute);
            } else {
                view.minuteView.setText(minute + "");
            }
            if (hour < 10) {
                view.hourView.setText("0" + hour);
            } else {
                view.hourView.setText(hour + "");
            }
        } else if (msg.what == 0) {
            if (TimeCountView.timer != null) {
                TimeCountView.timer.cancel();
                TimeCountView.setTimerThread(false);
            }
            view.secondView.setText("00");
            view.minuteView.setText("00");
            view.hourView.setText("00");

            if (view.timeCompleteListener != null) {
                view.timeCompleteListener.onCountdownFinished();
            }

        }

        if (msg.what > view.totalSeconds) {
            TimeCountView.setTimerThread(false);
        }
    }
}
