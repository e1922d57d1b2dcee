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
		activity.listView.onRefreshComplete();
        try {
        	activity.cacheResponse(response);
        	activity.sysMessages = ResponseParser.parseSysMessages(response);
        	
        	if(activity.sysMessages != null && activity.sysMessages.size() > 0){
                activity.adapter = new SystemMsgAdapter(activity, activity.sysMessages);
                activity.listView.setAdapter(activity.adapter);
                
                activity.pageIndex++;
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
