/*
 * Handles the user-center reply for the user-info screen: it stores the parsed user info on the
 * activity, then fills the header, profile and rating sections from it.
 */
package com.selvifen.user.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.UserCenter;

import org.json.JSONException;

class UserInfoLoadCallback implements ResultCallback
{
    final UserInfoActivity activity;
    
    UserInfoLoadCallback(UserInfoActivity activity)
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
            final UserCenter userCenter = ResponseParser
                    .parseUserCenter(rawResponse);
            // A null parse result leaves the screen as it was.
            if (userCenter != null)
            {
                // personInfo is assigned before the show calls, so they and later handlers can
                // read it from the activity.
                activity.personInfo = userCenter.getUser_info();
                
                activity.showUserCenter(userCenter);
                activity.showPersonInfo(userCenter.getUser_info());
                activity.showEvaluateRating(userCenter.getUser_info());
            }
        }
        catch (JSONException e)
        {
            // Errors are only logged and network failures are ignored, so a failed load shows no
            // message.
            e.printStackTrace();
        }
        catch (ResponseException e)
        {
            e.printStackTrace();
        }
        catch (SessionInvalidException e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, String strMsg)
    {
        
    }
}
