/*
 * Shows and edits the signed-in user's profile (avatar, nickname, gender, profession, age,
 * hometown, insurance, interests, dreams and frequent places) and submits it to the server. Views
 * are filled from the user stored in SelviFenApplication when the activity is created, and the
 * insurance state is refreshed on every resume. Edits are collected in a separate User,
 * statistics, which saveInfo sends through ApiClient. Edits arrive three ways: click handlers that
 * open pickers or activities, onActivityResult keyed by request codes 60, 100 and 101 and result
 * code 110, and EventBus events for avatar uploads and profession changes. onCreate must run
 * before onCreateView, because initViews already writes to statistics.
 */
package com.selvifen.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.MyBeautifulPhotos.MyBeautifulPhotosActivity;
import com.selvifen.activity.BaseActivity;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.Mark;
import com.selvifen.model.User;
import com.selvifen.route.activity.InsuranceActivity;
import com.selvifen.user.activity.DreamsActivity;
import com.selvifen.user.activity.InterestActivity;
import com.selvifen.user.activity.OftenComeGoActivity;
import com.selvifen.user.activity.ProfessionSelectActivity;
import com.selvifen.user.model.ProfessionChangedEvent;
import com.selvifen.user.model.UploadEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.Gender;
import com.selvifen.util.ProfessionUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.AgeWheelFragmentDialog;
import com.selvifen.view.HomeTownWheelFragmentDialog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 *
 */
public class MinePersonInfoFragment extends BaseFragment implements View.OnClickListener {

    private View photosRow;
    ImageView avatarView;
    private TextView phoneText;
    private RadioGroup genderGroup;
    private TextView professionHint;
    private ImageView professionIcon;
    private TextView interestStatus;
    private ImageView insuranceIcon;
    boolean pending = false;
    EditText nicknameEdit;

    private TextView professionText;
    private TextView dreamStatus;
    private TextView insuranceStatus;
    RadioButton manRadio;
    RadioButton womanRadio;
    TextView ageText;//年龄
    TextView hometownText;//归属地
    private Bitmap avatarBitmap;
    private Context context;
    User user;
    private SharedPrefs prefs;
    /**
     * Created in onCreate; it carries only the values saveInfo sends (sex, avatar, profession,
     * hometown), not a full copy of user.
     */
    User statistics;//此用户的个人信息相关属性

    private TextView insuranceDetail;
    private RelativeLayout insuranceLayout;

    private PopupWindow popupWindow;

    private TextView placeStatus;
    private ArrayList<String> placeList;

    /**
     * One callback instance, bound to this fragment at construction, is reused for every save
     * request.
     */
    private ResultCallback saveCallback = new PersonInfoSaveCallback(this);
    /**
     * Set by submitProfile just before saveInfo reads it, so saveInfo must not be called on its
     * own without it being filled.
     */
    String nickname;
    String profession;
    String age;
    String hometown;

