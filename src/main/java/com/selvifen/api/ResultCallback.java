package com.selvifen.api;

/**
 * 网络请求回调：请求开始、成功（响应正文）、失败（异常与响应正文）
 */
public interface ResultCallback {
    void onStart();

    void onSuccess(String content);

    void onFailure(Throwable error, String content);
}
