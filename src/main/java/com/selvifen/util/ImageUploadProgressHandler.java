/*
 * Feeds the uploader's current progress dialog a whole percentage from the fraction d, truncated
 * by the int cast; for example, 0.456 becomes 45.
 */
package com.selvifen.util;

import com.qiniu.android.storage.UpProgressHandler;

class ImageUploadProgressHandler implements UpProgressHandler {

    ImageUploadProgressHandler(ImageUploader imageUploader) {
        uploader = imageUploader;
    }

    @Override
    public void progress(String s, double d) {
        uploader.progressDialog.setProgress((int) (d * 100D));
        LogUtil2.log("update==", String.valueOf((int) (d * 100D)));
    }

    final ImageUploader uploader;
}
