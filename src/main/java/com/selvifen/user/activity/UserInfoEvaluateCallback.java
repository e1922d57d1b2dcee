/*
 * Loads the first page of a user's evaluations. It first ends the refresh animation and empties
 * any existing list. It then shows a fresh adapter with the parsed evaluations. If nothing comes
 * back and none are loaded yet, it shows an empty-state message chosen by person type.
 */
package com.selvifen.user.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selvifen.R;
import com.selvifen.adapter.EvaluateListAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Evaluate;

import java.util.List;

import org.json.JSONException;

class UserInfoEvaluateCallback implements ResultCallback
{
    final UserInfoActivity activity;
    
    UserInfoEvaluateCallback(UserInfoActivity activity)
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
        // The refresh ends before parsing, so the spinner stops even if parsing throws.
        activity.scrollView.onRefreshComplete();
        try
        {
            // The old list is cleared before parsing, so a failed parse leaves the list empty
            // rather than stale.
            if (activity.commentAdapter != null)
            {
                activity.commentAdapter.getEvaluateList().clear();
                activity.commentAdapter.notifyDataSetChanged();
            }
            
            List<Evaluate> list = ResponseParser.parseEvaluateList(rawResponse);
            
            if ((list != null) && (list.size() > 0))
            {
                activity.commentList.setVisibility(View.VISIBLE);
                activity.labelsLayout.setVisibility(View.VISIBLE);
                activity.remarkText.setVisibility(View.GONE);
                
                // A new adapter replaces the old one instead of the old one being refilled.
                activity.commentAdapter = new EvaluateListAdapter(activity, list);
                activity.commentList.setAdapter(activity.commentAdapter);
            }
            else
            {
                // 首页加载时，没有评价，显示空页面
                if (activity.pageCount <= 0)
                {
                    // pageCount counts the evaluations loaded so far; at zero the empty state
                    // replaces the list, and the scroll view then allows only pull-from-start, so
                    // no load-more appears.
                    activity.commentList.setVisibility(View.GONE);
                    activity.labelsLayout.setVisibility(View.GONE);
                    activity.remarkText.setVisibility(View.VISIBLE);
                    // personType 1 selects the driver empty text and 2 the other text; any other
                    // value keeps the earlier text.
                    if (activity.personType == 1)
                    {
                        activity.remarkText.setText(R.string.evluate_list_empty_driver);
                    }
                    else if (activity.personType == 2)
                    {
                        activity.remarkText.setText(R.string.evluate_list_empty_start);
                    }
                    
                    // 去掉加载提示
                    activity.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }
        catch (JSONException e)
        {
            // Parse errors are only logged, and by this point the list may already be cleared.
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
        // On failure only the refresh ends, and the existing list stays.
        activity.scrollView.onRefreshComplete();
        
    }
}
