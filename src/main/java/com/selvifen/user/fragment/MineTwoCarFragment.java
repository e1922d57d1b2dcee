/*
 * Shows a driver's two cars behind two tabs, with selectedTab choosing firstCar or secondCar for
 * each car-specific action. Cars come from the fragment arguments in onCreate and views from
 * initViews in onCreateView. onActivityCreated then calls loadData, which caches pictures and
 * plates and binds the current tab through refreshCarState. Tab taps rebind directly. Delete,
 * set-default and car-list requests go through ApiClient with callback objects that hold this
 * fragment, and CarListCallback writes new cars back and calls loadData again.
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
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.callback.SimpleCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.CarInfo;
import com.selvifen.user.activity.ModifyCarInfoActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.UISwitchButton;

import java.util.ArrayList;

/**
 * 两辆车信息修改
 */

public class MineTwoCarFragment extends BaseFragment implements View.OnClickListener {
// ------------------------------ FIELDS ------------------------------

    UISwitchButton defaultSwitch;
    private Button modifyCarButton;
    private SharedPrefs preferences;
    /**
     * 0 shows firstCar and 1 shows secondCar. Only tab clicks change it, and every per-car branch
     * tests exactly these two values.
     */
    private int selectedTab = 0;

    //车辆信息
    private TextView provinceText, plateNumberText, travelCardText, carPicText, driverCardText;
    private ImageView carPicView;

    private TextView firstCarTab, secondCarTab;

    /**
     * Filled from the two cars by loadData. The car-picture and travel-card handlers in onClick
     * re-read their paths from the car objects before using them.
     */
    private String firstCarPic, firstTravelCardPic, firstCarNum, secondCarPic, secondTravelCardPic, secondCarNum;
    private String driverCardPic;
    /**
     * Package-visible so CarListCallback can replace them. Both must be non-null whenever loadData
     * or either bind method runs.
     */
    CarInfo firstCar, secondCar;
    /**
     * Car whose picture row was last tapped. It starts as an empty CarInfo, and its status decides
     * the last argument passed to openIdPhotoActivity.
     */
    private CarInfo selectedCar;

    /**
     * Results of splitting a stored plate into its first two characters and the rest.
     */
    private String firstPlateNumber, secondPlateNumber, plateProvince;
    private LinearLayout statusLayout, processLayout;

    private View rootView;
    private Button modifyButton, deleteButton;
    /**
     * Numeric form of the shown car's status, or 0 when the status does not parse.
     */
    private int carStatus;
    private String selectedCarId;
    private PersonInfoActivity personActivity;

    private boolean dialog = false;

    SimpleCallback refreshListener;
    boolean loaded;

    /**
     * Cleared on a tab tap before rebinding and set again partway through each bind method and at
     * the end of loadData.
     */
    boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = SharedPrefs.getInstance(AppUtils2.getContext());

        // The arguments must carry both cars under carInfo and carInfo1, and a missing bundle
        // throws here. The cast below fails unless the host is a PersonInfoActivity.
        Bundle bundle = getArguments();
        firstCar = (CarInfo) bundle.getSerializable("carInfo");
        secondCar = (CarInfo) bundle.getSerializable("carInfo1");
        personActivity = (PersonInfoActivity) getActivity();
        selectedCar = new CarInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. initViews must run before loadData because every bind method
        // writes into these views.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.mine_two_car_info, null);
        initViews();

