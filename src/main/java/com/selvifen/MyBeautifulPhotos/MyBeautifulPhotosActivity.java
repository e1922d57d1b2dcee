/*
 * Shows the user's avatar and a grid of the user's photos. onCreate sets the title bar, binds the
 * views and runs initData, which loads the user, picks a tip text from the user's sex field, shows
 * the avatar and asks the server for the photo list through loadPhotos. A new avatar arrives as an
 * UploadEvent and is sent with updateUserProfile, and a camera shot is scaled and uploaded with
 * QiNiuUploadUtil. onActivityResult applies the results of child screens and forwards every result
 * to ImageUploader. Two PopupWindows, each created on first use, hold the photo menu and the
 * upload menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.storage.UploadOptions;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.model.User;
import com.selvifen.user.model.UploadEvent;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.QiNiuUploadUtil;
import com.selvifen.util.SharedPrefs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyBeautifulPhotosActivity extends BaseActivity implements
		View.OnClickListener {
	String className = this.getClass().getSimpleName();
	private ImageView avatarView;
	private Bitmap avatarBitmap;
	private TextView tipText;
	private User user;
	GridView photoGrid;
	/**
	 * These are the grid entries, which may include the marker entry "add" that onActivityResult
	 * appends when fewer than 8 entries remain.
	 */
	List<String> photoPaths;
	PhotoGridAdapter photoAdapter;
	String uploadUrl;
	PopupWindow photoPopup;
	PopupWindow uploaderPopup;
	/**
	 * createImageFile sets this path, and onActivityResult reads it for request code 2, so it must
	 * be set before the camera returns.
	 */
	private String latestPhotoPath;
	SharedPrefs preferences;

	/**
	 * Sends the url with the user's id through ApiClient.uploadPics and gives the reply to
	 * ResultCheckCallback; exceptions thrown while starting the request are only printed.
	 */
	final void deletePhoto(String url) {
		try {
			ApiClient.uploadPics(user.getU_id(), url, new ResultCheckCallback(
					this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEvent(UploadEvent event) {
		applyUploadedAvatar(event.getLocalPath(), event.getUploadPath());
	}

	void applyUploadedAvatar(String avatarPath, String avatarUploadPath) {
		LogUtil2.debug("头像上传路径avatarUploadPath:", avatarUploadPath);
		LogUtil2.debug("头像路径Path:", avatarPath);
		loadAvatarBitmap(avatarPath);
		avatarView.setImageBitmap(avatarBitmap);
		uploadAvatar(avatarUploadPath);
	}

	/**
	 * Decodes the file into avatarBitmap; with a nonzero angle from readImageRotation, such as 90,
	 * the decoded bitmap goes through rotateBitmap and is then recycled, and with 0 it is kept as
	 * decoded.
	 */
	private void loadAvatarBitmap(String path) {
		int degree = ImageUploader.readImageRotation(path);
		if (degree != 0) {
			Bitmap orientedBitmap = BitmapUtil.decodeFile(path);
			avatarBitmap = ImageUploader.rotateBitmap(orientedBitmap, degree);
			orientedBitmap.recycle();
		} else {
			avatarBitmap = BitmapUtil.decodeFile(path);
		}
	}

	private void uploadAvatar(String url) {
		uploadUrl = url;
		// Only the second argument is filled, with the avatar url, and every other profile
		// argument is an empty string.
		ApiClient.updateUserProfile("", url, "", "", "", "", "", "", "", "",
				"", "", new AvatarUploadCallback(this));
	}

	private void setupTitleBar() {
		setTitleBar(new FinishCallback(this), "我的靓照", null, null);
	}

	public void bindViews() {
		avatarView = (ImageView) findViewById(R.id.avatar);
		photoGrid = (GridView) findViewById(R.id.images);
		tipText = (TextView) findViewById(R.id.tip_text);

		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));

		preferences = SharedPrefs.getInstance(this);
	}

	public void initData() {
		user = SelviFenApplication.getInstance().loadUser();

		// TextUtils.equals accepts null, so a missing sex value gets the else tip.
		if (TextUtils.equals("1", user.getU_sex())) {
			tipText.setText("神奇的照片墙，让您成为别人心目中的焦点\n\n"
					+ "PS: 车主也可以上传人与车的合影哦~\n");
		} else {
			tipText.setText("满墙的靓照，不求众人瞩目，" + "\n"
					+ "但求成为路边那道美丽的小风景～\n");
		}

		ImageOptions.displayAvatar(user, avatarView);
		avatarView.setOnClickListener(new ActionClickListener(this));

		// This runs after user is loaded, because loadPhotos reads user.getU_id().
		loadPhotos();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {

		// Request code 2 belongs to takePhoto: the file at latestPhotoPath is decoded scaled with
		// 400, 800 and 1024, and its bytes are uploaded, with completion and progress going to the
		// two handlers.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			Bitmap photoBm = BitmapUtil.decodeScaledFile(latestPhotoPath, 400, 800,
					1024);
			QiNiuUploadUtil.upload(BitmapUtil.bitmapToBytes(photoBm), latestPhotoPath,
					new UploadCompleteHandler(this),
					new UploadOptions(null, "image/*", false,
							new UploadProgressHandler(this), null));
		} else if (requestCode == 333 && resultCode == 333) {
			String url = data.getExtras().getString("url");
			// Removing a url can make room for the add entry; for example, 8 photos with no "add"
			// become 7, "add" is appended, and photos_count stores 8 - 1 = 7.
			photoPaths.remove(url);
			if(photoPaths.size()<8){
				if (!photoPaths.contains("add")) {
					photoPaths.add("add");
				}
				preferences.putInt("photos_count", photoPaths.size() - 1);
			}else{
				preferences.putInt("photos_count", photoPaths.size());
			}

			photoAdapter.notifyDataSetChanged();
		} else if (requestCode == 333 && resultCode == 444) {
			String url = data.getExtras().getString("url");
			if (!TextUtils.isEmpty(url)) {
				ImageLoader.getInstance().displayImage(url, avatarView,
						ImageOptions.defaultOptions);
			}
		} else if (requestCode == 555 && resultCode == 555) {
			loadPhotos();
		}

		// These lines run for every request code, including those handled above, so ImageUploader
		// receives each result together with the stored token.
		String token = preferences.getString("token");
		ImageUploader.getInstance().onActivityResult(requestCode, resultCode,
				data, this, true, null, token);
		ImageUploader.getInstance().setUploadResultListener(
				new UserInfoCallback(MyBeautifulPhotosActivity.this));

	}

	final void loadPhotos() {
		try {
			ApiClient.getLifePics(user.getU_id(), new PhotoListCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file was
	 * created; the shot is written to that file through EXTRA_OUTPUT and comes back as request
	 * code 2.
	 */
	final void takePhoto() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			if (photoFile != null) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(photoFile));
				startActivityForResult(takePictureIntent,
						2);
			}
		}
	}

	/**
	 * Creates a temp file in the public Pictures directory named JPEG_, then the time as
	 * yyyyMMdd_HHmmss, an underscore, random digits from createTempFile and .jpg, and it records
	 * the file's absolute path in latestPhotoPath.
	 */
	private File createImageFile() throws IOException {
		String imageFileName = "JPEG_"
				+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
				+ "_";
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);
		if (!image.exists()) {
			image.mkdirs();
		}
		latestPhotoPath = image.getAbsolutePath();
		return image;
	}

	@Override
	public void onClick(View v) {
		// Both entries store currentWhosUpload as 4 before opening the picker, then close the
		// upload menu.
		switch (v.getId()) {
		case R.id.gallery:
			preferences.putInt("currentWhosUpload", 4);
			ImageUploader.getInstance().openGallery(this);
			dismissUploaderMenu();
			break;
		case R.id.take_photo:
			preferences.putInt("currentWhosUpload", 4);
			ImageUploader.getInstance().openCamera(this);
			dismissUploaderMenu();
			break;
		}

	}

	/**
	 * Inflates a new menu view on each call but reuses one PopupWindow, shown at the bottom of the
	 * content view, with replace_photo wired to ResetPhotosClickListener and select_from_library
	 * to SelectDirClickListener.
	 */
	final void showPhotoMenu() {
		View menuView = View.inflate(this, R.layout.uploader_menu_photo, null);
		TextView replacePhotoItem = (TextView) menuView
				.findViewById(R.id.replace_photo);
		TextView selectFromLibItem = (TextView) menuView
				.findViewById(R.id.select_from_library);
		replacePhotoItem.setOnClickListener(new ResetPhotosClickListener(this));
		selectFromLibItem.setOnClickListener(new SelectDirClickListener(this));
		menuView.findViewById(R.id.cancel_btn).setOnClickListener(
				new SecondDialogDismissListener(this));

		if (photoPopup == null) {
			photoPopup = new PopupWindow(this);
			photoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			photoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			photoPopup.setBackgroundDrawable(new BitmapDrawable());
			photoPopup.setFocusable(true);
			photoPopup.setOutsideTouchable(true);
		}

		photoPopup.setContentView(menuView);
		photoPopup.showAtLocation((View) findViewById(android.R.id.content),
				Gravity.BOTTOM, 0, 0);
		photoPopup.update();

	}

	final void dismissPhotoMenu() {
		if (photoPopup != null) {
			photoPopup.dismiss();
		}
	}

	final void showUploaderMenu() {
		// Works like showPhotoMenu, except that this popup fills the screen, a click on its
		// background dismisses it, and clicks on gallery and take_photo reach onClick.
		View menuView = View.inflate(this.getActivity(), R.layout.uploader_menu, null);
		menuView.findViewById(R.id.gallery).setOnClickListener(this);
		menuView.findViewById(R.id.take_photo).setOnClickListener(this);
		menuView.setOnClickListener(new ThirdDialogDismissListener(this));

		if (uploaderPopup == null) {
			uploaderPopup = new PopupWindow(this.getActivity());
			uploaderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			uploaderPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			uploaderPopup.setBackgroundDrawable(new BitmapDrawable());
			uploaderPopup.setFocusable(true);
			uploaderPopup.setOutsideTouchable(true);
		}

		uploaderPopup.setContentView(menuView);
		uploaderPopup.showAtLocation((View) findViewById(android.R.id.content),
				Gravity.BOTTOM, 0, 0);
		uploaderPopup.update();

	}

	private void dismissUploaderMenu() {
		if (uploaderPopup != null) {
			uploaderPopup.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_beautiful_photos);
		setupTitleBar();
		// bindViews has to run first, since initData writes to tipText and avatarView.
		bindViews();
		initData();

	}

}
