package com.selvifen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** PhotoImageLoader 的解码线程：按队列顺序取任务，按 ImageView 的大小采样解码 */
class PhotoLoadWorker implements Runnable {
	final PhotoImageLoader loader;

	PhotoLoadWorker(PhotoImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		while (true) {
			PhotoLoadTask task;
			try {
				task = loader.nextTask();
			} catch (InterruptedException e) {
				return;
			}
			Bitmap bitmap = loader.cache.get(task.path);
			if (bitmap == null) {
				bitmap = decode(task);
				if (bitmap != null) {
					loader.cache.put(task.path, bitmap);
				}
			}
			task.bitmap = bitmap;
			loader.handler.post(task);
		}
	}

	private Bitmap decode(PhotoLoadTask task) {
		int size = task.imageView.getWidth();
		if (size <= 0) {
			size = task.imageView.getResources().getDisplayMetrics().widthPixels / 3;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(task.path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(task.path, options);
	}
}
