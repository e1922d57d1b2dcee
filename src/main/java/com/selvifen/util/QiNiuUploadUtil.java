/*
 * Uploads a file, a file path or a byte array to Qiniu storage. The file and byte-array overloads
 * each build a new UploadManager and read the upload token from shared preferences on every call.
 * They then pass the caller's UpCompletionHandler and options to put. The path overload wraps the
 * string in a File and delegates.
 */
package com.selvifen.util;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.Zone;
import com.selvifen.SelviFenApplication;

import java.io.File;
import java.net.URI;

/**
 * 作用: 七牛上传
 */
public class QiNiuUploadUtil {
    public static void upload(File file, String key, UpCompletionHandler handler, UploadOptions options){
        UploadManager uploadManager = newUploadManager();
        // The token is read at call time, so the value stored under "token" when the upload starts
        // is the one used.
        uploadManager.put(file, key, getToken(), handler, options);
    }

    public static void upload(String filePath, String key, UpCompletionHandler handler, UploadOptions options){
        File file = new File(filePath);
        upload(file, key, handler, options);
    }

    public static void upload(byte[] data, String key, UpCompletionHandler handler, UploadOptions options){
        UploadManager uploadManager = newUploadManager();
        uploadManager.put(data, key, getToken(), handler, options);
    }

    /** 七牛上传主机：系统属性 selvifen.upload.host（如 http://127.0.0.1:8080），未设置时为七牛的上传主机 */
    public static UploadManager newUploadManager() {
        String host = System.getProperty("selvifen.upload.host");
        if (host == null) {
            return new UploadManager();
        }
        // URI.create throws IllegalArgumentException for a malformed property value. The same host
        // name fills all three Zone arguments and the port is taken separately; a URL without a
        // port gives -1 from getPort.
        URI uri = URI.create(host);
        Zone zone = new Zone(uri.getHost(), uri.getHost(), uri.getHost());
        return new UploadManager(new Configuration.Builder().zone(zone).upPort(uri.getPort()).build());
    }

    public static String getToken(){
        SharedPrefs service = SharedPrefs.getInstance(SelviFenApplication.getInstance());
        String token = service.getString("token");
        return token;
    }

}
