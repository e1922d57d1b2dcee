/*
 * Picks an image from the gallery or camera, optionally square-crops it, turns it upright by its
 * EXIF orientation and uploads it to Qiniu, reporting progress and outcome through listener
 * interfaces. A caller starts with toGallery or toPhotograph (request codes 0 and 1), then
 * forwards its onActivityResult to onActivityResultCopy, which either launches the Crop activity
 * or goes straight to cropEndDispose; the Crop result re-enters the same method under
 * Crop.REQUEST_CROP. The integer stored under "currentWhosUpload" in SharedPrefs steers every
 * step: codes 2, 3 and 5 skip cropping, and uploadImage dispatches codes 2 to 5 to a per-kind
 * upload. All calls share one instance whose fields (dialog, object key, notice text, last URL)
 * are reused across uploads, and images pass through the fixed files camera.jpg and avatar.jpg
 * under AppConstants.IMAGE_DIR.
 */
package com.selvifen.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.soundcloud.android.crop.Crop;
import com.selvifen.SelviFenApplication;
import com.selvifen.config.AppConstants;
import com.selvifen.api.ResultCallback;
import com.selvifen.server.ServerDataAccessUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CropImageUtil
{

	/**
	 * Object key for the next upload, set by getImagePath just before each put call reads it.
	 */
	private String uploadImgPath;
	protected static final String TAG = "CropImageUtil";
	private static CropImageUtil cropImageUtil = null;

	private CropImageUtil()
	{

	}

	/**
	 * Lazily creates the single instance on the first call and returns that same instance
	 * afterwards; the assignment inside the conditional both stores and yields it.
	 */
	public static CropImageUtil getInstance()
	{
		return cropImageUtil == null ? cropImageUtil = new CropImageUtil() : cropImageUtil;
	}

	private ProgressDialog progressDialog;

	/**
	 * Application context captured once when the singleton is built, used for SharedPrefs, content
	 * queries and toasts, so it does not tie the instance to any one Activity.
	 */
	private Context context = SelviFenApplication.getInstance();
	/**
	 * URL of the last successful upload, built in the completion handlers from the response key;
	 * it is not cleared between uploads.
	 */
	private String avatarUploadPath;

	/**
	 * Receives OK results that onActivityResultCopy does not handle itself, so a host Activity can
	 * route all its results through this class.
	 */
	public interface OtherActivityResultListener
	{
		void onOtherActivityResult(int requestCode, int resultCode, Intent data);
	}

	public OtherActivityResultListener activityResultListener;

	public void setActivityResultListener(OtherActivityResultListener activityResultListener)
	{
		this.activityResultListener = activityResultListener;
	}

	/**
	 * Upload outcome: success gets the public URL, the kind code read back from SharedPrefs, and
	 * the local file path passed in as oldImageUrl.
	 */
	public interface UploadQiNiuStatus
	{
		void success(String avatarUploadPath, int whosUpload, String oldImageUrl);

		void fail();
	}

	public UploadQiNiuStatus uploadQiNiuStatus;

	public void setUploadQiNiuStatus(UploadQiNiuStatus uploadQiNiuStatus)
	{
		this.uploadQiNiuStatus = uploadQiNiuStatus;
	}

	/** 从相册获取头像***/
	public void toGallery(Activity activity)
	{
		// Creating the image directory here gives the later copy and the crop output to avatar.jpg
		// a place to be written.
		File file = new File(AppConstants.IMAGE_DIR);
		if (!file.exists())
		{
			file.mkdirs();
		}
		Intent intentFromGallery = new Intent();
		intentFromGallery.setAction(Intent.ACTION_PICK);
		intentFromGallery.setType("image/*"); // 设置文件类型
		// Request code 0 is the value onActivityResultCopy treats as a gallery pick.
		activity.startActivityForResult(intentFromGallery, 0);
	}

	/** 拍照获取头像***/
	public void toPhotograph(Activity activity)
	{
		File file = new File(AppConstants.IMAGE_DIR);
		if (!file.exists())
		{
			file.mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size photo to this fixed file; for request code 1 the result
		// Intent is never read, and later steps open camera.jpg by name.
		File file2 = new File(AppConstants.IMAGE_DIR, "camera.jpg");
		Uri uri = Uri.fromFile(file2); // 指定标准输出地址，拍照后原图输出到当前指定目录
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// Request code 1 marks a camera capture in onActivityResultCopy.
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * 
	 * @param requestCode 请求码
	 * @param resultCode 返回码
	 * @param data 请求到的图片数据
	 * @param activity 当前activity
	 * @param isUpload 是否上传七牛
	 * @param iv_image 图片框
	 * @param token 上传图片所用的token
	 */
	public void onActivityResultCopy(int requestCode, int resultCode, Intent data, Activity activity,
			boolean isUpload, ImageView iv_image, String token)
	{
		// Results other than RESULT_OK, such as a cancelled pick, are dropped without reaching any
		// listener.
		if (Activity.RESULT_OK == resultCode)
		{
			//相册选取图片
			if (requestCode == 0)
			{
				//上传哪种类型的图片
				int currentWhosUpload = SharedPrefs.getInstance(context).getInt(
						"currentWhosUpload");
				// The kind code decides below whether the picked image is cropped or kept whole.
				if (data != null)
				{
					Uri uri = data.getData();

					// A URI with an authority is resolved to a file path through the MediaStore
					// DATA column; a URI without one is handed to Crop as it is.
					if (uri != null && !TextUtils.isEmpty(uri.getAuthority()))
					{
						// 查询选择图片
						Cursor cursor = context.getContentResolver().query(uri, new String[]
						{ MediaStore.Images.Media.DATA }, null, null, null);

						if (cursor == null)
						{
							Log.i("TAG", "图片没找到");
						}
						else
						{
							int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
							// An empty cursor or a missing DATA column ends the flow with only a
							// log line, after closing the cursor.
							if (!cursor.moveToFirst() || columnIndex < 0)
							{
								cursor.close();
								Log.i("TAG", "图片没找到");
								return;
							}
							String path = cursor.getString(columnIndex);
							cursor.close();

							// 爱车照、驾驶本、行驶本不裁剪
							if (currentWhosUpload == 5
									|| currentWhosUpload == 2
									|| currentWhosUpload == 3)
							{
								// 将文件拷贝到指定地址
								try
								{
									// Copy failure shows a toast and stops; an exception from the
									// copy is caught below and also ends in a toast.
									boolean copyFile = FileUtil.copyFile(path, AppConstants.IMAGE_DIR + File.separator
											+ "avatar.jpg");
									if (copyFile)
									{
										// With request code 0 here, cropEndDispose reads the copy
										// at avatar.jpg.
										cropEndDispose(requestCode, data, isUpload, token, activity, iv_image);
									}
									else
									{
										CommonUtil.showToast(context, "图片拷贝保存失败");
									}
								}
								catch (Exception e)
								{
									CommonUtil.showToast(context, "图片拷贝保存异常");
									e.printStackTrace();
								}
							}
							else
							{
								// 需要裁剪
								File corpFile = new File(path);
								Uri source = Uri.fromFile(corpFile);
								Uri destination = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "avatar.jpg"));
								// The square crop writes to avatar.jpg; its result comes back with
								// Crop.REQUEST_CROP and lands in the branch further down.
								new Crop(source).output(destination).asSquare().start(activity);
							}
						}
					}
					else
					{
						// Without an authority no file path can be found, so the uncropped kinds
						// stop with a log, while the others pass the raw URI to Crop.
						if (currentWhosUpload == 5
								|| currentWhosUpload == 2
								|| currentWhosUpload == 3)
						{
							Log.i("TAG", "图片没找到");
						}
						else
						{
							Uri destination = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "avatar.jpg"));
							new Crop(uri).output(destination).asSquare().start(activity);
						}
					}
				}
			}
			//拍照获取图片
			else if (1 == requestCode)
			{
				// Camera path: the photo is already at camera.jpg because of the EXTRA_OUTPUT set
				// in toPhotograph.
				int currentWhosUpload = SharedPrefs.getInstance(context).getInt("currentWhosUpload");
				if (currentWhosUpload == 5
						|| currentWhosUpload == 2
						|| currentWhosUpload == 3)
				{
					// Uncropped kinds go straight on; cropEndDispose sees request code 1 and reads
					// camera.jpg rather than avatar.jpg.
					cropEndDispose(requestCode, data, isUpload, token, activity, iv_image);
				}
				else
				{
					Uri source = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "camera.jpg"));
					Uri destination = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "avatar.jpg"));
					new Crop(source).output(destination).asSquare().start(activity);
				}
			}
			else if (Crop.REQUEST_CROP == requestCode)
			{
				// The crop output is already in avatar.jpg, so only rotation and upload remain.
				cropEndDispose(requestCode, data, isUpload, token, activity, iv_image);
			}
			else if (resultCode == 404)
			{
				CommonUtil.showToastShort("裁剪图片失败");
			}
			else if (activityResultListener != null)
			{
				// Any other OK request code is passed through to the registered listener, if one
				// is set.
				activityResultListener.onOtherActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Loads the finished image, rotates it upright and, when isUpload is true and a token is
	 * present, starts the upload. The file depends on kind and request code: kind 2 from the
	 * camera reads camera.jpg, kind 2 from the gallery reads the copy at avatar.jpg, and kind 4
	 * after cropping reads avatar.jpg.
	 */
	private void cropEndDispose(int requestCode, Intent data, boolean isUpload, String token, Activity activity,
			ImageView iv_image)
	{
		int currentWhosUpload;
		currentWhosUpload = SharedPrefs.getInstance(context).getInt("currentWhosUpload");

		String path = AppConstants.IMAGE_DIR + File.separator + "avatar.jpg";
		// 未裁剪的拍照图片直接使用原图
		if ((currentWhosUpload == 5 || currentWhosUpload == 2 || currentWhosUpload == 3)
				&& 1 == requestCode)
		{
			path = AppConstants.IMAGE_DIR + File.separator + "camera.jpg";
		}
		Logger.i("图片裁剪后地址:", path);

		// 获取图片的真实方向
		int bitmapDegree = getBitmapDegree(path);
		Logger.i("图片旋转角度============", bitmapDegree + "");
		Bitmap bitmap = BitmapUtil.decodeFile(path);
		// When a rotated copy is made, rotateBitmapByDegree recycles the decoded bitmap, so only
		// the returned bitmap may be used from here on.
		Bitmap rotateBitmapByDegree = rotateBitmapByDegree(bitmap, bitmapDegree);
		// With isUpload false the image is decoded and rotated but then left unused.
		if (!TextUtils.isEmpty(path) && isUpload)
		{
			if (TextUtils.isEmpty(token))
			{
				CommonUtil.showToastShort("获取token失败,上传失败");
				Logger.i("==>", "token失败");
			}
			else
			{
				uploadImage(rotateBitmapByDegree, token, activity, iv_image, path);
				Logger.i("==>", "token成功");
			}
		}
	}

	/** 上传图片到七牛**/

	private String uploadImageURL;
	/**
	 * Success toast text, set by getImagePath together with uploadImgPath.
	 */
	private String noticeStr;

	/**
	 * Dispatches by kind code: 4 to uploadAvatar, 5 to uploadLoveCar, 2 to uploadDriveBen, 3 to
	 * uploadTravelBen; any other code starts nothing and returns whatever uploadImageURL already
	 * held.
	 */
	public String uploadImage(final Bitmap bitmap, String token, final Activity activity, final ImageView iv_image,
			final String path)
	{
		final int currentWhosUpload = SharedPrefs.getInstance(context).getInt("currentWhosUpload");

		switch (currentWhosUpload)
		{
		case 4:
			uploadImageURL = uploadAvatar(bitmap, token, iv_image, path, currentWhosUpload, activity);
			break;
		case 5:
			uploadImageURL = uploadLoveCar(bitmap, token, iv_image, path, currentWhosUpload, activity);
			break;
		case 2:
			uploadImageURL = uploadDriveBen(bitmap, token, iv_image, path, currentWhosUpload, activity);
			break;
		case 3:
			uploadImageURL = uploadTravelBen(bitmap, token, iv_image, path, currentWhosUpload, activity);
			break;
		}
		return uploadImageURL;
	}

	/**
	 * 上传头像
	 */
	private String uploadAvatar(final Bitmap bitmap, String token, final ImageView iv_image, final String path,
			final int currentWhosUpload, final Activity activity)
	{
		// Shows a horizontal progress dialog on the given Activity, then uploads the bitmap bytes
		// under a fresh key; the completion handler dismisses the dialog and reports the result.
		initProgressDialog(activity);

		UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
		UploadOptions optionsTemp = new UploadOptions(null, null, false, new UpProgressHandler()
		{

			@Override
			public void progress(String key, double update)
			{
				// update is a fraction from 0 to 1, so 0.42 becomes 42 on the dialog's default 0
				// to 100 scale.
				progressDialog.setProgress((int) (update * 100));
				Logger.i("update==", (int) (update * 100) + "");
			}
		}, null);
		// Must run before put so that uploadImgPath and noticeStr match this kind.
		getImagePath(currentWhosUpload);
		uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), uploadImgPath, token, new UpCompletionHandler()
		{
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response)
			{
				progressDialog.dismiss();
				if (info.statusCode == 200)
				{
					CommonUtil.showToastShort(noticeStr);
					try
					{
						// The public URL is a fixed host prefix plus the key echoed in the
						// response; if the key is missing, the JSON error is printed and
						// avatarUploadPath keeps its previous value.
						avatarUploadPath = "http://cdn.example" + "/" + response.getString("key");
						Logger.i("图片上传地址:", avatarUploadPath);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					if (iv_image != null)
					{
						iv_image.setImageBitmap(bitmap);
					}
					if (uploadQiNiuStatus != null)
					{
						// The kind is read again from SharedPrefs at completion, so it reflects
						// the stored value at that moment.
						int currentWhosUpload2 = SharedPrefs.getInstance(context).getInt(
								"currentWhosUpload");
						uploadQiNiuStatus.success(avatarUploadPath, currentWhosUpload2, path);
					}
				}
				else
				{
					CommonUtil.showToastShort("上传图片失败");
					if (uploadQiNiuStatus != null)
					{
						uploadQiNiuStatus.fail();
					}
				}
				// The bitmap is kept only when it was placed into an ImageView after success; in
				// every other case it is recycled here.
				if (iv_image == null || info.statusCode != 200)
				{
					bitmap.recycle();
				}
			}
		}, optionsTemp);
		// Returns the field as it stands when put returns; it is the completion handler that sets
		// avatarUploadPath on success, and an empty value yields null.
		return TextUtils.isEmpty(avatarUploadPath) ? null : avatarUploadPath;
	}

	private void initProgressDialog(Activity activity)
	{
		// A new dialog is created per upload and stored in the shared field, which the completion
		// handler then dismisses.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("提示：");
		progressDialog.setMessage("上传到服务器");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * Progress callbacks per upload kind, each receiving a percentage from 0 to 100; the drive and
	 * travel variants also get start and failure signals.
	 */
	public interface OnAvatarProUpdateListener
	{
		public void onProUpdate(int pro);
	}

	public interface OnDriveBenProUpdateListener
	{
		public void onStart();

		public void onFail();

		public void onProUpdate(int pro);
	}

	public interface OnTravelBenProUpdateListener
	{
		public void onStart();

		public void onFail();

		public void onProUpdate(int pro);
	}

	public interface OnLoveCarProUpdateListener
	{
		public void onProUpdate(int pro);
	}

	public OnAvatarProUpdateListener onAvatarProUpdateListener;
	public OnDriveBenProUpdateListener onDriveBenProUpdateListener;
	public OnTravelBenProUpdateListener onTravelBenProUpdateListener;
	public OnLoveCarProUpdateListener onLoveCarProUpdateListener;

	/**
	 * 上传爱车照
	 */
	private String uploadLoveCar(final Bitmap bitmap, String token, final ImageView iv_image, final String path,
			final int currentWhosUpload, final Activity activity)
	{
		// Same flow as uploadAvatar: the dialog bar shows percent progress and the handler reports
		// through uploadQiNiuStatus.
		initProgressDialog(activity);

		UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
		UploadOptions optionsTemp = new UploadOptions(null, null, false, new UpProgressHandler()
		{

			@Override
			public void progress(String key, double update)
			{
				progressDialog.setProgress((int) (update * 100));
				Logger.i("update==", (int) (update * 100) + "");
			}
		}, null);
		getImagePath(currentWhosUpload);
		uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), uploadImgPath, token, new UpCompletionHandler()
		{
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response)
			{
				progressDialog.dismiss();
				if (info.statusCode == 200)
				{
					CommonUtil.showToastShort(noticeStr);
					try
					{
						avatarUploadPath = "http://cdn.example" + "/" + response.getString("key");
						Logger.i("图片上传地址:", avatarUploadPath);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					if (iv_image != null)
					{
						iv_image.setImageBitmap(bitmap);
					}
					if (uploadQiNiuStatus != null)
					{
						int currentWhosUpload2 = SharedPrefs.getInstance(context).getInt(
								"currentWhosUpload");
						uploadQiNiuStatus.success(avatarUploadPath, currentWhosUpload2, path);
					}
				}
				else
				{
					CommonUtil.showToastShort("上传图片失败");
					if (uploadQiNiuStatus != null)
					{
						uploadQiNiuStatus.fail();
					}
				}
				if (iv_image == null || info.statusCode != 200)
				{
					bitmap.recycle();
				}
			}
		}, optionsTemp);
		return TextUtils.isEmpty(avatarUploadPath) ? null : avatarUploadPath;
	}

	/**
	 * 上传驾驶本
	 * @param bitmap 
	 * @param token
	 */
	private String uploadDriveBen(final Bitmap bitmap, String token, final ImageView iv_image, final String path,
			final int currentWhosUpload, final Activity activity)
	{
		// Here progress goes to onDriveBenProUpdateListener instead of the dialog, so the dialog
		// still shows but its bar is not advanced.
		initProgressDialog(activity);
		if (onDriveBenProUpdateListener != null)
			onDriveBenProUpdateListener.onStart();
		UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
		UploadOptions optionsTemp = new UploadOptions(null, null, false, new UpProgressHandler()
		{
			@Override
			public void progress(String key, double update)
			{
				if (onDriveBenProUpdateListener != null)
				{
					onDriveBenProUpdateListener.onProUpdate((int) (update * 100));
				}
				Logger.i("update==", (int) (update * 100) + "");
			}
		}, null);
		getImagePath(currentWhosUpload);
		uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), uploadImgPath, token, new UpCompletionHandler()
		{
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response)
			{
				progressDialog.dismiss();
				if (info.statusCode == 200)
				{
					CommonUtil.showToastShort(noticeStr);
					try
					{
						avatarUploadPath = "http://cdn.example" + "/" + response.getString("key");
						Logger.i("图片上传地址:", avatarUploadPath);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					if (iv_image != null)
					{
						iv_image.setImageBitmap(bitmap);
					}
					if (uploadQiNiuStatus != null)
					{
						int currentWhosUpload2 = SharedPrefs.getInstance(context).getInt(
								"currentWhosUpload");
						uploadQiNiuStatus.success(avatarUploadPath, currentWhosUpload2, path);
					}
				}
				else
				{
					CommonUtil.showToastShort("上传图片失败");
					if (uploadQiNiuStatus != null)
					{
						uploadQiNiuStatus.fail();
					}
					// Failure is reported to both the status listener and the drive listener.
					if (onDriveBenProUpdateListener != null)
					{
						onDriveBenProUpdateListener.onFail();
					}
				}
				if (iv_image == null || info.statusCode != 200)
				{
					bitmap.recycle();
				}
			}
		}, optionsTemp);
		return TextUtils.isEmpty(avatarUploadPath) ? null : avatarUploadPath;
	}

	/**
	 * 上传行驶本
	 * @param bitmap 
	 * @param token
	 */
	private String uploadTravelBen(final Bitmap bitmap, String token, final ImageView iv_image, final String path,
			final int currentWhosUpload, final Activity activity)
	{
		initProgressDialog(activity);
		// Mirrors uploadDriveBen, with start, progress and failure going to
		// onTravelBenProUpdateListener.
		if (onTravelBenProUpdateListener != null)
			onTravelBenProUpdateListener.onStart();
		UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
		UploadOptions optionsTemp = new UploadOptions(null, null, false, new UpProgressHandler()
		{
			@Override
			public void progress(String key, double update)
			{
				if (onTravelBenProUpdateListener != null)
				{
					onTravelBenProUpdateListener.onProUpdate((int) (update * 100));
				}
				Logger.i("update==", (int) (update * 100) + "");
			}
		}, null);
		getImagePath(currentWhosUpload);
		uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), uploadImgPath, token, new UpCompletionHandler()
		{
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response)
			{
				progressDialog.dismiss();
				if (info.statusCode == 200)
				{
					CommonUtil.showToastShort(noticeStr);
					try
					{
						avatarUploadPath = "http://cdn.example" + "/" + response.getString("key");
						Logger.i("图片上传地址:", avatarUploadPath);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					if (iv_image != null)
					{
						iv_image.setImageBitmap(bitmap);
					}
					if (uploadQiNiuStatus != null)
					{
						int currentWhosUpload2 = SharedPrefs.getInstance(context).getInt(
								"currentWhosUpload");
						uploadQiNiuStatus.success(avatarUploadPath, currentWhosUpload2, path);
					}
				}
				else
				{
					CommonUtil.showToastShort("上传图片失败");
					if (uploadQiNiuStatus != null)
					{
						uploadQiNiuStatus.fail();
					}
					if (onTravelBenProUpdateListener != null)
					{
						onTravelBenProUpdateListener.onFail();
					}
				}
				if (iv_image == null || info.statusCode != 200)
				{
					bitmap.recycle();
				}
			}
		}, optionsTemp);
		return TextUtils.isEmpty(avatarUploadPath) ? null : avatarUploadPath;
	}

	/** * 根据当前时间获取图片路径和上传成功后的提示语**/
	public void getImagePath(int currentWhosUpload)
	{
		switch (currentWhosUpload)
		{
		case 2:
			uploadImgPath = "drive_" + System.currentTimeMillis() + ".jpg";
			noticeStr = "驾驶本上传成功";
			break;
		case 3:
			uploadImgPath = "travel_" + System.currentTimeMillis() + ".jpg";
			noticeStr = "行驶本上传成功";
			break;
		case 4:
			uploadImgPath = "avatar_" + System.currentTimeMillis() + ".jpg";
			noticeStr = "头像上传成功";
			break;
		case 5:
			uploadImgPath = "lovecar_" + System.currentTimeMillis() + ".jpg";
			noticeStr = "爱车照上传成功";
			break;
		}
	}

	/** 获取七牛token***/
	public void getNetQiNiuToken()
	{
		// The token is not returned; tokenCallback stores it under "token" in SharedPrefs, which
		// callers then read before uploading.
		try
		{
			ServerDataAccessUtil.getQiniuToken(tokenCallback);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Parses response_data, which arrives as a JSON string nested inside the outer object, and
	 * saves the token only when it is non-empty; start and failure are ignored.
	 */
	private ResultCallback tokenCallback = new ResultCallback()
	{

		@Override
		public void onStart()
		{

		}

		@Override
		public void onFailure(Throwable error, String content)
		{

		}

		@Override
		public void onSuccess(String result)
		{
			try
			{
				JSONObject allInfo = new JSONObject(result);
				// 换取主要数据
				JSONObject response_data = new JSONObject(allInfo.getString("response_data"));
				String token = response_data.getString("token");
				if (!TextUtils.isEmpty(token))
				{
					SharedPrefs.getInstance(CommonUtil.getContext()).putString("token", token);
				}
				Logger.i("token=======", token);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				Logger.i(TAG, "获取token成功但是解析失败" + result);
			}
			// Logged on every success callback, even after a parse failure.
			Logger.i(TAG, "获取token成功" + result);
		}

	};

	/** 判断图片是否旋转 */
	public static int getBitmapDegree(String path)
	{
		int degree = 0;
		try
		{
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
			{
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return degree;
	}

	/*
	* 旋转图片
	* @param bm
	* @param degree
	* @return Bitmap
	*/
	public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree)
	{
		Bitmap returnBm = null;
		// 根据旋转角度，生成旋转矩阵
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		try
		{
			// 将原始图片按照旋转矩阵进行旋转，并得到新的图片
			returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		if (returnBm == null)
		{
			returnBm = bm;
		}
		// Recycling only when a distinct bitmap came back keeps the returned bitmap valid.
		if (bm != returnBm)
		{
			bm.recycle();
		}
		return returnBm;
	}

	public void setOnAvatarProUpdateListener(OnAvatarProUpdateListener onAvatarProUpdateListener)
	{
		this.onAvatarProUpdateListener = onAvatarProUpdateListener;
	}

	public void setOnDriveBenProUpdateListener(OnDriveBenProUpdateListener onDriveBenProUpdateListener)
	{
		this.onDriveBenProUpdateListener = onDriveBenProUpdateListener;
	}

	public void setOnTravelBenProUpdateListener(OnTravelBenProUpdateListener onTravelBenProUpdateListener)
	{
		this.onTravelBenProUpdateListener = onTravelBenProUpdateListener;
	}

	public void setOnLoveCarProUpdateListener(OnLoveCarProUpdateListener onLoveCarProUpdateListener)
	{
		this.onLoveCarProUpdateListener = onLoveCarProUpdateListener;
	}

}
