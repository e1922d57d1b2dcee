package com.selvifen.util.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /**
     * POST 一段文本，返回应答的内容；出错或应答不是 200 时返回 null
     */
    public static byte[] httpPost(String url, String entity) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(entity.getBytes("UTF-8"));
            out.close();

            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "httpPost fail, status = " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "httpPost exception, e = " + e.getMessage());
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
