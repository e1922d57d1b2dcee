/*
 * Downloads an image with AsyncHttpClient into a temporary file and copies it into the app cache
 * directory under the URL's last path segment. It then records the URL-to-path mapping in the
 * private image SharedPreferences. getDownLoadedImageFromCache reads that mapping back and decodes
 * the file, so it returns a bitmap only after a download has completed successfully.
 */
package com.selvifen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

public class DownLoadImageUtil {

    public static final String TAG = "DownLoadImageUtil";

    public void downImageFromUrl(final Context context, final String imgUrl) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Only the connection phase is limited, to ten seconds.
        client.setConnectTimeout(10 * 1000);
        Log.d(TAG, "download");
        client.get(imgUrl, new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // The substring starts at the last slash itself, so the name keeps a leading slash
                // when it is appended to the cache path.
                String imgName = imgUrl.substring(imgUrl.lastIndexOf("/"), imgUrl.length());
                //确保缓存目录存在
                File cacheDir =  context.getCacheDir();
                if(!cacheDir.exists()){
                    cacheDir.mkdir();
                }
                File imgFile = new File(cacheDir.getAbsolutePath() + File.separatorChar + imgName);

                try {
                    Log.d(TAG, "exist: "+imgFile.exists()
                            +"  path: "+ imgFile.getPath()
                            +"  isDir: " + imgFile.isDirectory());
                    // Opening the stream truncates any existing file. Two URLs that share a last
                    // segment therefore map to one file, and the later download wins.
                    FileOutputStream fos = new FileOutputStream(imgFile);

                    FileInputStream fis = new FileInputStream(file);

                    byte[] buff = new byte[1024 * 200];
                    int len = 0;
                    while ((len = fis.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                    }
                    fis.close();
                    fos.close();
                    // The full URL is the key, so a lookup in getDownLoadedImageFromCache must
                    // pass the identical string.
                    SharedPreferences preferences = context.getSharedPreferences("image", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(imgUrl, imgFile.getPath());
                    editor.commit();
                    Log.d(TAG, imgFile.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d(TAG, imgFile.getPath());
                }
            }

			@Override
			public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, File file) {
				
			}
        });
    }

    public Bitmap getDownLoadedImageFromCache(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences("image", Context.MODE_PRIVATE);
        // A null or empty path means no successful download was recorded. decodeFile itself
        // returns null if the file is gone or cannot be read as an image.
        String imagePath = preferences.getString(url, null);
        if(!TextUtils.isEmpty(imagePath)){
        	return BitmapFactory.decodeFile(imagePath);
        }
        return null;
    }

}
