/*
 * Handles the all-evaluations request for AllEvaluateActivity. On success it parses the response,
 * stores the evaluation list on the activity, installs a fresh AllEvaluateAdapter in its list view
 * and shows the score summary. Both success and failure first hide the loading indicator.
 */
package com.selvifen.driver.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.AllEvaluate;
import com.selvifen.model.EvaluateScore;

import org.json.JSONException;

class AllEvaluateCallback implements ResultCallback
{
    final AllEvaluateActivity activity;

    AllEvaluateCallback(AllEvaluateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(String response)
    {
        activity.hideLoading();
        try
        {
            AllEvaluate allEvaluate = ResponseParser.parseAllEvaluate(response);
            if (allEvaluate != null)
            {
                // evaluates is assigned before the adapter is constructed. A null parse result
                // leaves the previous list and score untouched.
                activity.evaluates = allEvaluate.getEvaluate_list();
                AllEvaluateAdapter adapter = new AllEvaluateAdapter(activity);
                activity.listView.setAdapter(adapter);

                EvaluateScore score = allEvaluate.getEvaluate_score();
                activity.showScore(score);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (ResponseException e)
        {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e)
        {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        activity.hideLoading();
    }
}
