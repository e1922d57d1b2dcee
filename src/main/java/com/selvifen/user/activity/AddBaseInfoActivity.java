/*
 * Registration screen where a new user enters a nickname, gender and avatar before moving on.
 * onCreate creates an empty ProfileModel and the preferences. initViews then wires the views,
 * selects male in both the radio group and the profile, and attaches listener objects that each
 * receive this activity. Picking an avatar opens a full-screen bottom popup that leads to
 * ImageUploader's gallery or camera. The image comes back through onActivityResult, which passes
 * it to ImageUploader together with the stored token. The title-bar "下一步" action leads to
 * saveProfile, which checks the nickname and gender and sends the profile through ApiClient to
 * uploadCallback.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.user.model.ProfileModel;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.CropImageUtil;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.Gender;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册填写用户基本信息
 *
 */
public class AddBaseInfoActivity extends BaseActivity implements View.OnClickListener {
    protected static final String TAG = AddBaseInfoActivity.class.getSimpleName();
    private String fromPage;
    private SharedPrefs prefs;

    /**
     * Created in onCreate before initViews writes the default gender into it; saveProfile reads
     * gender, avatar URL and birthday from it and stores the nickname just before the request.
     */
    ProfileModel profile;
    /**
     * Created on the first showAvatarPicker and reused after that; each later call only replaces
     * its content view.
     */
    PopupWindow avatarPopup;
    CircleImageView avatarView;
    RadioButton maleButton;
    RadioButton femaleButton;
    EditText nameInput; // 昵称
    private TextView phoneLabel;

    private RelativeLayout avatarContainer;

    private RadioGroup genderGroup;

    /**
     * 上传个人资料回调
     */
    ResultCallback uploadCallback = new AddBaseInfoSaveCallback( this);



