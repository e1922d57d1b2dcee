/*
 * Lists the image files of one folder, received as the "image_floder" extra, in a grid where items
 * can be selected. initData lists the directory with ImageNameFilter, builds a SelectPhotoAdapter
 * and keeps the adapter's selected list as selectedPaths. setTitleBar receives
 * PhotosUploadCallback. uploadPhotos resets checkStates, then decodes each given path scaled and
 * uploads it with QiNiuUploadUtil.
 */
package com.selvifen.MyBeautifulPhotos;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;

import com.qiniu.android.storage.UploadOptions;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.model.ImageFloder;
import com.selvifen.model.User;
import com.selvifen.util.BitmapUtil;
import com.selvifen.util.QiNiuUploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotosActivity extends BaseActivity {
	String className = this.getClass().getSimpleName();
	private GridView grid;
	private File directory;
	private List<String> fileNames;
	private User user;
	List<Boolean> checkStates;

	List<String> selectedPaths;
	List<String> uploadedPaths;

	void uploadPhotos(List<String> paths) {
		uploadedPaths = new ArrayList<String>();
		// There is one false entry per path, so 3 paths give [false, false, false]; hasNoItems
		// only checks whether such a list is empty.
		checkStates = new ArrayList<Boolean>();
		for (int i = 0; i < paths.size(); i++) {
			checkStates.add(false);
		}

		showProgress("图片上传中...");


		// Each upload starts right after the previous one without waiting, and completion and
		// progress come back through PhotosUploadCompletion and PhotosUploadProgress.
		for (int i = 0; i < paths.size(); i++) {
			String path = paths.get(i);
			Bitmap photoBm = BitmapUtil.decodeScaledFile(path, 400, 800,
					1024);
			QiNiuUploadUtil.upload(BitmapUtil.bitmapToBytes(photoBm), path, new PhotosUploadCompletion(this),
					new UploadOptions(null, "image/*", false,
							new PhotosUploadProgress(this), null));
		}
	}

	void deletePhoto(String url) {
		try {
			ApiClient.uploadPics(user.getU_id(), url, new DeletePhotoCallback(
					this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean hasNoItems(List<Boolean> items) {
		if(items.size()==0){
			return true;
		}
		return false;
	}

	private void setupTitleBar() {
		setTitleBar(
				new PhotosFinishCallback(this), "相册", "上传",
				new PhotosUploadCallback(this));
	}

	public void bindViews() {
		grid = (GridView) findViewById(R.id.gridview);
	}

	public void initData() {
		user = SelviFenApplication.getInstance().loadUser();
		Bundle bd = getIntent().getExtras();
		ImageFloder imageFloder = (ImageFloder) bd.getSerializable("image_floder");
		directory = new File(imageFloder.getDir());
		// Arrays.asList returns a fixed-size list, so entries of fileNames cannot be added or
		// removed.
		fileNames = Arrays.asList(directory.list(new ImageNameFilter()));
		SelectPhotoAdapter adapter = new SelectPhotoAdapter(this,
				fileNames, imageFloder.getDir());
		grid.setAdapter(adapter);
		// selectedPaths refers to the adapter's own selected list object, not a copy, so
		// selections made in the grid are visible here.
		selectedPaths = adapter.selected;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos);
		setupTitleBar();
		bindViews();
		initData();

	}

}
