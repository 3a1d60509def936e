/*
 * Tests the Alipay share platform under Robolectric, where the app starts with no Alipay installed
 * unless a test installs it. Every listener callback is logged into events as its kind and action
 * code, and errors are kept in errors, so each test checks the exact sequence of callbacks. The
 * tests cover a missing client, an installed client with and without a share activity, which image
 * source filterShareContent keeps, and the actions that are only cancelled.
 */
package cn.sharesdk.alipay.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.alipay.utils.AlipayClientNotExistException;
import cn.sharesdk.alipay.utils.AlipayNotSupportedException;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.b.b.f;

@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
    private static final String PACKAGE = "com.eg.android.AlipayGphone";
    private final List<String> events = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private Application app;
    private Alipay alipay;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alipay = new Alipay(app);
        // This AppId is expected back as the appId extra of the share intent.
        alipay.setDevinfo("AppId", "2021001");
        alipay.setPlatformActionListener(new Platform.PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                events.add("complete " + action);
            }

            public void onError(Platform platform, int action, Throwable t) {
                events.add("error " + action);
                errors.add(t);
            }

            public void onCancel(Platform platform, int action) {
                events.add("cancel " + action);
            }
        });
    }

    private static Platform.ShareParams params(String imageUrl, String imagePath, Bitmap bitmap, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("Router");
        sp.setText("Look at my router");
        sp.setUrl(url);
        sp.setImageUrl(imageUrl);
        sp.setImagePath(imagePath);
        sp.setImageData(bitmap);
        return sp;
    }

    @Test
    public void shareWithoutAlipayReportsTheMissingClientOnly() {
        // With no Alipay package, only the missing-client error is reported, as one error callback
        // with action 9, and no activity is started.
        alipay.share(params("http://img/1.png", null, null, "http://r/1"));

        assertEquals(Collections.singletonList("error 9"), events);
        assertTrue(errors.get(0) instanceof AlipayClientNotExistException);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareGoesToAnInstalledAlipayThatTakesShares() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        // An installed package with no activity that accepts the share is reported as not
        // supported rather than missing.
        pm.installPackage(info);
        alipay.share(params("http://img/1.png", null, null, "http://r/1"));
        assertEquals(Collections.singletonList("error 9"), events);
        assertTrue(errors.get(0) instanceof AlipayNotSupportedException);

        // Cleared so that the next assertion sees only the callbacks of the second share.
        events.clear();
        ComponentName activity = new ComponentName(PACKAGE, PACKAGE + ".ShareActivity");
        pm.addActivityIfNotPresent(activity);
        // Once an activity takes ACTION_SEND of text/plain in the default category, the share
        // starts an intent to the Alipay package. The intent carries the AppId, title, text, url
        // and image URL, and the share completes with action 9.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        pm.addIntentFilterForActivity(activity, filter);
        alipay.share(params("http://img/1.png", null, null, "http://r/1"));

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(PACKAGE, sent.getPackage());
        assertEquals("2021001", sent.getStringExtra("appId"));
        assertEquals("Router", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Look at my router", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://r/1", sent.getStringExtra("url"));
        assertEquals("http://img/1.png", sent.getStringExtra("imageUrl"));
        assertEquals(Collections.singletonList("complete 9"), events);
    }

    @Test
    public void shareContentKeepsOneImageSource() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // All three image sources are given, but the result's d holds only the image URL, and e
        // and f stay empty. g maps title, url and content, and its image entry is the same list
        // object as d.
        f.a byUrl = alipay.filterShareContent(params("http://img/1.png", "/sd/1.png", bitmap, "http://r/1"), null);
        assertEquals(Collections.singletonList("http://img/1.png"), byUrl.d);
        assertTrue(byUrl.e.isEmpty() && byUrl.f.isEmpty());
        assertEquals(Collections.singletonList("http://r/1"), byUrl.c);
        assertEquals("Look at my router", byUrl.b);
        assertEquals("Router", byUrl.g.get("title"));
        assertEquals("http://r/1", byUrl.g.get("url"));
        assertEquals("Look at my router", byUrl.g.get("content"));
        assertSame(byUrl.d, byUrl.g.get("image"));

        // With an empty image URL and an empty path, the URL is passed over and only the empty
        // path lands in e. g still has a url key although no url was given.
        f.a byPath = alipay.filterShareContent(params("", "", bitmap, null), null);
        assertEquals(Collections.singletonList(""), byPath.e);
        assertTrue(byPath.d.isEmpty() && byPath.f.isEmpty() && byPath.c.isEmpty());
        assertTrue(byPath.g.containsKey("url"));

        // With only a bitmap, f holds it, d and e stay empty, and g's image entry is an empty
        // list.
        f.a byBitmap = alipay.filterShareContent(params(null, null, bitmap, null), null);
        assertEquals(Collections.singletonList(bitmap), byBitmap.f);
        assertTrue(byBitmap.d.isEmpty() && byBitmap.e.isEmpty());
        assertEquals(new ArrayList<String>(), byBitmap.g.get("image"));
    }

    @Test
    public void unsupportedActionsAreCancelledWithTheirCodes() {
        // Each unsupported action is expected to be cancelled with its own code;
        // doCustomerProtocol is cancelled with the action it was passed, here 42.
        alipay.follow("a");
        alipay.timeline(10, 1, "a");
        alipay.userInfor("a");
        alipay.getFriendList(10, 1, "a");
        alipay.doCustomerProtocol("http://x", "GET", 42, null, null);
        assertEquals(Arrays.asList("cancel 6", "cancel 7", "cancel 8", "cancel 2", "cancel 42"), events);

        // With no listener the same calls must still return without throwing; the test checks
        // nothing beyond that.
        alipay.setPlatformActionListener(null);
        alipay.follow("a");
        alipay.doCustomerProtocol("http://x", "GET", 42, null, null);
    }
}
