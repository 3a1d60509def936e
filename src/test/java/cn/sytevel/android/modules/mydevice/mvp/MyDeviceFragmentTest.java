/*
 * Opens MainActivity's device tab with chosen replies for the device-list and local-router
 * requests, then checks what MyDeviceFragment shows and which screens its rows and buttons start.
 * The IO scheduler is swapped for a trampoline in setUp, so each load finishes once the main
 * looper is idle. The stored username goes into the list request. row lays out the list so its
 * child views exist, and back feeds a result to the activity and expects one more list load.
 * Failing requests and loads dropped when the screen goes are covered too.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sytevel.android.R;
import cn.sytevel.android.TestServer;
import cn.sytevel.android.activities.MainActivity;
import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.config.Config;
import cn.sytevel.android.modules.mydevice.DeviceDailyAdapter;
import cn.sytevel.android.utils.GetCookiesInterceptor;
import cn.sytevel.android.utils.SPUtils;

import com.google.gson.Gson;
import com.sytevel.pandaqlib.magicrecyclerView.BaseItem;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDeviceFragmentTest {
    /**
     * Device-list path; its POST body names the account and the action.
     */
    private static final String LIST = "/Home/Index/router";
    /**
     * Path asking the router on the network for its id; the reply's deviceid is compared with the
     * list.
     */
    private static final String FIND = "/protocol.csp";
    /**
     * Two devices: status "1" is shown online and "2" offline.
     */
    private static final String TWO = "{\"num\":2,\"devices\":[{\"id\":\"a1\",\"name\":\"R1\",\"status\":\"1\"},"
            + "{\"id\":\"b2\",\"name\":\"R2\",\"status\":\"2\"}]}";
    private TestServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MyDeviceFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The requests answer at once, so each load ends when the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The username goes into the list body as account=<username>antbang.
        SPUtils.putStringValue("username", "13800000000");
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.close();
    }

    private void open(String list, String find) {
        // A null argument makes that path fail instead of answering.
        if (list == null) server.fail(LIST); else server.reply(LIST, list);
        if (find == null) server.fail(FIND); else server.reply(FIND, "{\"deviceid\":\"" + find + "\"}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Clicking the device tab adds the fragment tagged "3", which holds MyDeviceFragment.
        click(main.findViewById(R.id.main_tab_device));
        fragment = (MyDeviceFragment) main.getSupportFragmentManager().findFragmentByTag("3");
    }

    /** Clicks, then runs the main looper: a debounced click is taken again only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        // The list has no child views until measured and laid out; 480x480 leaves room for both
        // rows.
        int spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        fragment.device_list.measure(spec, spec);
        fragment.device_list.layout(0, 0, 480, 480);
        return fragment.device_list.getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> activity) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private long loads() {
        // Each list request is one load, so a count of them shows whether a result caused a
        // reload.
        return server.requests.stream().filter(r -> TestServer.path(r).equals(LIST)).count();
    }

    /** Answers the screen started with intent, and checks that the list reloads. */
    private void back(Intent intent) {
        long before = loads();
        // Result code 0 with no data, so even a cancelled return must reload the list.
        shadowOf(main).receiveResult(intent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, loads());
    }

    private void prompt(String text, String button) {
        assertEquals(View.VISIBLE, fragment.no_device_le.getVisibility());
        assertEquals(text, fragment.device_text.getText().toString());
        assertEquals(button, fragment.device_buy.getText().toString());
    }

    @Test
    public void loadListsRoutersAndTheBoundLocalRouter() {
        // The session of an account step that came before: log in makes its client after it.
        GetCookiesInterceptor.cookies.add("JSESSIONID=s1; Path=/");
        // The login service's client is built after the cookie is added, so the later list request
        // carries that session.
        ApiManager.getInstence().getLoginService();
        open(TWO, "a1");
        // The session is sent back as just name=value, without Path.
        assertEquals("JSESSIONID=s1", server.last(LIST).getHeader("Cookie"));
        assertEquals("account=13800000000antbang&action=getDeviceList", server.last(LIST).getBody().readUtf8());
        HttpUrl find = server.last(FIND).getRequestUrl();
        assertEquals("system", find.queryParameter("fname"));
        assertEquals("deviceid", find.queryParameter("opt"));
        assertEquals("get", find.queryParameter("function"));
        assertEquals("R1", text(row(0), R.id.device_name));
        assertEquals("路由器(在线)", text(row(0), R.id.device_status));
        assertEquals("R2", text(row(1), R.id.device_name));
        assertEquals("路由器(离线)", text(row(1), R.id.device_status));
        // The bound router a1 is in the list, so no prompt is shown.
        assertEquals(View.GONE, fragment.no_device_le.getVisibility());
    }

    @Test
    public void renameKeepsTheNameForTheReloadedList() {
        open(TWO, "a1");
        View swipe = row(0);
        long t = SystemClock.uptimeMillis();
        // A 200 px leftward drag (x 300 to 100) opens the row's right menu. Clicking it closes the
        // menu and opens the rename screen with deviceid a1.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 12, 0));
        View menu = swipe.findViewById(R.id.right_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(menu);
        assertEquals(View.GONE, menu.getVisibility());
        Intent intent = started(ChangeRouteNameActivity.class);
        assertEquals("a1", intent.getStringExtra("deviceid"));

        ChangeRouteNameActivity rename = Robolectric.buildActivity(ChangeRouteNameActivity.class, intent).setup().get();
        // The name is trimmed: " Home " is saved as "Home" under a1 in the map "routename", and
        // the reloaded list shows it for a1 while b2 keeps the default label.
        rename.change_route_name.setText(" Home ");
        click(rename.top_right_text);
        assertTrue(rename.isFinishing());
        assertEquals("Home", SPUtils.getMap("routename").get("a1"));
        back(intent);
        assertEquals("Home(在线)", text(row(0), R.id.device_status));
        assertEquals("路由器(离线)", text(row(1), R.id.device_status));

        rename = Robolectric.buildActivity(ChangeRouteNameActivity.class, intent).setup().get();
        // A blank name saves the default label instead of an empty one.
        rename.change_route_name.setText("  ");
        click(rename.top_right_text);
        assertEquals("路由器", SPUtils.getMap("routename").get("a1"));
    }

    @Test
    public void routerPagesOpenAndClose() {
        // Router c3 is not in the list, so the bind prompt shows while the list stays visible.
        open(TWO, "c3");
        prompt("已连上路由器,去绑定吧", "绑定");
        assertEquals(View.VISIBLE, fragment.device_list.getVisibility());

        // Clicking the second row opens the router page for b2 at the device domain with its
        // deviceid; closing it reloads the list.
        click(row(1));
        Intent intent = started(RouteWebActivity.class);
        RouteWebActivity route = Robolectric.buildActivity(RouteWebActivity.class, intent).setup().get();
        assertEquals(Config.DEVICE_URL_DOMAIN + "Home/Index/device?deviceid=b2",
                shadowOf((WebView) route.findViewById(R.id.route_web)).getLastLoadedUrl());
        click(route.findViewById(R.id.top_left));
        assertTrue(route.isFinishing());
        back(intent);

        // The prompt button opens the find-device page; closing it also reloads.
        click(fragment.device_buy);
        intent = started(FindDeviceWebActivity.class);
        FindDeviceWebActivity find = Robolectric.buildActivity(FindDeviceWebActivity.class, intent).setup().get();
        assertEquals(Config.FIND_DEVICE_URL_DOMAIN,
                shadowOf((WebView) find.findViewById(R.id.find_device_web)).getLastLoadedUrl());
        click(find.findViewById(R.id.top_left));
        assertTrue(find.isFinishing());
        back(intent);
    }

    @Test
    public void deviceDailyAdapterRows() {
        open(TWO, "a1");
        // An adapter built by hand from the same JSON labels rows with its own default prefix. Its
        // setting button opens the router page for that row's device.
        Device[] devices = new Gson().fromJson(TWO, DeviceDaily.class).getDevices().toArray(new Device[0]);
        DeviceDailyAdapter adapter = new DeviceDailyAdapter(fragment);
        adapter.setData(Arrays.asList(new BaseItem(devices[0]), new BaseItem(devices[1])));
        fragment.device_list.setAdapter(adapter);
        assertEquals("R1", text(row(0), R.id.device_name));
        assertEquals("我的路由器(在线)", text(row(0), R.id.device_status));
        assertEquals("R2", text(row(1), R.id.device_name));
        assertEquals("我的路由器(离线)", text(row(1), R.id.device_status));
        click(row(1).findViewById(R.id.device_setting));
        Intent intent = started(RouteWebActivity.class);
        assertEquals("b2", intent.getStringExtra("deviceid"));
        back(intent);
    }

    @Test
    public void noDevicesAndNoRouterAskToBuy() {
        // An empty list with the router request failing hides the list and shows the buy prompt.
        // Its button then starts nothing.
        open("{\"num\":0,\"devices\":[]}", null);
        assertEquals(View.GONE, fragment.device_list.getVisibility());
        prompt("您还没有购买蚂蚁邦路由器", "购买");
        click(fragment.device_buy);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aLoadStillRunningWhenTheScreenGoesIsDropped() {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        open(TWO, "a1");
        // The refresh's result is posted to the main looper. Destroying the screen before the
        // looper runs must drop it without an error reaching RxJava.
        fragment.onRefresh();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", errors.toString());
    }

    @Test
    public void eachRequestFailing() {
        // No list: the router on the network is bound to nothing known, so it is offered.
        open(null, "c3");
        prompt("已连上路由器,去绑定吧", "绑定");
        // No router: the list shows alone, and the pulled spinner stops.
        server.reply(LIST, TWO).fail(FIND);
        // The spinner is set as a pull would set it; the load must turn it off even though the
        // router request failed.
        fragment.device_refresh.setRefreshing(true);
        fragment.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.device_refresh.isRefreshing());
        assertEquals(View.GONE, fragment.no_device_le.getVisibility());
        assertEquals("R2", text(row(1), R.id.device_name));
    }
}
