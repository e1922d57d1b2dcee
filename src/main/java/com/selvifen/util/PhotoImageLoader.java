package com.selvifen.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.LinkedBlockingDeque;

/*本地照片的缩略图加载（选照片页）：threadCount 个线程解码，LIFO 时先解最后请求的（滑动后先显示当前屏），解码结果缓存在内存*/
public class PhotoImageLoader {
	public enum Type {
		FIFO, LIFO
	}

	private static PhotoImageLoader instance;

	final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(60);
	final LinkedBlockingDeque<PhotoLoadTask> tasks = new LinkedBlockingDeque<PhotoLoadTask>();
	final Handler handler = new Handler(Looper.getMainLooper());
	final Type type;

	private PhotoImageLoader(int threadCount, Type type) {
		this.type = type;
		for (int i = 0; i < threadCount; i++) {
			Thread thread = new Thread(new PhotoLoadWorker(this), "PhotoImageLoader-" + i);
			thread.setDaemon(true);
			thread.start();
		}
	}

	public static synchronized PhotoImageLoader getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new PhotoImageLoader(threadCount, type);
		}
		return instance;
	}

	/** 显示 path 的缩略图；ImageView 被复用时只显示最后请求的那张 */
	public void loadImage(String path, ImageView imageView) {
		imageView.setTag(path);
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageBitmap(null);
		tasks.offer(new PhotoLoadTask(path, imageView));
	}

	PhotoLoadTask nextTask() throws InterruptedException {
		return type == Type.LIFO ? tasks.takeLast() : tasks.takeFirst();
	}
}
