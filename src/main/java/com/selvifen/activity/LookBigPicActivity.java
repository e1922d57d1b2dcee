package com.selvifen.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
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
		imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (!TextUtils.isEmpty(iamgePath)) {
			ImageLoader.getInstance().displayImage(iamgePath, imageView, ImageOptions.bigPicOptions, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
		} else {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.load_w));
		}
	}
}
