/*
 * Lets the user attach photos of the two cards named in its prompts (驾驶证 and 行驶证), shows cards
 * already on the user record, and sends both upload paths for verification while the status text
 * and submit button follow the user's verification code. onCreate registers with EventBus and gets
 * the prefs, and onCreateView binds the views. onActivityCreated loads the user, draws the stored
 * card images and registers upload-start listeners, and onResume then refreshes the status.
 * Tapping a card stores which card the next image is for (2 or 3) and opens a gallery/camera
 * popup. The result comes back as a VerifyOwner event that records the upload path and shows the
 * local image. Submitting needs both paths.
 */
package com.selvifen.user.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.User;
import com.selvifen.user.model.VerifyOwner;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.SharedPrefs;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

/**
 * 证件信息
 * 
 */
public class MineOwnerFragment extends BaseFragment implements View.OnClickListener {
	private Context context;
	private User user;
	private RelativeLayout driverCardLayout;
	private RelativeLayout travelCardLayout;
	private ImageView driverCardIcon;
	private ImageView travelCardIcon;
	TextView statusText;
	Button submitButton;
	private ImageView driverCardView;
	private ImageView travelCardView;
	private LinearLayout driverPlaceholder;
	private LinearLayout travelPlaceholder;
	RelativeLayout driverUploadHint;
	RelativeLayout travelUploadHint;
	ProgressBar driverProgress;
	ProgressBar travelProgress;
	private Bitmap driverCardBitmap;
	private Bitmap travelCardBitmap;
	private SharedPrefs prefs;
	/**
	 * Set to true just before the upload request in submitVerify, so a second tap while it is true
	 * sends nothing; no method in this class sets it back to false.
	 */
	boolean submitting;
	private View rootView;
	PopupWindow popupWindow;
	private String driverImagePath;
	private String travelImagePath;
	/**
	 * Holds a reference to this fragment and is passed to ApiClient.uploadCardPics when both card
	 * paths are present.
	 */
	private ResultCallback uploadCallback = new DriverCertUploadCallback(this);