    /**
     * 规定输入姓名字符个数
     *
     * @param str 需要检验长度的字符串
     */
    private static void checkNameLength(String str) {

        // Only Latin letters and characters in the U+4E00 to U+9FA5 range match, so digits,
        // spaces, punctuation or an empty string go straight to the warning toast.
        String regexStr = "^[a-zA-Z\u4e00-\u9fa5]+$";
        Matcher m = Pattern.compile(regexStr).matcher(str);
        if (m.matches()) {
            // 字符长度
            int len = 0;
            // Builds a weighted length: each ASCII letter adds 1 and each Chinese character adds
            // 2, so "abcd" is 4, two Chinese characters are 4, and two Chinese characters plus one
            // letter are 5, which is over the limit.
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
                    len++;
                else
                    len += 2;
            }
            // The method only shows a toast and returns nothing, so its caller continues either
            // way.
            if (len > 4) {
                AppUtils2.showShortToast("2个汉字（或者4个字符），支持中英文");
            }
        } else {
            AppUtils2.showShortToast("2个汉字（或者4个字符），支持中英文");
        }
    }

    /**
     * 头像图片
     */
    private Bitmap avatarBitmap;

    /**
     * loadAvatarBitmap replaces avatarBitmap, so it must run before the field is handed to the
     * view.
     */
    final void showAvatar(String filePath) {
        LogUtil2.debug("头像路径Path:", filePath);
        loadAvatarBitmap(filePath);
        avatarView.setImageBitmap(avatarBitmap);
    }

    /**
     * 从图库或拍照中获取头像图片
     *
     * @param filePath
     */
    private void loadAvatarBitmap(String filePath) {
        // When ImageUploader reports a non-zero rotation for the file, the decoded bitmap is
        // rotated and the unrotated source is recycled. For example, a photo reported at 90
        // degrees is turned before display.
        int degree = ImageUploader.readImageRotation(filePath);
        if (degree != 0) {
            Bitmap bitmap = BitmapUtil.decodeFile(filePath);
            avatarBitmap = ImageUploader.rotateBitmap(bitmap, degree);
            bitmap.recycle();
        } else {
            avatarBitmap = BitmapUtil.decodeFile(filePath);
        }
    }

    /**
     * 显示头像选择对话框
     */
    private void showAvatarPicker() {
        // A fresh menu view is inflated on each call. Its gallery and camera entries route back to
        // onClick, and clicks on the surrounding view go to AddBaseInfoDismissListener.
        View menuView = View.inflate(this, R.layout.pop_choose_avatar, null);
        menuView.findViewById(R.id.pop_choose_avatar_gallery).setOnClickListener(this);
        menuView.findViewById(R.id.pop_choose_avatar_camera).setOnClickListener(this);
        menuView.setOnClickListener(new AddBaseInfoDismissListener( this));
        if (avatarPopup == null) {
            avatarPopup = new PopupWindow(AppUtils2.getContext());
            avatarPopup.setWidth(LayoutParams.MATCH_PARENT);
            avatarPopup.setHeight(LayoutParams.MATCH_PARENT);
            // Setting a background drawable lets the focusable, outside-touchable popup close on
            // an outside touch or on back.
            avatarPopup.setBackgroundDrawable(new BitmapDrawable());
            avatarPopup.setFocusable(true);
            avatarPopup.setOutsideTouchable(true);
        }
        avatarPopup.setContentView(menuView);
        // The avatar view only supplies the window; the popup fills the screen with its content at
        // the bottom.
        avatarPopup.showAtLocation(avatarView, Gravity.BOTTOM, 0, 0);
        avatarPopup.update();
    }

    /**
     * Does nothing if the popup was never created.
     */
    private void dismissAvatarPicker() {
        if (avatarPopup != null) {
            avatarPopup.dismiss();
        }
    }

    /**
     * 保存个人资料
     */
    final void saveProfile() {
        // Trimming makes input that is only spaces count as empty, which opens the confirmation
        // dialog instead of saving.
        String nickname = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            DialogUtil.showConfirmDialog(
                    getActivity(),
                    "亲，您姓啥", null, "嘿嘿，马上填",
                    new AddBaseInfoDialogCallback(this));

        } else {
            // The length check only warns; the gender check and the upload below still run.
            checkNameLength(nameInput.getText().toString().trim());

            // initViews stores a default gender, so this check starts out satisfied.
            if (TextUtils.isEmpty(profile.getGender())) {
                AppUtils2.showShortToast("性别不能为空");
            } else {
                // The nickname enters the profile only after both checks pass. The progress
                // indicator is shown before the request starts, and uploadCallback gets the
                // response.
                profile.setNickname(nickname);
                showProgress("正在上传个人信息,请稍后");
                // Arguments are positional: gender as a string, avatar URL, nickname, birthday in
                // the ninth slot, and empty strings in every other field.
                ApiClient.updateUserProfile(profile.getGender() + "", profile.getAvatarUrl(), profile.getNickname(), "", "", "", "", "", profile.getBirthday(), "", "", "", uploadCallback);

            }
        }
    }

    /**
     * Both title-bar actions receive this activity: one for leaving to the main screen and one for
     * "下一步".
     */
    public void initViews() {
        setTitleBar(
                new AddBaseInfoToMainCallback(this),

                "完善您的资料",
                "下一步",new AddBaseInfoFinishAction(                        this));
        nameInput = (EditText) findViewById(R.id.edt_nickname);

        avatarView = (CircleImageView) findViewById(R.id.img_avatar);
        genderGroup = (RadioGroup) findViewById(R.id.addbaseinfo_gender_group);
        maleButton = (RadioButton) findViewById(R.id.addbaseinfo_gender_male);
        femaleButton = (RadioButton) findViewById(R.id.addbaseinfo_gender_female);
        phoneLabel = (TextView) findViewById(R.id.edt_phone_num);
        avatarContainer = (RelativeLayout) findViewById(R.id.relativeLayout_avatar);
        avatarContainer.setOnClickListener(this);
        //文字提示设置
        SpannableString ss = new SpannableString("2个汉字（或者4个字符），支持中英文");
        // Size 12 with dip set to true applies 12dp to the whole hint string.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameInput.setHint(new SpannableString(ss));
        // 显示手机
        String phone = SelviFenApplication.getInstance().loadUser().getPhone();
        // Keeps the first three characters and everything from index 7 on. For an 11-digit number,
        // that masks characters 3 to 6 with four asterisks and keeps the last four.
        if (!TextUtils.isEmpty(phone)) {
            // 手机号显示为:186****5555
            String phoneText = phone.substring(0, 3) + "****" + phone.substring(7);
            phoneLabel.setText(phoneText);

        }
        // The button and the profile are set together so the view and the model agree. The
        // listener is attached afterwards, so this initial check does not reach it.
        maleButton.setChecked(true);
        profile.setGender(Gender.Man.gengerStatus());
        genderGroup.setOnCheckedChangeListener(new AddBaseInfoGenderListener(  this));
        nameInput.addTextChangedListener(new AddBaseInfoNicknameWatcher(this));
    }

    public void initData() {
        // The token request through CropImageUtil starts once per creation, before any image is
        // picked.
        CropImageUtil.getInstance().getNetQiNiuToken();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "token" preference is read on every result. ImageUploader gets the request data,
        // this activity, the avatar view and the token, and its result listener is registered
        // after that call.
        String token = SharedPrefs.getInstance(this).getString("token");


        ImageUploader.getInstance().onActivityResult(requestCode, resultCode, data, this, true, avatarView, token);

        ImageUploader.getInstance().setUploadResultListener(new AddBaseInfoInputCallback(this));
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes this activity; MainActivity is then started
        // explicitly, so back leads to the main screen.
        super.onBackPressed();

        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each click records upload type 4 on the application. The gallery and camera branches
        // also store it in preferences under "currentWhosUpload".
        SelviFenApplication.currentUploadType = 4;
        switch (view.getId()) {
            case R.id.relativeLayout_avatar:
                hideKeyboard();
                showAvatarPicker();

                break;
            case R.id.pop_choose_avatar_gallery:
                prefs.putInt("currentWhosUpload",4);
                ImageUploader.getInstance().openGallery(AddBaseInfoActivity.this);

                // The popup is closed after the picker is launched.
                dismissAvatarPicker();
                break;
            case R.id.pop_choose_avatar_camera:
                prefs.putInt("currentWhosUpload",4);

                ImageUploader.getInstance().openCamera(AddBaseInfoActivity.this);
                dismissAvatarPicker();
                break;

        }
    }

    /**
     * 个人基本信息
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_base_info);
        // profile and prefs must exist before initViews, which writes the default gender into
        // profile.
        profile = new ProfileModel();
        prefs = SharedPrefs.getInstance(this);
        fromPage = getIntent().getStringExtra("from");
        initViews();
        initData();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the avatar bitmap held by this activity; the isRecycled check prevents recycling
        // it twice.
        if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
        }
    }

}
