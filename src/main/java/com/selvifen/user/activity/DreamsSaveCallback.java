/*
 * Handles the reply to saving the selected dream tags. When the parser reports success, it shows a
 * toast and writes the adapter's current selection back to the dream marks held by the
 * application.
 */
package com.selvifen.user.activity;

import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class DreamsSaveCallback implements ResultCallback
{
    final DreamsActivity activity;
    
    DreamsSaveCallback(DreamsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onStart()
    {
        
    }
    
    @Override
    public void onSuccess(String rawResponse)
    {
        try
        {
            // isPaymentSuccess serves as the success check for this save reply; a false result
            // shows nothing and stores nothing.
            boolean result = ResponseParser.isPaymentSuccess(rawResponse);
            if (result)
            {
                activity.showToast("保存成功");
                // 更新数据
                if (activity.adapter != null)
                {
                    SelviFenApplication.getInstance().setDreamMarks(
                            activity.adapter.mCurrentSelectedMarks);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (ResponseException e)
        {
            // Response and session errors show their message; JSON errors are only logged.
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
        catch (SessionInvalidException e)
        {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
    }
    
    @Override
    public void onFailure(Throwable t, String strMsg)
    {
        
    }
}
