package com.selvifen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/*图片解码与压缩*/
public class BitmapUtil {

    /** 解码图片，缩到 480x800 以内、约 100KB 以内（上传用） */
    public static Bitmap decodeFile(String path) {
        return decodeScaledFile(path, 480, 800, 100);
    }

    /** 按 reqWidth x reqHeight 采样解码，再降低 JPEG 质量直到不超过 maxKb；文件不可读时为 null */
    public static Bitmap decodeScaledFile(String path, int reqWidth, int reqHeight, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (quality == 100) {
            return bitmap;
        }
        byte[] bytes = out.toByteArray();
        bitmap.recycle();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** JPEG 编码的字节（上传七牛用） */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
