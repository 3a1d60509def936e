// Stands in for com.sytevel.pandaqlib.okhttp.CustomInterceptor of the maker's own library, which
// is not served: an OkHttp interceptor that logs each call.
package com.sytevel.pandaqlib.okhttp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CustomInterceptor implements Interceptor {
    private static final String TAG = "CustomInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
