package com.selvifen.MyBeautifulPhotos;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** 大图加载中显示“加载中...”，加载结束（成功、失败或取消）后关掉 */
class BigPhotoLoadingListener implements ImageLoadingListener {
	final ShowBigPhotoActivity activity;

	BigPhotoLoadingListener(ShowBigPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.showLoading();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.hideLoading();
		activity.showToast("图片加载失败");
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.hideLoading();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.hideLoading();
	}
}
