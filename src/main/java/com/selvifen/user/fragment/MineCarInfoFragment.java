/*
 * Shows and edits the user's car details: a photo, color and model text, and a licence plate split
 * into a two-character region prefix and the remaining number. initView, run from onCreateView,
 * binds the views, and loadData, called from onActivityCreated, then fills them from the user
 * loaded through the application. Clicks open a photo-source popup, a region picker popup built
 * from two grid adapters, or the brand-selection activity for a result. A CarPicEvent posted on
 * the EventBus carries a chosen photo back, between registration in onCreate and unregistration in
 * onDestroy.
 */
package com.selvifen.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResultCallback;
import com.selvifen.car.CarBrandSelectActivity;
import com.selvifen.config.AppConstants;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.User;
import com.selvifen.user.adapter.AttributionCityGridViewAdapter;
import com.selvifen.user.adapter.ZiMuGridViewAdapter;
import com.selvifen.user.model.CarPicEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.CircleImageView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public class MineCarInfoFragment extends BaseFragment implements
        View.OnClickListener {
    private Context context;
    private View rootView;
    private PopupWindow cityPopup;
    PopupWindow photoPopup;
    private CircleImageView avatarView;
    public boolean initialized = false;
    private GridView cityGridView;
    private GridView ziMuGridView;
    private View cancelView;
    private CarPicEvent pendingPhoto;
    private User user;
    private TextView plateProvinceView;
    EditText plateNumberEdit;
    TextView colorView;
    TextView modelView;
    private ImageView arrowView;
    private SharedPrefs preferences;
    /**
     * Decoded car photo shown in avatarView; recycled in onDestroy unless it is already recycled.
     */
    private Bitmap photo;

    String carPicPath = null;
    String carModelUrlKey, plateNumber, carColor;
    private String plateProvince;
    /**
     * Letters combined into the plate prefix when the picker is confirmed in onClick; either may
     * be empty, and then a default takes its place.
     */
    String firstLetter,secondLetter;


    /**
     * Applies a delivered photo: when the event has a local path, decodes it upright into photo,
     * shows it, and stores the event's image path as the user's car picture; an empty local path
     * leaves the view and the user unchanged.
     */
    private void applyCarPhoto(CarPicEvent event) {
        LogUtil2.log("爱车上传路径avatarUploadPath:", event.getImagePath());
        this.pendingPhoto = event;

        String avatarPath = event.getLocalPath();
        if (!TextUtils.isEmpty(avatarPath)) {
            this.loadPhoto(avatarPath);
            this.avatarView.setImageBitmap(this.photo);
            this.user.setU_car_pic(event.getImagePath());
        }
    }

    /**
     * Decodes the file into photo, rotating by the orientation angle read from it when that is
     * non-zero. For example, an angle of 90 decodes the file, builds a copy rotated by 90 and
     * recycles the unrotated bitmap.
     */
    private void loadPhoto(String avatarPath) {
        int angle = ImageUploader.readImageRotation(avatarPath);
        if (angle != 0) {
            Bitmap bitmap = BitmapUtil.decodeFile(avatarPath);
            photo = ImageUploader.rotateBitmap(bitmap, angle);
            bitmap.recycle();
        } else {
            photo = BitmapUtil.decodeFile(avatarPath);
        }
    }

    /**
     * Builds a fresh picker on every call and preselects the entries matching the current prefix
     * text, falling back to the defaults when that text is empty.
     */
    private void showCityPopup() {
        // init pop
        View view = View.inflate(getActivity(), R.layout.popup_car_number, null);
        cityGridView = (GridView) view.findViewById(R.id.gridview_car_number);
        ziMuGridView = (GridView) view.findViewById(R.id.gridview_car_letter);
        cancelView = view.findViewById(R.id.btn_cancel_car_number);

        cancelView.setOnClickListener(this);

        String currCity = "京";
        String currZiMu = "A";

        // The first character is the region and the second the letter, so 京B gives 京 and B; this
        // relies on the shown text having at least two characters.
        if (!TextUtils.isEmpty(plateProvinceView.getText())) {
            currCity = plateProvinceView.getText().toString().trim()
                    .substring(0, 1);
            currZiMu = plateProvinceView.getText().toString().trim()
                    .substring(1, 2);
        }

        cityAdapter = new AttributionCityGridViewAdapter();
        // Linear scan marks the matching region and records its index; if nothing matches,
        // selectedCityIndex keeps its previous value, initially -1.
        for (int i = 0; i < AppConstants.ATTRIBUTION_CITIES.length; i++) {
            if (TextUtils.equals(currCity, AppConstants.ATTRIBUTION_CITIES[i])) {
                cityAdapter.getAttributionCities().get(i).setIsSelected(true);
                selectedCityIndex = i;
            }
        }
        cityGridView.setAdapter(cityAdapter);
        cityGridView.setOnItemClickListener(new CarProvinceClickListener(this));

        ziMuAdapter = new ZiMuGridViewAdapter();
        for (int j = 0; j < AppConstants.ATTRIBUTION_LETTERS.length; j++) {
            if (TextUtils.equals(currZiMu, AppConstants.ATTRIBUTION_LETTERS[j])) {
                ziMuAdapter.getAttributionZiMus().get(j).setIsSelected(true);
                selectedZiMuIndex = j;
            }
        }
        ziMuGridView.setAdapter(ziMuAdapter);
        ziMuGridView.setOnItemClickListener(new CarLetterClickListener(this));

        view.findViewById(R.id.btn_confirm_car_number).setOnClickListener(this);
        view.findViewById(R.id.cancel_car_number).setOnClickListener(this);

        // 显示popWindow
        if (cityPopup == null) {
            cityPopup = new PopupWindow(getActivity());
            cityPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            cityPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // A background drawable is set together with outside-touchable so that a touch outside
            // the window dismisses it.
            cityPopup.setBackgroundDrawable(new BitmapDrawable());
            cityPopup.setFocusable(true);
            cityPopup.setOutsideTouchable(true);
        }
        // The window is created once and reused, while its content is replaced on each show so the
        // new adapters and listeners are the ones displayed.
        cityPopup.setContentView(view);
        cityPopup.showAtLocation(avatarView, Gravity.BOTTOM, 0, 0);
        cityPopup.update();

    }

    private void dismissCityPopup() {
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
    }

    /**
     * Full-screen photo-source picker; a tap on its backdrop goes to DialogDismissListener, and
     * the two buttons go to onClick.
     */
    private void showPhotoPopup() {
        // 加载popup所在的布局
        View view = View.inflate(getActivity(), R.layout.popup_avatar_selector,
                null);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(this);
        view.setOnClickListener(new DialogDismissListener(this));

        // 显示popWindow
        if (photoPopup == null) {
            photoPopup = new PopupWindow(getActivity());
            photoPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            photoPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            photoPopup.setBackgroundDrawable(new BitmapDrawable());
            photoPopup.setFocusable(true);
            photoPopup.setOutsideTouchable(true);
        }
        photoPopup.setContentView(view);
        photoPopup.showAtLocation(avatarView, Gravity.BOTTOM, 0, 0);
        photoPopup.update();
    }

    private void dismissPhotoPopup() {
        if (photoPopup != null) {
            photoPopup.dismiss();
        }
    }


    /**
     * Binds click targets and keeps references to the editable views; it must run before loadData,
     * which writes to them without null checks.
     */
    public void initView(){
        ((RelativeLayout) rootView.findViewById(R.id.rl_profile_avatar))
                .setOnClickListener(this);
        avatarView = (CircleImageView) rootView.findViewById(R.id.iv_car_image);  //爱车图片
        rootView.findViewById(R.id.rl_car_plate_edit).setOnClickListener(this); //显示爱车颜色与车型

        rootView.findViewById(R.id.tv_car_area).setOnClickListener(this); //车牌地区
        rootView.findViewById(R.id.iv_car_right_arrow).setOnClickListener(this);

        plateNumberEdit = (EditText) rootView.findViewById(R.id.et_car_num);  //车牌
        plateNumberEdit.addTextChangedListener(new PlateTextWatcher());
        colorView = (TextView) rootView.findViewById(R.id.tv_car_color);
        modelView = (TextView) rootView.findViewById(R.id.tv_car_model);
        plateProvinceView = (TextView) rootView.findViewById(R.id.tv_car_area);  //车牌
        arrowView=(ImageView) rootView.findViewById(R.id.iv_car_right_arrow); //爱车右侧箭头

    }


    /**
     * Expects the model pieces at indexes 0 and 1 and the color at 2; if a read fails, that view
     * gets empty text. Example: {"A", "B", "red"} shows model AB and color red.
     */
    public void showCarDetails(String[] parts){
        if (colorView==null){
            colorView=(TextView) rootView.findViewById(R.id.tv_car_color);
        }
        try {
            colorView.setText(parts[2]);//car_color
        } catch (Exception e) {
            colorView.setText("");
            e.printStackTrace();
        }

        if(modelView==null)modelView=(TextView) rootView.findViewById(R.id.tv_car_model);
        try {
            modelView.setText(parts[0]+parts[1]);//car_model
        } catch (Exception e) {
            modelView.setText("");
            e.printStackTrace();
        }
    }

    /**
     * 显示爱车颜色，车型,区域，车牌号
     */
    @Override
    public void loadData() {
        // Reloads the stored user on every call and replaces the view contents with its values.
        user=SelviFenApplication.getInstance().loadUser();
        ImageLoader.getInstance().displayImage(user.getU_car_pic(),avatarView, ImageOptions.defaultOptions);

        colorView.setText(user.getU_car_color());
        modelView.setText(user.getU_car_model());
        String num = user.getU_car_num();   //车牌号
        // Numbers of three or more characters split into a two-character prefix and the rest, e.g.
        // 京B12345 gives 京B and 12345; shorter or empty numbers show only the default prefix and
        // leave the number field untouched.
        if (!TextUtils.isEmpty(num)&&num.length()>2) {
            try {
                plateProvince = num.substring(0, 2);
                plateNumber = num.substring(2, num.length());
            } catch (Exception e) {
                // Fallback to the default prefix with an empty number if splitting fails.
                plateProvince="京A";
                plateNumber="";
                e.printStackTrace();
            }
            plateProvinceView.setText(plateProvince.toUpperCase());
            plateNumberEdit.setText(plateNumber.toUpperCase());
        } else {
            plateProvinceView.setText("京A");
        }
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
        // Runs here because onCreateView has already bound the views that loadData writes to.
        loadData();
    }

    @Override
    public void onClick(View v) {

        // One listener serves the page, both popups and their buttons, dispatched on the view id.
        switch (v.getId()) {
            case R.id.rl_car_plate_edit: //爱车车型及颜色
                Intent intent = new Intent(getActivity(),
                        CarBrandSelectActivity.class);
                // Started on the host activity with request code 2001, so the result is delivered
                // to the activity rather than to this fragment.
                getActivity().startActivityForResult(intent,2001);
                break;
            case R.id.rl_profile_avatar: //爱车图片
                AppUtils2.hideKeyboard(avatarView);
                showPhotoPopup();
                break;
            case R.id.tv_car_area:  //车牌地区
                showCityPopup();
                break;
            case R.id.iv_car_right_arrow:  //车牌区域箭头
                showCityPopup();
                break;

            case R.id.btn_cancel_car_number:
                dismissCityPopup();
                break;

            case R.id.btn_confirm_car_number:
                // Fills whichever letter is missing with its default: only B set gives 京B, only a
                // first letter X gives XA; when both are empty the prefix text stays as it was.
                if (TextUtils.isEmpty(firstLetter) && !TextUtils.isEmpty(secondLetter)) {
                    plateProvinceView.setText("京" + secondLetter);
                } else if (!TextUtils.isEmpty(firstLetter) && TextUtils.isEmpty(secondLetter)) {
                    plateProvinceView.setText(firstLetter + "A");
                } else if (!TextUtils.isEmpty(firstLetter) && !TextUtils.isEmpty(secondLetter)) {
                    plateProvinceView.setText(firstLetter + secondLetter);
                }
                dismissCityPopup();
                break;
            case R.id.cancel_car_number:
                dismissCityPopup();
                break;

            case R.id.btn_take_photo:
                // Records 5 under currentWhosUpload in preferences before the camera opens; the
                // gallery branch below does the same.
                preferences
                        .putInt(
                                "currentWhosUpload",
                                5);
                ImageUploader.getInstance().openCamera(getActivity());
                // The popup closes after the camera is launched.
                dismissPhotoPopup();
                break;
            case R.id.btn_pick_photo:
                preferences
                        .putInt(
                                "currentWhosUpload",
                                5);
                ImageUploader.getInstance().openGallery(getActivity());
                dismissPhotoPopup();
                break;

        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here because onCreateView inflates with this context, so it must exist before the
        // view is built.
        this.context = getActivity();
        // Registers for CarPicEvent delivery; onDestroy unregisters.
        EventBus.getDefault().register(this);
        this.preferences = SharedPrefs.getInstance(this.context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from the container are applied to the
        // root view.
        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.fragment_personal_car_info, null);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.photo != null && !this.photo.isRecycled()) {
            this.photo.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses reflection to set the support Fragment's private mChildFragmentManager field to
        // null; a missing or inaccessible field is rethrown as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * EventBus subscriber that runs on the posting thread and hands the photo event to
     * applyCarPhoto.
     */
    public void onEvent(CarPicEvent event) {
        applyCarPhoto(event);
    }

    ZiMuGridViewAdapter ziMuAdapter;
    AttributionCityGridViewAdapter cityAdapter;

    /**
     * -1 means no entry has been matched yet.
     */
    int selectedCityIndex = -1;
    int selectedZiMuIndex = -1;

    ResultCallback eventListener = new CarUploadCallback(this);

}
