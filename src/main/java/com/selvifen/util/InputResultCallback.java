package com.selvifen.util;

/*图片上传的结果：上传后的地址、由谁发起（requestCode）、本地路径；失败时 onUploadFailed*/
public interface InputResultCallback {
    void onUploadResult(String url, int requestCode, String localPath);

    void onUploadFailed();
}
