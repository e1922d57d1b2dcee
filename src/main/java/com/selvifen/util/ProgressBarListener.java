package com.selvifen.util;

/*图片上传进度*/
public interface ProgressBarListener {
    void onProgressStart();

    void onProgressUpdate(int progress);

    void onProgressEnd();
}
