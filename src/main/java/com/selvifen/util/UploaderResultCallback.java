package com.selvifen.util;

import com.selvifen.api.ResultCallback;

/*ImageUploader 的网络请求回调：只记录结果*/
class UploaderResultCallback implements ResultCallback {
    final ImageUploader uploader;

    UploaderResultCallback(ImageUploader imageUploader) {
        uploader = imageUploader;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        LogUtil2.log("ImageUploader", content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil2.error("ImageUploader", "" + content);
    }
}
