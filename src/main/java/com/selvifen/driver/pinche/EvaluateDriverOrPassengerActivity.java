/*
 * Collects a star score, a comment and three yes/no answers, then sends them as a passenger
 * evaluation or a car-owner evaluation, depending on the "evaluate_target" extra. onCreate
 * inflates the layout, and initViews reads the extras and wires the rating bar, text watcher,
 * radio groups and title-bar buttons to helper listener classes that hold this activity.
 * submitEvaluation sends the request, and its result goes to submitCallback. Two cases stop it
 * before sending: a score of zero or less opens a five-star prompt, and on the car-owner path a
 * comment naming the other party as 司机 or 师傅 first opens a rename dialog.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.DialogUtil;
import com.selvifen.view.CommonRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDriverOrPassengerActivity extends BaseActivity {
    
    String orderId;
    
    private String receiverId;
    
    String userId;
    
    /**
     * A value of 1 means the user rates a passenger. Any other value, including the -1 used when
     * the extra is missing, takes the car-owner branch in both initViews and submitEvaluation.
     */
    private int evaluateTarget;
    
    CommonRatingBar ratingBar;
    
    TextView scoreText;
    
    EditText commentEdit;
    
    private TextView scoreHintView;
    
    private TextView scoreLabel;
    
    private TextView punctualLabel;
    
    private RadioGroup punctualGroup;
    
    RadioButton punctualYesButton;
    
    RadioButton punctualNoButton;
    
    private TextView politeLabel;
    
    private RadioGroup politeGroup;
    
    RadioButton politeYesButton;
    
    RadioButton politeNoButton;
    
    private TextView rebookLabel;
    
    private RadioGroup rebookGroup;
    
    RadioButton rebookYesButton;
    
    RadioButton rebookNoButton;
    
    private Bundle extras;
    
    /**
     * Every answer starts as "1" and is sent unchanged unless a radio listener overwrites it. The
     * passenger path sends punctualValue, punctualValueDriver and rebookValue. The car-owner path
     * sends politeValue, politeValueDriver and rebookValueDriver.
     */
    String punctualValue = "1";
    
    String politeValue = "1";
    
    String rebookValue = "1";
    
    String politeValueDriver = "1";
    
    String punctualValueDriver = "1";
    
    String rebookValueDriver = "1";
    
    /**
     * Once true, submitEvaluation skips the word check, so a second submit goes through even if
     * the comment still contains those words.
     */
    private boolean hasConfirmedRole = false;
    
    private ResultCallback submitCallback;

    public EvaluateDriverOrPassengerActivity() {
        // Created in the constructor, so the callback already exists before onCreate and before
        // any submit.
        submitCallback = new EvaluateSubmitCallback(this);
    }
    
    /**
     * Scores 1 to 5 each get their own hint text. Any other score, such as 0, leaves the previous
     * hint unchanged. scoreHintView must already be found by initViews.
     */
    void showScoreHint(int score) {
        switch (score) {
        case 1:
            scoreHintView.setText("艾玛～太残忍了吧？施主手下留情啊…");
            break;
        case 2:
            scoreHintView.setText("您大人大量，多给点星星吧？…");
            break;
        case 3:
            scoreHintView.setText("刚够及格，谢主不杀之恩……");
            break;
        case 4:
            scoreHintView.setText("人无完人嘛，要是能再多一颗星就更好了～");
            break;
        case 5:
            scoreHintView.setText("太棒了～满分呢！红星闪闪照我心～");
            break;
        default:
            break;
        }
    }

    // Lets the rating bar listener update the private score hint
    static void updateScoreHint(EvaluateDriverOrPassengerActivity activity, int score) {
        activity.showScoreHint(score);
    }
    
    /**
     * The content is the comment with the words already replaced, handed to the dialog listener.
     * The flag is set right after the dialog opens, whatever the user then picks.
     */
    private void showRoleNameDialog(final String content) {
        DialogUtil.showConfirmDialog(this, "温馨提示", 
                "为了让您更好地体验拼车的乐趣，微微帮您把称呼改为“车主”，可好？",
                "好的", "取消", new EvaluateTextSetListener(this, content));

        hasConfirmedRole = true;
    }
    
    private void showFiveStarDialog() {
        DialogUtil.showConfirmDialog(this, "提示", "亲，蓝星闪闪照我心，快去填满五颗星星吧……", 
                "打五星", "再想想", new EvaluateStarSetListener(this));
    }
    
    final void showCouponDialog() {
        List<String> items = new ArrayList<String>();
        items.add("恭喜获得5元优惠券");
        DialogUtil.showListDialog(this, null, "好的", items, new EvaluateSetResultListener(this));
    }
    
    /**
     * The score is parsed outside the try block, so a non-numeric string throws
     * NumberFormatException to the caller instead of being swallowed below.
     */
    public void submitEvaluation(String o_id, String r_id, String score) {
        int realScore = Integer.parseInt(score);
        // Example: "0" gives realScore 0, so the five-star dialog and a toast appear and no
        // request is sent.
        if (realScore <= 0) {
            showFiveStarDialog();
            showToast("亲，您还没有评分呢");
            return;
        }
        
        try {
            // The comment is trimmed and may be empty; an empty comment is still sent.
            String comment = commentEdit.getText().toString().trim();
            if (evaluateTarget == 1) {
                ApiClient.submitPassengerEvaluation(o_id, comment, score, punctualValue, punctualValueDriver, 
                        rebookValue, submitCallback);
            } else {
                // Example: "谢谢师傅" becomes "谢谢车主" and goes to the rename dialog instead of the
                // server. Sending then depends on the dialog listener.
                if (!hasConfirmedRole && !TextUtils.isEmpty(comment) 
                        && (comment.contains("司机") || comment.contains("师傅"))) {
                    comment = comment.replaceAll("司机", "车主").replaceAll("师傅", "车主");
                    showRoleNameDialog(comment);
                    return;
                }
                
                ApiClient.submitDriverEvaluation(o_id, comment, score, politeValue, politeValueDriver, 
                        rebookValueDriver, submitCallback);
            }
        } catch (Exception e) {
            // Failures while building or sending the request are only printed; the user sees no
            // message.
            e.printStackTrace();
        }
    }
    
    public void initViews() {
        // The intent must carry extras, or the next line throws NullPointerException. Missing
        // string keys give null ids.
        extras = getIntent().getExtras();
        orderId = extras.getString("o_id");
        receiverId = extras.getString("r_id");
        OrderDetail orderDetail = (OrderDetail) extras.getSerializable("order_detail");
        // userId stays null when no order detail was passed.
        if (orderDetail != null) {
            userId = orderDetail.getU_id();
        }
        
        evaluateTarget = extras.getInt("evaluate_target", -1);
        
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_bar);
        scoreText = (TextView) findViewById(R.id.text_evaluate_score);
        commentEdit = (EditText) findViewById(R.id.edit_evaluate_comment);
        commentEdit.addTextChangedListener(new EvaluateTextWatcher(this));
        punctualLabel = (TextView) findViewById(R.id.label_punctual);
        politeLabel = (TextView) findViewById(R.id.label_polite);
        rebookLabel = (TextView) findViewById(R.id.label_rebook);
        
        // The three question labels and the comment hint depend on the target. For a car owner,
        // the second and third rows ask about booking again and pickup at a named place instead of
        // politeness and booking again.
        if (evaluateTarget == 1) {
            setTitleBar(new EvaluateDriverFinishListener(this),
                    "您评价乘客", "确定", new EvaluateSubmitClickListener(this));
            commentEdit.setHint("中国好乘客，要晒出来哦~");
            punctualLabel.setText("是否守时");
            politeLabel.setText("是否礼貌");
            rebookLabel.setText("是否想再约");
        } else {
            setTitleBar(new EvaluateDriverCloseListener(this),
                    "您评价车主", "确定", new EvaluateSubmitAltListener(this));
            commentEdit.setHint("您的高质量评价，是对车主最好的鼓励哦！说说您的搭车感受吧~");
            punctualLabel.setText("是否守时");
            politeLabel.setText("是否想再约");
            rebookLabel.setText("指定地点接送");
        }
        
        scoreHintView = (TextView) findViewById(R.id.text_score_hint);
        scoreLabel = (TextView) findViewById(R.id.label_score);
        ratingBar.setOnRatingBarListener(new EvaluateStarChangeListener(this));
        punctualGroup = (RadioGroup) findViewById(R.id.group_is_punctual);
        punctualYesButton = (RadioButton) findViewById(R.id.button_yes_punctual);
        punctualNoButton = (RadioButton) findViewById(R.id.button_no_punctual);
        punctualGroup.setOnCheckedChangeListener(new EvaluateFirstRadioListener(this));
        
        politeGroup = (RadioGroup) findViewById(R.id.group_has_courtesy);
        politeYesButton = (RadioButton) findViewById(R.id.button_yes_polite);
        politeNoButton = (RadioButton) findViewById(R.id.button_no_polite);
        politeGroup.setOnCheckedChangeListener(new EvaluateSecondRadioListener(this));

        rebookGroup = (RadioGroup) findViewById(R.id.group_has_impression);
        rebookYesButton = (RadioButton) findViewById(R.id.button_yes_rebook);
        rebookNoButton = (RadioButton) findViewById(R.id.button_no_rebook);
        rebookGroup.setOnCheckedChangeListener(new EvaluateThirdRadioListener(this));
        
        findViewById(R.id.root_view).setOnTouchListener(new EvaluateTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_passenger_or_driver);
        // initViews relies on findViewById, so it must run after setContentView.
        initViews();
    }

}
