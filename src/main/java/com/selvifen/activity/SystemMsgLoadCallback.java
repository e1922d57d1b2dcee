/*
 * Handles the first load of system messages: it ends the pull-to-refresh, saves the raw response
 * as the local version, parses the messages and, when any arrive, builds a fresh adapter and
 * advances the page counter.
 */
package com.selvifen.activity;

import com.selvifen.adapter.SystemMsgAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class SystemMsgLoadCallback implements ResultCallback {
	final SystemMsgActivity activity;
	
	SystemMsgLoadCallback(SystemMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		// Refresh is completed before parsing, so the spinner stops even if parsing fails.
		activity.messageList.onRefreshComplete();
        try {
        	activity.saveLocalVersion(response);
        	activity.messages = ResponseParser.parseSysMessages(response);
        	
        	// An empty or null result keeps the old adapter and page, so the next pull requests
        	// the same page again.
        	if(activity.messages != null && activity.messages.size() > 0){
                activity.adapter = new SystemMsgAdapter(activity, activity.messages);
                activity.messageList.setAdapter(activity.adapter);
                
                activity.page++;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }catch (ResponseException e) {
            e.printStackTrace();
        } catch (SessionInvalidException e) {
			e.printStackTrace();
		}
        
	}

	@Override
	public void onFailure(Throwable error, String content) {
		
	}
}
