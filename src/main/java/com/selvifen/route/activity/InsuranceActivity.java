/*
 * Collects a passenger's real name and ID card number for free carpool accident insurance and
 * submits them through ApiClient.verifyIdentity. onCreate runs initViews first, which prefills
 * saved values and picks the title bar's right button label. It then runs initUiState, which loads
 * the user into the field and uses a stored update count to choose the hint or lock the form.
 * submitInsurance validates first, and validateInput copies the trimmed inputs that the request
 * sends; unchanged saved values end the page without a request. navigateNext chooses the next
 * screen from stored preferences and the launching intent, then finishes.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.User;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.util.IdCardUtil;
import com.selvifen.util.SharedPrefs;

import java.util.regex.Pattern;

/*
 * DESCRIPTION:
 * Passenger's Insurance Authentication Page
 */
public class InsuranceActivity extends BaseActivity {
    protected static final String TAG = InsuranceActivity.class.getName();

    private final boolean checkEnabled = true;
    /**
     * Starts true, and validateInput rejects submission whenever it is false.
     */
    boolean agreementAccepted = true;
    private String realName;
    private String idNumber;
    /**
     * The name and ID number already on the user record, read in initViews; validateInput compares
     * against them to detect an unchanged submission.
     */
    private String savedRealName;
    private String savedIdNumber;
    private TextView statusView;
    private CheckBox agreeCheckBox;
    private User user;
    /**
     * Parsed from the "u_ins_update_sum" preference in initUiState; 0 and 1 keep the form
     * editable, and anything above 1 locks it.
     */
    int updateCount;
    String fromWhich;
    EditText nameEdit, idNumberEdit;

    public static boolean isValidChineseName(String name) {
        // Pattern.matches needs the whole string to fit: 2 to 5 characters from U+4000 to U+9FBF,
        // optionally followed by groups of a middle dot and 2 to 5 more. A three-character Chinese
        // name passes, while a one-character name or Latin letters fail.
        String regex = "[\\u4000-\\u9FBF]{2,5}(?:·[\\u4000-\\u9FBF]{2,5})*";
        return Pattern.matches(regex, name);
    }

    /**
     * @Description: config the right button from activity bar
     */
    private void setupSubmitButton(String from) {
        // A non-empty label shows a right button wired to InsuranceSubmitAction. Null or "" gives
        // a bar with no right button and a finish callback, which initUiState uses to remove
        // submission once editing is locked.
        if (!TextUtils.isEmpty(from)) {
            setTitleBar(new InsuranceExitCallback(this), "免费顺风车意外伤害险", from, new InsuranceSubmitAction(this));
        }
        else {
            setTitleBar(new InsuranceFinishCallback(this), "免费顺风车意外伤害险", null, null);
        }
    }

    final void submitInsurance() {
        // Must run first because, besides checking, validateInput is what fills realName and
        // idNumber for the request.
        if (!validateInput()) {
            return;
        }
        ApiClient.verifyIdentity(idNumber, realName, submitCallback);
    }

    /**
     * @Description: verify user's inputs
     */
    private Boolean validateInput() {
        // Checks run in order and stop at the first failure, showing one toast: empty name,
        // non-Chinese name, empty ID, ID rejected by IdCardUtil, then the agreement.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            showToast("姓名不能为空");
            return false;
        }
        else if (!isValidChineseName(nameEdit.getText().toString().trim())) {
            showToast("请输入中文姓名");
            return false;
        }
        else if (TextUtils.isEmpty(idNumberEdit.getText().toString().trim())) {
            showToast("身份证号不能为空");
            return false;
        }
        else if (!IdCardUtil.isValidIdCard(idNumberEdit.getText().toString().trim())) {
            showToast("身份证号输入不合法,请重新输入");
            return false;
        }
        else if (!agreementAccepted) {
            showToast("请勾选阅读并同意");
            return false;
        }

