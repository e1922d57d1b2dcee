/*
 * Completion callback for one upload started by ImageUploader. It closes the uploader's progress
 * dialog, then branches on the status code. On 200 it builds the URL from the response key into
 * uploader.uploadedUrl, shows the bitmap and notifies the result listener; otherwise it shows a
 * failure toast and calls onUploadFailed. It reads and writes ImageUploader's package fields
 * directly, so showProgressDialog must have run before the upload began.
 */
package com.selvifen.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCompletionHandler implements UpCompletionHandler {
    final ImageUploader uploader;
    final Bitmap bitmap;
    final String savedPath;
    final ImageView imageView;
    ImageUploadCompletionHandler(ImageUploader imageUploader, ImageView imageView, Bitmap bitmap, String savedPath) {
        uploader = imageUploader;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.savedPath = savedPath;
    }
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        uploader.progressDialog.dismiss();
        // Only status 200 counts as success; any other code takes the failure branch.
        if (info.statusCode == 200) {
            AppUtils2.showShortToast(uploader.successMessage);
            try {
                // On JSONException, uploadedUrl keeps its earlier value, and the listener below
                // still receives that value.
                uploader.uploadedUrl = "http://cdn.example/" + response.getString("key");
                LogUtil2.log("\u56FE\u7247\u4E0A\u4F20\u5730\u5740:", uploader.uploadedUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if ( imageView != null) {
                imageView.setImageBitmap( bitmap);
            }
            if (uploader.uploadResultListener != null) {
                // The type code is read from SharedPrefs when the upload completes, not when it
                // started, so a change in between is what the listener sees.
                int userStatistics = SharedPrefs.getInstance(uploader.appContext).getInt("currentWhosUpload");
                uploader.uploadResultListener.onUploadResult(uploader.uploadedUrl, userStatistics, savedPath);
            }
        } else {
            AppUtils2.showShortToast("\u4E0A\u4F20\u56FE\u7247\u5931\u8D25");
            if (uploader.uploadResultListener != null)
                uploader.uploadResultListener.onUploadFailed();
        }
        // 已显示在ImageView中的图片不能回收
        if (imageView == null || info.statusCode != 200) {
            bitmap.recycle();
        }
    }


}
