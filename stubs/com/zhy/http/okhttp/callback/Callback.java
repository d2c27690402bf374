// Stand-in for okhttputils' Callback (the variant whose onError also receives the Response).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Main thread, before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Main thread; progress is a fraction from 0 to 1. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Worker thread: turns the response into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** A message for the user describing why the request failed. */
    public String validateError(Exception e, Response response) {
        if (response != null && !response.isSuccessful()) {
            return "下载失败，服务器返回 " + response.code();
        }
        return e != null && e.getMessage() != null ? "下载失败：" + e.getMessage() : "下载失败";
    }
}
