package com.selvifen.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** 一张缩略图：工作线程解码后交回主线程显示（ImageView 已改显示别的图时不显示） */
class PhotoLoadTask implements Runnable {
	final String path;
	final ImageView imageView;
	Bitmap bitmap;

	PhotoLoadTask(String path, ImageView imageView) {
		this.path = path;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		if (bitmap != null && path.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
