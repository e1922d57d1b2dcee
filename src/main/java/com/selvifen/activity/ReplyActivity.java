/*
 * Shows a feedback conversation from the Umeng feedback SDK in a list headed by an about-us view,
 * and lets the user send new messages. initViews must run before initFeedback, because
 * initFeedback attaches the adapter to the list that initViews finds. Sending adds the reply to
 * the conversation, messages a handler and syncs the conversation again.
 */
package com.selvifen.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.selvifen.R;

/**
 * 反馈信息界面
 */
public class ReplyActivity extends BaseActivity implements OnClickListener {
	@SuppressWarnings("unused")
	private final String TAG = ReplyActivity.class.getName();

	private Context context;

	ListView listView;
	ReplyAdapter replyAdapter;
	com.umeng.fb.FeedbackAgent feedbackAgent;
	com.umeng.fb.model.Conversation feedbackService;
	Handler refreshHandler = new ReplyScrollHandler(this);
	Handler sendHandler = new ReplyRefreshHandler(this);

	private Button sendButton;
	private EditText inputEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reply);
		context = this;
		initViews();
		initFeedback();
	}

	private void addHeader(ListView listView) {
		View header = LayoutInflater.from(this).inflate(R.layout.layout_who_we_are, null);
		// The header is added before initFeedback sets the adapter, because older ListView
		// versions reject addHeaderView after setAdapter.
		listView.addHeaderView(header);
	}
	
	private void scrollToLatest() {
		feedbackService.sync(new ReplyFeedbackListener(this));
	}

	public void initFeedback() {
		feedbackAgent = new com.umeng.fb.FeedbackAgent(this);
		feedbackService = feedbackAgent.getDefaultConversation();
		replyAdapter = new ReplyAdapter(this);
		listView.setAdapter(replyAdapter);
		// The count includes the header row. A conversation with no replies gives 1, which selects
		// the header.
		int cnt = listView.getCount();
		if (cnt > 0) {
			listView.setSelection(cnt - 1);
		}
		// 默认拉取一次回复数据
		scrollToLatest();
	}

	public void initViews() {
		setTitleBar(new ReplyFinishAction(this), "我要吐槽", null, null);

		listView = (ListView) findViewById(R.id.lv_replys);
		sendButton = (Button) findViewById(R.id.btn_send_reply);
		inputEdit = (EditText) findViewById(R.id.et_reply);
		addHeader(listView);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_send_reply:
			/*
			 * 发送新回复
			 */
			String reply = inputEdit.getText().toString();
			// The box is cleared before the check, so it empties even when nothing is sent. A
			// string of only spaces is not empty here, so it is sent.
			inputEdit.getEditableText().clear();
			if (!TextUtils.isEmpty(reply)) {

				// 关闭键盘
				hideKeyboard();

				listView.setSelection(listView.getBottom());
				feedbackService.addUserReply(reply);
				refreshHandler.sendMessage(new Message());
				scrollToLatest();
			}
			break;
		}
	}

}
