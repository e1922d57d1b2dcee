/*
 * Handles the reply to a request for more evaluations on the user info screen: the pull-to-refresh
 * is ended on success and failure, parsed results are appended to the activity's comment adapter,
 * and a failed request lowers the activity's page counter by one.
 */
package com.selvifen.user.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Evaluate;

import java.util.List;

import org.json.JSONException;

class UserInfoMoreEvaluateCallback implements ResultCallback
{
    final UserInfoActivity activity;
    
    UserInfoMoreEvaluateCallback(UserInfoActivity activity)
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
        activity.scrollView.onRefreshComplete();
        try
        {
            List<Evaluate> list = ResponseParser.parseEvaluateList(rawResponse);
            // A null or empty list leaves the adapter and pageCount unchanged.
            if ((list != null) && (list.size() > 0))
            {
                final List<Evaluate> emp = activity.commentAdapter
                        .getEvaluateList();
                emp.addAll(list);
                activity.commentAdapter.notifyDataSetChanged();
                // pageCount holds the total item count, not pages; with 10 shown and 5 received it
                // becomes 15.
                activity.pageCount = emp.size();
            }
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (ResponseException e)
        {
            // Only response and session errors reach the user as a toast; parse errors are only
            // logged.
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
        // Only this path lowers currentPage; errors caught in onSuccess leave it unchanged.
        activity.currentPage--;
        activity.scrollView.onRefreshComplete();
    }
}
