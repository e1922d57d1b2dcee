package com.selvifen.util;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.selvifen.SelviFenApplication;

import java.io.File;

/**
 * 作用: 七牛上传
 */
public class QiNiuUploadUtil {
    public static void upload(File file, String key, UpCompletionHandler handler, UploadOptions options){
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, key, getToken(), handler, options);
    }

    public static void upload(String filePath, String key, UpCompletionHandler handler, UploadOptions options){
        File file = new File(filePath);
        upload(file, key, handler, options);
    }

    public static void upload(byte[] data, String key, UpCompletionHandler handler, UploadOptions options){
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(data, key, getToken(), handler, options);
    }

    public static String getToken(){
        SharedPrefs service = SharedPrefs.getInstance(SelviFenApplication.getInstance());
        String token = service.getString("token");
        return token;
    }

}
