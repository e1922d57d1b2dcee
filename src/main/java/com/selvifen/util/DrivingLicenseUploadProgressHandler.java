package com.selvifen.util;

/*驾驶本上传进度：进度框之外也通知页面的进度条*/
class DrivingLicenseUploadProgressHandler extends ImageUploadProgressHandler {

    DrivingLicenseUploadProgressHandler(ImageUploader imageUploader) {
        super(imageUploader);
    }

    @Override
    public void progress(String s, double d) {
        super.progress(s, d);
        if (uploader.driveUploadStartListener != null) {
            uploader.driveUploadStartListener.onProgressUpdate((int) (d * 100D));
        }
    }
}
