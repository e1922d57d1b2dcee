/*
 * Singleton that drives taking or picking a photo, optional square cropping, EXIF rotation
 * correction and upload through a Qiniu UploadManager. openCamera and openGallery start activities
 * with request codes 1 and 0. The host must forward results to onActivityResult, which either
 * launches the Crop library writing avatar.jpg or, for type codes 2, 3 and 5, skips cropping.
 * handleCroppedImage then decodes and rotates the image and calls uploadImage, which dispatches on
 * the "currentWhosUpload" value in SharedPrefs, so that value must be stored before the flow
 * starts. fileName, successMessage, progressDialog and uploadedUrl are overwritten per upload and
 * read by the handler classes, so overlapping uploads share them.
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

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.soundcloud.android.crop.Crop;
import com.selvifen.SelviFenApplication;
import com.selvifen.config.AppConstants;

import java.io.File;
import java.io.IOException;

public class ImageUploader {
    private static ImageUploader instance = null;
    Context appContext = SelviFenApplication.getContext();
    /**
     * Replaced by each showProgressDialog call; the handlers update and dismiss whichever dialog
     * is current.
     */
    ProgressDialog progressDialog;
    String successMessage;
    /**
     * Written only by completion handlers, and kept across uploads.
     */
    String uploadedUrl;
    public ProgressBarListener driveUploadStartListener;
    public ProgressBarListener travelUploadStartListener;
    /**
     * Set by prepareUpload right before put and used as the storage key.
     */
    private String fileName;
    public ActivityResultCallback activityResultListener;
    public InputResultCallback uploadResultListener;

    private ImageUploader() {

    }

    /**
     * ROTATE_90, ROTATE_180 and ROTATE_270 map to 90, 180 and 270 degrees. Every other
     * orientation, including the default 1 for a missing tag, and any IOException give 0.
     */
    public static int readImageRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);

            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * On success, returns the rotated copy and recycles the input. On OutOfMemoryError, returns
     * the input unchanged and unrecycled. The identity check matters for rotation 0, where
     * createBitmap can return the source itself; recycling that would hand back a recycled bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = null;
        try {
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (rotatedBitmap == null) {
                rotatedBitmap = bitmap;
            }
            if (bitmap != rotatedBitmap) {
                bitmap.recycle();
            }
        }
        return rotatedBitmap;
    }

    /**
     * Created on first call; appContext is captured from the application at that point.
     */
    public static ImageUploader getInstance() {
        if (instance == null)
            instance = new ImageUploader();
        return instance;
    }

    /**
     * The dialog must exist before put because the progress and completion handlers use it.
     * prepareUpload sets fileName and successMessage for this upload. put is asynchronous and
     * uploadedUrl is written by the completion handler, so the return value is whatever
     * uploadedUrl held when put returned, or null if empty.
     */
    private String uploadAvatar(Bitmap bitmap, String upToken, ImageView newImageView, String savedPath, int whosUpload, Activity activity) {
        showProgressDialog(activity);
        UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new ImageUploadProgressHandler(this), null);

        prepareUpload(whosUpload);

        uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), fileName, upToken, new ImageUploadCompletionHandler(this, newImageView, bitmap, savedPath), uploadOptions);

        if (!TextUtils.isEmpty(uploadedUrl)) {
            return uploadedUrl;
        } else {
            return null;
        }
    }

    /**
     * Same steps and handlers as uploadAvatar; only the type code passed to prepareUpload differs.
     */
    private String uploadLoveCarPhoto(Bitmap bitmap, String upToken, ImageView newImageView, String savedPath, int whosUpload, Activity activity) {
        showProgressDialog(activity);
        UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new ImageUploadProgressHandler(this), null);

        prepareUpload(whosUpload);

        uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), fileName, upToken, new ImageUploadCompletionHandler(this, newImageView, bitmap, savedPath), uploadOptions);

        if (!TextUtils.isEmpty(uploadedUrl)) {
            return uploadedUrl;
        } else {
            return null;
        }
    }

    /**
     * Like uploadAvatar, but first notifies driveUploadStartListener and uses the driving-license
     * progress and completion handlers.
     */
    private String uploadDrivingLicense(Bitmap bitmap, String upToken, ImageView newImageView, String savedPath, int whosUpload, Activity activity) {
        showProgressDialog(activity);
        if (driveUploadStartListener != null) {
            driveUploadStartListener.onProgressStart();
        }
        UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new DrivingLicenseUploadProgressHandler(this), null);
        prepareUpload(whosUpload);
        uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), fileName, upToken, new DrivingLicenseUploadCompletionHandler(this, newImageView, bitmap, savedPath), uploadOptions);
        if (!TextUtils.isEmpty(uploadedUrl)) {
            return uploadedUrl;
        } else {
            return null;
        }
    }

    /**
     * Builds a new cancelable horizontal dialog each time and needs a live activity to show it.
     */
    private void showProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("提示：");
        progressDialog.setMessage("上传到服务器");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Like uploadAvatar, but first notifies travelUploadStartListener and uses the travel-license
     * handlers.
     */
    private String uploadTravelLicense(Bitmap bitmap, String upToken, ImageView newImageView, String savedPath, int whosUpload, Activity activity) {
        showProgressDialog(activity);
        if (travelUploadStartListener != null) {
            travelUploadStartListener.onProgressStart();
        }
        UploadManager uploadManager = QiNiuUploadUtil.newUploadManager();
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new TravelLicenseUploadProgressHandler(this), null);
        prepareUpload(whosUpload);
        uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), fileName, upToken, new TravelLicenseUploadCompletionHandler(this, newImageView, bitmap, savedPath), uploadOptions);
        if (!TextUtils.isEmpty(uploadedUrl)) {
            return uploadedUrl;
        } else {
            return null;
        }
    }

    /**
     * Holds the last value returned by uploadImage and persists between calls.
     */
    private String resultUrl;

    /**
     * Codes 4, 3, 2 and 5 select avatar, travel license, driving license and car photo. Any other
     * code uploads nothing and returns the previous resultUrl, which is null before the first
     * upload.
     */
    public String uploadImage(Bitmap bitmap, String upToken, Activity activity, ImageView newImageView, String savedPath) {
        int whosUpload = SharedPrefs.getInstance(appContext).getInt("currentWhosUpload");
        switch (whosUpload) {
            case 4:
                resultUrl = uploadAvatar(bitmap, upToken, newImageView, savedPath, whosUpload, activity);
                break;
            case 3:
                resultUrl = uploadTravelLicense(bitmap, upToken, newImageView, savedPath, whosUpload, activity);
                break;
            case 2:
                resultUrl = uploadDrivingLicense(bitmap, upToken, newImageView, savedPath, whosUpload, activity);
                break;
            case 5:
                resultUrl = uploadLoveCarPhoto(bitmap, upToken, newImageView, savedPath, whosUpload, activity);
                break;
        }
        return resultUrl;
    }

    /**
     * Stamps the name with the current milliseconds; for example, code 4 at 1700000000000 gives
     * "avatar_1700000000000.jpg". Other codes leave fileName and successMessage unchanged.
     */
    public void prepareUpload(int whosUpload) {
        switch (whosUpload) {
            case 4:// 头像
                fileName = "avatar_" + System.currentTimeMillis() + ".jpg";
                successMessage = "头像上传成功";
                break;
            case 3:// 行驶证
                fileName = "travel_" + System.currentTimeMillis() + ".jpg";
                successMessage = "行驶本上传成功";
                break;
            case 2:// 驾驶证
                fileName = "drive_" + System.currentTimeMillis() + ".jpg";
                successMessage = "驾驶本上传成功";
                break;
            case 5:// 爱车照
                fileName = "lovecar_" + System.currentTimeMillis() + ".jpg";
                successMessage = "爱车照上传成功";
                break;
        }
    }

    /**
     * Decodes avatar.jpg by default. For codes 2, 3 and 5 arriving from the camera (request code
     * 1), nothing was cropped, so camera.jpg is read instead. Gallery picks for those codes were
     * copied to avatar.jpg beforehand. The upload runs only when isProfileInfoPage is true and a
     * token is present.
     */
    private void handleCroppedImage(int requestCode, Intent data, boolean isProfileInfoPage, String imageToken, Activity activity, ImageView imageView) {
        String cropDstPath = AppConstants.IMAGE_DIR + "/avatar.jpg";
        int whosUpload = SharedPrefs.getInstance(appContext).getInt("currentWhosUpload");
        if (whosUpload == 3 || whosUpload == 2 || whosUpload == 5) {
            if (1 == requestCode) {// 表示有camera.jpg
                cropDstPath = AppConstants.IMAGE_DIR + "/camera.jpg";
            }
        }
        LogUtil2.log("图片裁剪后地址:", cropDstPath);
        int orientation = readImageRotation(cropDstPath);
        LogUtil2.log("图片旋转角度============", orientation + "");
        Bitmap bitmap = rotateBitmap(BitmapUtil.decodeFile(cropDstPath), orientation);
        if (!TextUtils.isEmpty(cropDstPath) && isProfileInfoPage) {
            String imgToken = imageToken;// 从服务端请求的
            String imgSavedUrl = cropDstPath;
            if (TextUtils.isEmpty(imgToken)) {
                AppUtils2.showShortToast("获取token失败,上传失败");
                LogUtil2.log("==>", "token失败");
            } else {
                uploadImage(bitmap, imgToken, activity, imageView, imgSavedUrl);
                LogUtil2.log("==>", "token成功");
            }
        }
    }

    /**
     * Only RESULT_OK results are handled; all others are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, boolean isProfileInfoPage, ImageView imageView, String imageToken) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 0) {// 相册选取
                int whosUpload = SharedPrefs.getInstance(appContext).getInt("currentWhosUpload");
                if (data != null) {
                    Uri uri = data.getData();
                    // 当选择的图片不在the gallery中时
                    if (uri == null || TextUtils.isEmpty(uri.getAuthority())) {
                        // Codes 2, 3 and 5 only log here; other codes start a square crop that
                        // writes avatar.jpg.
                        if (whosUpload == 3 || whosUpload == 2 || whosUpload == 5)
                            Log.i("TAG", "图片没找到");
                        else {
                            Uri sourceUri = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "avatar.jpg"));
                            new Crop(uri).output(sourceUri).asSquare().start(activity);// 发起请求
                        }
                    } else {
                        // Asks the media provider for the file path in the DATA column of the
                        // chosen image.
                        Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                        if (cursor == null) {
                            Log.i("TAG", "图片没找到");
                        } else {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            // The cursor is closed before returning when there is no row or the
                            // DATA column is missing.
                            if (!cursor.moveToFirst() || columnIndex < 0) {
                                cursor.close();
                                Log.i("TAG", "图片没找到");
                                return;
                            }
                            String path = cursor.getString(columnIndex);
                            cursor.close();
                            if (whosUpload == 3 || whosUpload == 2 || whosUpload == 5) {
                                try {
                                    // Document photos skip cropping: the picked file is copied to
                                    // avatar.jpg and processed with request code 0, so
                                    // handleCroppedImage reads avatar.jpg.
                                    boolean isCopyComplete = FileUtil.copyFile(path, AppConstants.IMAGE_DIR + "/avatar.jpg");
                                    if (isCopyComplete) {
                                        handleCroppedImage(requestCode, data, isProfileInfoPage, imageToken, activity, imageView);
                                    } else {
                                        AppUtils2.showToast(appContext, "图片拷贝保存失败");
                                    }
                                } catch (Exception e) {
                                    AppUtils2.showToast(appContext, "图片拷贝保存异常");
                                    e.printStackTrace();
                                }
                            } else {
                                // 开始裁剪图片, 让用户调整, 新来的图片放在 avatar.jpg
                                Uri sourceUri = Uri.fromFile(new File(path));
                                Uri destUri = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "avatar.jpg"));
                                new Crop(sourceUri).output(destUri).asSquare().start(activity);// 发起裁剪请求
                            }
                        }
                    }
                }
            } else if (1 == requestCode) {// 相机拍摄
                int whosUpload = SharedPrefs.getInstance(appContext).getInt("currentWhosUpload");
                if (whosUpload == 3 || whosUpload == 2 || whosUpload == 5) {
                    // Request code 1 makes handleCroppedImage read camera.jpg directly, with no
                    // crop step.
                    handleCroppedImage(requestCode, data, isProfileInfoPage, imageToken, activity, imageView);  // 例如：处理行驶本
                } else {
                    // camera.jpg拍摄图片作被裁减的源图片, 裁剪后保存在 avatar.jpg
                    Uri sourceUri = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "camera.jpg"));
                    Uri destUri = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "avatar.jpg"));
                    new Crop(sourceUri).output(destUri).asSquare().start(activity); // 开始裁剪界面
                }
            } else if (requestCode == Crop.REQUEST_CROP) {// 裁剪成功返回
                // The Crop library has already written its output to avatar.jpg, which
                // handleCroppedImage reads.
                handleCroppedImage(requestCode, data, isProfileInfoPage, imageToken, activity, imageView);
            } else if (resultCode == 404) {
                AppUtils2.showShortToast("裁剪图片失败");
            } else {// 调用者自己处理其他Activity返回结果
                // Any other request code goes to the caller's listener, if one is set.
                if (activityResultListener != null) {
                    activityResultListener.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Creates the image directory if needed and tells the camera to write the full-size photo to
     * camera.jpg. Request code 1 selects the camera branch of onActivityResult.
     */
    public void openCamera(Activity activity) {
        File mImageDirectory = new File(AppConstants.IMAGE_DIR);
        if (!mImageDirectory.exists()) {
            mImageDirectory.mkdirs();
        }
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri = Uri.fromFile(new File(AppConstants.IMAGE_DIR, "camera.jpg"));
        intentFromCapture.putExtra("orientation", 0);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intentFromCapture, 1);// 跟裁剪的构造requestCode不一样
    }

    /**
     * Request code 0 selects the gallery branch of onActivityResult, which resolves the picked URI
     * to a file path.
     */
    public void openGallery(Activity activity) {
        File mImageDirectory = new File(AppConstants.IMAGE_DIR);
        if (!mImageDirectory.exists()) {
            mImageDirectory.mkdirs();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 0);// 跟裁剪的构造requestCode不一样
    }

    public void setDriveUploadStartListener(ProgressBarListener driveUploadStartListener) {
        this.driveUploadStartListener = driveUploadStartListener;
    }

    public void setTravelUploadStartListener(ProgressBarListener travelUploadStartListener) {
        this.travelUploadStartListener = travelUploadStartListener;
    }

    public void setActivityResultListener(ActivityResultCallback activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    /**
     * Completion handlers call this listener on both success and failure, and only when it is
     * non-null.
     */
    public void setUploadResultListener(InputResultCallback uploadResultListener) {
        this.uploadResultListener = uploadResultListener;
    }
}
