/*
 * Edits an existing car's details or applies for a second regular car, depending on the isFrom
 * value of the CarInfo passed in the Intent. The incoming record is kept as sourceCarInfo, while a
 * fresh CarInfo seeded with its id collects the edited values; fillCarInfo copies the source's
 * fields into the views and its picture URLs into the new record. Later picture URLs arrive
 * through ImageUploader listeners and EventBus events, which write into carInfo. The save button
 * copies the text fields in, validates them, and asks for confirmation in a dialog before anything
 * is sent.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.banner.UiUtils;
import com.selvifen.car.CarBrandSelectActivity;
import com.selvifen.model.CarInfo;
import com.selvifen.user.model.CarPicEvent;
import com.selvifen.user.model.VerifyOwner;
import com.selvifen.user.fragment.PlateTextWatcher;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.ApplyVerifyFragmentDialog;
import com.selvifen.view.AttributionFragmentDialog;

import de.greenrobot.event.EventBus;

public class ModifyCarInfoActivity extends BaseActivity  implements View.OnClickListener {
	
	CarInfo sourceCarInfo;
	/**
	 * Record that is validated and sent; only the id is copied from sourceCarInfo up front, and
	 * the rest comes from fillCarInfo, events and the save button.
	 */
	CarInfo carInfo;
	
	TextView colorText;
	TextView modelText;
	
	TextView numberText;
	TextView cityText;
	String[] plateParts;
	private String plateCity;
	private String plateLetter;
	
	private RelativeLayout travelCardLayout;
	private RelativeLayout loveCarLayout;
	private RelativeLayout statusLayout;
	
	private TextView travelCardText;
	private TextView loveCarText;
	private TextView driverCardText;
	
	private String travelCardPic;
	private String carPic;
	
	private String plateCityText;
	private String plateNumberText;
	
	/**
	 * saveCarInfo sends through ApiClient.submitCarInfo with saveCallback, while submitCarInfo
	 * sends through ApiClient.addCar with submitCallback.
	 */
	ResultCallback saveCallback = new ModifyCarInfoSubmitCallback(this);
	ResultCallback submitCallback = new ModifyCarInfoSecondCarCallback(this);
	
	SharedPrefs prefs;
	
	private void initData() {
		carInfo = new CarInfo();
		prefs = SharedPrefs.getInstance(UiUtils.getAppContext());
		
		sourceCarInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
		if(sourceCarInfo!=null){
			carInfo.setId(sourceCarInfo.getId());
		}
	}
	
	final void submitCarInfo(){
		ApiClient.addCar(carInfo, submitCallback);
	}

	/**
	 * Expects brand and series in strs[0] and strs[1] and the colour in strs[2]. A shorter or null
	 * array blanks the affected view instead of throwing; for example, {"brand","series"} gives
	 * the model "brandseries" and an empty colour. The views are looked up on demand, so this
	 * works even when initViews has not stored them.
	 */
	public void setPlateText(String[] strs) {
		if (colorText == null) {
			colorText = (TextView) findViewById(R.id.car_plate_color);
		}
		try {
			colorText.setText(strs[2]);
		} catch (Exception e) {
			colorText.setText("");
			e.printStackTrace();
		}
		if (modelText == null) {
			modelText = (TextView) findViewById(R.id.car_plate_model);
		}
		try {
			modelText.setText(strs[0] + strs[1]);
		} catch (Exception e) {
			modelText.setText("");
			e.printStackTrace();
		}
	}
	
	public void initViews(){
		statusLayout = (RelativeLayout) findViewById(R.id.status_layout);
		// isFrom 1 edits an existing car, and the status row is hidden only for status "9". isFrom
		// 0 applies for a second car and never shows it. Any other value sets no title and leaves
		// the row as laid out.
		if(sourceCarInfo.getIsFrom() == 1){
			setTitleText("修改车辆信息");	 
        	if("9".equals(sourceCarInfo.getStatus())){
        		statusLayout.setVisibility(View.GONE);
        	}else{
        		statusLayout.setVisibility(View.VISIBLE);
        	}
        }else if(sourceCarInfo.getIsFrom() == 0){
            setTitleText("申请第二辆常用车");
            statusLayout.setVisibility(View.GONE);
        }
		
		findViewById(R.id.car_plate_model_layout).setOnClickListener(this);
		
		colorText = (TextView) findViewById(R.id.car_plate_color);		
		modelText = (TextView) findViewById(R.id.car_plate_model);
		
		findViewById(R.id.car_plate_editor_layout).setOnClickListener(this);
		cityText = (TextView) findViewById(R.id.car_plate_prefix);
		cityText.setOnClickListener(this);
		
		numberText = (TextView) findViewById(R.id.car_plate_number);
		numberText.addTextChangedListener(new PlateTextWatcher());
		
		travelCardLayout = (RelativeLayout) findViewById(R.id.travel_card_edit_layout);
		travelCardLayout.setOnClickListener(this);
		travelCardText = (TextView) findViewById(R.id.travel_card_text);
		
		loveCarLayout = (RelativeLayout) findViewById(R.id.love_car_edit_layout);
		loveCarLayout.setOnClickListener(this);
		loveCarText = (TextView) findViewById(R.id.love_car_text);
		
		// The button text is replaced at runtime; its clicks go through onClick to validation.
		Button saveButton = (Button) findViewById(R.id.btnSave);
		saveButton.setText("提交审核");
		saveButton.setOnClickListener(this);
	}
	
	/**
	 * Needs initViews to have run, since it writes into the looked-up views. Copying the picture
	 * URLs into carInfo lets validateInput pass without a new upload.
	 */
	public void fillCarInfo(){
		carInfo.setTravelcard_pic(sourceCarInfo.getTravelcard_pic());
		carInfo.setCar_pic(sourceCarInfo.getCar_pic());
		
		// An empty colour also clears the hint, so the field shows nothing at all.
		if(TextUtils.isEmpty(sourceCarInfo.getCar_color())){
			colorText.setText("");
			colorText.setHint("");
		}else{
			colorText.setText(sourceCarInfo.getCar_color());
		}
		modelText.setText(sourceCarInfo.getCar_model());
		
		String cardNum = sourceCarInfo.getCar_num();
		// The stored number is split after two characters into prefix and number; for example,
		// "京A12345" becomes "京A" and "12345". An empty value, or one of two characters or fewer,
		// only sets the default prefix and leaves the number field as it is.
		if(!TextUtils.isEmpty(cardNum) && cardNum.length()>2){
			try {
				plateCityText =cardNum.substring(0, 2);
				plateNumberText = cardNum.substring(2, cardNum.length());
			} catch (Exception e) {
				plateCityText = "京A";
				plateNumberText = "";
				e.printStackTrace();
			}
			cityText.setText(plateCityText);
			numberText.setText(plateNumberText.toUpperCase());
		}else{
			cityText.setText("京A");
		}
		 // The uploaded and not-uploaded label styles depend only on whether each picture URL is
		 // empty.
		 travelCardPic= sourceCarInfo.getTravelcard_pic();
		if (!TextUtils.isEmpty(travelCardPic)) {
			LogUtil2.debug("isTravel========", travelCardPic);
			AppUtils2.setUploadedTextStyle(null, travelCardText);
		} else {
			AppUtils2.setNotUploadedText(travelCardText);
		}
		
		LogUtil2.debug("loveCar========", sourceCarInfo.getCar_pic());
		carPic = sourceCarInfo.getCar_pic();
		if (TextUtils.isEmpty(carPic)) {
			AppUtils2.setNotUploadedText(loveCarText);	
		} else {
			AppUtils2.setUploadedTextStyle(null, loveCarText);
		}
	
		
	}
	
	/**
	 * Checks run in a fixed order, and only the first failure shows a toast: model, then the plate
	 * (prefix and number joined, as they are saved), then the travel-card picture, then the car
	 * picture. The pictures are read from carInfo, not from the views.
	 */
	public boolean validateInput(){
		boolean isValid = false;
		if (TextUtils.isEmpty(modelText.getText().toString().trim())) {
			AppUtils2.showShortToast("大侠，小V请您上次您爱车的品牌型号");
		}else if(!AppUtils2.isValidPlateNumber(cityText.getText().toString().trim()+numberText.getText().toString().trim())){
			AppUtils2.showShortToast("大侠，小V请您赏赐您的车牌号");
		}else if(TextUtils.isEmpty(carInfo.getTravelcard_pic())){
			AppUtils2.showShortToast("大侠，小V请您上传您的行驶证");
		}else if(TextUtils.isEmpty(carInfo.getCar_pic())){
			AppUtils2.showShortToast("大侠，小V请您上传您的爱车靓照");
		}
		else{
			isValid = true;
		}
		return isValid;
	}
	
	/**
	 * An exception thrown while starting the request is printed and swallowed, so the screen stays
	 * as it is.
	 */
	public void saveCarInfo(){
		try {
			ApiClient.submitCarInfo(carInfo, this.saveCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_car_info);
		// Pairs with the unregister call in onDestroy, so each instance receives the picture
		// events only while it exists.
		EventBus.getDefault().register(this);
		
		 initData();
		 initViews();
	
		 // initViews has already set the title for isFrom 0. Only isFrom 1 pre-fills the fields,
		 // so a second-car application starts blank.
		 if(sourceCarInfo.getIsFrom() == 0){
	        	setTitleText("申请第二辆常用车"); 
	        }
	        else if(sourceCarInfo.getIsFrom() == 1){
		        if(sourceCarInfo!=null){
					fillCarInfo();
		        }
	        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil2.debug("==","====Activity");
		String imToken = prefs.getString("token");
		// The result listener is set before the result is handed over and the upload listener
		// after it. Both are set anew on every result, which binds the shared ImageUploader to
		// this screen each time.
		ImageUploader.getInstance().setActivityResultListener(new ModifyCarInfoActivityResultListener(this));
		ImageUploader.getInstance().onActivityResult(requestCode, resultCode, data, ModifyCarInfoActivity.this, true, null, imToken);
		ImageUploader.getInstance().setUploadResultListener(new ModifyCarInfoUploadListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.car_plate_model_layout:
			// Started for a result with request code 2001.
			Intent intent = new Intent(getActivity(),
					CarBrandSelectActivity.class);
			startActivityForResult(intent, 2001);
			break;
			
		case R.id.car_plate_editor_layout:
		case R.id.car_plate_prefix:
			AttributionFragmentDialog sd = new AttributionFragmentDialog();

			Bundle bundle = new Bundle();
			// The first and second characters of the prefix are sent as "city" and "zimu"; for
			// example, "京A" gives "京" and "A". A non-empty prefix must hold at least two
			// characters or substring throws. Empty text falls back to the same default pair.
			if (!TextUtils.isEmpty(cityText.getText())) {
				String plateText = cityText.getText().toString().trim();
				plateCity = plateText.substring(0, 1);
				plateLetter = plateText.substring(1, 2);
				bundle.putString("city", plateCity);
				bundle.putString("zimu", plateLetter);
			} else {
				bundle.putString("city", "京");
				bundle.putString("zimu", "A");
			}

			sd.setArguments(bundle);
			sd.setListener(new ModifyCarInfoPlateTextListener(this));
			sd.show(getSupportFragmentManager(), "attributionFragmentDialog");
			break;

		case R.id.travel_card_edit_layout:
			// An existing picture opens the viewer with re-upload enabled, and no picture opens
			// the upload dialog. The page key passed here selects the viewer's title and actions;
			// the car picture case below works the same way.
			travelCardPic= carInfo.getTravelcard_pic();
			if(TextUtils.isEmpty(travelCardPic)){
				AppUtils2.showUploadImageDialog(getSupportFragmentManager(), "travelCard",
						"travelCardFragmentDialog");
			}else{
				AppUtils2.openIdPhotoActivity(ModifyCarInfoActivity.this, null, "travelCardFragmentDialog", travelCardPic,true);
			}
			break;

		case R.id.love_car_edit_layout:
			carPic = carInfo.getCar_pic();
			if(TextUtils.isEmpty(carPic)){
				AppUtils2.showUploadImageDialog(getSupportFragmentManager(), "loveCar", "loveCarFragmentDialog");
			}else{
				AppUtils2.openIdPhotoActivity(ModifyCarInfoActivity.this, null, "loveCarFragmentDialog", carPic,true);
			}
			break;
		case R.id.btnSave:
				// The view texts are copied into carInfo before validating, so the saved plate is
				// exactly the prefix plus the number as shown. Only a valid form opens the
				// confirmation dialog, and the dialog's listener does the actual send.
				carInfo.setCar_model(modelText.getText().toString());
				carInfo.setCar_color(colorText.getText().toString());
				carInfo.setCar_num(cityText.getText().toString() + numberText.getText().toString());
				carInfo.setCar_pic(carInfo.getCar_pic());
				carInfo.setTravelcard_pic(carInfo.getTravelcard_pic());
				if (validateInput()) {
					 ApplyVerifyFragmentDialog dialog = ApplyVerifyFragmentDialog.newInstance(carInfo);
					 dialog.setListener(new ModifyCarInfoSaveAction(this));
					 dialog.show(getSupportFragmentManager(), "driverVerifyAgain");
				}

			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * EventBus delivers onEvent on the posting thread. An empty path only marks the car picture as
	 * not uploaded and keeps any earlier URL in carInfo.
	 */
	public void onEvent(CarPicEvent carPicUrl) {
		LogUtil2.debug("loveCar========", carPicUrl.toString());
		String loveCarUrl = carPicUrl.getImagePath();
		if (TextUtils.isEmpty(loveCarUrl)) {
			AppUtils2.setNotUploadedText(loveCarText);
		} else {
			carInfo.setCar_pic(loveCarUrl);
			AppUtils2.setUploadedTextStyle(null, loveCarText);
		}
	}
	/**
	 * Delivered on the main thread. isDrive wins when both flags are set, and an empty path only
	 * changes the label, as with the car picture.
	 */
	public void onEventMainThread(VerifyOwner verifyOwner) {
		if (verifyOwner.isDrive) {
			LogUtil2.debug("isDrive========", verifyOwner.toString());
			String url = verifyOwner.getImageUploadPath();
			if (TextUtils.isEmpty(url)) {
				AppUtils2.setNotUploadedText(driverCardText);
			} else {
				carInfo.setDrivercard_pic(url);
				AppUtils2.setUploadedTextStyle(null, driverCardText);
			}
		} else if (verifyOwner.isTravel) {
			LogUtil2.debug("isTravel========", verifyOwner.toString());
			String url = verifyOwner.getImageUploadPath();
			if (TextUtils.isEmpty(url)) {
				AppUtils2.setNotUploadedText(travelCardText);
			} else {
				carInfo.setTravelcard_pic(url);
				AppUtils2.setUploadedTextStyle(null, travelCardText);
			}
		}
	}
	
    /**
     * Overwrites both picture URLs in carInfo with the values stored under "car_pic" and
     * "travelcard_pic", even when those values are empty.
     */
    public void restoreFromPrefs() {
		carPic = prefs.getString("car_pic");
		carInfo.setCar_pic(carPic);
		travelCardPic= prefs.getString("travelcard_pic");
		carInfo.setTravelcard_pic(travelCardPic);
	}

}
