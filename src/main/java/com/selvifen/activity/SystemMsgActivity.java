/*
 * Activity that shows system messages in a pull-to-refresh list. onCreate inflates the layout,
 * sets up the title bar and the list, and then requests page "1" with page size "10" through
 * SystemMsgLoadCallback. Pulling at the end of the list goes to SystemMsgRefreshListener.
 * loadMessages issues the same request but hands the result to SystemMsgMoreCallback.
 * saveLocalVersion stores the message version from a response.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.SystemMsgAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResponseParser;
import com.selvifen.model.SysMessage;
import com.selvifen.util.JsonHelper;
import com.selvifen.util.SharedPrefs;

import org.json.JSONObject;

import java.util.List;

public class SystemMsgActivity extends BaseActivity {

	SystemMsgAdapter adapter;
	List<SysMessage> messages;
	PullToRefreshListView messageList;
	private String className = getClass().getSimpleName();
	/**
	 * Page counter, starting at 1.
	 */
	int page = 1;

	/**
	 * Same request as loadSysMessages but handled by SystemMsgMoreCallback. Any exception thrown
	 * while starting the request is only logged.
	 */
	public void loadMessages(String pageNumber, String pageSize) {
		try {
			ApiClient.getSystemMessages(pageNumber, pageSize, new SystemMsgMoreCallback(
					SystemMsgActivity.this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the response's sys_message_version under key_local_message. A missing field stores
	 * optString's default, and any parse error is only logged, with nothing saved.
	 */
	public void saveLocalVersion(String response) {
		try {
			JSONObject json = JsonHelper.toJsonObject(ResponseParser.parseResponse(response));
			String localVersion = json.optString("sys_message_version");
			SharedPrefs.getInstance(SystemMsgActivity.this).putString("key_local_message",
					localVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadSysMessages(String pageNumber, String pageSize) {
		try {
			ApiClient.getSystemMessages(pageNumber, pageSize, new SystemMsgLoadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_msg);
		initView();
		initData();
	}

	public void initView() {
		setTitleBar(new SystemMsgFinishListener(this),
				"系统消息", null, null);
		messageList = (PullToRefreshListView) findViewById(R.id.a_system_message_lv_messages);
		// PULL_FROM_END allows pulling only at the bottom of the list, so the pull label is set on
		// the end loading layout (start false, end true).
		messageList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		messageList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
		messageList.setOnRefreshListener(new SystemMsgRefreshListener(this));
	}

	public void initData() {
		ListView mlv = messageList.getRefreshableView();
		// Page number and page size are passed to the API as strings.
		loadSysMessages("1", "10");
	}
}
