/*
 * Handles a further page of system messages: it ends the pull-to-refresh, parses the reply,
 * appends the messages to the current adapter or creates one if none exists, and advances the page
 * counter.
 */
package com.selvifen.activity;

import com.selvifen.adapter.SystemMsgAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.SysMessage;

import java.util.List;

import org.json.JSONException;

class SystemMsgMoreCallback implements ResultCallback {
	final SystemMsgActivity activity;
	
	SystemMsgMoreCallback(SystemMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		activity.messageList.onRefreshComplete();
        try {
        	List<SysMessage> messages =ResponseParser.parseSysMessages(response);
            if(messages != null && messages.size() > 0){
                // With no adapter yet, no earlier load has set one, so this page becomes the whole
                // list.
                if(activity.adapter == null){
                    activity.adapter = new SystemMsgAdapter(activity, messages);
                    activity.messageList.setAdapter(activity.adapter);
                }else
                    activity.adapter.getMessages().addAll(messages);
                activity.adapter.notifyDataSetChanged();
                // Advances only when messages arrive: page 2 with ten results becomes 3, while an
                // empty reply keeps 2 for the next pull.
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
		// Failure also stops the spinner; page is unchanged, so a retry asks for the same page.
		activity.messageList.onRefreshComplete();
	}
}
