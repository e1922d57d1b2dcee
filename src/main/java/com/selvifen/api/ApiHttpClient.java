package com.selvifen.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * ApiClient 的 loopj 客户端：每个请求有自己的 HttpContext（以共享的为父）。
 * 同时进行的请求共用一个 context 时，httpclient 会读到别的请求刚放回连接池的连接（Connection has been shut down）
 */
class ApiHttpClient extends AsyncHttpClient {

    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                   String contentType, ResponseHandlerInterface responseHandler, Context context) {
        return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
    }
}
