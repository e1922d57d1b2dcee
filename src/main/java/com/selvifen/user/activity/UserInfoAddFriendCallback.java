/*
 * Handles the reply to a request to add this user as a ride partner. A positive parse switches the
 * friend button to the add-friend image; otherwise a failure toast appears.
 */
package com.selvifen.user.activity;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;

import org.json.JSONException;

class UserInfoAddFriendCallback implements ResultCallback
{
    final UserInfoActivity activity;
    
    UserInfoAddFriendCallback(UserInfoActivity activity)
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
            // acknowledgeAssign gives the yes-or-no outcome of the request.
            boolean result = ResponseParser.acknowledgeAssign(rawResponse);
            if (result)
            {
                activity.friendButton
                        .setImageResource(R.drawable.head_add_friend);
            }
            else
            {
                AppUtils2.showShortToast("申请添加拼友失败");
            }
            
        }
        catch (JSONException e)
        {
            // All three parse errors are only logged, so the button keeps its previous image and
            // no message appears.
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
    
    /**
     * Network failures are silent as well.
     */
    @Override
    public void onFailure(Throwable t, String strMsg)
    {
        
    }
}
