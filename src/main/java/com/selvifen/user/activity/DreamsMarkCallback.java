/*
 * Fills the tag grid on the dreams screen from the server reply. The parsed tags become the
 * options, and the dream marks stored app-wide are passed in as the current selection.
 */
package com.selvifen.user.activity;

import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Mark;
import com.selvifen.user.adapter.SelectMarkAdapter;

import java.util.List;

import org.json.JSONException;

class DreamsMarkCallback implements ResultCallback
{
    final DreamsActivity activity;
    
    DreamsMarkCallback(DreamsActivity activity)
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
            List<Mark> list = ResponseParser.parseDreamTags(rawResponse);
            // A null or empty tag list leaves the grid untouched and does not create an adapter.
            if ((list != null) && (list.size() > 0))
            {
                // The stored marks are kept on the activity before the adapter is built, so the
                // activity holds the selection that the adapter starts from.
                activity.marks = SelviFenApplication.getInstance().getDreamMarks();
                activity.adapter = new SelectMarkAdapter(activity, list,
                        activity.marks);
                activity.gridView.setAdapter(activity.adapter);
            }
        }
        catch (JSONException e)
        {
            // Malformed JSON is only logged; response and session errors also show their message
            // as a toast.
            e.printStackTrace();
        }
        catch (ResponseException e)
        {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
        catch (SessionInvalidException e)
        {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
    }
    
    /**
     * Network failures are ignored, leaving the grid as it was.
     */
    @Override
    public void onFailure(Throwable t, String strMsg)
    {
        
    }
}
