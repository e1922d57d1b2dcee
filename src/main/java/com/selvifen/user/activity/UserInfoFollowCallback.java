/*
 * Updates the follow button after a like toggle reply. It reads the current count from the button
 * text and adds or subtracts one according to the parsed liked state. It then swaps the left icon
 * and writes the new count back.
 */
package com.selvifen.user.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class UserInfoFollowCallback implements ResultCallback
{
    final UserInfoActivity activity;
    
    UserInfoFollowCallback(UserInfoActivity activity)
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
            boolean isLiked = ResponseParser.parseIsLiked(rawResponse);
            int number = 0;
            // Empty button text counts as 0; other non-numeric text makes parseInt throw a
            // NumberFormatException, which propagates out of this method.
            if (TextUtils.isEmpty(activity.likeButton.getText().toString()
                    .trim()))
            {
                number = 0;
            }
            else
            {
                number = Integer
                        .parseInt(activity.likeButton.getText().toString()
                                .trim());
            }
            if (isLiked)
            {
                // For example, text 12 becomes 13 after a like and 11 after an unlike.
                number = number + 1;
                // 显示已关注状态
                Drawable drawableLeft = activity.getResources().getDrawable(
                        R.drawable.guanzhu_associate);
                // Only the left drawable is set; the other three positions are cleared to null.
                activity.likeButton.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                        null, null, null);
            }
            else
            {
                number = number - 1;
                // 设置为未关注图标
                Drawable drawableLeft = activity.getResources().getDrawable(
                        R.drawable.like_light_icon);
                activity.likeButton.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                        null, null, null);
            }
            activity.likeButton.setText(number + "");
        }
        catch (JSONException e)
        {
            // Parse errors are logged and leave the button unchanged, because parsing happens
            // before the icon or text is touched.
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
