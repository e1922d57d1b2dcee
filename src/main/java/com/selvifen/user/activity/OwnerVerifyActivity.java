/*
 * Runs car owner verification: the user picks a driver card photo and a travel card photo from the
 * gallery or camera, then submits both for review. onCreate builds the views and then loads the
 * stored user, whose card URLs decide which images show. onResume then reads the user's check
 * status to set the status text and lock or unlock the controls. A picked photo comes back through
 * onActivityResult to the shared ImageUploader, and the card it belongs to is saved in prefs
 * before the picker opens.
 */
package com.selvifen.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.User;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.CropImageUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.SharedPrefs;

public class OwnerVerifyActivity extends BaseActivity implements View.OnClickListener {
	private SharedPrefs prefs;

	private User user;
	Button verifyButton;
	private RelativeLayout pickerAnchor;
	private RelativeLayout travelCardArea;

	private ImageView driverPlaceholder;
	private ImageView travelPlaceholder;

	private ImageView driverCardImage;
	private ImageView travelCardImage;
	private LinearLayout driverCardEmpty;
	private LinearLayout travelCardEmpty;
	RelativeLayout driverCardHint;
	RelativeLayout travelCardHint;
	ProgressBar driverCardLoading;
	ProgressBar travelCardLoading;

	/**
	 * submitVerify needs both photo paths to be non-null before anything is sent.
	 */
	String driverPhotoPath;
	String savedDriverPath;
	String travelPhotoPath;
	String savedTravelPath;

	private Bitmap driverCardBitmap;
	private Bitmap travelCardBitmap;
	/**
	 * Set when a submission starts, so repeated taps do not send the pictures twice.
	 */
	boolean isSubmitting;

	TextView statusText;
	PopupWindow popupWindow;

	Context context;

	private ResultCallback verifyCallback = new OwnerVerifySubmitCallback(this);

	/**
	 * When the file carries a rotation, the decoded bitmap is rotated and the unrotated decode is
	 * recycled. With rotation 0, the decoded bitmap is used as it is.
	 */
	private void decodeTravelBitmap(String path) {
		int degree = ImageUploader.readImageRotation(path);
		if (degree != 0) {
			Bitmap bitmap = BitmapUtil.decodeFile(path);
			travelCardBitmap = ImageUploader.rotateBitmap(bitmap, degree);
			bitmap.recycle();
		} else {
			travelCardBitmap = BitmapUtil.decodeFile(path);
		}
	}

	/**
	 * Same steps as decodeTravelBitmap, storing into the driver card field.
	 */
	private void decodeDriverBitmap(String path) {
		int degree = ImageUploader.readImageRotation(path);
		if (degree != 0) {
			Bitmap bitmap = BitmapUtil.decodeFile(path);
			driverCardBitmap = ImageUploader.rotateBitmap(bitmap, degree);
			bitmap.recycle();
		} else {
			driverCardBitmap = BitmapUtil.decodeFile(path);
		}
	}

	/**
	 * Assumes the check status is a number; an empty value leaves the screen as laid out. Unknown
	 * numbers behave like 0, except that the button text is not changed. This runs from onResume,
	 * so it uses the user loaded in onCreate and is reapplied each time the screen comes back.
	 */
	private void updateStatus() {
		String isDriverCheck = user.getU_is_driver_check();
		if (!TextUtils.isEmpty(isDriverCheck)) {
			switch (Integer.parseInt(isDriverCheck)) {
			case 0: // no card pics uploaded yet
				statusText.setText("上传证件才可提现");
				verifyButton.setText("申请认证");

				enableControls();
				break;
			case 1: // card pics uploaded, waiting to be verified

				statusText.setText("正在认证中...");
				disableControls();
				verifyButton.setBackgroundResource(R.drawable.btn_transparent_send);
				verifyButton.setText("正在认证中...");
				break;
			case 2: // verified
				statusText.setText("恭喜您，成为微微认证车主");

				// Both images are made visible even when a URL is empty; only non-empty URLs are
				// loaded into them.
				driverCardImage.setVisibility(View.VISIBLE);
				travelCardImage.setVisibility(View.VISIBLE);

				disableControls();
				String driverCardUrl = user.getU_drivercard_pic();
				String travelCardUrl = user.getU_travelcard_pic();

				if (!TextUtils.isEmpty(driverCardUrl)) {
					ImageLoader.getInstance().displayImage(driverCardUrl, driverCardImage, ImageOptions.defaultOptions);
				}

				if (!TextUtils.isEmpty(travelCardUrl)) {
					ImageLoader.getInstance().displayImage(travelCardUrl, travelCardImage, ImageOptions.defaultOptions);
				}

				// Clickability is cleared again here, after disableControls, together with the
				// final text.
				verifyButton.setClickable(false);
				verifyButton.setBackgroundResource(R.drawable.btn_transparent_send);
				verifyButton.setText("恭喜您，成为微微认证车主");
				break;
			case 9: // failed verification
				statusText.setText("上传证件认证失败");
				verifyButton.setText("申请认证");
				enableControls();
				break;
			default:
				statusText.setText("上传证件才可提现");

				enableControls();
				break;

			}
		}
	}

