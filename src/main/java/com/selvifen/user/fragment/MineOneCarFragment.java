/*
 * Shows and edits one car's details in a fragment. loadData fills the views from the CarInfo
 * passed in the arguments and from the logged-in user, then sets the status panels and the host
 * activity's review panel from the car's status string. Edits collect in editCarInfo: the
 * brand/model picker result sets the model and color, the attribution dialog and text field set
 * the plate, and EventBus events set the photo paths. The apply-verify click copies the view texts
 * into editCarInfo, validates them, and opens a confirmation dialog; submitCarInfo sends
 * editCarInfo through ApiClient.updateUserProfile.
 */
package com.selvifen.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.callback.SimpleCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.CarInfo;
import com.selvifen.model.User;
import com.selvifen.user.activity.ModifyCarInfoActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.model.CarPicEvent;
import com.selvifen.user.model.VerifyOwner;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.ApplyVerifyFragmentDialog;
import com.selvifen.view.AttributionFragmentDialog;

import de.greenrobot.event.EventBus;

/**
 * One onClick handles every clickable row and button, dispatching on the view id.
 */
public class MineOneCarFragment extends BaseFragment implements View.OnClickListener {

  TextView plateNumberView;
  TextView plateCityView;

  private LinearLayout statusLayout;
  private LinearLayout pendingLayout;
  private RelativeLayout carModelLayout;
  private RelativeLayout travelCardLayout;
  private RelativeLayout carPicLayout;
  private RelativeLayout driverCardLayout;
  private TextView carPicView;
  private TextView travelCardView;
  private TextView driverCardView;
  private ImageView plateCityIcon;
  private Button applyVerifyButton;
  private Button changeCarButton;
  private View rootView;
  private TextView colorView;
  private TextView modelView;
  /**
   * 当前登录用户信息
   */
  private User currentUser;

