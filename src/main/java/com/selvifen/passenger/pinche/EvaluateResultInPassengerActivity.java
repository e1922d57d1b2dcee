/*
 * Shows one evaluation of an order. The launching intent supplies an OrderDetail and a type, where
 * 1 selects the passenger's own evaluation and 2 the driver's evaluation of the passenger. The
 * type picks the title and, for type 2, adds a right title button; showEvaluate then fills the
 * text, the star bar and the score.
 */
package com.selvifen.passenger.pinche;

import android.os.Bundle;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.model.OrderDetail;
import com.selvifen.view.CommonRatingBar;

/**
 * shows the evaluation result of an order to the passenger
 */
public class EvaluateResultInPassengerActivity extends BaseActivity {

	private TextView evaluateText;
	private CommonRatingBar ratingBar;
	private TextView scoreText;
	private OrderDetail orderDetail;
	private int evaluateResult;

	/**
	 * Any type other than 1 or 2 keeps the generic title.
	 */
	public String getTitleByType(int type) {
		String title = "评价";

		switch (type) {
		// result of evaluating
		case 1:
			title = "您的评价";
			break;
		case 2:
			title = "车主评价您";
			break;
		}

		return title;

	}

	/**
	 * The score string must parse as an integer. A score of 0 shows the default star count while
	 * the text still shows 0. For other types, the default score string from resources is shown
	 * and the evaluation text stays empty.
	 */
	public void showEvaluate(int type, OrderDetail orderDetail) {
		int defaultScore = getResources().getInteger(R.integer.evaluate_score_default);
		String evaluateVal = "";
		String scoreVal = getResources().getString(R.string.five_score_default);
		switch (type) {
		case 1:

			evaluateVal = orderDetail.getO_p_evaluate();
			scoreVal = orderDetail.getO_p_evaluate_score();
			break;
		case 2:
			evaluateVal = orderDetail.getO_d_evaluate();
			scoreVal = orderDetail.getO_d_evaluate_score();
			break;
		}

		evaluateText.setText(evaluateVal);
		ratingBar.setNumSelected(Integer.parseInt(scoreVal) == 0 ? defaultScore : Integer
				.parseInt(scoreVal));
		scoreText.setText(scoreVal);

	}

	public void initViews() {

		{
			// The extras must be present: order_detail holds the OrderDetail and evaluate_result
			// holds the type.
			Bundle bundle = getIntent().getExtras();
			orderDetail = (OrderDetail) bundle.get("order_detail");
			evaluateResult = bundle.getInt("evaluate_result");
		}

		evaluateText = (TextView) findViewById(R.id.textViewEvaluateResult);
		ratingBar = (CommonRatingBar) findViewById(R.id.evaluate_rating_bar);
		scoreText = (TextView) findViewById(R.id.textViewEvaluateResultScore);

		if (2 == evaluateResult) {
			setTitleBar(new EvaluateResultCloseListener(this), getTitleByType(evaluateResult),
					"所有评价", new EvaluateResultAllEvaluateListener(this));
		} else {
			setTitleBar(new EvaluateResultFinishListener(this), getTitleByType(evaluateResult), null, null);
		}

		showEvaluate(evaluateResult, orderDetail);
	}

	/**
	 * when user click the phone back button
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluation_driver_in_passenger);

		initViews();

	}

}