        realName = nameEdit.getText().toString().trim();
        idNumber = idNumberEdit.getText().toString().trim();
        //如果库中有 并且没有改动过,就结束本页面
        if (!TextUtils.isEmpty(user.getU_real_name_ins()) && !TextUtils.isEmpty(user.getU_id_number_ins())
                && realName.equals(savedRealName) && idNumber.equals(savedIdNumber)) {
            finish();

            return false;
        }
        return true;
    }

    /**
     * 下一步的处理
     */
    final void navigateNext() {
        String from = SharedPrefs.getInstance(this).getString("from");
        int firstEnter = SharedPrefs.getInstance(this).getInt("first_enter_vvpc");

        String fromWhichActivity = getIntent().getStringExtra("from_which");
        // Another screen is started only when from_which is not "PassengerReleaseRoute"; in every
        // case the activity finishes afterward.
        if (TextUtils.isEmpty(fromWhichActivity) || !fromWhichActivity.equals("PassengerReleaseRoute")) {
            // Owners on first entry (flag 1) go to MainActivity if the driver check value is "1"
            // or "2". Otherwise they go to PersonInfoActivity at page 1 with willToDo set.
            // Everyone else goes to MainActivity.
            if (1 == firstEnter && from.equals("owner")) {
                if (user.getU_is_driver_check().equals("1") || user.getU_is_driver_check().equals("2")) {
                    //只要司机审核过则不再认证
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PersonInfoActivity.class);
                    intent.putExtra("current_page", 1);
                    intent.putExtra("willToDo", "toReleaseRoute");
                    startActivity(intent);
                }
            }
            else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    public void initUiState() {
        user = SelviFenApplication.getInstance().loadUser();
        String updateSum = SharedPrefs.getInstance(this).getString("u_ins_update_sum");
        // Empty or non-positive stored values become "0", so "-2" is treated as 0, while "3"
        // yields 3 and locks the form.
        if (TextUtils.isEmpty(updateSum) || Integer.parseInt(updateSum) <= 0) {
            updateSum = "0";
        }
        try {
            updateCount = Integer.parseInt(updateSum);
        }
        catch (NumberFormatException e) {
            updateCount = 0;
            e.printStackTrace();
        }
        // Counts 0 and 1 differ only in the hint string shown, and both open the keyboard for
        // editing.
        if (updateCount == 0) {
            showKeyboard();
            statusView.setText(getResources().getString(R.string.toast_hint));
        }
        else if (updateCount == 1) {
            statusView.setText(getResources().getString(R.string.ins_hint_text));
            showKeyboard();
        }
        else if (updateCount > 1) {
            // Past one update, submission is removed, both fields and the checkbox become
            // non-editable, and a limit message is shown.
            setupSubmitButton("");

            nameEdit.setTextColor(getResources().getColor(R.color.gray_900));
            nameEdit.setFocusable(false);
            nameEdit.setFocusableInTouchMode(false);

            idNumberEdit.setTextColor(getResources().getColor(R.color.gray_900));
            idNumberEdit.setFocusable(false);
            idNumberEdit.setFocusableInTouchMode(false);

            agreeCheckBox.setSelected(true);
            agreeCheckBox.setEnabled(false);
            statusView.setText(getResources().getString(R.string.ins_limit_text));
            hideKeyboard();
        }
    }

    public void initViews() {
        fromWhich = getIntent().getStringExtra("from_which");
        String title = "保存";
        // A launch from LoginActivity labels the button "next" instead of "save". Prefilled saved
        // values below relabel it "modify", and initUiState may later remove it.
        if (!TextUtils.isEmpty(fromWhich) && fromWhich.equals("LoginActivity")) {
            title = "下一步";
        }
        setupSubmitButton(title);

        nameEdit = (EditText) findViewById(R.id.et_name);
        idNumberEdit = (EditText) findViewById(R.id.et_number);
        agreeCheckBox = (CheckBox) findViewById(R.id.agree_check_box);
        statusView = (TextView) findViewById(R.id.status_text);
        // This local shadows the user field; the field itself is set only in initUiState, which
        // onCreate runs after this method.
        User user = SelviFenApplication.getInstance().loadUser();

        savedRealName = user.getU_real_name_ins();
        savedIdNumber = user.getU_id_number_ins();
        if (user != null && !TextUtils.isEmpty(savedRealName) && !TextUtils.isEmpty(savedIdNumber)) {
            nameEdit.setText(savedRealName);
            idNumberEdit.setText(savedIdNumber);
            hideKeyboard();
            setupSubmitButton("修改");
        }

        // Both listeners are fields created at construction with this activity, so they already
        // exist when attached here.
        agreeCheckBox.setOnCheckedChangeListener(checkListener);
        findViewById(R.id.tv_protocol).setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new InsuranceProtocolClickListener(this);

    private final CompoundButton.OnCheckedChangeListener checkListener = new InsuranceCheckedListener(this);

    /**
     * Receives the verifyIdentity result sent by submitInsurance.
     */
    private final ResultCallback submitCallback = new InsuranceResultCallback(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity; a launch from LoginActivity
        // additionally opens MainActivity.
        if (!TextUtils.isEmpty(fromWhich) && fromWhich.equals("LoginActivity")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_insurance);
        // Order matters: initViews finds the views that initUiState writes to, and it sets a
        // button label that initUiState may then remove.
        initViews();
        initUiState();
    }

}
