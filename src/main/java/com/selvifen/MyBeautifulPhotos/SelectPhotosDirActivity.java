package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.model.ImageFloder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 选择相册：扫描手机里的图片，按文件夹列出，点一个文件夹进入选图（PhotosActivity）
 */
public class SelectPhotosDirActivity extends BaseActivity {
	HashSet<String> scannedDirs = new HashSet<String>();
	List<ImageFloder> imageFolders = new ArrayList<ImageFloder>();
	int totalCount = 0;
	int maxCount;
	File maxImageDir;
	DirScanHandler handler = new DirScanHandler(this);
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photes_dir);
		setTitleBar(new ActivityFinishCallback(this), "选择相册", null, null);
		listView = (ListView) findViewById(R.id.id_list_dir);
		listView.setOnItemClickListener(new DirItemClickListener(this));
		scanImages();
	}

	private void scanImages() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			showToast("暂无外部存储");
			return;
		}
		showLoading("正在加载...");
		new Thread(new MediaScanTask(this)).start();
	}

	void onScanFinished() {
		hideLoading();
		listView.setAdapter(new ImageFolderAdapter(this, imageFolders));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 555 && resultCode == 555) {
			setResult(555);
			finish();
		}
	}
}
