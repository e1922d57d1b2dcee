/*
 * Click action that collects the trimmed comment text and the integer star rating, then calls
 * submitEvaluation with the order id, comment and score as strings.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

class EvaluateSubmitClickListener implements ClickAction
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateSubmitClickListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        String comment = activity.commentEdit.getText().toString().trim();
        int score = activity.ratingBar.getRating();

        // orderId and score are converted with + "", so rating 3 is sent as "3".
        activity.submitEvaluation(activity.orderId + "", comment, score + "");
    }
}
