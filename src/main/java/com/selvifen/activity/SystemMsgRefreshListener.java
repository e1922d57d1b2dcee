/*
 * Pull-to-refresh listener that requests system messages for the activity's current page, ten per
 * page, passing both values as strings.
 */
package com.selvifen.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SystemMsgRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final SystemMsgActivity activity;
	
	SystemMsgRefreshListener(SystemMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMessages(""+activity.page, "10");
    }
}
