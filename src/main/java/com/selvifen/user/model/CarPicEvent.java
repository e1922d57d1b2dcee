package com.selvifen.user.model;

/**
 * 车辆照片已上传：本地路径与上传后的地址
 */
public class CarPicEvent {
    private String localPath;
    private String imagePath;

    public CarPicEvent(String localPath, String imagePath) {
        this.localPath = localPath;
        this.imagePath = imagePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    /** 上传后的地址 */
    public String getImagePath() {
        return imagePath;
    }
}