  /**
   * 车辆传递信息
   */
  private CarInfo carInfo;
  /**
   * 编辑的车辆
   */
  CarInfo editCarInfo;
  /**
   * 本地存储
   */
  private SharedPrefs prefs;
  /**
   * 车牌省份城市
   */
  private String plateCity;
  /**
   * 车牌号（去掉前两位）
   */
  private String plateCode;
  /**
   * Set only for status "9"; it makes the photo rows pass true to openIdPhotoActivity instead of
   * the result of isPendingStatus.
   */
  private boolean isPending;
  /**
   * 车辆状态码
   */
  private int status;
  /**
   * 父Activity
   */
  private PersonInfoActivity hostActivity;
  private boolean hasLoaded = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here pairs with unregister in onDestroy, so the onEventMainThread handlers
    // receive upload results for the whole life of the fragment.
    EventBus.getDefault().register(this);
    // Starts empty; it gets only what loadData copies from carInfo and what the user changes, and
    // validateCarInfo and submitCarInfo read from it.
    editCarInfo = new CarInfo();
    prefs = SharedPrefs.getInstance(AppUtils2.getContext());
    Bundle bundle = getArguments();
    if (bundle != null) {
      carInfo = (CarInfo) bundle.getSerializable("carInfo");
    }
    // The host must be PersonInfoActivity, because loadData calls its review-panel methods.
    hostActivity = (PersonInfoActivity) getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = LayoutInflater.from(getActivity()).inflate(R.layout.car_info_top, null);
    // initViews must run after rootView is assigned, since it looks up every view from it.
    initViews();
    return rootView;
  }

  public void initViews() {
    carModelLayout = (RelativeLayout) rootView.findViewById(R.id.car_model);
    carModelLayout.setOnClickListener(this);
    colorView = (TextView) rootView.findViewById(R.id.color_view);
    modelView = (TextView) rootView.findViewById(R.id.model_view);

    plateCityIcon = (ImageView) rootView.findViewById(R.id.plate_city_icon);
    plateCityIcon.setOnClickListener(this);
    plateCityView = (TextView) rootView.findViewById(R.id.plate_city_view);
    plateCityView.setOnClickListener(this);
    plateNumberView = (TextView) rootView.findViewById(R.id.plate_num_view);
    plateNumberView.addTextChangedListener(new PlateTextWatcher());

    travelCardLayout = (RelativeLayout) rootView.findViewById(R.id.travel_card_layout);
    travelCardLayout.setOnClickListener(this);
    travelCardView = (TextView) rootView.findViewById(R.id.travel_card_view);

    carPicLayout = (RelativeLayout) rootView.findViewById(R.id.car_pic_layout);
    carPicLayout.setOnClickListener(this);
    carPicView = (TextView) rootView.findViewById(R.id.car_pic_view);

    driverCardLayout = (RelativeLayout) rootView.findViewById(R.id.driver_card_layout);
    driverCardLayout.setOnClickListener(this);
    driverCardView = (TextView) rootView.findViewById(R.id.driver_card_view);

    pendingLayout = (LinearLayout) rootView.findViewById(R.id.under_review);
    statusLayout = (LinearLayout) rootView.findViewById(R.id.info_status);
    applyVerifyButton = (Button) rootView.findViewById(R.id.apply_verify);
    applyVerifyButton.setText("申请认证车主");
    changeCarButton = (Button) rootView.findViewById(R.id.btn_car_check);
    changeCarButton.setText("修改信息");
    Button applySecondCarButton = (Button) rootView.findViewById(R.id.btn_two_car);
    applySecondCarButton.setText("申请第二辆常用车");
    applyVerifyButton.setOnClickListener(this);
    changeCarButton.setOnClickListener(this);
    applySecondCarButton.setOnClickListener(this);
  }

  /**
   * Built at field initialization with this fragment, so the upload result is reported back here.
   */
  ResultCallback submitCallback = new CarInfoUploadCallback(this);

  SimpleCallback carSelectListener;

  public void setCarSelectListener(SimpleCallback callback) {
    this.carSelectListener = callback;
  }

  /**
   * Model text is params[0] + params[1] and color is params[2]; for "A-B-C" the model is "AB" and
   * the color is "C". With fewer parts the index exception is caught: "A-B" gives model "AB" and
   * empty color, and "A" leaves both empty.
   */
  public void showCarDetails(String[] params) {
    if (colorView == null) {
      colorView = (TextView) rootView.findViewById(R.id.color_view);
    }
    try {
      colorView.setText(params[2]);
    } catch (Exception e1) {
      colorView.setText("");
      e1.printStackTrace();
    }

    if (modelView == null) {
      modelView = (TextView) rootView.findViewById(R.id.model_view);
    }
    try {
      modelView.setText(params[0] + params[1]);
    } catch (Exception e) {
      modelView.setText("");
      e.printStackTrace();
    }
  }

  private String carModelParts[];

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // No intent means nothing was picked, so the current model and color stay.
    if (data == null) return;
    switch (requestCode) {
      // Matches the request code used when the car_model row starts the brand picker.
      case 2001:
        String param = data.getExtras().getString("car_model");
        // The "其它" choice is shown as the model as is, and both the color text and its hint are
        // cleared.
        if (TextUtils.equals("其它", param)) {
          modelView.setText(param);
          colorView.setText("");
          colorView.setHint("");
        } else {
          try {
            // A null extra makes split throw, and the catch falls back to three empty parts so
            // showCarDetails clears both views.
            carModelParts = param.split("-");

          } catch (Exception e) {
            carModelParts = new String[] {"", "", ""};
            e.printStackTrace();
          }
          showCarDetails(carModelParts);
        }
        break;
    }
  }

  @Override
  public void loadData() {
    // A null carInfo means no car was passed; the else branch then shows the pending layout and
    // the incomplete-info panel.
    if (carInfo != null) {
      editCarInfo.setId(carInfo.getId());
      // Editing is locked first; only status "9" unlocks it again further down.
      disableEditing();
      carPicUrl = carInfo.getCar_pic();
      travelCardUrl = carInfo.getTravelcard_pic();
      carNumber = carInfo.getCar_num();
      if (!TextUtils.isEmpty(carInfo.getCar_color())) {
        colorView.setText(carInfo.getCar_color());
      } else {
        colorView.setText("其它");
        colorView.setHint("");
      }
      modelView.setText(carInfo.getCar_model());
      String tPlateNumber = carInfo.getCar_num();
      // The first two characters become the city prefix and the rest the number, so "京A12345"
      // gives "京A" and "12345". Two characters or fewer leave the number empty and show the "京A"
      // default.
      if (!TextUtils.isEmpty(tPlateNumber) && tPlateNumber.length() > 2) {
        try {
          plateCity = tPlateNumber.substring(0, 2);
          plateCode = tPlateNumber.substring(2, tPlateNumber.length());
        } catch (Exception e) {
          plateCity = "京A";
          plateCode = "";
          e.printStackTrace();
        }
        plateCityView.setText(plateCity.toUpperCase());
        plateNumberView.setText(plateCode.toUpperCase());
      } else {
        plateCityView.setText("京A");
      }
      // currentUser is loaded only on this branch; the driver-card click falls back to it only
      // when it is non-null.
      currentUser = SelviFenApplication.getInstance().loadUser();
      driverCardUrl = currentUser.getU_drivercard_pic();
      // Photos that already exist are copied into editCarInfo, so validateCarInfo passes without
      // uploading them again.
      if (!TextUtils.isEmpty(driverCardUrl)) {
        AppUtils2.setUploadedTextStyle(this, driverCardView);
        editCarInfo.setDrivercard_pic(driverCardUrl);
      } else AppUtils2.setNotUploadedText(driverCardView);

      if (!TextUtils.isEmpty(carInfo.getTravelcard_pic())) {
        travelCardUrl = carInfo.getTravelcard_pic();
        AppUtils2.setUploadedTextStyle(this, travelCardView);
        editCarInfo.setTravelcard_pic(travelCardUrl);
      } else AppUtils2.setNotUploadedText(travelCardView);
      if (!TextUtils.isEmpty(carInfo.getCar_pic())) {
        carPicUrl = carInfo.getCar_pic();
        AppUtils2.setUploadedTextStyle(this, carPicView);
        editCarInfo.setCar_pic(carPicUrl);
      } else AppUtils2.setNotUploadedText(carPicView);
      // A non-numeric or null status parses to 0; the info status layout is visible only for
      // status 2.
      try {
        status = Integer.parseInt(carInfo.getStatus());
      } catch (Exception e) {
        status = 0;
        e.printStackTrace();
      }
      pendingLayout.setVisibility(View.GONE);
      if (status == 1) {
        statusLayout.setVisibility(View.GONE);
      } else if (status == 2) {
        statusLayout.setVisibility(View.VISIBLE);
      } else statusLayout.setVisibility(View.GONE);
      // The host panel depends on the raw string: "0" shows incomplete, "1" and "3" show
      // reviewing, "9" shows rejection with the process message and unlocks editing, and anything
      // else hides the panel.
      if ("0".equals(carInfo.getStatus())) {
        hostActivity.showCarInfoIncomplete();
      } else if ("1".equals(carInfo.getStatus()) || "3".equals(carInfo.getStatus())) {
        hostActivity.showReviewing();
      } else if ("2".equals(carInfo.getStatus())) {
        hostActivity.hideReviewPanel();
      } else if ("9".equals(carInfo.getStatus())) {
        isPending = true;
        pendingLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);
        enableEditing();
        hostActivity.showReviewRejected(carInfo.getProcess_msg());
      } else {
        hostActivity.hideReviewPanel();
      }
    } else {
      pendingLayout.setVisibility(View.VISIBLE);
      statusLayout.setVisibility(View.GONE);
      hostActivity.showCarInfoIncomplete();
    }
    // This local shadows the status field; "1" greys out and disables the change-car button, and
    // any other value, missing included, keeps it enabled.
    String status = prefs.getString("driver_change_car");
    LogUtil2.debug("driver_change_car=====", status);
    if ("0".equals(status)) {
      changeCarButton.setClickable(true);
      changeCarButton.setBackgroundResource(R.drawable.selector_blue);
    } else if ("1".equals(status)) {
      changeCarButton.setClickable(false);
      changeCarButton.setBackgroundResource(R.drawable.btn_bg_gray);
    } else {
      changeCarButton.setClickable(true);
      changeCarButton.setBackgroundResource(R.drawable.selector_blue);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.car_model:
        Intent intent =
            new Intent(getActivity(), com.selvifen.car.CarBrandSelectActivity.class);
        startActivityForResult(intent, 2001);
        break;
      case R.id.plate_city_icon:
      case R.id.plate_city_view:
        AttributionFragmentDialog attributionFragmentDialog = new AttributionFragmentDialog();
        Bundle arguments = new Bundle();
        // The first two characters become the dialog's city and letter arguments, so "京A" gives
        // "京" and "A"; empty text falls back to those same defaults.
        if (!TextUtils.isEmpty(plateCityView.getText())) {
          String cityView = plateCityView.getText().toString().trim();
          cityCode = cityView.substring(0, 1);
          plateLetter = cityView.substring(1, 2);
          arguments.putString("city", cityCode);
          arguments.putString("zimu", plateLetter);
        } else {
          arguments.putString("city", "京");
          arguments.putString("zimu", "A");
        }
        attributionFragmentDialog.setArguments(arguments);
        // The dialog reports its choice back through CarInfoTextListener, which holds this
        // fragment.
        attributionFragmentDialog.setListener(new CarInfoTextListener(this));
        attributionFragmentDialog.show(getFragmentManager(), "attributionFragmentDialog");
        break;
      case R.id.travel_card_layout:
        // Lookup order is editCarInfo first, then carInfo. An empty result opens the upload
        // dialog; otherwise the viewer opens, editable when there is no carInfo or isPending is
        // set, and otherwise as isPendingStatus decides for the car's status.
        travelCardUrl = editCarInfo.getTravelcard_pic();
        if (TextUtils.isEmpty(travelCardUrl) && carInfo != null) {
          travelCardUrl = carInfo.getTravelcard_pic();
        }
        if (TextUtils.isEmpty(travelCardUrl)) {
          AppUtils2.showUploadImageDialog(getFragmentManager(),
                              "travelCard", "travelCardFragmentDialog");
        } else {
          if (carInfo != null) {
            if (isPending) {
              AppUtils2.openIdPhotoActivity(null, this, "travelCardFragmentDialog",
                  travelCardUrl, true);
            } else {

              AppUtils2.openIdPhotoActivity(null, this, "travelCardFragmentDialog",
                  travelCardUrl, AppUtils2.isPendingStatus(carInfo.getStatus()));
            }
          } else {

            AppUtils2.openIdPhotoActivity(null, this, "travelCardFragmentDialog",
                travelCardUrl, true);
          }
        }
        break;
      case R.id.car_pic_layout:
        // Same lookup and viewer rules as the travel card, keyed to the car-photo dialog tag.
        carPicUrl = editCarInfo.getCar_pic();
        if (TextUtils.isEmpty(carPicUrl) && carInfo != null) {
          carPicUrl = carInfo.getCar_pic();
        }
        if (TextUtils.isEmpty(carPicUrl)) {
          AppUtils2.showUploadImageDialog(getFragmentManager(), "loveCar",
                              "loveCarFragmentDialog");
        } else {
          if (carInfo != null) {
            if (isPending) {
              AppUtils2.openIdPhotoActivity(null, this, "loveCarFragmentDialog",
                  carPicUrl, true);
            } else {

              AppUtils2.openIdPhotoActivity(null, this, "loveCarFragmentDialog",
                  carPicUrl, AppUtils2.isPendingStatus(carInfo.getStatus()));
            }
          } else {

            AppUtils2.openIdPhotoActivity(null, this, "loveCarFragmentDialog",
                carPicUrl, true);
          }
        }
        break;
      case R.id.driver_card_layout:
        // Falls back to the user's driver card, not carInfo, because the driver card belongs to
        // the user record.
        driverCardUrl = editCarInfo.getDrivercard_pic();
        if (TextUtils.isEmpty(driverCardUrl) && currentUser != null) {
          driverCardUrl = currentUser.getU_drivercard_pic();
        }
        if (TextUtils.isEmpty(driverCardUrl)) {
          AppUtils2.showUploadImageDialog(getFragmentManager(), "driverCard",
              "driverCardFragmentDialog");
        } else {
          if (carInfo != null) {
            if (isPending) {
              AppUtils2.openIdPhotoActivity(null, this, "driverCardFragmentDialog",
                  driverCardUrl, true);
            } else {

              AppUtils2.openIdPhotoActivity(null, this, "driverCardFragmentDialog",
                  driverCardUrl, AppUtils2.isPendingStatus(carInfo.getStatus()));
            }
          } else {

            AppUtils2.openIdPhotoActivity(null, this, "driverCardFragmentDialog",
                driverCardUrl, true);
          }
        }
        break;
      case R.id.apply_verify:
        // The view texts are copied before validation, and the plate is the city view text plus
        // the number view text without trimming.
        editCarInfo.setCar_model(modelView.getText().toString());
        editCarInfo.setCar_color(colorView.getText().toString());
        editCarInfo
            .setCar_num(plateCityView.getText().toString() + plateNumberView.getText().toString());
        if (validateCarInfo()) {
          ApplyVerifyFragmentDialog applyVerifyDialogFragment =
              ApplyVerifyFragmentDialog.newInstance(editCarInfo);
          applyVerifyDialogFragment.setListener(new CarSubmitListener(this));
          applyVerifyDialogFragment.show(getFragmentManager(), "driverVerifyAgain");
        }
        break;
      case R.id.btn_car_check:
        Intent toModifyCarIntent = new Intent(getActivity(), ModifyCarInfoActivity.class);
        // Both buttons open ModifyCarInfoActivity with the same carInfo; isFrom 1 marks modify and
        // 0 marks a second car.
        carInfo.setIsFrom(1);
        toModifyCarIntent.putExtra("carInfo", carInfo);
        startActivity(toModifyCarIntent);
        break;
      case R.id.btn_two_car:
        Intent applySecondCarIntent = new Intent(getActivity(), ModifyCarInfoActivity.class);
        carInfo.setIsFrom(0);
        applySecondCarIntent.putExtra("carInfo", carInfo);
        startActivity(applySecondCarIntent);
        break;
    }
  }

  private String plateLetter;
  private String cityCode;

  private String carPicUrl;
  private String travelCardUrl;
  private String carNumber;
  private String driverCardUrl;

  public void submitCarInfo() {
    // The arguments are positional: the four leading nulls and the two empty strings fill fields
    // this screen does not edit, and the rest come from editCarInfo.
    ApiClient.updateUserProfile(null, null,
        null, null, editCarInfo.getCar_pic(), editCarInfo.getCar_num(),
        editCarInfo.getCar_color(), editCarInfo.getCar_model(), "",
        editCarInfo.getTravelcard_pic(), editCarInfo.getDrivercard_pic(), "", submitCallback);
  }

  /**
   * 校验数据
   */
  public boolean validateCarInfo() {
    // Checks run in a fixed order: model, plate, travel card, car photo, driver card. Only the
    // first failure shows a toast, and the method returns true only when all five pass.
    boolean result = false;
    if (TextUtils.isEmpty(modelView.getText().toString().trim())) {
      AppUtils2.showShortToast("大侠，小V请您上次您爱车的品牌型号");
    } else {
      String plateNumber = plateCityView.getText().toString().trim();
      plateNumber += plateNumberView.getText().toString().trim();
      // The plate is checked on the trimmed concatenation, while the apply-verify click stores the
      // untrimmed one.
      if (!AppUtils2.isValidPlateNumber(plateNumber)) {
        AppUtils2.showShortToast("大侠，小V请您赏赐您的车牌号");
      } else {
        // Photo checks read editCarInfo, so a photo counts only if loadData copied it or an upload
        // event set it.
        if (TextUtils.isEmpty(editCarInfo.getTravelcard_pic())) {
          AppUtils2.showShortToast("大侠，小V请您上传您的行驶证");
        } else {
          if (TextUtils.isEmpty(editCarInfo.getCar_pic())) {
            AppUtils2.showShortToast("大侠，小V请您上传您的爱车靓照");
          } else {
            if (TextUtils.isEmpty(editCarInfo.getDrivercard_pic())) {
              AppUtils2.showShortToast("大侠，小V请您上传您的驾驶证");
            } else {
              result = true;
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * isDrive is tested before isTravel, so an event with both flags updates only the driver card.
   * An empty path resets the label but keeps any path already stored in editCarInfo.
   */
  public void onEventMainThread(VerifyOwner verifyOwner) {
    if (verifyOwner.isDrive) {
      LogUtil2.debug("isDrive========", verifyOwner.toString());
      if (TextUtils.isEmpty(verifyOwner.getImageUploadPath())) {
        AppUtils2.setNotUploadedText(driverCardView);
      } else {
        editCarInfo.setDrivercard_pic(verifyOwner.getImageUploadPath());
        AppUtils2.setUploadedTextStyle(this, driverCardView);
      }
    } else if (verifyOwner.isTravel) {
      LogUtil2.debug("isTravel========", verifyOwner.toString());
      if (TextUtils.isEmpty(verifyOwner.getImageUploadPath())) {
        AppUtils2.setNotUploadedText(travelCardView);
      } else {
        editCarInfo.setTravelcard_pic(verifyOwner.getImageUploadPath());
        AppUtils2.setUploadedTextStyle(this, travelCardView);
      }
    }
  }

  /**
   * An empty path only resets the label; the stored car photo path in editCarInfo is kept.
   */
  public void onEventMainThread(CarPicEvent carPicEvent) {
    LogUtil2.debug("loveCar========", carPicEvent.toString());
    if (TextUtils.isEmpty(carPicEvent.getImagePath())) {
      AppUtils2.setNotUploadedText(carPicView);
    } else {
      editCarInfo.setCar_pic(carPicEvent.getImagePath());
      AppUtils2.setUploadedTextStyle(this, carPicView);
    }
  }

  /**
   * Locks the model row, plate city picker and plate number field, and swaps the arrow icon;
   * enableEditing reverses each step.
   */
  public void disableEditing() {
    carModelLayout.setClickable(false);
    plateCityIcon.setClickable(false);
    plateCityIcon.setImageResource(R.drawable.car_list_arrow);
    plateCityView.setClickable(false);
    plateNumberView.setFocusable(false);
    plateNumberView.setFocusableInTouchMode(false);
  }

  public void enableEditing() {
    carModelLayout.setClickable(true);
    plateCityIcon.setClickable(true);
    plateCityIcon.setImageResource(R.drawable.icon_arrow);
    plateCityView.setClickable(true);
    plateNumberView.setFocusable(true);
    plateNumberView.setFocusableInTouchMode(true);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs here, after onCreateView has bound the views that loadData writes to.
    loadData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate so no further events reach a destroyed fragment.
    EventBus.getDefault().unregister(this);
  }
}
