/*
 * Shows one photo, whose url arrives as the "url" extra, over the whole screen. A tap closes the
 * screen, and a long press opens a popup with avatar and delete actions. The avatar action calls
 * setAsAvatar, which sends updateUserProfile answered by SetAvatarCallback. The delete action
 * calls deletePhoto, which uses ApiClient.deleteLifePic answered by DeleteResultCallback. On
 * success, each callback finishes with a result code and the url.
 */
package com.selvifen.MyBeautifulPhotos;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.User;
import com.selvifen.util.ImageOptions;

public class ShowBigPhotoActivity extends BaseActivity {
	ImageView photoView;
	String photoUrl;
	PopupWindow menuPopup;

	/**
	 * The field initializer builds one SetAvatarCallback, which serves every setAsAvatar call of
	 * this activity instance.
	 */
	private ResultCallback uploadCallback = new SetAvatarCallback(this); 
	private User user;

	final void deletePhoto(String url) {
		try {
			ApiClient.deleteLifePic(user.getU_id(), url, new DeleteResultCallback(
					this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void setAsAvatar(String url) {
		// Only the second argument carries the url, and the remaining profile arguments are empty
		// strings.
		ApiClient.updateUserProfile("", url, "", "", "", "", "", "", "", "",
				"", "", uploadCallback);

	}

	private void setupTitleBar() {
		setTitleBar(new ShowPhotoFinishCallback(this),
				"我的靓照", null, null);
	}

	final void showMenu() {
		showMenuPopup();
	}

	private void showMenuPopup() {
		View menuView = View.inflate(this, R.layout.layout_process_big_photo,
				null);
		TextView replacePhotoItem = (TextView) menuView
				.findViewById(R.id.replace_photo);
		TextView selectFromLibItem = (TextView) menuView
				.findViewById(R.id.select_from_library);
		// The layout ids are reused for other actions: replace_photo sets the avatar, and
		// select_from_library deletes the photo.
		replacePhotoItem.setOnClickListener(new AvatarClickListener(this));
		selectFromLibItem.setOnClickListener(new DeleteClickListener(this));
		menuView.findViewById(R.id.cancel_btn).setOnClickListener(
				new ShowBigPhotoDismissListener(this));

		// One PopupWindow is created on first use and reused, and only its content view is
		// replaced on each show.
		if (menuPopup == null) {
			menuPopup = new PopupWindow(this);
			menuPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			menuPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			menuPopup.setBackgroundDrawable(new BitmapDrawable());
			menuPopup.setFocusable(true);
			menuPopup.setOutsideTouchable(true);
		}

		menuPopup.setContentView(menuView);
		menuPopup.showAtLocation((View) findViewById(android.R.id.content),
				Gravity.BOTTOM, 0, 0);
		menuPopup.update();
	}

	final void dismissMenu() {
		if (menuPopup != null) {
			menuPopup.dismiss();
		}
	}

	public void bindViews() {
		photoView = (ImageView) findViewById(R.id.big_photo);
		photoView.setOnClickListener(new CloseClickListener(this));
		photoView.setOnLongClickListener(new PhotoLongClickListener(this));

	}

	public void initData() {
		user = SelviFenApplication.getInstance().loadUser();
		Bundle bd = getIntent().getExtras();
		photoUrl = bd.getString("url");
		// An empty or missing url shows the bundled img_2 drawable instead of loading an image.
		if (!TextUtils.isEmpty(photoUrl)) {
			ImageLoader.getInstance().displayImage(photoUrl, photoView,
					ImageOptions.defaultOptions, new BigPhotoLoadingListener(this));
		} else {
			photoView.setImageDrawable(this.getResources().getDrawable(
					R.drawable.img_2));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_photo);
		setupTitleBar();

		// bindViews has to run before initData, which loads the image into photoView.
		bindViews();
		initData();

	}

}
