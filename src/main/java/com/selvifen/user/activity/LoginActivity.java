/*
 * Phone-number login screen with SMS and voice verification codes. initViews wires the inputs and
 * buttons. initData then restores the last phone, registers an SmsObserver on the SMS provider,
 * creates the countdown Timer and refills a stored code. After network and phone checks, the first
 * SMS click requests a code and unlocks the voice button. The voice button asks for a call and
 * starts a 60-second VoiceCodeTimer. Countdown and SMS watching are switched through setCountdown
 * and setVoiceWaiting, whose tasks hold this activity. Login sends the phone, code and promotion
 * code to loginCallback, and routeAfterLogin picks the next screen from the stored user.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.WebActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.NetWorkException;
import com.selvifen.model.User;
import com.selvifen.route.activity.InsuranceActivity;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.util.SmsObserver;

import java.util.ArrayList;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录及注册
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = LoginActivity.class.getSimpleName();
    private String lastPhone; // 上次登录手机
    EditText phoneInput; // 手机输入
    ImageView clearPhoneButton;
    ImageView clearCodeButton;
    EditText codeInput; // 验证码输入
    TextView smsCodeButton; // 发送验证码
    TextView voiceCodeButton; // 语音验证码
    TextView voiceTip; // 语音提示
    private TextView loginButton; // 登录按钮
    private String fromPage;  // 来源页面
    SmsObserver smsObserver;
    int retryCount = 0;


    /**
     * Seconds left on the SMS countdown; setCountdown(false) puts it back to 60.
     */
    int countdownSeconds = 60;

    /**
     * SmsObserver receives this handler. onClick also sends it message 0 just before login starts.
     */
    final Handler handler = new CountdownHandler(this);

    private CountDownTimer voiceCountDown;
    /**
     * Starts empty and changes only through a result with code 200 that carries a "promotionCode"
     * extra; every login sends it.
     */
    private String promotionCode = ""; // 输入推荐码

    private CountdownTask countdownTask;
    /**
     * Created in initData. Every CountdownTask from setCountdown runs on this one Timer.
     */
    private Timer countdownTimer;

    boolean smsCodeReady;    // 能发送验证码
    boolean voiceCodeSent;  // 能进行语音验证

    /**
     * 获取短信验证码
     */
    private final ResultCallback smsCallback = new VerifyCodeSendCallback( this);
    /**
     * 获取语音验证码
     */
    private final ResultCallback voiceCallback = new VoiceCodeCallback( this);
    /**
     * 登录
     */
    private final ResultCallback loginCallback = new LoginCallback( this);
    /**
     * Written only by setCountdown; while it is true, requestSmsIfValid sends nothing.
     */
    private boolean countingDown;      // 倒计时中
    boolean smsCodeSent; // 发送了验证码

    boolean voiceWaiting; // 语音验证码等待中
    private Thread voiceThread; // 监听语音验证码的线程
    SharedPrefs prefs;
    /**
     * Lets only the first SMS button click after creation or resetCountdown request a code.
     */
    boolean smsClicked; // 点击了获取短信验证码

    /**
     * Created once and reused; each setVoiceWaiting(true) wraps it in a new Thread.
     */
    private SmsObserverThread voiceRunnable;
    Message pendingMessage;

    /**
     * 根据个人信息跳转到想要的页面
     * *
     */
    final void routeAfterLogin() {
        // Uses the stored user and the "first_enter_vvpc" preference. If the flag is 1 and either
        // insurance identity field is empty, InsuranceActivity opens tagged "LoginActivity"; any
        // other case with a user opens MainActivity. With no stored user, a new LoginActivity
        // starts. This activity finishes in every branch.
        User u = SelviFenApplication.getInstance().loadUser();
        int first_enter_vvpc = SharedPrefs.getInstance(this).getInt("first_enter_vvpc");
        if (u != null) {
            if (1 == first_enter_vvpc) {
                if (TextUtils.isEmpty(u.getU_id_number_ins()) || TextUtils.isEmpty(u.getU_real_name_ins())) {
                    Intent intent = new Intent(this, InsuranceActivity.class);
                    intent.putExtra("from_which", "LoginActivity");
                    startActivity(intent);

                } else {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
            } else {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(LoginActivity.this, LoginActivity.class));
        }
        finish();
    }

    /**
     * 触发返回
     */
    final void backToPrevious() {
        // Only a "from" of "passenger" or "owner" goes through goMain; any other value, or none,
        // just finishes.
        if (!TextUtils.isEmpty(fromPage) && ("passenger".equals(fromPage)
                || "owner".equals(fromPage))) {
            goMain();
        } else {
            finish();
        }
    }

    /**
     * 开始登录
     *
     * @param phone 手机号码
     * @param verify 验证码
     */
    private void doLogin(String phone, String verify,String promotionCode) {

        // The loading indicator appears only if loginByPhone returns without throwing; an
        // exception is printed and the screen stays as it is.
        try {
            ApiClient.loginByPhone( phone, verify,promotionCode, loginCallback);
            showLoading(this, "登录中...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析传递来的信息
     */
    private void readIntentExtras() {
        // prefs must be set here, before initData reads the saved phone from it.
        fromPage = getIntent().getStringExtra("from");
        prefs = SharedPrefs.getInstance(this);
    }


    /**
     * Sets smsCodeSent to true with the active background. showSmsButtonIdle does the opposite,
     * with the inactive background.
     */
    final void resetSmsButton() {
        smsCodeButton.setBackgroundResource(R.drawable.yingjibutton);
        smsCodeButton.setText("短信验证码");
        smsCodeSent = true;
    }


    /**
     * 能点击发送验证码
     */
    final void enableSmsButton() {
        // Makes the button clickable again with the send-code string, white text and the active
        // background, and clears smsCodeReady.
        smsCodeReady = false;
        smsCodeButton.setText(getResources().getString(R.string.login_send_code));
        smsCodeButton.setTextColor(getResources().getColor(R.color.white));
        smsCodeButton.setBackgroundResource(R.drawable.yingjibutton);
        smsCodeButton.setClickable(true);
    }

    /**
     * 验证码发送完成后显示的按钮状态
     */
    final void showSmsButtonIdle() {
        // Changes only the text and background; clickability is left as it was.
        smsCodeButton.setText("短信验证码");
        smsCodeButton.setBackgroundResource(R.drawable.yingjibutton_false);
        smsCodeSent = false;
    }

    /**
     * 恢复未点击状态
     */
    final void resetCountdown() {
        // Reverses startCountdown: clears the click guard, cancels the countdown task, resets the
        // seconds to 60, clears the voice-waiting flag and makes the SMS button clickable.
        smsClicked = false;
        setCountdown(false);
        setVoiceWaiting(false);
        smsCodeButton.setClickable(true);
    }

    /**
     * 请求发送短信验证码
     */
    private void requestSmsIfValid() {
        // The request goes out only when the number is valid and no countdown is running.
        if (isPhoneValid() && !countingDown) {
            requestSmsCode();
        }
    }

    /**
     * 开始倒计时
     */
    final void startCountdown() {
        // Starts the SMS watcher thread and the one-second countdown task, then blocks clicks on
        // the SMS button until resetCountdown runs.
        setVoiceWaiting(true);
        setCountdown(true);
        smsCodeButton.setClickable(false);
    }

    // 请求语音验证码并显示提示
    private void showVoiceCodeTip() {
        // The dialog is shown after the request attempt, whatever its outcome.
        requestVoiceCode();
        hideKeyboard();

        // 语音验证码提示
        ArrayList<String> messages = new ArrayList<String>();
        messages.add("客服秘书正在给您打电话，请留意… \n 4000-000-000");
        DialogUtil.showListDialog(this, "获取语音验证码", "好的", messages, null);
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        AppUtils2.showShortToast("正在获取短信验证码...");
        try {
            // Dashes are removed and the text trimmed before sending, so "186-1234-5555" goes out
            // as "18612345555".
            ApiClient.sendSmsCode( phoneInput.getText().toString().replace("-", "").trim(), smsCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求语音验证码
     */
    private void requestVoiceCode() {
        // An invalid number only gets a toast. A valid one is cleaned as in requestSmsCode and
        // sent to the voice-code request with voiceCallback.
        if (!isPhoneValid()) {
            AppUtils2.showShortToast("大侠，小V请您赏赐一个正确的手机号吧!");
        } else {
            try {
                if (false) {
                    throw (NetWorkException) null;
                }
                ApiClient.sendSmsVoiceCode( phoneInput.getText().toString().replace("-", "").trim(), voiceCallback);
            } catch (NetWorkException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 设置等待语音验证码
     */
    public void setVoiceWaiting(boolean waiting) {
        // Only true starts work: each call builds a new Thread around the shared runnable and
        // starts it. false only clears the flag.
        voiceWaiting = waiting;
        if (waiting) {
            if (voiceRunnable == null) {
                voiceRunnable = new SmsObserverThread( this);
            }
            voiceThread = new Thread(voiceRunnable);
            if (!voiceThread.isAlive()) {
                voiceThread.start();
            }
        }
    }

    /**
     * 设置倒计时
     */
    public void setCountdown(boolean counting) {
        // true schedules a new CountdownTask on the shared Timer, first after one second and then
        // every second, so initData must already have created the Timer. false cancels the current
        // task and resets the seconds to 60.
        countingDown = counting;
        if (counting) {
            countdownTask = new CountdownTask( this);
            countdownTimer.schedule(countdownTask, 1000, 1000);
        } else {
            if (countdownTask != null) {
                countdownTask.cancel();
                countdownTask = null;
            }
            countdownSeconds = 60;
        }
    }

    public void initViews() {
        // For "passenger" or "owner" sources, the back action is LoginButtonAction; otherwise it
        // is ActivityFinishAction.
        if (!TextUtils.isEmpty(fromPage) && ("passenger".equals(fromPage) || "owner".equals(fromPage))) {
            setTitleBar(
                    new LoginButtonAction(this),
                    "登录", null, null);


        } else {
            setTitleBar(
                    new ActivityFinishAction(this), "登录", null, null);
        }

        clearPhoneButton = (ImageView) findViewById(R.id.clear_edit_text1);
        clearCodeButton = (ImageView) findViewById(R.id.clear_edit_text2);
        phoneInput = (EditText) findViewById(R.id.login_phone_field);
        voiceCodeButton = (TextView)findViewById(R.id.login_phone_voice_field);
        voiceTip = (TextView)findViewById(R.id.login_voice_field_tip);
        voiceCodeButton.setOnClickListener(this);


        // The voice button stays unclickable until the first SMS click turns it red and enables
        // it.
        voiceCodeButton.setClickable(false);

        phoneInput.addTextChangedListener(new PhoneNumberWatcher( this));

        codeInput = (EditText) findViewById(R.id.login_verify_field);
        smsCodeButton = (TextView) findViewById(R.id.login_sms_button);
        smsCodeButton.setOnClickListener(this);
        smsCodeButton.setOnTouchListener(
                new LoginButtonTouchListener( this));
        codeInput.addTextChangedListener(
                        new CodeTextWatcher( this));

        loginButton = (TextView) findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
        findViewById(R.id.agreement_txt).setOnClickListener(this);

        clearPhoneButton.setOnClickListener(
                new ClearPhoneFieldListener( this));
        clearCodeButton.setOnClickListener(
                new ClearCodeFieldListener(this));
    }

    public void initData() {
        // A saved number fills the field only if it is exactly 13 characters long.
        String beforePhoneNum = prefs.getString("beforePhoneNum");
        if (!TextUtils.isEmpty(beforePhoneNum) && beforePhoneNum.length() == 13) {
            phoneInput.setText(beforePhoneNum);

        }


        // The observer gets the handler, the code field and a LoginResetCallback. It is registered
        // with descendants for the SMS content URI, and onDestroy unregisters it.
        smsObserver = new SmsObserver(this, handler, codeInput);
        smsObserver.setCallback(new LoginResetCallback( this));
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

        // The Timer is created here, after the views, because setCountdown(true) schedules on it.
        countdownTimer = new Timer();


        //信息页面数据填充
        if(isPhoneValid()){
            // For a valid phone, a non-empty "verify" preference is parsed as an Integer and
            // written into the code field; for an invalid phone, the stored code is cleared.
            if(prefs != null) {
                String storedVerify = prefs.getString("verify");
                if (storedVerify != null && !storedVerify.equals("")) {
                    if(codeInput != null){
                        codeInput.setText(""+Integer.valueOf(storedVerify));
                    }
                }
            }
        }else{
            if(prefs != null){
                prefs.putString("verify","");

            }
        }
    }

    /**
     * 判断手机号有效性
     */
    public Boolean isPhoneValid() {

        // Strips dashes and trims, and treats an empty result as invalid. Otherwise the text must
        // be 1 followed by ten digits, so "186-1234-5555" passes and "2861234555" fails.
        if (phoneInput.getText().toString().replace("-", "").trim() == null || "".equals(phoneInput.getText().toString().replace("-", "").trim())) {
            return false;
        } else {
            String phone = phoneInput.getText().toString().replace("-", "").trim();
            String regexStr = "^1[0-9][0-9]{9}$";
            Matcher m = Pattern.compile(regexStr).matcher(phone);
            return m.matches(); // 是否为手机号
        }

    }

    /**
     * 跳到首页
     */
    protected void goMain() {
        // Does nothing without a "from" extra; otherwise it opens MainActivity with the same extra
        // and finishes.
        if (!TextUtils.isEmpty(fromPage)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", fromPage);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null){
            // Only non-null data with result code 200 sets the promotion code; the request code is
            // not checked.
            if(resultCode == 200){
                promotionCode = data.getStringExtra("promotionCode");


            }


        }

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes by default; backToPrevious may then also open MainActivity
        // for the passenger and owner sources.
        super.onBackPressed();
        backToPrevious();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_sms_button:
                if (!AppUtils2.isNetworkConnected(this)) {
                    AppUtils2.showShortToast("网络好像连不上，小V请您检查要下网络连接");
                    return;
                }
                if(!isPhoneValid()){
                    AppUtils2.showShortToast("大侠，小V请您赏赐一个正确的手机号吧!");
                    return;
                }

                codeInput.requestFocus();
                // Only the first click after creation or a reset requests a code. The click also
                // turns the voice button red and clickable, even if a countdown kept the request
                // from going out.
                if (!smsClicked) {
                    LogUtil2.debug("isSmsVerifyClick::", "" + smsClicked);
                    smsClicked = true; // 获取短信验证码
                    requestSmsIfValid(); // 请求短信验证码

                    voiceCodeButton.setTextColor(getResources().getColor(R.color.red));
                    voiceCodeButton.setClickable(true);


                }
                break;
            case R.id.login_phone_voice_field:

                showVoiceCodeTip();
                // The voice button stays disabled and the tip hidden while VoiceCodeTimer runs for
                // 60000 ms with 1000 ms ticks.
                voiceCodeButton.setClickable(false);

                voiceTip.setVisibility(View.GONE);
                voiceCountDown =  new VoiceCodeTimer(this ,60000,1000);
                voiceCountDown.start();

                break;
            case R.id.login_button:
                //登录流程
                if (!AppUtils2.isNetworkConnected(this)) {
                    AppUtils2.showShortToast("网络好像连不上，小V请您检查下网络连接");
                    return;
                }

                if(!isPhoneValid()){
                    AppUtils2.showShortToast("大侠，小V请您赏赐一个正确的手机号吧!");
                    return;
                }
                if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                    AppUtils2.showShortToast("大侠，小V请您赏赐一个正确的验证码吧!");
                    return;
                }else {
                    // Message 0 reaches CountdownHandler before the login request is sent with the
                    // cleaned phone, the trimmed code and promotionCode.
                    handler.sendEmptyMessage(0);
                    doLogin(phoneInput.getText().toString().replace("-", "").trim(), codeInput.getText().toString().trim(),promotionCode);
                }
                break;

            case R.id.agreement_txt:
                Intent intent = new Intent(this, WebActivity.class);
                // The agreement URL comes from a string resource and opens in WebActivity with a
                // fixed title.
                String agreementUrl = getString(R.string.insurance_protocal);
                String title = "顺风车用户服务协议";
                intent.putExtra("url", agreementUrl);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_info);
        readIntentExtras();

        initViews();
        initData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored code, stops the countdown task, clears the voice-waiting flag, cancels
        // any voice timer and unregisters the SMS observer.
        prefs.putString("verify","");

        setCountdown(false);
        setVoiceWaiting(false);

        if(voiceCountDown  != null){
            voiceCountDown.cancel();
        }

        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the code refill from initData each time the screen returns to the foreground.
        if(isPhoneValid()){
            if(prefs != null) {
                String storedVerify = prefs.getString("verify");
                if (storedVerify != null && !storedVerify.equals("")) {
                    if(codeInput != null){
                        codeInput.setText(""+Integer.valueOf(storedVerify));
                    }
                }
            }
        }else{
            if(prefs != null){
                prefs.putString("verify","");

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // savePhone runs both when state is saved and on stop, so the typed number is kept on
        // either path.
        savePhone();
    }


    @Override
    protected void onStop() {
        super.onStop();
        savePhone();
    }

    /**
     * 保存手机号
     */
    public void savePhone() {
        // The number is stored under "beforePhoneNum" as typed, dashes included, and initData
        // reads it back.
        if (phoneInput != null) {
            lastPhone = phoneInput.getText().toString().trim();
            SharedPrefs.getInstance(this).putString("beforePhoneNum", lastPhone);
        }
    }

}
