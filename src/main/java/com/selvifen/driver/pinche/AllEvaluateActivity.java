/*
 * Shows the average evaluation score of a user and requests that user's evaluations. onCreate sets
 * the layout and title bar, then initViews reads the "u_id" and "PERSON_TYPE" extras, binds the
 * rating bar and score text, and calls loadEvaluates, which passes AllEvaluateCallback to the
 * ApiClient request. showScore writes into the views bound by initViews, so it must not run before
 * initViews.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.model.EvaluateScore;
import com.selvifen.model.Evaluate;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.view.CommonRatingBar;

import java.math.BigDecimal;
import java.util.List;

public class AllEvaluateActivity extends BaseActivity {
	
	ListView listView;
	
	private CommonRatingBar scoreBar;
	private TextView scoreText;
	private String userId;
	private String personType;
	
	List<Evaluate> evaluates;

	
	
	
	/**
	 * 显示当前user的平均评分
	 * @param score
	 */
	public void showScore(EvaluateScore score) {
		double per = 0.0;
		double count = 0.0;
		String total = score.getEvaluate_score();		//总分
		String item = score.getEvaluate_sum();
		if (!TextUtils.isEmpty(total)) {
			per = Double.parseDouble(total);
		}

		if (!TextUtils.isEmpty(item)) {
			count = Double.parseDouble(item);
		}

		//四舍五入
		int numStars = 0;
		try {
			// The average is the total score divided by the count, and a zero count gives 0.0
			// instead of dividing. For a total of "23" over "5" ratings the average is 4.6, which
			// half-up rounding turns into 5 stars; 2.5 would become 3.
			double average = 0.0 != count ? per / count : 0.0;
			BigDecimal b = new BigDecimal(String.valueOf(average));
			numStars = Integer.parseInt(b.setScale(0,

					BigDecimal.ROUND_HALF_UP).toString());
		}catch (Exception e){
			e.printStackTrace();
		}

		int init = getResources().getInteger(R.integer.default_setted_rating);
		// A zero result, from having no ratings or from an exception while rounding, falls back to
		// the default_setted_rating resource.
		if (numStars == 0) {
			numStars = init;
		}
		scoreBar.setNumSelected(numStars);
		//更新 数字
		scoreText.setText(String.valueOf(numStars));
		
	}
	
	
	private ResultCallback requestCallback = new AllEvaluateCallback(this);

	/**
	 * 拉取评价
	 */
	public void loadEvaluates(String userId,String persontype) {
         try {
		        showProgress("加载中...");

			 // A non-empty userId fetches another user's evaluations; an empty or null one fetches
			 // the current user's own.
			 if (!TextUtils.isEmpty(userId)){
		        	ApiClient.getOthersEvaluations(userId, persontype, requestCallback);
		     }else {
		        	ApiClient.getMyEvaluations(persontype, requestCallback);
		     }


		}catch(Exception e){
		e.printStackTrace();
		}
	}
	
	public void initViews(){
		Bundle bundle=getIntent().getExtras();
		userId=bundle.getString("u_id");
		personType=bundle.getString("PERSON_TYPE");

		listView = (ListView) findViewById(R.id.lv_pingjia);
		
		scoreBar = (CommonRatingBar) findViewById(R.id.allscorebar);
		scoreText = (TextView) findViewById(R.id.allscoretext);

		loadEvaluates(userId,personType);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_evaluate);
		
		setTitleBar(new AllEvaluateFinishListener(this), "所有评价", null, null);
		
		initViews();
	}
	
	
	
}
