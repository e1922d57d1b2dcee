package com.selvifen.api;

/**
 * ApiClient 发出的请求（包装 loopj 的 RequestHandle）
 */
public class RequestHandle {
    private final com.loopj.android.http.RequestHandle request;

    public RequestHandle(com.loopj.android.http.RequestHandle request) {
        this.request = request;
    }
}
