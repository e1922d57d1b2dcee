package com.selvifen.util;

/*行驶本上传进度：进度框之外也通知页面的进度条*/
class TravelLicenseUploadProgressHandler extends ImageUploadProgressHandler {

    TravelLicenseUploadProgressHandler(ImageUploader imageUploader) {
        super(imageUploader);
    }

    @Override
    public void progress(String s, double d) {
        super.progress(s, d);
        if (uploader.travelUploadStartListener != null) {
            uploader.travelUploadStartListener.onProgressUpdate((int) (d * 100D));
        }
    }
}
