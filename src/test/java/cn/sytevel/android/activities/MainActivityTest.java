/*
 * Drives MainActivity under Robolectric against a local TestServer that answers the update check
 * the activity sends while it starts. Each test goes through start, which registers the reply,
 * runs the lifecycle, waits for the OkHttp client to go quiet and then runs the main looper so the
 * reply's effects are visible. The tests cover tab switching through fragments tagged "0" to "3",
 * keeping state over configuration changes and recreation, the scan popup leading to the capture
 * screen fed with a drawn QR frame, and the back press. They also cover the upgrade dialog and
 * DownloadService, which either enqueues a DownloadManager request or starts an install intent for
 * a finished apk.
 */
package cn.sytevel.android.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sytevel.android.R;
import cn.sytevel.android.TestServer;
import cn.sytevel.android.download.DownloadService;
import cn.sytevel.android.modules.scan.WeChatCaptureActivity;
import cn.sytevel.android.rxbus.RxBus;
import cn.sytevel.android.utils.SPUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Path of the update check; start stores the reply body for it before the activity is built.
     */
    private static final String UPDATE = "/app_upgrade/get_new_version";
    /**
     * Download url placed in update replies; the tests expect it unchanged in the service extra
     * and in the DownloadManager request.
     */
    private static final String APK = "http://www.updates.example/app.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server per test, closed in tearDown, so replies registered by one test never answer
     * another.
     */
    private TestServer server;
    /**
     * Kept so tests can drive configuration changes and recreation of the same activity that start
     * built.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * The reply must be registered before setup, because the update request is sent during setup.
     * await polls until the client has no running call, and only then does idling the main looper
     * deliver the callback; without the idle, ShadowDialog.getLatestDialog could still be null
     * when a test reads it.
     */
    private MainActivity start(String update) {
        server.reply(UPDATE, update);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestServer.await(() -> main.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Click listeners may post work to the main looper, so it is idled before any assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks mall, shop, my, device and then mall again; tab = i % 4 maps the fifth click back to
     * tag "0". After click i the fragments tagged 0..i exist, and each has the expected class.
     * Only the current tab's fragment is not hidden. For example, after i = 2 tags 0, 1 and 2
     * exist, tag 3 does not, and only tag 2 is visible.
     */
    @Test
    public void tabsAddEachFragmentOnceThenShowIt() {
        MainActivity main = start("{}");
        String[] shown = {"MallFragment", "ShopFragment", "UserFragment", "MyDeviceFragment"};
        View[] tabs = {main.mallradio, main.shopradio, main.myradio, main.deviceradio, main.mallradio};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            int tab = i % 4;
            for (int j = 0; j < 4; j++) {
                android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("" + j);
                assertEquals(j <= i, f != null);
                if (f != null) assertEquals(shown[j], f.getClass().getSimpleName());
                if (f != null) assertEquals(j == tab, !f.isHidden());
            }
            // The top bar is visible only on the device tab (tab 3), which also sets its title.
            assertEquals(tab == 3, main.main_top.getVisibility() == View.VISIBLE);
            if (tab == 3) assertEquals("我的设备", main.top_title.getText().toString());
        }
        // Still 4 after five clicks, so the second mall click showed the existing fragment instead
        // of adding another.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void turningThePhoneKeepsTheActivityAndItsTab() {
        MainActivity main = start("{}");
        click(main.myradio);
        // assertSame shows the controller still holds the same instance after each change, so the
        // selected tab survives without recreation; tag "2" belongs to myradio.
        for (int orientation : new int[]{Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT}) {
            Configuration turned = new Configuration(main.getResources().getConfiguration());
            turned.orientation = orientation;
            controller.configurationChange(turned);
            assertSame(main, controller.get());
        }
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("2").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
    }

    @Test
    public void recreatedActivityTakesBackItsTabs() {
        MainActivity main = start("{}");
        click(main.myradio);
        // recreate builds a new instance that restores the two fragments added so far (tags 0 and
        // 2). The count stays 2, so none are added twice. The new instance shows tag 0 and hides
        // tag 2 rather than keeping the last tab.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.FragmentManager fm = controller.get().getSupportFragmentManager();
        assertEquals(2, fm.getFragments().size());
        assertFalse(fm.findFragmentByTag("0").isHidden());
        assertTrue(fm.findFragmentByTag("2").isHidden());
    }

    @Test
    public void scanOpensTheCaptureScreenWhichReturnsTheDecodedQrCode() throws Exception {
        MainActivity main = start("{}");
        click(main.deviceradio);
        // The top-right button on the device tab opens the popup whose list holds the scan item.
        click(main.top_right);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // The adapter's view for position 0 is itself the TextView. Clicking it must dismiss the
        // popup and start the capture screen for a result with request code 220.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("扫一扫", ((TextView) item).getText().toString());
        list.performItemClick(item, 0, 0);
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Intent scan = started.intent;
        assertEquals(WeChatCaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(220, started.requestCode);

        // Camera permission is granted before setup so the capture screen can open the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WeChatCaptureActivity capture = Robolectric.buildActivity(WeChatCaptureActivity.class, scan).setup().get();
        // surfaceCreated is called by hand because no real surface is ever created. It opens the
        // camera, which is then read from the private field "camera".
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.capture_preview)).getHolder());
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        // 640 * 480 * 3 / 2 = 460800 bytes, a 4:2:0 YUV frame: 307200 luma bytes, then 153600
        // chroma bytes. A frame of all zero bytes holds no code, so the screen must stay open.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(capture.isFinishing());
        BitMatrix qr = new QRCodeWriter().encode("SN-0042", BarcodeFormat.QR_CODE, 400, 400);
        // Only the luma plane is drawn. The 400x400 matrix sits at x 120..519 and y 40..439,
        // centred with 120 px each side and 40 px above and below. Dark modules are 0 and the rest
        // 255; for example, pixel (120, 40) takes qr.get(0, 0).
        for (int y = 0; y < 480; y++)
            for (int x = 0; x < 640; x++)
                frame[y * 640 + x] = x >= 120 && x < 520 && y >= 40 && y < 440 && qr.get(x - 120, y - 40) ? 0 : (byte) 255;
        shadowOf(camera).invokePreviewCallback(frame);
        // A decoded frame finishes the screen, releases the camera and returns the text under the
        // extra "result" with RESULT_OK.
        assertTrue(capture.isFinishing());
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("SN-0042", shadowOf(capture).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void firstBackShowsToastAndPostsOnRxBus() {
        MainActivity main = start("{}");
        // Subscribing before the press is needed because the observer sees only events posted
        // after it; 1003 selects the back-press events.
        TestObserver<String> posted = RxBus.getDefault().toObservableWithCode(1003, String.class).test();
        // The clock is moved ahead 2 seconds before the press; the test expects this press to show
        // the toast and not to exit.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.onBackPressed();
        assertEquals(main.getString(R.string.back_again_exit), ShadowToast.getTextOfLatestToast());
        posted.assertValue("backPressed");
    }

    @Test
    public void newerVersionOffersTheDownloadWhichTheServiceStarts() {
        // Version 1.0.1 with a url counts as newer (1.0 and 0.9 in the next test do not), so the
        // dialog opens with its cancel button visible.
        start("{\"version\":\"1.0.1\",\"url\":\"" + APK + "\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有新版本更新", ((TextView) dialog.findViewById(R.id.show_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.show_cancel).getVisibility());
        // Confirming dismisses the dialog and starts DownloadService with the url as extra "url".
        click(dialog.findViewById(R.id.show_confirm));
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(APK, service.getStringExtra("url"));

        // The captured intent runs a real service. It enqueues the url with DownloadManager and
        // stores the request id under "downloadId", which is read back here.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        DownloadManager.Request request = downloads().getRequest(SPUtils.getLong("downloadId"));
        assertEquals(APK, shadowOf(request).getUri().toString());
        assertEquals(app.getString(R.string.app_name), shadowOf(request).getTitle());
    }

    @Test
    public void onlyANewerVersionWithAUrlOpensThePopup() {
        // Same version, lower version, and newer version without a url; none may open a dialog.
        // The reply text is the failure message.
        for (String update : new String[]{"{\"version\":\"1.0\",\"url\":\"" + APK + "\"}",
                "{\"version\":\"0.9\",\"url\":\"" + APK + "\"}", "{\"version\":\"1.1\"}"}) {
            start(update);
            assertNull(update, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void forceUpgradeHidesCancel() {
        // force_upgrade hides both cancel and image. performClick still calls a listener on a GONE
        // view, so the dialog staying open tests the listener, not just the visibility.
        start("{\"version\":\"1.1\",\"url\":\"" + APK + "\",\"force_upgrade\":true}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.show_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.show_image).getVisibility());
        click(dialog.findViewById(R.id.show_cancel));
        assertTrue(dialog.isShowing());
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Runs the service with a kept download of this status whose apk has this versionCode. */
    private long download(int status, int versionCode) {
        // Makes the downloads provider package known to the shadow package manager before the
        // service runs.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(provider);
        // setPackageArchiveInfo makes the archive at old.apk report this app's package with the
        // given versionCode, which the service compares against the installed app.
        File apk = new File(app.getExternalFilesDir(null), "old.apk");
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(APK)).setDestinationUri(Uri.fromFile(apk));
        // A request is enqueued by hand and given the status, and its id is stored under
        // "downloadId", so the service finds an earlier download when it starts.
        long id = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        shadowOf(request).setStatus(status);
        SPUtils.setValue("downloadId", id);
        Robolectric.buildService(DownloadService.class, new Intent().putExtra("url", APK)).create().startCommand(0, 1);
        return id;
    }

    @Test
    public void finishedNewerApkIsInstalled() {
        // versionCode 2 with a finished download counts as newer. The service starts a VIEW intent
        // of the apk MIME type on old.apk and enqueues nothing more, so the count stays 1.
        download(DownloadManager.STATUS_SUCCESSFUL, 2);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("old.apk"));
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void olderOrFailedDownloadIsDownloadedAgain() {
        // For a finished apk with versionCode 1 (not newer) and for a failed download, the service
        // enqueues the url again and stores the new id. The old request is removed only in the
        // finished case, and no install screen is started in either.
        for (int status : new int[]{DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED}) {
            long old = download(status, 1);
            long kept = SPUtils.getLong("downloadId");
            assertNotEquals(old, kept);
            assertEquals(APK, shadowOf(downloads().getRequest(kept)).getUri().toString());
            assertEquals(status == DownloadManager.STATUS_SUCCESSFUL, downloads().getRequest(old) == null);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
