package com.selvifen.user.model;

/**
 * 车主认证的证件照已上传：驾驶证（isDrive）或行驶证（isTravel）
 */
public class VerifyOwner {
    public boolean isDrive;
    public boolean isTravel;
    public String imageUploadPath;
    private String localPath;

    public VerifyOwner(boolean isDrive, boolean isTravel, String imageUploadPath, String localPath) {
        this.isDrive = isDrive;
        this.isTravel = isTravel;
        this.imageUploadPath = imageUploadPath;
        this.localPath = localPath;
    }

    public String getImageUploadPath() {
        return imageUploadPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String toString() {
        return "VerifyOwner [isDrive=" + isDrive + ", isTravel=" + isTravel + ", imageUploadPath=" + imageUploadPath
                + ", localPath=" + localPath + "]";
    }
}
