/*
 * Drives the login, registration and password-reset screens under Robolectric against a
 * TestServer, typing into fields, clicking, and polling with TestServer.await for requests or
 * screen changes. The happy paths check the query parameters each step sends, that a Set-Cookie
 * from the first step comes back on the SMS request, and what the reset flow writes to its cache
 * file. The check tests show that local validation only toasts and sends nothing, that a refusal
 * (retu "fail" with an emg) and a transport failure each give a toast or popup, and that going
 * back walks the steps in reverse. Further tests cover replies arriving after the screen is gone
 * or while it is in the background.
 */
package cn.sytevel.android.modules;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.sytevel.android.R;
import cn.sytevel.android.TestServer;
import cn.sytevel.android.activities.MainActivity;
import cn.sytevel.android.modules.findpassworld.FindPassworldActivity;
import cn.sytevel.android.modules.findpassworld.mvp.findpasswoldfirst.FindPassworldFirstFragment;
import cn.sytevel.android.modules.login.mvp.LoginActivity;
import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.RegisterActivity;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterDaily;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterSecondFragment;
import cn.sytevel.android.modules.register.mvp.registerthree.RegisterThreeFragment;
import cn.sytevel.android.utils.Regular;
import cn.sytevel.android.utils.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Body the screens take as success; a refusal uses retu "fail" with the message in emg.
     */
    private static final String OK = "{\"retu\":\"success\"}";
    private static final String PHONE = "13800000000";
    /**
     * SMS-code reply carrying yzm1 4321, the code later typed into the screens.
     */
    private static final String CODE = "{\"phone\":\"13800000000\",\"yzm1\":\"4321\"}";
    private TestServer ts;

    @Before
    public void setUp() throws Exception {
        ts = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        // RxJava hooks are reset before closing, so an error handler installed by one test never
        // catches errors in the next.
        RxJavaPlugins.reset();
        ts.close();
    }

    @Test
    public void logIn() {
        ts.reply("/phone/login", OK);
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_username, PHONE);
        type(a, R.id.login_passworld, "abc12345");
        click(a, R.id.login_bt);
        // Login finishes the screen only once the reply is handled, so await polls isFinishing
        // instead of idling once.
        TestServer.await(a::isFinishing);
        RecordedRequest login = ts.last("/phone/login");
        assertEquals(PHONE, query(login, "username"));
        assertEquals("abc12345", query(login, "password"));
        // After login only the username is saved; the key "passworld" stays unset.
        assertEquals(PHONE, SPUtils.getStringValue("username", null));
        assertNull(SPUtils.getStringValue("passworld", null));
        assertStarted(a, MainActivity.class);
    }

    @Test
    public void register() throws Exception {
        // The first step's reply sets a session cookie. The later SMS request must send it back as
        // just name=value, without Path.
        replyWithCookie("/phone/register1", "JSESSIONID=r1; Path=/");
        ts.reply("/phone/register1_2", CODE).reply("/phone/register2", OK).reply("/phone/register3", OK);
        RegisterActivity a = buildActivity(RegisterActivity.class).setup().get();
        assertEquals("注册蚂蚁邦账号", text(a, R.id.top_two_title));
        type(a, R.id.register_iphone, PHONE);
        click(a, R.id.register_bt);
        // Step two counts as shown once its text view is present in the activity.
        TestServer.await(() -> a.findViewById(R.id.register_second_text) != null);
        assertEquals(PHONE, query(ts.last("/phone/register1"), "phone"));
        assertEquals("我们已发送短信至+86 " + PHONE, text(a, R.id.register_second_text));
        click(a, R.id.register_get_smscode);
        // Getting the code starts a countdown: the button text gains the countdown suffix and the
        // button is disabled while it runs.
        TestServer.await(() -> text(a, R.id.register_get_smscode).endsWith("秒后重新获取"));
        assertFalse(a.findViewById(R.id.register_get_smscode).isEnabled());
        RecordedRequest sms = ts.last("/phone/register1_2");
        assertEquals(PHONE, query(sms, "phone"));
        assertEquals("JSESSIONID=r1", sms.getHeader("Cookie"));
        // The typed code equals yzm1 from CODE, and register2 receives it as "yzm".
        type(a, R.id.register_second_smscode, "4321");
        click(a, R.id.register_second_bt);
        TestServer.await(() -> a.findViewById(R.id.register_three_text) != null);
        assertEquals("4321", query(ts.last("/phone/register2"), "yzm"));
        passwords(a, R.id.register_three_passworld, R.id.register_three_again_passworld, "abc12345", "abc12345");
        click(a, R.id.register_three_bt);
        TestServer.await(() -> a.findViewById(R.id.register_four_bt) != null);
        RecordedRequest set = ts.last("/phone/register3");
        assertEquals(PHONE, query(set, "phone"));
        assertEquals("abc12345", query(set, "pass1"));
        // The last step sends no request; its button finishes the screen and opens login.
        click(a, R.id.register_four_bt);
        assertTrue(a.isFinishing());
        assertStarted(a, LoginActivity.class);
    }

    @Test
    public void resetPassword() throws Exception {
        // The reset flow's first step is repassword1, but its SMS and code requests reuse the
        // register1_2 and register2 paths.
        replyWithCookie("/phone/repassword1", "JSESSIONID=f1; Path=/");
        ts.reply("/phone/register1_2", CODE).reply("/phone/register2", OK).reply("/phone/repassword3", OK);
        FindPassworldActivity a = buildActivity(FindPassworldActivity.class).setup().get();
        assertEquals("蚂蚁邦账号安全验证", text(a, R.id.top_two_title));
        type(a, R.id.first_passworld_iphone, PHONE);
        // In the reset flow one button sends repassword1 and then register1_2, which carries
        // repassword1's cookie.
        click(a, R.id.first_passworld_get_smscode);
        TestServer.await(() -> text(a, R.id.first_passworld_get_smscode).endsWith("秒后重新获取"));
        assertEquals(PHONE, query(ts.last("/phone/repassword1"), "phone"));
        RecordedRequest sms = ts.last("/phone/register1_2");
        assertEquals(PHONE, query(sms, "phone"));
        assertEquals("JSESSIONID=f1", sms.getHeader("Cookie"));
        // The code reply is cached as a RegisterDaily, read back through cached.
        assertEquals("4321", ((RegisterDaily) cached(a)).getYzm1());
        type(a, R.id.first_passworld_smscode, "4321");
        click(a, R.id.first_passworld_bt);
        TestServer.await(() -> a.findViewById(R.id.findpassworld_second_passworld) != null);
        assertEquals("4321", query(ts.last("/phone/register2"), "yzm"));
        assertEquals("重置密码", text(a, R.id.top_two_title));
        // After step two the same cache file holds the register2 reply as a LoginDaily.
        assertEquals("success", ((LoginDaily) cached(a)).getRetu());
        passwords(a, R.id.findpassworld_second_passworld, R.id.findpassworld_second_again_passworld, "abc12345", "abc12345");
        click(a, R.id.findpassworld_second_bt);
        TestServer.await(a::isFinishing);
        RecordedRequest reset = ts.last("/phone/repassword3");
        assertEquals(PHONE, query(reset, "phone"));
        assertEquals("abc12345", query(reset, "pass1"));
    }

    /** Login's checks, its password box, its links, and the popup on a refusal or a failure. */
    @Test
    public void logInChecksAndPopup() {
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        // Checks run in this order: empty phone, then empty password, then a 10-digit phone. None
        // of them sends a request.
        click(a, R.id.login_bt);
        assertToast("手机号码不能为空");
        type(a, R.id.login_username, PHONE);
        click(a, R.id.login_bt);
        assertToast("确认密码不能为空");
        type(a, R.id.login_username, "1380000000");
        type(a, R.id.login_passworld, "abc12345");
        click(a, R.id.login_bt);
        assertToast("手机号码格式不对");
        assertTrue(ts.requests.isEmpty());
        CheckBox box = a.findViewById(R.id.login_passworld_show_hide);
        // Each click flips the box, and the password field is masked exactly when the box is
        // checked; two clicks cover both states.
        for (int i = 0; i < 2; i++) {
            box.performClick();
            assertEquals(box.isChecked(), ((EditText) a.findViewById(R.id.login_passworld)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        click(a, R.id.register_text);
        assertStarted(a, RegisterActivity.class);
        click(a, R.id.forget_passworld_text);
        assertStarted(a, FindPassworldActivity.class);

        // The phone goes back to 11 digits; the password typed earlier is still there.
        type(a, R.id.login_username, PHONE);
        // A refusal opens a popup titled with emg; its confirm button dismisses it and opens the
        // reset screen.
        ts.reply("/phone/login", "{\"retu\":\"fail\",\"emg\":\"密码错误\"}");
        click(a, R.id.login_bt);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("密码错误", ((TextView) refused.findViewById(R.id.show_title)).getText().toString());
        refused.findViewById(R.id.show_confirm).performClick();
        assertFalse(refused.isShowing());
        assertStarted(a, FindPassworldActivity.class);

        // A transport failure opens a popup with a fixed title; cancel dismisses it without
        // starting a screen or finishing.
        ts.fail("/phone/login");
        click(a, R.id.login_bt);
        // Waits for a new dialog object, because the refusal popup stays the latest until another
        // is shown.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != refused);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("登陆失败", ((TextView) failed.findViewById(R.id.show_title)).getText().toString());
        failed.findViewById(R.id.show_cancel).performClick();
        assertFalse(failed.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /** Each registration step's checks, refusals and failures, then back through the steps. */
    @Test
    public void registerChecksAndReplies() {
        RegisterActivity a = buildActivity(RegisterActivity.class).setup().get();
        // Registration checks only emptiness and length of the phone here, and sends nothing for
        // either.
        click(a, R.id.register_bt);
        assertToast("手机号码不能为空");
        type(a, R.id.register_iphone, "1380000000");
        click(a, R.id.register_bt);
        assertToast("手机号码格式不能少于十一位");
        assertTrue(ts.requests.isEmpty());
        type(a, R.id.register_iphone, PHONE);
        // Each refusal toasts its emg and each failure a fixed text; the step stays in place, and
        // OK then moves on.
        reply(a, "/phone/register1", R.id.register_bt, "已注册");
        reply(a, "/phone/register1", R.id.register_bt, null, "注册手机号码异常");
        ts.reply("/phone/register1", OK);
        click(a, R.id.register_bt);
        TestServer.await(() -> a.findViewById(R.id.register_second_text) != null);

        click(a, R.id.register_second_bt);
        assertToast("验证码不能为空");
        reply(a, "/phone/register1_2", R.id.register_get_smscode, null, "获取验证码失败");
        type(a, R.id.register_second_smscode, "1");
        reply(a, "/phone/register2", R.id.register_second_bt, "验证码不对");
        reply(a, "/phone/register2", R.id.register_second_bt, null, "验证码错误");
        ((RegisterSecondFragment) step(a, R.id.register_replace_view)).checkcodeFail(null);
        ts.reply("/phone/register2", OK);
        click(a, R.id.register_second_bt);
        TestServer.await(() -> a.findViewById(R.id.register_three_text) != null);

        // Rows are password, confirm and expected toast, in the order the checks run: empty,
        // letters only, empty confirm, digits-only confirm, mismatch.
        String[][] refused = {
                {"", "", "密码不能为空"},
                {"abcdefgh", "", "密码必须大于八位,且字母组合"},
                {"abc12345", "", "确认密码不能为空"},
                {"abc12345", "12345678", "确认密码必须大于八位,且字母组合"},
                {"abc12345", "abc123456", "两次密码不一致"}};
        for (String[] c : refused) {
            passwords(a, R.id.register_three_passworld, R.id.register_three_again_passworld, c[0], c[1]);
            click(a, R.id.register_three_bt);
            assertToast(c[2]);
        }
        // None of the refused rows sent the password request.
        assertNull(ts.last("/phone/register3"));
        passwords(a, R.id.register_three_passworld, R.id.register_three_again_passworld, "abc12345", "abc12345");
        reply(a, "/phone/register3", R.id.register_three_bt, "账号已存在");
        reply(a, "/phone/register3", R.id.register_three_bt, null, "注册失败");
        ((RegisterThreeFragment) step(a, R.id.register_replace_view)).setpassworldFail(null);

        // The back arrow leaves one step at a time: three to two, two to one, then it finishes the
        // screen.
        click(a, R.id.top_two_left);
        assertNotNull(a.findViewById(R.id.register_second_text));
        click(a, R.id.top_two_left);
        assertNotNull(a.findViewById(R.id.register_iphone));
        click(a, R.id.top_two_left);
        assertTrue(a.isFinishing());
    }

    /** Both reset steps' checks, refusals and failures; a refused phone asks for no code. */
    @Test
    public void resetChecksAndReplies() {
        FindPassworldActivity a = buildActivity(FindPassworldActivity.class).setup().get();
        // Both buttons run the same phone checks with the same toasts.
        for (int button : new int[]{R.id.first_passworld_get_smscode, R.id.first_passworld_bt}) {
            type(a, R.id.first_passworld_iphone, "");
            click(a, button);
            assertToast("手机号码不能为空");
            type(a, R.id.first_passworld_iphone, "1380000000");
            click(a, button);
            assertToast("手机号码格式不能少于十一位");
        }
        type(a, R.id.first_passworld_iphone, PHONE);
        // With a valid phone but no code, the next button asks for the code and still sends
        // nothing.
        click(a, R.id.first_passworld_bt);
        assertToast("验证码不能为空");
        assertTrue(ts.requests.isEmpty());
        reply(a, "/phone/repassword1", R.id.first_passworld_get_smscode, "号码未注册");
        reply(a, "/phone/repassword1", R.id.first_passworld_get_smscode, null, "号码出现异常");
        // A refused or failed repassword1 stops before the SMS request is sent.
        assertNull(ts.last("/phone/register1_2"));
        ts.reply("/phone/repassword1", OK);
        // With repassword1 accepted, a failing register1_2 gives its own toast.
        reply(a, "/phone/register1_2", R.id.first_passworld_get_smscode, null, "获取验证码失败");
        type(a, R.id.first_passworld_smscode, "1");
        reply(a, "/phone/register2", R.id.first_passworld_bt, "验证码不对");
        reply(a, "/phone/register2", R.id.first_passworld_bt, null, "验证码错误");
        ((FindPassworldFirstFragment) step(a, R.id.findpassworld_replace_view)).checkcodeFail(null);
        ts.reply("/phone/register2", OK);
        click(a, R.id.first_passworld_bt);
        TestServer.await(() -> a.findViewById(R.id.findpassworld_second_passworld) != null);

        passwords(a, R.id.findpassworld_second_passworld, R.id.findpassworld_second_again_passworld, "abc12345", "abc123456");
        click(a, R.id.findpassworld_second_bt);
        assertToast("两次密码不一致");
        passwords(a, R.id.findpassworld_second_passworld, R.id.findpassworld_second_again_passworld, "abc12345", "abc12345");
        reply(a, "/phone/repassword3", R.id.findpassworld_second_bt, "修改失败");
        reply(a, "/phone/repassword3", R.id.findpassworld_second_bt, null, "更改密码失败");
        // Neither a refused nor a failed reset finishes the screen.
        assertFalse(a.isFinishing());
    }

    /** Login and a register step left while their request runs: the late reply reaches neither. */
    @Test
    public void leavingDuringARequestDropsItsReply() throws Exception {
        // Installing a handler collects errors RxJava would otherwise throw from a stream that can
        // no longer deliver, so a reply reaching a disposed stream shows up in the list.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // Both replies wait 300 ms before their headers, so both requests are still running when
        // the screens are destroyed.
        ts.reply("/phone/login", late(OK)).reply("/phone/register1", late(OK));
        ActivityController<LoginActivity> login = buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.login_username, PHONE);
        type(login.get(), R.id.login_passworld, "abc12345");
        click(login.get(), R.id.login_bt);
        ActivityController<RegisterActivity> register = buildActivity(RegisterActivity.class).setup();
        type(register.get(), R.id.register_iphone, PHONE);
        click(register.get(), R.id.register_bt);
        // Both requests have reached the server before either screen goes away.
        TestServer.await(() -> ts.requests.size() == 2);
        login.pause().stop().destroy();
        register.pause().stop().destroy();
        // 1000 ms outlasts the 300 ms delay, so both replies have arrived before the looper runs.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        // No screen was started and no error reached RxJava, so the late replies were dropped.
        assertEquals("[]", errors.toString());
    }

    /** A reply that comes while the app is in the background still moves on to the next step. */
    @Test
    public void aReplyInTheBackgroundStillMovesOn() {
        ts.reply("/phone/register1", late(OK));
        ActivityController<RegisterActivity> c = buildActivity(RegisterActivity.class).setup();
        RegisterActivity a = c.get();
        type(a, R.id.register_iphone, PHONE);
        click(a, R.id.register_bt);
        TestServer.await(() -> ts.last("/phone/register1") != null);
        // Saving state before stop leaves the fragment manager in its saved state, the case in
        // which a plain fragment commit would throw. The late reply must still bring up step two
        // while the screen is stopped.
        c.pause().saveInstanceState(new Bundle()).stop();
        TestServer.await(() -> a.findViewById(R.id.register_second_text) != null);
        c.start().resume();
        assertEquals("我们已发送短信至+86 " + PHONE, text(a, R.id.register_second_text));
    }

    @Test
    public void passwordRule() {
        // Accepted: at least 8 characters, letters mixed with digits. Rejected: 7 characters,
        // letters only, digits only, or an underscore.
        assertTrue(Regular.checkpassworld("abc12345"));
        assertTrue(Regular.checkpassworld("12345678Ab"));
        assertFalse(Regular.checkpassworld("abc1234"));
        assertFalse(Regular.checkpassworld("abcdefgh"));
        assertFalse(Regular.checkpassworld("12345678"));
        assertFalse(Regular.checkpassworld("abc_12345"));
    }

    /** A refusal with this emg, shown as a toast. */
    private void reply(Activity a, String path, int button, String emg) {
        reply(a, path, button, "{\"retu\":\"fail\",\"emg\":\"" + emg + "\"}", emg);
    }

    /** Clicks with the path answering body (a failure when null) and waits for the toast. */
    private void reply(Activity a, String path, int button, String body, String toast) {
        // The count is read before the click, so await waits for this click's request rather than
        // an earlier one. The toast must also match, because an earlier toast stays the latest
        // until a new one appears.
        if (body == null) ts.fail(path); else ts.reply(path, body);
        int sent = ts.requests.size();
        click(a, button);
        TestServer.await(() -> ts.requests.size() > sent && toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MockResponse late(String body) {
        // The body is sent only after a 300 ms header delay, keeping the request in flight while a
        // test pauses or destroys the screen.
        return new MockResponse().setBody(body).setHeadersDelay(300, TimeUnit.MILLISECONDS);
    }

    private void replyWithCookie(String path, String cookie) {
        // A success body that also sets a session cookie, for the first step of a flow.
        ts.reply(path, new MockResponse().setBody(OK).addHeader("Set-Cookie", cookie));
    }

    /** The step a failure without a message reaches, as a presenter hands on e.getMessage(). */
    private static Fragment step(FragmentActivity a, int container) {
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    private static Object cached(Activity a) throws Exception {
        // Reads the first entry of the fixed cache file as one Java-serialized object; it throws
        // if the file is absent.
        File file = new File(a.getCacheDir(), "loan_daily_cache/loan_daily_cache.0");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void passwords(Activity a, int first, int again, String one, String two) {
        type(a, first, one);
        type(a, again, two);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String query(RecordedRequest request, String name) {
        // Reads only the URL's query string, so a parameter sent in a body would read as null.
        return request.getRequestUrl().queryParameter(name);
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void assertStarted(Activity a, Class<?> type) {
        // Takes the next started intent, so repeated calls check starts in the order they
        // happened.
        assertEquals(type.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
