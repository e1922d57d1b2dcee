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
    ImageUploadCompletionHandler(ImageUploader imageUploader, ImageView imageview, Bitmap bitmap1, String s) {
        uploader = imageUploader;
        imageView = imageview;
        bitmap = bitmap1;
        savedPath = s;
    }
    @Override
    public void complete(String s, ResponseInfo responseinfo, JSONObject jsonobject) {
        uploader.progressDialog.dismiss();
        if (responseinfo.statusCode == 200) {
            AppUtils2.showShortToast(uploader.successMessage);
            try {
                uploader.uploadedUrl = (new StringBuilder()).append("http://cdn.example/").append(jsonobject.getString("key")).toString();
                LogUtil2.log("\u56FE\u7247\u4E0A\u4F20\u5730\u5740:", uploader.uploadedUrl);
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
            if ( imageView != null) {
                imageView.setImageBitmap( bitmap);
            }
            if (uploader.uploadResultListener != null) {
                int userStatistics = SharedPrefs.getInstance(uploader.appContext).getInt("currentWhosUpload");
                uploader.uploadResultListener.onUploadResult((String) (uploader.uploadedUrl), userStatistics, (String) (savedPath));
            }
        } else {
            AppUtils2.showShortToast("\u4E0A\u4F20\u56FE\u7247\u5931\u8D25");
            if (uploader.uploadResultListener != null)
                uploader.uploadResultListener.onUploadFailed();
        }
        // 已显示在ImageView中的图片不能回收
        if (imageView == null || responseinfo.statusCode != 200) {
            bitmap.recycle();
        }
    }


}