    /**
     * 初始化view
     *
     * @param view
     */
    private void initViews(View view) {
        // Every lookup assumes the fragment_mine_person layout; a missing id gives null and the
        // following setOnClickListener throws.
        photosRow = view.findViewById(R.id.mine_person_row_photos);
        avatarView = (ImageView) view.findViewById(R.id.mine_person_avatar_iv);
        avatarView.setOnClickListener(this);
        photosRow.setOnClickListener(this);
        nicknameEdit = (EditText) view.findViewById(R.id.mine_person_nickname_edittext);
        nicknameEdit.requestFocus();
        SpannableString s = new SpannableString("2个汉字（或者4个字符），支持中英文");
        // hint字号设为14dip
        s.setSpan(new AbsoluteSizeSpan(14, true), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nicknameEdit.setHint(new SpannableString(s));
        nicknameEdit.addTextChangedListener(new NameLengthWatcher(this));
        phoneText = (TextView) view.findViewById(R.id.mine_person_phone_text);
        genderGroup = (RadioGroup) view.findViewById(R.id.mine_person_gender_group);
        manRadio = (RadioButton) view.findViewById(R.id.mine_person_man_radio_btn);
        womanRadio = (RadioButton) view.findViewById(R.id.mine_person_woman_radio_btn);
        professionHint = (TextView) view.findViewById(R.id.mine_person_profession_hint_textview);
        professionIcon = (ImageView) view.findViewById(R.id.mine_person_profession_icon);
        // Default sex "1" so a save always sends a gender even when the stored user has none;
        // loadData overwrites it with "2" for a woman. This needs statistics to exist already,
        // which onCreate guarantees.
        statistics.setU_sex("1");//default gender is male
        dreamStatus = (TextView) view.findViewById(R.id.mine_person_dream_status);
        interestStatus = (TextView) view.findViewById(R.id.mine_person_interest_status);
        view.findViewById(R.id.mine_person_profession_tv).setOnClickListener(this);//选择职业点击效果
        insuranceDetail = (TextView) view.findViewById(R.id.mine_person_insurance_detail);
        insuranceIcon = (ImageView) view.findViewById(R.id.mine_person_insurance_icon);
        insuranceLayout = (RelativeLayout) view.findViewById(R.id.mine_person_insurance_layout);
        insuranceLayout.setOnClickListener(this);

        view.findViewById(R.id.mine_person_age).setOnClickListener(this);//选择年龄点击效果
        view.findViewById(R.id.mine_person_profession).setOnClickListener(this);
        view.findViewById(R.id.mine_person_insurance).setOnClickListener(this);
        ageText = (TextView) view.findViewById(R.id.mine_person_age_text);
        professionText = (TextView) view.findViewById(R.id.mine_person_profession_status);
        insuranceStatus = (TextView) view.findViewById(R.id.mine_person_insurance_status);

        view.findViewById(R.id.mine_person_hometown).setOnClickListener(this);
        hometownText = (TextView) view.findViewById(R.id.mine_person_hometown_text);

        view.findViewById(R.id.mine_person_interest).setOnClickListener(this);
        view.findViewById(R.id.mine_person_often_come_go).setOnClickListener(this);
        view.findViewById(R.id.mine_person_dream).setOnClickListener(this);
        placeStatus = (TextView) view.findViewById(R.id.mine_person_often_come_detail);
    }

    /**
     * 更新保险显示
     * 
     * @param user
     */
    private void updateInsuranceStatus(User user) {
        // A null or non-numeric value fails to parse and leaves value at 0, so it shows as
        // unfilled; for example "3" shows as filled.
        String insurance = user.getU_ins_update_sum();
        int value = 0;
        try {
            value = Integer.parseInt(insurance);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // 等于0时显示"未填写"
        if (value == 0) {
            showInsuranceUnfilled();
        }
        // 大于0时显示"已填写"
        else if (value > 0) {
            showInsuranceFilled();
        }
    }

    private void updateProfession(ProfessionChangedEvent event) {
        // The event carries a display name; only the mapped id is stored, and an unknown name
        // (null or empty id) leaves the current profession untouched.
        profession = ProfessionUtil.getInstance().getProfessionId(event.getProfessionName());
        if (profession == null || profession.equals("")) {
            return;
        }
        statistics.setU_profession(profession);
        professionHint.setVisibility(View.GONE);// 职业文字
        professionIcon.setVisibility(View.VISIBLE);
        ProfessionUtil.getInstance().setProfessionImg(profession, professionIcon);
    }

    /**
     * 加载头像
     *
     * @param path
     */
    private void loadAvatarBitmap(String path) {
        // The photo's stored rotation decides whether the decoded image must be turned before
        // display; 0 means it is used as decoded.
        int degree = ImageUploader.readImageRotation(path);
        if (degree != 0) {
            Bitmap bitmap = BitmapUtil.decodeFile(path);
            avatarBitmap = ImageUploader.rotateBitmap(bitmap, degree);
            // The unrotated bitmap is released only after the rotated copy exists; the copy is
            // kept in avatarBitmap and released in onDestroy.
            bitmap.recycle();
        } else {
            avatarBitmap = BitmapUtil.decodeFile(path);
        }
    }

    /**
     * 头像图片 上传完毕
     *
     * @param localPath
     * @param avatarUploadPath
     */
    private void onAvatarUploaded(String localPath, String avatarUploadPath) {
        LogUtil2.debug("头像上传路径avatarUploadPath:", avatarUploadPath);
        LogUtil2.debug("头像路径Path:", localPath);
        // The local file is shown immediately, while the server path is what statistics keeps for
        // the next saveInfo.
        loadAvatarBitmap(localPath);
        avatarView.setImageBitmap(avatarBitmap);
        statistics.setU_avatar(avatarUploadPath);
    }

    /**
     * 保存信息至服务器
     */
    private void saveInfo() {
        showProgress("正在上传个人信息,请稍后");
        // Takes whatever ageText currently shows, from loadData or from the age picker, rather
        // than a separate field.
        age = ageText.getText().toString().trim();//年龄
        // Arguments are positional; the empty strings leave those profile fields blank, and
        // concatenating with "" turns the sex value into a String (a null would be sent as
        // "null").
        ApiClient.updateUserProfile("" + statistics.getU_sex(), statistics.getU_avatar(), nickname,
                statistics.getU_profession(), "", "", "", "", age, "", "",
                statistics.getU_hometown(), saveCallback);
    }

    private void showPopup() {
        // A fresh content view is inflated each time and its two buttons are bound to this
        // fragment's onClick, while the PopupWindow itself is created only once and reused.
        View view = View.inflate(getActivity(), R.layout.popup_upload_menu, null);
        view.findViewById(R.id.from_gallery).setOnClickListener(this);
        view.findViewById(R.id.take_photo).setOnClickListener(this);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getActivity());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background lets an outside touch dismiss the focusable, outside-touchable
            // popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(avatarView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 首先检测是否有昵称，有，填写完成，无，填写未完成
     *
     */
    public void initNicknameState() {
        // When no user is stored, the right button is left in whatever state the activity already
        // had.
        User user = SelviFenApplication.getInstance().loadUser();
        if (user != null) {
            String name = user.getU_nickname();
            if (TextUtils.isEmpty(name)) {
                showInfoIncomplete();
            } else {
                showInfoComplete();
            }
        }
    }

    @Override
    public void loadData() {
        // Interest and dream status is refreshed even when no user is stored, since it reads the
        // application's mark lists, not user.
        user = SelviFenApplication.getInstance().loadUser();
        //更新兴趣，梦想
        updateSelectionStatus();
        if (user != null) {
            nicknameEdit.setText(user.getU_nickname());
            AppUtils2.moveCursorToEnd(nicknameEdit);

            // Gender.Man maps to "1" and Gender.Woman to "2" in statistics; any other stored value
            // leaves both radios unchecked and the default "1".
            if (TextUtils.equals(Gender.Man.gengerStatus(), user.getU_sex())) {
                manRadio.setChecked(true);
                statistics.setU_sex("1");
            } else if (TextUtils.equals(Gender.Woman.gengerStatus(), user.getU_sex())) {
                womanRadio.setChecked(true);
                statistics.setU_sex("2");
            }
            // The listener is attached only after the radios are set, so checking them from the
            // stored user does not trigger it.
            genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
            String phone = user.getPhone();
            try {
                // Masks the middle digits, for example "13812345678" becomes "138****5678"; a
                // number shorter than 11 characters throws here and falls back to showing the raw
                // value.
                phoneText.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            } catch (Exception e) {
                e.printStackTrace();
                phoneText.setText(phone);
            }
            String profession = user.getU_profession();
            // "0" is treated like an empty profession, and the label keeps its layout default.
            if (profession != null && !profession.equals("") && !profession.equals("0")) {
                professionText.setText(ProfessionUtil.getInstance().getProfession(profession));
            }
            ImageOptions.displayAvatar(user, avatarView);
            // The existing avatar path is kept so a save without a new upload resends the current
            // avatar.
            statistics.setU_avatar(user.getU_avatar());

            String age = user.getU_age();
            if (!TextUtils.isEmpty(age)) {
                ageText.setText(age);
            }
            String hometown = user.getU_hometown();
            if (!TextUtils.isEmpty(hometown)) {
                String fromAdress;
                try {
                    // A two-part value with equal halves is shown once, so "Beijing Beijing" shows
                    // "Beijing", while "Hebei Shijiazhuang" is shown whole.
                    String[] str = hometown.split(" ");
                    if (str.length == 2) {
                        if (str[0].equals(str[1])) {
                            fromAdress = str[0];
                        } else {
                            fromAdress = hometown;
                        }
                        hometownText.setText(fromAdress);
                    } else
                        hometownText.setText(hometown);

                } catch (Exception e) {
                    e.printStackTrace();
                    hometownText.setText(hometown);
                }

                // The raw stored value, not the shortened display form, is what gets saved and
                // handed to the hometown picker.
                statistics.setU_hometown(hometown);
            }
            placeList = user.getPlace_list();
            if (placeList.size() > 0) {
                placeStatus.setText("已填写");
            }
        }
    }

    public void updateSelectionStatus() {
        List<Mark> interest = SelviFenApplication.getInstance().getInterestMarks();
        List<Mark> dream = SelviFenApplication.getInstance().getDreamMarks();
        if (interest != null && interest.size() > 0) {
            interestStatus.setText("已填写");
        } else {
            interestStatus.setText("请选择");
        }
        if (dream != null && dream.size() > 0) {
            dreamStatus.setText("已填写");
        } else {
            dreamStatus.setText("请选择");
        }
    }

    /**
     * 将填写的基本信息提交至服务器
     */
    public void submitProfile() {
        // Trimming makes a whitespace-only nickname count as empty.
        nickname = nicknameEdit.getText().toString().trim();
        // The confirm dialog needs a host activity; if the fragment is detached, an empty nickname
        // falls through to saveInfo.
        if (TextUtils.isEmpty(nickname) && getActivity() != null) {
            DialogUtil.showConfirmDialog(getActivity(), "您姓啥", null, "嘿嘿，马上填", new EmptyPickerListener(this));
        } else {
            saveInfo();
        }
    }

    /** 昵称未填：个人信息未完成，不能点“下一步/保存” */
    void showInfoIncomplete() {
        ((BaseActivity) getActivity()).disableRightButton();
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host makes this cast throw.
     */
    void showInfoComplete() {
        ((BaseActivity) getActivity()).enableRightButton();
    }

    public void showInsuranceUnfilled() {
        insuranceStatus.setText("未填写");
    }

    @SuppressWarnings("deprecation")
    public void showInsuranceFilled() {
        insuranceStatus.setText("已填写");
        // Uses the deprecated getColor(int), hence the suppression.
        insuranceStatus.setTextColor(getResources().getColor(R.color.azure));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because loadData writes to views that initViews set up
        // in onCreateView.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil2.debug("==", "====Fragment");
        // 设置修改，动态修改职业
        Bundle bundle;
        if (data != null) {
            switch (requestCode) {
                // Request code 60 is ProfessionSelectActivity; the result carries the display name
                // under "profession", which is shown as is and stored as an id.
                case 60:
                    bundle = data.getExtras();
                    if (bundle != null) {
                        String temp = bundle.getString("profession");
                        if (!TextUtils.isEmpty(temp)) {
                            professionText.setText(temp);
                            statistics.setU_profession(ProfessionUtil.getInstance().getProfessionId(temp));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Checked for any request code, so the often-come-go activity (started with code 0)
        // reports back through result code 110, which reloads the stored user's place list.
        if (resultCode == 110) {
            user = SelviFenApplication.getInstance().loadUser();
            placeList = user.getPlace_list();
            if (placeList.size() > 0) {
                placeStatus.setText("已填写");
            }
        }
        // Codes 100 (interests) and 101 (dreams) both re-read the application's mark lists,
        // whatever the result code.
        switch (requestCode) {
            case 100:
                updateSelectionStatus();
                break;
            case 101:
                updateSelectionStatus();
                break;
        }
    }

    @Override
    public void onClick(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.mine_person_avatar_iv:
                showPopup();
                break;
            case R.id.from_gallery:
                // Stores 4 under "currentWhosUpload" before leaving for the gallery; the chosen
                // image is not handled here, and an uploaded avatar comes back through
                // onEvent(UploadEvent).
                prefs.putInt("currentWhosUpload", 4);
                ImageUploader.getInstance().openGallery(getActivity());
                dismissPopup();
                break;
            case R.id.take_photo:
                prefs.putInt("currentWhosUpload", 4);
                ImageUploader.getInstance().openCamera(getActivity());
                dismissPopup();
                break;
            case R.id.mine_person_profession_tv:
                // Two rows open the same profession picker with the same request code 60.
                intent = new Intent(getActivity(), ProfessionSelectActivity.class);
                startActivityForResult(intent, 60);
                break;
            case R.id.mine_person_profession:
                intent = new Intent(getActivity(), ProfessionSelectActivity.class);
                startActivityForResult(intent, 60);
                break;
            case R.id.mine_person_row_photos:
                startActivity(new Intent(getActivity(), MyBeautifulPhotosActivity.class));
                break;
            case R.id.mine_person_age:
                AgeWheelFragmentDialog ageDialog = new AgeWheelFragmentDialog();
                // The picker reports back through AgeSelectListener, which is given this fragment.
                ageDialog.setOnSelectedListener(new AgeSelectListener(this));
                ageDialog.show(getFragmentManager(), "ageFragmentDialog");
                break;
            case R.id.mine_person_insurance:
            case R.id.mine_person_insurance_layout:// 跳转至保险界面
                intent = new Intent(getActivity(), InsuranceActivity.class);
                // 此跳转不需要跳过这一步骤
                intent.putExtra("noSkip", true);
                startActivity(intent);
                break;
            case R.id.mine_person_hometown:// 归属地
                HomeTownWheelFragmentDialog hometownDialog = new HomeTownWheelFragmentDialog();
                Bundle args = new Bundle();
                // Passes the stored hometown string to the dialog under the key "hometown".
                args.putString("hometown", statistics.getU_hometown());
                hometownDialog.setArguments(args);
                hometownDialog.setOnSelectedListener(new HometownSelectListener(this));
                hometownDialog.show(getFragmentManager(), "HomeTownFragmentDialog");
                break;
            case R.id.mine_person_interest://个人兴趣
                // Uses the activity field inherited from BaseFragment rather than getActivity().
                intent = new Intent(activity, InterestActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.mine_person_often_come_go:
                intent = new Intent(activity, OftenComeGoActivity.class);
                // Request code 0 has no case in onActivityResult's request-code switch; only the
                // resultCode 110 branch reacts to it.
                startActivityForResult(intent, 0);
                break;
            case R.id.mine_person_dream://梦想
                intent = new Intent(activity, DreamsActivity.class);
                startActivityForResult(intent, 101);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured once here and later used to inflate the view and to obtain
        // SharedPrefs.
        context = getActivity();
        // Registered here and unregistered in onDestroy, so onEvent handlers can fire for the
        // whole lifetime of the fragment, even while its view is gone.
        EventBus.getDefault().register(this);
        // Must come before initNicknameState and before onCreateView, both of which rely on
        // fragment state being ready.
        statistics = new User();
        prefs = SharedPrefs.getInstance(context);
        // 判断是否已经填写基本信息，根据返回的内容设置相应的状态
        initNicknameState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied from
        // the container.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_mine_person, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the bitmap this fragment decoded itself, and only once.
        if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child fragment manager field by reflection; if
            // the field is not found or cannot be set, detaching throws a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called through EventBus's onEvent naming convention with the local file and the server path
     * of the uploaded avatar.
     */
    public void onEvent(UploadEvent event) {
        onAvatarUploaded(event.getLocalPath(), event.getUploadPath());
    }

    // 改变职业事件
    public void onEvent(ProfessionChangedEvent event) {
        updateProfession(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user on every resume, so returning from InsuranceActivity updates
        // the insurance status.
        user = SelviFenApplication.getInstance().loadUser();
        if (user != null) {
            updateInsuranceStatus(user);
        }
    }

}
