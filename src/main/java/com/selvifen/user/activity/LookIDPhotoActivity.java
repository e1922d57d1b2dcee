/*
 * Shows one photo from a URL passed in the starting Intent and titles the screen after the page
 * that opened it. onCreate reads the extras first, then loads the image, then builds the title
 * bar, because both later steps read the fields the extras fill. When re-upload is allowed, the
 * bar gets a right-hand action that depends on the page. A newly picked image comes back through
 * onActivityResult, which hands the result and the stored token to the shared ImageUploader and
 * then attaches an upload listener.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

public class LookIDPhotoActivity extends BaseActivity {

	private ImageView photoView;
	private String fromPage;
	private String imageUrl;
	private boolean reloadImage;

	SharedPrefs prefs;
	int retryCount = 0;

	/**
	 * A missing Intent leaves all three fields at null or false, so the image load gets a null URL
	 * and no title is set.
	 */
	private void readIntentExtras() {
		prefs = SharedPrefs.getInstance(this);
		Intent intent = getIntent();
		if (intent != null) {
			fromPage = intent.getStringExtra("fromPic");
			imageUrl = intent.getStringExtra("imgUrl");
			reloadImage = intent.getBooleanExtra("isReloadImage", false);
		}
	}

	public void showPhoto() {
		setContentView(R.layout.activity_look_photo);
		photoView = (ImageView) findViewById(R.id.photoImage);
		ImageLoader.getInstance().displayImage(imageUrl, photoView);
	}

	/**
	 * Only the three known page keys set a title; any other value, null included, leaves the title
	 * bar untouched. With reloadImage set, each page also gets its own left and right actions.
	 */
	public void showUploadDialog() {
		if (reloadImage) {
			if ("travelCardFragmentDialog".equals(fromPage)) {
				setTitleBar(new LookIdPhotoCloseCallback(this), "行驶证", "重新上传", new LookIDPhotoTravelCardAction(this));
			} else if ("loveCarFragmentDialog".equals(fromPage)) {
				setTitleBar(new LookIDPhotoFinishAction(this), "爱车靓照", "重新上传", new LookIDPhotoLoveCarAction(this));
			} else if ("driverCardFragmentDialog".equals(fromPage)) {
				setTitleBar(new LookIDPhotoExitAction(this), "驾驶证", "重新上传", new LookIDPhotoDriverCardAction(this));
			}
		}else {
			if ("travelCardFragmentDialog".equals(fromPage)) {
				setTitleText("行驶证");
			} else if ("loveCarFragmentDialog".equals(fromPage)) {
				setTitleText("爱车靓照");
			} else if ("driverCardFragmentDialog".equals(fromPage)) {
				setTitleText("驾驶证");
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil2.debug("==","====Activity");
		String imToken = prefs.getString("token");
		ImageUploader.getInstance().onActivityResult(requestCode, resultCode, data, LookIDPhotoActivity.this, true, null, imToken);
		ImageUploader.getInstance().setUploadResultListener(new LookIDPhotoUploadResultListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		showPhoto();
		showUploadDialog();
	}
}
