package com.selvifen.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/*行驶本上传完成：处理同头像，并结束页面的进度条*/
class TravelLicenseUploadCompletionHandler extends ImageUploadCompletionHandler {

    TravelLicenseUploadCompletionHandler(ImageUploader imageUploader, ImageView imageView, Bitmap bitmap, String savedPath) {
        super(imageUploader, imageView, bitmap, savedPath);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        super.complete(key, info, response);
        if (uploader.travelUploadStartListener != null) {
            uploader.travelUploadStartListener.onProgressEnd();
        }
    }
}
