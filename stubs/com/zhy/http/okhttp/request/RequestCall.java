// Stand-in for okhttputils' RequestCall: executes the request asynchronously.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final Object tag;

    public RequestCall(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public <T> void execute(Callback<T> callback) {
        // The id is always 0 here, whereas in okhttputils it comes from the id(...) set on the
        // request builder.
        final int id = 0;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError(null, null, e, id);
            return;
        }
        callback.onBefore(request, id);
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.runOnMain(() -> callback.onError(call, null, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        utils.runOnMain(() -> callback.onError(call, response,
                                new IOException("request failed, response's code is : " + response.code()), id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(call, response, e, id));
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }
}