	/**
	 * For each card, a non-empty URL hides the empty placeholder and loads the image, and an empty
	 * URL shows the placeholder instead. This needs both the views and the user, so it runs from
	 * loadUser.
	 */
	private void showCardImages() {
		String travelCardUrl = user.getU_travelcard_pic();
		String driverCardUrl = user.getU_drivercard_pic();
		if (!TextUtils.isEmpty(travelCardUrl)) {
			travelCardEmpty.setVisibility(View.GONE);
			travelCardImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(travelCardUrl, travelCardImage, ImageOptions.defaultOptions);
		} else {
			travelCardImage.setVisibility(View.GONE);
			travelCardEmpty.setVisibility(View.VISIBLE);
		}

		if (!TextUtils.isEmpty(driverCardUrl)) {
			driverCardEmpty.setVisibility(View.GONE);
			driverCardImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(driverCardUrl, driverCardImage, ImageOptions.defaultOptions);
		} else {
			driverCardImage.setVisibility(View.GONE);
			driverCardEmpty.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Acts only when a local saved path exists. The decoded bitmap replaces the placeholder and
	 * the upload hint is hidden.
	 */
	protected void showSavedTravelImage() {
		if (!TextUtils.isEmpty(savedTravelPath)) {
			decodeTravelBitmap(savedTravelPath);
			travelCardEmpty.setVisibility(View.GONE);
			travelCardImage.setVisibility(View.VISIBLE);
			travelCardImage.setImageBitmap(travelCardBitmap);
			travelCardHint.setVisibility(View.GONE);
		}
	}

	protected void showSavedDriverImage() {
		if (!TextUtils.isEmpty(savedDriverPath)) {
			decodeDriverBitmap(savedDriverPath);
			driverCardEmpty.setVisibility(View.GONE);
			driverCardImage.setVisibility(View.VISIBLE);
			driverCardImage.setImageBitmap(driverCardBitmap);
			driverCardHint.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String imToken = SharedPrefs.getInstance(this).getString("token");
		ImageUploader.getInstance().onActivityResult(requestCode, resultCode, data, OwnerVerifyActivity.this, true, null, imToken);
		ImageUploader.getInstance().setUploadResultListener(new OwnerVerifyUploadListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.driver_upload_area:
			// remember which card the picked photo belongs to
			prefs.putInt("currentWhosUpload", 2);
			showPhotoPicker();
			break;

		case R.id.travel_card_upload_area:
			// 3 marks the travel card, as 2 marks the driver card above.
			prefs.putInt("currentWhosUpload", 3);
			showPhotoPicker();
			break;

		case R.id.verify_submit_button:
			submitVerify();
			break;

		// Both picker buttons close the popup right after starting the gallery or camera; the
		// chosen image comes back through onActivityResult.
		case R.id.btnUploadPhoto:
			ImageUploader.getInstance().openGallery(OwnerVerifyActivity.this);
			dismissPicker();
			break;

		case R.id.btnTakePhoto:
			ImageUploader.getInstance().openCamera(OwnerVerifyActivity.this);
			dismissPicker();
			break;
		}
	}

	private void submitVerify() {

		// The driver photo is checked first, so when both are missing only its toast shows.
		if (driverPhotoPath == null) {
			AppUtils2.showShortToast("请上传驾驶证图片");
			return;
		}

		if (travelPhotoPath == null) {
			AppUtils2.showShortToast("请上传行驶证图片");
			return;
		}

		if (!isSubmitting) {
			isSubmitting = true;
			ApiClient.uploadCardPics(travelPhotoPath, driverPhotoPath, verifyCallback);
		}
	}

	/**
	 * A new content view is inflated on every call, while the popup itself is created once and
	 * reused. The empty BitmapDrawable background lets outside touches and the back key dismiss
	 * it. A click on the sheet itself goes to OwnerVerifyDismissListener.
	 */
	private void showPhotoPicker() {
		View v = View.inflate(getActivity(), R.layout.cardid_pic_upload_slide, null);
		v.findViewById(R.id.btnUploadPhoto).setOnClickListener(this);
		v.findViewById(R.id.btnTakePhoto).setOnClickListener(this);
		v.setOnClickListener(new OwnerVerifyDismissListener(this));

		if (popupWindow == null) {
			popupWindow = new PopupWindow(getActivity());
			popupWindow.setWidth(LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}

		popupWindow.setContentView(v);
		popupWindow.showAtLocation(pickerAnchor, Gravity.BOTTOM, 0, 0);
		popupWindow.update();
	}

	private void dismissPicker() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Attaches separate upload-start listeners for the driver card and the travel card to the
	 * shared ImageUploader.
	 */
	private void registerCallbacks() {
		ImageUploader.getInstance().setDriveUploadStartListener(new OwnerVerifyProgressListener(this));
		ImageUploader.getInstance().setTravelUploadStartListener(new OwnerVerifyUploadProgressListener(this));
	}

	/**
	 * This method and disableControls are mirror images: both upload areas and the button change
	 * clickability together, and the button background shows the state.
	 */
	private void enableControls() {
		pickerAnchor.setClickable(true);
		travelCardArea.setClickable(true);

		verifyButton.setBackgroundResource(R.drawable.btn_transparent);
		verifyButton.setClickable(true);
	}

	final void disableControls() {
		pickerAnchor.setClickable(false);
		travelCardArea.setClickable(false);
		verifyButton.setBackgroundResource(R.drawable.btn_transparent_send);
		verifyButton.setClickable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_owner_verify);

		// prefs must exist before any click, because onClick writes the chosen card into it.
		context = this;
		prefs = SharedPrefs.getInstance(context);

		initViews();
		loadUser();
	}

	public void initViews() {
		setTitleBar(new OwnerVerifyFinishAction(this), "认证车主", null, null);

		pickerAnchor = (RelativeLayout) findViewById(R.id.driver_upload_area);
		pickerAnchor.setOnClickListener(this);
		travelCardArea = (RelativeLayout) findViewById(R.id.travel_card_upload_area);
		travelCardArea.setOnClickListener(this);
		driverPlaceholder = (ImageView) findViewById(R.id.driver_image_placeholder);
		travelPlaceholder = (ImageView) findViewById(R.id.travel_card_placeholder);

		statusText = (TextView) findViewById(R.id.verify_status);
		verifyButton = (Button) findViewById(R.id.verify_submit_button);
		verifyButton.setOnClickListener(this);

		driverCardImage = (ImageView) findViewById(R.id.driver_card_pic);
		travelCardImage = (ImageView) findViewById(R.id.travel_card_pic);

		driverCardEmpty = (LinearLayout) findViewById(R.id.driver_card_empty);
		travelCardEmpty = (LinearLayout) findViewById(R.id.travel_card_empty);

		driverCardHint = (RelativeLayout) findViewById(R.id.driver_upload_hint);
		travelCardHint = (RelativeLayout) findViewById(R.id.travel_card_upload_hint);
		driverCardLoading = (ProgressBar) findViewById(R.id.driver_card_loading);
		travelCardLoading = (ProgressBar) findViewById(R.id.travel_card_loading);
	}

	public void loadUser() {
		// Requests a token through CropImageUtil before loading the user. showCardImages and
		// registerCallbacks then rely on the views set up in initViews.
		CropImageUtil.getInstance().getNetQiNiuToken();
		user = SelviFenApplication.getInstance().loadUser();

		showCardImages();
		registerCallbacks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateStatus();
	}
}
