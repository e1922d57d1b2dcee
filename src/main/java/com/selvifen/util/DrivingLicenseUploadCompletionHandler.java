package com.selvifen.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/*驾驶本上传完成：处理同头像，并结束页面的进度条*/
class DrivingLicenseUploadCompletionHandler extends ImageUploadCompletionHandler {

    DrivingLicenseUploadCompletionHandler(ImageUploader imageUploader, ImageView imageView, Bitmap bitmap, String savedPath) {
        super(imageUploader, imageView, bitmap, savedPath);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        super.complete(key, info, response);
        if (uploader.driveUploadStartListener != null) {
            uploader.driveUploadStartListener.onProgressEnd();
        }
    }
}