	/**
	 * Decodes the picked travel-card image and corrects its orientation. For example, a rotation
	 * of 90 decodes the file, keeps the rotated copy and releases the decoded source, while a
	 * rotation of 0 keeps the decoded bitmap as is. The result lives in travelCardBitmap until
	 * onDestroy recycles it.
	 */
	private void loadTravelBitmap(String path) {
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
	 * Does the same as loadTravelBitmap for the driver card. The rotated result goes into
	 * driverCardBitmap, and the unrotated source is recycled at once.
	 */
	private void loadDriverBitmap(String path) {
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
	 * Gives the shared ImageUploader one start listener per card type, each built on this
	 * fragment. It runs from onActivityCreated, after the views exist.
	 */
	private void registerCallbacks() {
		ImageUploader.getInstance().setDriveUploadStartListener(new OwnerUploadProgressListener(this));
		ImageUploader.getInstance().setTravelUploadStartListener(new OwnerUploadBarListener(this));
	}

	/**
	 * 显示已经上传的证件照
	 */
	private void showCardImages() {
		// Each card is handled on its own: a non-empty URL on the user hides the placeholder and
		// loads the remote image, and an empty one shows the placeholder instead. Only the travel
		// card passes ImageOptions.defaultOptions to the loader.
		String u_travelcard_pic = user.getU_travelcard_pic();
		String u_drivercard_pic = user.getU_drivercard_pic();
		if (!TextUtils.isEmpty(u_travelcard_pic)) {
			travelPlaceholder.setVisibility(View.GONE);
			travelCardView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(u_travelcard_pic, travelCardView, ImageOptions.defaultOptions);
		} else {
			travelCardView.setVisibility(View.GONE);
			travelPlaceholder.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(u_drivercard_pic)) {
			driverPlaceholder.setVisibility(View.GONE);
			driverCardView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(u_drivercard_pic, driverCardView);
		} else {
			driverCardView.setVisibility(View.GONE);
			driverPlaceholder.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 更新认证状态<br>
	 * 0表示未认证，1表示认证中，2表示已认证，9表示证件认证失败
	 */
	private void updateVerifyStatus() {
		// An empty code leaves every view as it is. A non-empty code goes through
		// Integer.parseInt, which this method does not guard.
		String status = user.getU_is_driver_check();
		if (!TextUtils.isEmpty(status)) {
			switch (Integer.parseInt(status)) {
			case 0:
				statusText.setText("上传证件才可提现");
				submitButton.setText("申请认证");
				enableClicks();
				break;
			case 1:
				statusText.setText("正在认证中...");
				disableClicks();
				// Code 1 (under review) locks both card areas and the button, and greys the button
				// out.
				submitButton.setBackgroundResource(R.drawable.short_btn_disable_bg);
				submitButton.setText("正在认证中...");
				break;
			case 2:
				statusText.setText("恭喜您，成为微微认证车主");
				// Code 2 (verified) makes both image views visible even when no URL is stored. It
				// then reloads whichever remote images exist.
				driverCardView.setVisibility(View.VISIBLE);
				travelCardView.setVisibility(View.VISIBLE);
				disableClicks();
				String driverPic = user.getU_drivercard_pic();
				String travelPic = user.getU_travelcard_pic();
				if (!TextUtils.isEmpty(driverPic)) {
					ImageLoader.getInstance().displayImage(driverPic, driverCardView);
				}
				if (!TextUtils.isEmpty(travelPic)) {
					ImageLoader.getInstance().displayImage(travelPic, travelCardView);
				}
				submitButton.setClickable(false);
				submitButton.setBackgroundResource(R.drawable.short_btn_disable_bg);
				submitButton.setText("恭喜您，成为微微认证车主");
				break;
			case 9:
				statusText.setText("上传证件认证失败");
				submitButton.setText("申请认证");
				enableClicks();
				break;
			// An unlisted code such as 5 shows the code-0 prompt and re-enables clicks, but it
			// leaves the button text unchanged.
			default:
				statusText.setText("上传证件才可提现");
				enableClicks();
				break;
			}
		}
	}

	/**
	 * 提交认证
	 */
	private void submitVerify() {
		// Both paths are set only by VerifyOwner events. The checks run driver first, then travel,
		// then the in-flight flag. For example, with only the driver card uploaded, the user gets
		// the travel-card toast and nothing is sent.
		if (driverImagePath == null) {
			AppUtils2.showShortToast("请上传驾驶证图片");
			return;
		}
		if (travelImagePath == null) {
			AppUtils2.showShortToast("请上传行驶证图片");
			return;
		}
		if (submitting) {
			return;
		}
		submitting = true;
		// The travel path is the first argument and the driver path the second.
		ApiClient.uploadCardPics(travelImagePath, driverImagePath, uploadCallback);
	}

	private void showPopup() {
		// The menu view is inflated fresh on every call and its items route back to onClick. The
		// PopupWindow itself is built once and reused.
		View view = View.inflate(getActivity(), R.layout.popup_upload_menu, null);
		view.findViewById(R.id.from_gallery).setOnClickListener(this);
		view.findViewById(R.id.take_photo).setOnClickListener(this);
		view.setOnClickListener(new MineOwnerPopupDismissListener(this));
		if (popupWindow == null) {
			popupWindow = new PopupWindow(getActivity());
			popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			BitmapDrawable bitmapDrawable = new BitmapDrawable();
			// Setting a background drawable together with outside-touchable lets a touch outside
			// the content close the full-screen popup.
			popupWindow.setBackgroundDrawable(bitmapDrawable);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}
		popupWindow.setContentView(view);
		// Both card taps anchor the popup to the driver card layout's window and place it at the
		// bottom.
		popupWindow.showAtLocation(driverCardLayout, Gravity.BOTTOM, 0, 0);
		popupWindow.update();
	}

	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 是否启用点击事件
	 */
	private void enableClicks() {
		driverCardLayout.setClickable(true);
		travelCardLayout.setClickable(true);
		submitButton.setClickable(true);
	}

	final void disableClicks() {
		driverCardLayout.setClickable(false);
		travelCardLayout.setClickable(false);
		submitButton.setClickable(false);
	}

	/**
	 * Requires rootView to be set, so it is called from onCreateView right after inflation.
	 */
	public void initViews() {
		driverCardLayout = (RelativeLayout) rootView.findViewById(R.id.mine_owner_driver_card_layout);
		driverCardLayout.setOnClickListener(this);
		travelCardLayout = (RelativeLayout) rootView.findViewById(R.id.mine_owner_travel_card_layout);
		travelCardLayout.setOnClickListener(this);
		driverCardIcon = (ImageView) rootView.findViewById(R.id.mine_owner_driver_card_icon);
		travelCardIcon = (ImageView) rootView.findViewById(R.id.mine_owner_travel_card_icon);
		statusText = (TextView) rootView.findViewById(R.id.mine_owner_verify_status);
		submitButton = (Button) rootView.findViewById(R.id.mine_owner_submit_btn);
		submitButton.setOnClickListener(this);
		driverCardView = (ImageView) rootView.findViewById(R.id.mine_owner_driver_card_pic);
		travelCardView = (ImageView) rootView.findViewById(R.id.mine_owner_travel_card_pic);
		driverPlaceholder = (LinearLayout) rootView.findViewById(R.id.mine_owner_driver_card_placeholder);
		travelPlaceholder = (LinearLayout) rootView.findViewById(R.id.mine_owner_travel_card_placeholder);
		driverUploadHint = (RelativeLayout) rootView.findViewById(R.id.mine_owner_driver_upload_hint_view);
		travelUploadHint = (RelativeLayout) rootView.findViewById(R.id.mine_owner_travel_upload_hint_view);
		driverProgress = (ProgressBar) rootView.findViewById(R.id.mine_owner_upload_driver_progress);
		travelProgress = (ProgressBar) rootView.findViewById(R.id.mine_owner_upload_travel_progress);
	}

	@Override
	public void loadData() {
		updateVerifyStatus();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The user is loaded here, before onResume calls loadData, because updateVerifyStatus
		// reads this field.
		user = SelviFenApplication.getInstance().loadUser();
		showCardImages();
		registerCallbacks();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.from_gallery:
			ImageUploader.getInstance().openGallery(getActivity());
			dismissPopup();
			break;
		case R.id.take_photo:
			ImageUploader.getInstance().openCamera(getActivity());
			dismissPopup();
			break;
		case R.id.mine_owner_driver_card_layout:
			// 用于点击之后输入法消失
			AppUtils2.hideKeyboard(driverCardLayout);
			// This shared key tells the upload flow which image is being picked: 2 here, 3 for the
			// travel card, and 4 in MinePersonInfoFragment for the avatar.
			prefs.putInt("currentWhosUpload", 2); // 2代表司机证
			showPopup();
			break;
		case R.id.mine_owner_travel_card_layout:
			// 用于点击之后输入法消失
			AppUtils2.hideKeyboard(travelCardLayout);
			prefs.putInt("currentWhosUpload", 3); // 3代表行驶证
			showPopup();
			break;
		case R.id.mine_owner_submit_btn:
			submitVerify();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// The registration lasts from onCreate to the unregister in onDestroy, so VerifyOwner
		// events are received during that span.
		EventBus.getDefault().register(this);
		prefs = SharedPrefs.getInstance(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_owner, null);
		initViews();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each card bitmap is recycled only if it exists and has not been recycled already.
		if (driverCardBitmap != null && !driverCardBitmap.isRecycled()) {
			driverCardBitmap.recycle();
		}
		if (travelCardBitmap != null && !travelCardBitmap.isRecycled()) {
			travelCardBitmap.recycle();
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Clears the support Fragment's private child-manager field after detaching. If the
			// field cannot be found or set, the error is rethrown as a RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// 证件上传完成后记录上传路径并显示本地图片
	public void onEventMainThread(VerifyOwner item) {
		// The driver and travel flags are checked separately, so a single event may update both
		// cards. The upload path is stored, and the hint hidden, even when no local path is
		// available to preview.
		if (item.isDrive) {
			driverImagePath = item.getImageUploadPath();
			String path = item.getLocalPath();
			if (!TextUtils.isEmpty(path)) {
				this.loadDriverBitmap(path);
				driverPlaceholder.setVisibility(View.GONE);
				driverCardView.setVisibility(View.VISIBLE);
				driverCardView.setImageBitmap(driverCardBitmap);
			}
			driverUploadHint.setVisibility(View.GONE);
		}
		if (item.isTravel) {
			travelImagePath = item.imageUploadPath;
			String path = item.getLocalPath();
			if (!TextUtils.isEmpty(path)) {
				this.loadTravelBitmap(path);
				travelPlaceholder.setVisibility(View.GONE);
				travelCardView.setVisibility(View.VISIBLE);
				travelCardView.setImageBitmap(travelCardBitmap);
			}
			travelUploadHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The status is recomputed on every resume, so a change to the user's code shows up when
		// the screen returns.
		loadData();
	}

}
