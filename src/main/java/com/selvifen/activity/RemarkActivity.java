/*
 * Edits a short remark. It restores the previous text from SharedPrefs, lists preset remarks from
 * a string array, and shows an n/20 counter coloured by highlightCounter. Typing, preset picks and
 * the save action are handled by helper classes that receive the activity.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.adapter.RemarkListAdapter;
import com.selvifen.util.SharedPrefs;

public class RemarkActivity extends BaseActivity implements OnClickListener {

	EditText remarkInput;
	TextView counterText;
	// 当前输入框文字数量
	int textLength = 0;
	private ListView presetList;
	String[] presetRemarks;
	private StringBuffer buffer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remark);
		initViews();
	}

	/**
	 * 给counterText中x/20着色
	 * 
	 */
	public void highlightCounter(TextView tv) {
		SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText()
				.toString());
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.vv_red_hot));
		ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.vv_lightgrey_t5));
		int index = 0;
		String content = tv.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			index = content.indexOf("/");
		}
		// Text before the slash is grey and the slash through the end is red. For "7/20", span 0
		// to 1 covers "7" and span 1 to 4 covers "/20". An empty text leaves index at 0, so both
		// spans are empty.
		builder.setSpan(blackSpan, 0, index,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(redSpan, index, content.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		tv.setText(builder);
	}

	/**
	 * 初始化view
	 * 
	 */
	public void initViews() {
		setTitleBar(new RemarkFinishAction(this), "捎句话", "确定", new RemarkSaveAction(
				this));
		buffer = new StringBuffer();
		remarkInput = (EditText) findViewById(R.id.et_remark_remark);
		counterText = (TextView) findViewById(R.id.tv_remark_count);
		presetList = (ListView) findViewById(R.id.lv_remark_preset);

		// 读取当前缓存中的捎句话
		String oldRemark = SharedPrefs.getInstance(this).getString(
				"remark_content");
		if (!TextUtils.isEmpty(oldRemark)) {
			remarkInput.setText(oldRemark);
			// The count uses the trimmed text, so a stored "hi " gives 2 and the counter reads
			// "2/20".
			textLength = oldRemark.trim().length();

			android.text.Editable etext = remarkInput.getText();

			if (etext instanceof Spannable) {
				// Moves the cursor to the end of the restored text so typing continues after it.
				Selection.setSelection((Spannable) etext, etext.length());
			}
		}
		presetRemarks = getResources().getStringArray(
				R.array.nearby_passenger_remarks);
		RemarkListAdapter adapter = new RemarkListAdapter(this, presetRemarks);
		presetList.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		presetList.setOnItemClickListener(new RemarkPresetItemListener(this));

		counterText.setText(textLength + "/20");
		// With no saved text, the whole "0/20" is red instead of split into two colours.
		if (textLength > 0) {
			highlightCounter(counterText);
		} else {
			counterText.setTextColor(getResources()
					.getColor(R.color.vv_red_hot));
		}

		// The watcher is added after the saved text is set, so restoring that text does not
		// trigger it.
		remarkInput.addTextChangedListener(new RemarkTextWatcher(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

}
