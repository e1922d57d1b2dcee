/*
 * Screen for typing an impression label and submitting it. initViews sets a title bar whose close
 * and submit actions are listener classes holding this activity, binds the input and counter
 * views, and attaches ImpressionLabelTextWatcher to the input. onCreate must set the layout first
 * so that these lookups find the views. highlightSlash recolors a TextView around its first slash.
 */
package com.selvifen.driver.pinche;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ResultCallback;

public class ApplyImpressionLabelActivity extends BaseActivity {
	
	String className=getClass().getSimpleName();
	
	EditText inputEdit;
	TextView counterText;
	int selectedCount=0;

	
	/**
	 * 斜杠之前的文字标红，斜杠及之后标灰
	 * @param tv  TextView
	 */
	public void highlightSlash(TextView tv) {
		SpannableStringBuilder builder = new SpannableStringBuilder(
				tv.getText().toString());
		//前景颜色
		ForegroundColorSpan grey = new ForegroundColorSpan(Color.parseColor("#c0c0c0"));
		ForegroundColorSpan red = new ForegroundColorSpan(
				getResources().getColor(R.color.selvifen_color_red));

		String str = tv.getText().toString().trim();
		int i = 0;
		if (!TextUtils.isEmpty(str)) {
			i = str.indexOf("/");
		}
		// For the text "abc/10" the slash is at index 3, so "abc" (0 to 3) turns red and "/10" (3
		// to 6) turns grey.
		builder.setSpan(red, 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(grey, i, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		tv.setText(builder);
	}

	
	final ResultCallback requestCallback = new ImpressionApplyCallback(this);
	
	public void initViews(){
		setTitleBar(new ApplyImpressionCloseListener(this), "申请印象标签", "提交", new ApplyImpressionSubmitListener(this));
		
		inputEdit=(EditText)findViewById(R.id.apply_impression_label_input_edit);
		counterText = (TextView) findViewById(R.id.apply_impression_label_counter_text);
		
		inputEdit.addTextChangedListener(new ImpressionLabelTextWatcher(this));
	}
	
	
	
	public void afterInit(){
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_impression_label);
		initViews();
		afterInit();
	}
}
