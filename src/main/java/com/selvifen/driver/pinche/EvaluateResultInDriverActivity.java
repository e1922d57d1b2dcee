/*
 * Shows a finished evaluation taken from the OrderDetail in the intent. When evaluate_result is 1,
 * it shows the passenger's evaluation and offers an "all evaluations" button. Otherwise it shows
 * the user's own evaluation, with no right-hand button. onCreate sets the layout before loadResult
 * finds the views. openAllEvaluations reuses the ids that loadResult stored.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.model.OrderDetail;
import com.selvifen.view.CommonRatingBar;

public class EvaluateResultInDriverActivity extends BaseActivity {
    
    private OrderDetail orderDetail;
    
    private String orderId;
    
    private String receiverId;
    
    private int evaluateResult;
    
    private TextView commentView;
    
    private CommonRatingBar ratingBar;
    
    private TextView scoreView;
    
    /**
     * Needs loadResult to have run so that orderId and receiverId are set. PERSON_TYPE is always
     * "2" here.
     */
    final void openAllEvaluations() {
        Bundle args = new Bundle();
        args.putString("o_id", orderId);
        args.putString("r_id", receiverId);
        args.putString("PERSON_TYPE", "2");
        Intent intent = new Intent(this, AllEvaluateActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }
    
    public void loadResult() {
        Bundle extras = getIntent().getExtras();
        // order_detail must be present: both branches below call its getters without a null check.
        orderDetail = (OrderDetail) extras.get("order_detail");
        orderId = extras.getString("o_id");
        receiverId = extras.getString("r_id");
        evaluateResult = extras.getInt("evaluate_result");
        
        commentView = (TextView) findViewById(R.id.text_evaluate_comment);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_bar);
        scoreView = (TextView) findViewById(R.id.text_evaluate_score);
        
        String comment = "";
        String score = "";
        if (evaluateResult == 1) {
            setTitleBar(new EvaluateResultFinishListener(this),
                    "乘客评价您", "所有评价", new EvaluateResultAllEvaluationsListener(this));
            comment = orderDetail.getO_p_evaluate();
            score = orderDetail.getO_p_evaluate_score();
        } else {
            setTitleBar(new EvaluateResultCloseListener(this),
                    "您的评价", null, null);
            comment = orderDetail.getO_d_evaluate();
            score = orderDetail.getO_d_evaluate_score();
        }
        
        commentView.setText(comment);
        scoreView.setText(score);
        
        // Example: an empty score leaves the bar as laid out, "0" selects the default_rating
        // resource value, and "4" selects four stars. A non-numeric score throws
        // NumberFormatException.
        int defaultScore = getResources().getInteger(R.integer.default_rating);
        if (!TextUtils.isEmpty(score)) {
            ratingBar.setNumSelected(Integer.parseInt(score) == 0 ? 
                    defaultScore : Integer.parseInt(score));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result);
        loadResult();
    }

}
