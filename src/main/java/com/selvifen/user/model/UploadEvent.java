package com.selvifen.user.model;

/**
 * 头像已上传：本地路径与上传后的地址
 */
public class UploadEvent {
    private String localPath;
    private String uploadPath;

    public UploadEvent(String localPath, String uploadPath) {
        this.localPath = localPath;
        this.uploadPath = uploadPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUploadPath() {
        return uploadPath;
    }
}
