/*
 * Handles the reply to submitting impression labels. On an acknowledged reply it finishes
 * ImpressionLabelActivity and toasts; otherwise it toasts a failure or the server's error message.
 */
package com.selvifen.driver.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class ImpressionSubmitCallback implements ResultCallback
{
    final ImpressionLabelActivity activity;

    ImpressionSubmitCallback(ImpressionLabelActivity activity)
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
        try
        {
            boolean confirm = ResponseParser.acknowledgeSend(response);
            if (confirm)
            {
                // finish is called before the toast; showToast still runs, since finish does not
                // stop the current method.
                activity.finish();
                activity.showToast("感谢亲的打赏");
            } else
            {
                activity.showToast("提交失败");
            }
        } catch (JSONException e)
        {
        } catch (ResponseException e)
        {
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e)
        {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        // Network failure is only logged; the page stays open for another attempt.
        LogUtil2.log(activity.tag, content);
    }
}
