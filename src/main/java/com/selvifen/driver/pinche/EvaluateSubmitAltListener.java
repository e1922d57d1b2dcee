/*
 * Click action that submits the evaluation: it reads the trimmed comment and the star rating and
 * passes them with the order id to submitEvaluation.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

class EvaluateSubmitAltListener implements ClickAction
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateSubmitAltListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        String comment = activity.commentEdit.getText().toString().trim();
        int score = activity.ratingBar.getRating();

        // Values are turned into strings by concatenation, e.g. rating 4 becomes "4". An empty
        // comment is sent as "".
        activity.submitEvaluation(activity.orderId + "", comment, score + "");
    }
}
