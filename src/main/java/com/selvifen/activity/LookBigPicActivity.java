/*
 * Full-screen image viewer: loads the imagePath extra with the shared big-picture options and a
 * loading listener, closes on tap, and shows a placeholder drawable when the extra is missing or
 * empty.
 */
package com.selvifen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.util.ImageOptions;

public class LookBigPicActivity extends Activity{
	
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_look_big);
		String iamgePath = getIntent().getStringExtra("imagePath");
		imageView = (ImageView) findViewById(R.id.iv_full_screen);
		//点击关闭
		imageView.setOnClickListener(new LookBigPicBackListener(this));
		// TextUtils.isEmpty treats a missing extra (null) the same as an empty string.
		if (!TextUtils.isEmpty(iamgePath)) {
			ImageLoader.getInstance().displayImage(iamgePath, imageView, ImageOptions.bigPicOptions, new LookBigPicLoadingListener(this));
		} else {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.load_w));
		}
	}
}
