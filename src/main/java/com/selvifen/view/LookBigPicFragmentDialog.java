package com.selvifen.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelrovio.vv.R;

/**
 * 全屏查看大图：参数 "imagePath" 为网络地址或本地路径，点击关闭
 */
public class LookBigPicFragmentDialog extends DialogFragment implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dialog_look_big_pic, null);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		String imagePath = getArguments().getString("imagePath");
		if (imagePath != null && !imagePath.contains("://")) {
			imagePath = "file://" + imagePath;
		}
		ImageLoader.getInstance().displayImage(imagePath, image);
		image.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
