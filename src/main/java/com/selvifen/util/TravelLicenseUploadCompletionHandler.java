package com.selvifen.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/*行驶本上传完成：处理同头像，并结束页面的进度条*/
class TravelLicenseUploadCompletionHandler extends ImageUploadCompletionHandler {

    TravelLicenseUploadCompletionHandler(ImageUploader imageUploader, ImageView imageview, Bitmap bitmap1, String s) {
        super(imageUploader, imageview, bitmap1, s);
    }

    @Override
    public void complete(String s, ResponseInfo responseinfo, JSONObject jsonobject) {
        super.complete(s, responseinfo, jsonobject);
        if (uploader.travelUploadStartListener != null) {
            uploader.travelUploadStartListener.onProgressEnd();
        }
    }
}
