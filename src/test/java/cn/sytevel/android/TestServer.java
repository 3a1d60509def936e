/*
 * Starts a mock server for the tests. The constructor points Config's three domains at the
 * server's root URL, makes it the JVM's http proxy, drops ApiManager's kept instance and clears
 * the stored cookies, so each test starts without an old base URL or session. Tests register
 * replies by path, make the app call, wait with await, then read what was sent from requests or
 * last. close undoes the proxy settings and stops the server.
 */
package cn.sytevel.android;

import android.os.Looper;

import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.config.Config;
import cn.sytevel.android.utils.GetCookiesInterceptor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * One MockWebServer for every host the app talks to: Config's domains point at it, and it is the
 * JVM's http proxy for the URLs the code fixes. It answers by path; other paths get 404.
 */
public class TestServer {
    public final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's thread and read on the test thread, hence the thread-safe
     * collections.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();

    public TestServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Every request is recorded, even one that gets no reply, and the same reply
                // object is served each time its path is asked for.
                MockResponse reply = replies.get(path(request));
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String url = server.url("/").toString();
        Config.URL_DOMAIN = url;
        Config.DEVICE_URL_DOMAIN = url;
        Config.FIND_DEVICE_URL_DOMAIN = url;
        // The http.proxy properties apply only to plain http URLs, through the JVM's default proxy
        // selector.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // ApiManager keeps its services, and their base URLs, for the life of the class loader.
        try {
            // Nulling the static sApiManager field drops the instance kept from an earlier test.
            // If the field is missing, setup fails with an AssertionError.
            Field instance = ApiManager.class.getDeclaredField("sApiManager");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        GetCookiesInterceptor.cookies.clear();
    }

    /** The path of a request, also when it came through the proxy with its whole URL. */
    public static String path(RecordedRequest request) {
        // The target is the second word of the request line. A request that came through the proxy
        // sends an absolute URL starting with http, and only its encoded path is kept, so proxied
        // and direct requests match the same registered path.
        String target = request.getRequestLine().split(" ")[1];
        return target.startsWith("http") ? HttpUrl.parse(target).encodedPath() : request.getRequestUrl().encodedPath();
    }

    public TestServer reply(String path, String body) {
        return reply(path, new MockResponse().setBody(body));
    }

    public TestServer reply(String path, MockResponse response) {
        // A later reply for the same path replaces the earlier one.
        replies.put(path, response);
        return this;
    }

    public TestServer fail(String path) {
        replies.put(path, new MockResponse().setResponseCode(500));
        return this;
    }

    /** The last request made to a path, or null. */
    public RecordedRequest last(String path) {
        // Scans every request and keeps the latest match; paths are compared in their encoded
        // form.
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (path(request).equals(path)) found = request;
        }
        return found;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling the main looper runs the callbacks posted to the main thread before each
            // check, and the short sleep lets background threads make progress in between.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void close() throws IOException {
        // The proxy properties are cleared before shutdown so that later code in the same JVM does
        // not send http through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
