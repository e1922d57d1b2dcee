/*
 * Shows a sample photo and instructions for one upload type, then lets the user open the camera or
 * the gallery through the ImageUploader singleton. newInstance stores the type in the arguments,
 * and onCreate reads it back and fetches SharedPrefs. onCreateView sizes the sample from the
 * stored "mWidth", picks the image and texts for the type, and writes a per-type code under
 * "currentWhosUpload". Each of the three buttons ends by dismissing the dialog.
 */
package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;
import com.selvifen.banner.UiUtils;
import com.selvifen.util.AppUtils;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.SharedPrefs;

/**
 * 上传图片示例对话框 (行驶证、驾驶证、爱车照片)
 */
public class UploadImageFragmentDialog extends DialogFragment implements View.OnClickListener {
	/** eg. travelCard、driverCard、loveCar */
	private String uploadType;
	/** 用户信息（Preferences） */
	private SharedPrefs userInfo;
	/** 对应照片类型的示例标题 */
	private TextView titleView;
	private TextView tipView1, tipView2;

	/**
	 * The type travels in the arguments Bundle, which the fragment keeps when it is re-created.
	 */
	public static UploadImageFragmentDialog newInstance(String uploadType) {
		Bundle b = new Bundle();
		b.putString("uploadType", uploadType);
		UploadImageFragmentDialog uploadDialog = new UploadImageFragmentDialog();
		uploadDialog.setArguments(b);
		return uploadDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		// Without arguments, uploadType stays null and onCreateView matches no type, leaving the
		// layout's own image and texts.
		if (b != null) {
			uploadType = b.getString("uploadType");
		}
		userInfo = SharedPrefs.getInstance(AppUtils.getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_upload_image_sample, null);
		ImageView sampleImage = (ImageView) rootView.findViewById(R.id.img_sample);
		// The width is the stored mWidth minus 40 dp, which the 20 dp left and right margins below
		// take back up.
		int imgWidth = userInfo.getInt("mWidth") - UiUtils.dp(40);
		// The height is imgWidth / 4 in integer division, times 2.5: e.g. 1000 gives 625, and 1002
		// also gives 625.
		if (imgWidth != 0) {
			// 照片上传示例图的宽高比为 4：2.5
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgWidth, (int) ((imgWidth / 4) * 2.5));
			// 图片左右边距
			params.leftMargin = UiUtils.dp(20);
			params.rightMargin = UiUtils.dp(20);
			sampleImage.setLayoutParams(params);
		}
		titleView = (TextView) rootView.findViewById(R.id.txt_upload);
		tipView1 = (TextView) rootView.findViewById(R.id.txt_upload_tips0);
		tipView2 = (TextView) rootView.findViewById(R.id.txt_upload_tips1);
		// Only these three type strings are handled, and each writes its own code to
		// currentWhosUpload before either upload button can be pressed; any other value changes
		// nothing.
		if ("travelCard".equals(uploadType)) {
			sampleImage.setBackgroundResource(R.drawable.vv_upload_travel_card);
			userInfo.putInt("currentWhosUpload", 3);
			titleView.setText("请按照示例图上传，四角对齐");
			tipView1.setText("如照片模糊、反光、太暗、有遮挡，则不予认证。");
			tipView2.setText("请上传行驶证");
		} else if ("driverCard".equals(uploadType)) {
			sampleImage.setBackgroundResource(R.drawable.vv_upload_driver_card);
			userInfo.putInt("currentWhosUpload", 2);
			titleView.setText("请按照示例图上传，四角对齐");
			tipView1.setText("如照片模糊、反光、太暗、有遮挡，则不予认证。");
			tipView2.setText("请上传驾驶证");
		} else if ("loveCar".equals(uploadType)) {
			sampleImage.setBackgroundResource(R.drawable.photo_xianshi_0);
			userInfo.putInt("currentWhosUpload", 5);
			titleView.setText("请按照示例图上传，四角对齐");
			tipView1.setText("请按照示例图上传爱车45度全车实景照片，如车牌有遮挡或不清晰则不予认证。");
			tipView2.setText("请上传爱车靓照");
		}
		rootView.findViewById(R.id.txt_upload_now).setOnClickListener(this);
		rootView.findViewById(R.id.btn_upload_camera).setOnClickListener(this);
		rootView.findViewById(R.id.imgbtn_upload_view_close).setOnClickListener(
				this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Stretches the dialog window to fill the screen and pins it to the top each time the
		// dialog resumes.
		Window window = getDialog().getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.TOP);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_upload_camera:// 拍照上传
			// Both upload choices pass the activity to ImageUploader and close the dialog straight
			// away.
			ImageUploader.getInstance().openCamera(getActivity());
			dismiss();
			break;
		case R.id.txt_upload_now:// 从相册中选择
			ImageUploader.getInstance().openGallery(getActivity());
			dismiss();
			break;
		case R.id.imgbtn_upload_view_close:// 关闭
			dismiss();
			break;
		default:
			break;
		}
	}
}
