package com.selvifen.api;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

/**
 * 把 loopj 的响应交给 ResultCallback：开始、成功时的响应正文、失败
 */
public class CallbackResponseHandler extends AsyncHttpResponseHandler {
    private final ResultCallback callback;

    public CallbackResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        callback.onSuccess(bodyText(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // no answer at all (the connection failed): the callbacks get the error's text, as loopj's older onFailure gave it
        callback.onFailure(error, responseBody == null ? String.valueOf(error) : bodyText(responseBody));
    }

    private String bodyText(byte[] responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            return new String(responseBody, getCharset());
        } catch (UnsupportedEncodingException e) {
            return new String(responseBody);
        }
    }
}
