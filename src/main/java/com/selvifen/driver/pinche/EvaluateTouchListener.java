/*
 * Touch listener that hides the keyboard whenever a touch lands outside the comment field.
 */
package com.selvifen.driver.pinche;

import android.view.MotionEvent;
import android.view.View;

import com.selvifen.util.AppUtils2;

class EvaluateTouchListener implements View.OnTouchListener
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateTouchListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (!AppUtils2.isTouchInsideView(event, activity.commentEdit))
            activity.hideKeyboard();
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
