/*
 * Dialog callback carrying a preset text. Confirm replaces the whole comment field with it; cancel
 * leaves the field unchanged.
 */
package com.selvifen.driver.pinche;

import com.selvifen.view.DialogCallback;

class EvaluateTextSetListener implements DialogCallback
{
    final EvaluateDriverOrPassengerActivity activity;
    final String text;

    EvaluateTextSetListener(EvaluateDriverOrPassengerActivity activity,
                            String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onConfirm()
    {
        activity.commentEdit.setText(text);
    }

    @Override
    public void onCancel()
    {
    }
}
