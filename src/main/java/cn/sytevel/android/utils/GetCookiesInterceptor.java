/*
 * Two OkHttp interceptors share the static cookies set. The receiving one records each Set-Cookie
 * header of a response, and the adding one writes the recorded name=value pairs into the Cookie
 * header of every outgoing request. Both lock the set, because requests can run on several threads
 * at once.
 */
package cn.sytevel.android.utils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the server's session: the cookies it sets come back with the next requests.
 */
public class GetCookiesInterceptor {
    /** Every Set-Cookie received, as the server sent it; cleared on log out. */
    public static HashSet<String> cookies = new HashSet<>();

    /** Keeps each Set-Cookie of a response, in place of an earlier cookie of the same name. */
    public static class ReceivedCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            for (String header : response.headers("Set-Cookie")) {
                // For "sid=abc; Path=/" the name is "sid=". Keeping the "=" stops it from also
                // replacing a kept "sidx=..." cookie.
                String name = header.split("=", 2)[0] + "=";
                synchronized (cookies) {
                    for (Iterator<String> kept = cookies.iterator(); kept.hasNext(); ) {
                        if (kept.next().startsWith(name)) kept.remove();
                    }
                    cookies.add(header);
                }
            }
            return response;
        }
    }

    /** Sends the kept cookies back, their name=value parts, in one Cookie header. */
    public static class AddCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            StringBuilder value = new StringBuilder();
            synchronized (cookies) {
                for (String cookie : cookies) {
                    if (value.length() > 0) value.append("; ");
                    // Only the part before the first ';' is sent, so a kept "sid=abc; Path=/" goes
                    // out as "sid=abc" and its attributes are never sent back.
                    value.append(cookie.split(";")[0].trim());
                }
            }
            // With nothing kept, the request goes out unchanged; otherwise header() replaces any
            // Cookie header the request already had.
            if (value.length() > 0) {
                builder.header("Cookie", value.toString());
            }
            return chain.proceed(builder.build());
        }
    }
}