        return rootView;
    }

    /**
     * Rebinds the current tab, then sets the modify button from the driver_change_car preference.
     * Only the value "1" makes it unclickable with the greyed background; "0", a missing value or
     * anything else leaves it clickable.
     */
    private void refreshCarState() {
        if (selectedTab == 0) {
            bindFirstCar();
        } else if (selectedTab == 1) {
            bindSecondCar();
        }

        String change_car = preferences.getString("driver_change_car");
        LogUtil2.debug("driver_change_car=====", change_car);
        if ("0".equals(change_car)) {
            modifyButton.setClickable(true);
            modifyButton.setBackgroundResource(R.drawable.button_bg_shape);
        } else if ("1".equals(change_car)) {
            modifyButton.setClickable(false);
            modifyButton.setBackgroundResource(R.drawable.button_un_clicked);
        } else {
            modifyButton.setClickable(true);
            modifyButton.setBackgroundResource(R.drawable.button_bg_shape);
        }
    }

    /**
     * Sends the shown car's id to ApiClient.deleteCar. carid stays empty if selectedTab is neither
     * 0 nor 1, and an exception thrown while sending is only logged.
     */
    private void deleteCar() {
        String carid = "";

        if (selectedTab == 0) {
            carid = firstCar.getId();
        } else if (selectedTab == 1) {
            carid = secondCar.getId();
        }
        if (selectedTab == 0) {
            carid = firstCar.getId();
        } else if (selectedTab == 1) {
            carid = secondCar.getId();
        }
        try {
            ApiClient.deleteCar(carid, deleteCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each callback is built once per fragment instance and keeps this fragment to report results
     * back to.
     */
    ResultCallback deleteCallback = new CarDeleteCallback(this);

    ResultCallback setDefaultCallback = new DefaultCarSetCallback(this);

    /**
     * The reply reaches CarListCallback, which replaces both cars and reruns loadData only when
     * exactly two come back.
     */
    final void loadCars() {
        try {
            ApiClient.getCarList(loadCarsCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ResultCallback loadCarsCallback = new CarListCallback(this);

    /**
     * Finds the views and sends every clickable row and button to onClick. The default switch
     * reports to DefaultCarCheckedListener instead.
     */
    public void initViews() {
        firstCarTab = (TextView) rootView.findViewById(R.id.first_car);
        secondCarTab = (TextView) rootView.findViewById(R.id.second_car);
        firstCarTab.setOnClickListener(this);
        secondCarTab.setOnClickListener(this);

        provinceText = (TextView) rootView.findViewById(R.id.car_attribution);
        carPicView = (ImageView) rootView.findViewById(R.id.car_pic_view);
        carPicView.setImageResource(R.drawable.uploading);
        plateNumberText = (TextView) rootView.findViewById(R.id.car_num_edit);
        // Read-only: the bind methods fill it from the stored plate.
        plateNumberText.setEnabled(false);
        rootView.findViewById(R.id.travelcard_pic_layout).setOnClickListener(this);
        travelCardText = (TextView) rootView.findViewById(R.id.travelcard_pic_text);
        rootView.findViewById(R.id.car_pic_layout).setOnClickListener(this);
        carPicText = (TextView) rootView.findViewById(R.id.car_pic_text);
        rootView.findViewById(R.id.driver_pic_layout).setOnClickListener(this);
        driverCardText = (TextView) rootView.findViewById(R.id.driver_card_text);

        defaultSwitch = (UISwitchButton) rootView.findViewById(R.id.default_switch);
        defaultSwitch.setOnCheckedChangeListener(new DefaultCarCheckedListener(this));

        processLayout = (LinearLayout) rootView.findViewById(R.id.car_process_layout);
        modifyCarButton = (Button) rootView.findViewById(R.id.modify_car);
        modifyCarButton.setOnClickListener(this);
        statusLayout = (LinearLayout) rootView.findViewById(R.id.car_status_layout);

        modifyButton = (Button) rootView.findViewById(R.id.button_modify);
        modifyButton.setText("修改信息");
        deleteButton = (Button) rootView.findViewById(R.id.button_delete);
        deleteButton.setText("删除车辆");

        modifyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        rootView.findViewById(R.id.set_info_layout).setOnClickListener(this);
    }

    public void setRefreshListener(SimpleCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Needs both cars to be non-null. Caches each car's pictures and plate, resets the car image
     * to the uploading placeholder and labels the tabs with the car models. It then marks the
     * driver-card row and binds the current tab through refreshCarState.
     */
    @Override
    public void loadData() {
        firstCarPic = firstCar.getCar_pic();
        firstTravelCardPic = firstCar.getTravelcard_pic();
        firstCarNum = firstCar.getCar_num();

        secondCarPic = secondCar.getCar_pic();
        secondTravelCardPic = secondCar.getTravelcard_pic();
        secondCarNum = secondCar.getCar_num();

        carPicView.setImageResource(R.drawable.uploading);

        firstCarTab.setText(firstCar.getCar_model());
        secondCarTab.setText(secondCar.getCar_model());

        // The driver card belongs to the user rather than a car, so it comes from the stored user
        // and both tabs share it.
        driverCardPic = SelviFenApplication.getInstance().loadUser().getU_drivercard_pic();

        if (TextUtils.isEmpty(driverCardPic)) {
            AppUtils2.setNotUploadedText(driverCardText);
        } else {
            AppUtils2.setUploadedTextStyle(MineTwoCarFragment.this, driverCardText);
        }

        refreshCarState();

        dataLoaded = true;
    }

    /**
     * Shows firstCar. It hides the process row first so that only status "9" can reveal it, then
     * fills the plate and picture rows. After that it applies the status row, default switch and
     * delete-button state, and drives the hosting activity's review panel.
     */
    public void bindFirstCar() {
        processLayout.setVisibility(View.GONE);
        AppUtils2.setDefaultTextColor(this, firstCarTab);
        // The plate is split only when it is longer than two characters. The first two characters
        // become the province text and the rest the upper-cased number, so "XY12ab3" shows "XY"
        // and "12AB3". Shorter or empty plates leave both views as they were.
        if (!TextUtils.isEmpty(firstCarNum) && firstCarNum.length() > 2) {
            try {
                plateProvince = firstCarNum.substring(0, 2);
                firstPlateNumber = firstCarNum.substring(2, firstCarNum.length());
            } catch (Exception e) {
                plateProvince = "京";
                firstPlateNumber = "";
                e.printStackTrace();
            }
            provinceText.setText(plateProvince);
            plateNumberText.setText(firstPlateNumber.toUpperCase());
        }

        if (TextUtils.isEmpty(firstTravelCardPic)) {
            AppUtils2.setNotUploadedText(travelCardText);
        } else {
            AppUtils2.setUploadedTextStyle(MineTwoCarFragment.this, travelCardText);
        }

        if (TextUtils.isEmpty(firstCarPic)) {
            AppUtils2.setNotUploadedText(carPicText);
        } else {
            AppUtils2.setUploadedTextStyle(MineTwoCarFragment.this, carPicText);
        }

        try {
            // A status that does not parse counts as 0. Only 1 hides and 2 shows the status row;
            // other values keep the visibility left by the previous binding.
            carStatus = Integer.parseInt(firstCar.getStatus());
        } catch (Exception e) {
            carStatus = 0;
            e.printStackTrace();
        }
        if (carStatus == 1) {
            statusLayout.setVisibility(View.GONE);
        } else if (carStatus == 2) {
            statusLayout.setVisibility(View.VISIBLE);
        }

        String is_default = firstCar.getIs_default();

        // Only "0" and "1" move the switch. Any other value leaves the state set for the previous
        // tab.
        if (is_default.equals("0")) {
            defaultSwitch.setChecked(false);
        } else if (is_default.equals("1")) {
            defaultSwitch.setChecked(true);
        }

        dataLoaded = true;

        // Deleting is enabled only when both cars have status "2", whichever tab is shown.
        if ("2".equals(firstCar.getStatus()) && "2".equals(secondCar.getStatus())) {
            deleteButton.setBackgroundResource(R.drawable.button_bg_shape);
            deleteButton.setClickable(true);
        } else {
            deleteButton.setBackgroundResource(R.drawable.button_un_clicked);
            deleteButton.setClickable(false);
        }
        // Maps the status onto the activity's review panel. "0" shows incomplete, "1" or "3"
        // reviewing, and "2" hides the panel. "9" shows rejected with the process message, reveals
        // the process row and hides the status row. Any other value dismisses the panel.
        String status = firstCar.getStatus();
        if ("0".equals(status)) {
            personActivity.showCarInfoIncomplete();
        } else if ("1".equals(status) || "3".equals(status)) {
            personActivity.showReviewing();
        } else if ("2".equals(status)) {
            personActivity.hideReviewPanel();
        } else if ("9".equals(status)) {
            personActivity.showReviewRejected(firstCar.getProcess_msg());
            processLayout.setVisibility(View.VISIBLE);
            modifyCarButton.setText("修改车辆信息");
            statusLayout.setVisibility(View.GONE);
        } else {
            personActivity.dismissReviewPanel();
        }
    }

    /**
     * Same steps as bindFirstCar, applied to secondCar and its cached picture and plate fields.
     * The delete-button rule still checks both cars.
     */
    public void bindSecondCar() {
        processLayout.setVisibility(View.GONE);
        AppUtils2.setDefaultTextColor(this, secondCarTab);
        if (!TextUtils.isEmpty(secondCarNum) && secondCarNum.length() > 2) {
            try {
                plateProvince = secondCarNum.substring(0, 2);
                secondPlateNumber = secondCarNum.substring(2, secondCarNum.length());
            } catch (Exception e) {
                plateProvince = "京";
                secondPlateNumber = "";
                e.printStackTrace();
            }
            provinceText.setText(plateProvince);
            plateNumberText.setText(secondPlateNumber.toUpperCase());
        }

        if (TextUtils.isEmpty(secondTravelCardPic)) {
            AppUtils2.setNotUploadedText(travelCardText);
        } else {
            AppUtils2.setUploadedTextStyle(MineTwoCarFragment.this, travelCardText);
        }

        if (TextUtils.isEmpty(secondCarPic)) {
            AppUtils2.setNotUploadedText(carPicText);
        } else {
            AppUtils2.setUploadedTextStyle(MineTwoCarFragment.this, carPicText);
        }

        try {
            carStatus = Integer.parseInt(secondCar.getStatus());
        } catch (Exception e) {
            carStatus = 0;
            e.printStackTrace();
        }
        if (carStatus == 1) {
            statusLayout.setVisibility(View.GONE);
        } else if (carStatus == 2) {
            statusLayout.setVisibility(View.VISIBLE);
        }

        String is_default = secondCar.getIs_default();

        if (is_default.equals("0")) {
            defaultSwitch.setChecked(false);
        } else if (is_default.equals("1")) {
            defaultSwitch.setChecked(true);
        }

        dataLoaded = true;

        if ("2".equals(firstCar.getStatus()) && "2".equals(secondCar.getStatus())) {
            deleteButton.setBackgroundResource(R.drawable.button_bg_shape);
            deleteButton.setClickable(true);
        } else {
            deleteButton.setBackgroundResource(R.drawable.button_un_clicked);
            deleteButton.setClickable(false);
        }

        String status = secondCar.getStatus();
        if ("0".equals(status)) {
            personActivity.showCarInfoIncomplete();
        } else if ("1".equals(status) || "3".equals(status)) {
            personActivity.showReviewing();
        } else if ("2".equals(status)) {
            personActivity.hideReviewPanel();
        } else if ("9".equals(status)) {
            personActivity.showReviewRejected(secondCar.getProcess_msg());
            processLayout.setVisibility(View.VISIBLE);
            modifyCarButton.setText("修改车辆信息");
            statusLayout.setVisibility(View.GONE);
        } else {
            personActivity.dismissReviewPanel();
        }
    }

    /**
     * Sends the shown car's id to ApiClient.setDefaultCar. selectedCarId keeps its previous value
     * if selectedTab is neither 0 nor 1, and errors while sending are only logged.
     */
    public void setDefaultCar() {
        if (selectedTab == 0) {
            selectedCarId = firstCar.getId();
        } else if (selectedTab == 1) {
            selectedCarId = secondCar.getId();
        }
        try {
            ApiClient.setDefaultCar(selectedCarId, setDefaultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views from initViews and the cars from onCreate are both
        // in place.
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // modify_car and button_modify do the same thing: they open ModifyCarInfoActivity with
            // the shown car, marked with setIsFrom(1).
            case R.id.modify_car:
                Intent intent = new Intent(getActivity(), ModifyCarInfoActivity.class);
                if (selectedTab == 0) {
                    firstCar.setIsFrom(1);
                    intent.putExtra("carInfo", firstCar);
                } else if (selectedTab == 1) {
                    secondCar.setIsFrom(1);
                    intent.putExtra("carInfo", secondCar);
                }
                startActivity(intent);

                break;

            case R.id.button_modify:
                Intent intent1 = new Intent(getActivity(), ModifyCarInfoActivity.class);
                if (selectedTab == 0) {
                    firstCar.setIsFrom(1);
                    intent1.putExtra("carInfo", firstCar);
                } else if (selectedTab == 1) {
                    secondCar.setIsFrom(1);
                    intent1.putExtra("carInfo", secondCar);
                }

                startActivity(intent1);
                break;

            // The tapped tab gets the default text colour and the other the highlight colour.
            // dataLoaded stays false until bindFirstCar sets it.
            case R.id.first_car:
                selectedTab = 0;
                dataLoaded = false;
                AppUtils2.setDefaultTextColor(MineTwoCarFragment.this, firstCarTab);
                AppUtils2.setHighlightTextColor(MineTwoCarFragment.this, secondCarTab);
                bindFirstCar();
                break;

            case R.id.second_car:
                selectedTab = 1;
                dataLoaded = false;
                AppUtils2.setDefaultTextColor(MineTwoCarFragment.this, secondCarTab);
                AppUtils2.setHighlightTextColor(MineTwoCarFragment.this, firstCarTab);
                bindSecondCar();
                break;

            case R.id.button_delete:
                deleteCar();
                break;

            // The driver card does not depend on the tab. With no picture the upload dialog opens;
            // otherwise the picture opens with false as the last argument.
            case R.id.driver_pic_layout:

                if (TextUtils.isEmpty(driverCardPic)) {
                    AppUtils2.showUploadImageDialog(getFragmentManager(), "driverCard",
                            "driverCardFragmentDialog");
                } else {
                    AppUtils2.openIdPhotoActivity(null, MineTwoCarFragment.this,
                            "driverCardFragmentDialog", driverCardPic, false);
                }
                break;

            // Re-reads the path from the car itself before deciding. An empty path opens the
            // upload dialog; otherwise the photo view opens, with its last argument taken from
            // isPendingStatus of that car's status.
            case R.id.car_pic_layout:
                if (selectedTab == 0) {
                    firstCarPic = firstCar.getCar_pic();
                    selectedCar = firstCar;
                } else if (selectedTab == 1) {
                    secondCarPic = secondCar.getCar_pic();
                    selectedCar = secondCar;
                }
                String carPic = selectedTab == 1 ? secondCarPic : firstCarPic;

                if (TextUtils.isEmpty(carPic)) {
                    AppUtils2.showUploadImageDialog(getFragmentManager(), "loveCar",
                            "loveCarFragmentDialog");
                } else {
                    if (selectedCar != null) {
                        AppUtils2.openIdPhotoActivity(null, MineTwoCarFragment.this,
                                "loveCarFragmentDialog", carPic,
                                AppUtils2.isPendingStatus(selectedCar.getStatus()));
                    } else {
                        AppUtils2.openIdPhotoActivity(null, MineTwoCarFragment.this,
                                "loveCarFragmentDialog", carPic, true);
                    }
                }
                break;

            // Same flow as the car picture, using the travel-card path and dialog tag.
            case R.id.travelcard_pic_layout:
                if (selectedTab == 0) {
                    firstTravelCardPic = firstCar.getTravelcard_pic();
                    selectedCar = firstCar;
                } else if (selectedTab == 1) {
                    secondTravelCardPic = secondCar.getTravelcard_pic();
                    selectedCar = secondCar;
                }
                String travelCardPic = selectedTab == 1 ? secondTravelCardPic : firstTravelCardPic;

                if (TextUtils.isEmpty(travelCardPic)) {
                    AppUtils2.showUploadImageDialog(getFragmentManager(), "travelCard",
                            "travelCardFragmentDialog");
                } else {
                    if (selectedCar != null) {
                        AppUtils2.openIdPhotoActivity(null, MineTwoCarFragment.this,
                                "travelCardFragmentDialog", travelCardPic,
                                AppUtils2.isPendingStatus(selectedCar.getStatus()));
                    } else {
                        AppUtils2.openIdPhotoActivity(null, MineTwoCarFragment.this,
                                "travelCardFragmentDialog", travelCardPic, true);
                    }
                }
                break;

            case R.id.set_info_layout:

                // The list holds a single tip message, shown with one confirm button and no
                // listener.
                final ArrayList<String> infoList = new ArrayList<String>();
                infoList.add("  土豪亲，知道您车多啦，但是当您想换车搭人时，记得到这里来设置一下哦。做一个乘客信赖的好车主！ ^_^  ");
                DialogUtil.showListDialog(getActivity(), "温馨提示", "好哒", infoList, null);
                break;
            default:
                break;
        }
    }
}
