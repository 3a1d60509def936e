/*
 * Drives the user tab of MainActivity and the profile, settings and about screens under
 * Robolectric, checking what each screen shows, which screen each row opens and what each editor
 * writes to SPUtils. Screens are built with the start helper or with an ActivityController, and
 * every click is followed by idling the main looper so that posted work and started intents can be
 * seen before the asserts. A fresh TestServer answers the profile request, and the personal-info
 * tests poll it with TestServer.await because that answer is handled off the main thread. Values
 * put into SPUtils before a screen starts are the ones that screen is expected to show.
 */
package cn.sytevel.android.modules.user.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.sytevel.android.R;
import cn.sytevel.android.TestServer;
import cn.sytevel.android.activities.MainActivity;
import cn.sytevel.android.modules.login.mvp.LoginActivity;
import cn.sytevel.android.modules.user.mvp.abountus.AbountUsActivity;
import cn.sytevel.android.modules.user.mvp.abountus.VersionAbountActivity;
import cn.sytevel.android.modules.user.mvp.familymember.FamilymemberActivity;
import cn.sytevel.android.modules.user.mvp.opinion.OpinionActivity;
import cn.sytevel.android.modules.user.mvp.personinfo.*;
import cn.sytevel.android.modules.user.mvp.setting.SeetingActivity;
import cn.sytevel.android.utils.ClearDateDialog;
import cn.sytevel.android.utils.GetCookiesInterceptor;
import cn.sytevel.android.utils.SPUtils;

import com.hy.sytevel.libimgsel.view.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Made in setUp and closed in tearDown, so each test works against its own server and its own
     * replies.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's clicks after a failed one
        server.close();
    }

    /**
     * setup() runs the whole create, start and resume lifecycle and hands back the live activity;
     * tests that later need pause or resume keep an ActivityController instead.
     */
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, so a started activity
     * or a saved value can be asserted right after.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric removes the intent it returns, so two calls in a row give different intents, and
     * the call gives null once nothing more was started.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void set(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Returns the controller rather than the activity so a caller can still drive pause and
     * resume.
     */
    private static ActivityController<MainActivity> myTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.main_tab_my);
        return c;
    }

    @Test
    public void myTabShowsAccountAndOpensItsScreens() {
        // Values stored before the tab is shown are what it must display; the number must appear
        // right after the login-number label.
        SPUtils.putStringValue("username", "13800000000");
        SPUtils.putStringValue("pet_name", "Tom");
        ActivityController<MainActivity> c = myTab();
        MainActivity a = c.get();
        assertEquals("登录号：13800000000", text(a, R.id.user_iphone));
        assertEquals("Tom", text(a, R.id.user_nicheng));
        SPUtils.putStringValue("pet_name", "Jim");
        // The nickname changed while the tab was up must show after pause and resume, so the tab
        // has to read it again on resume and not only on create.
        c.pause().resume();
        assertEquals("Jim", text(a, R.id.user_nicheng));
        // rows and opens are parallel arrays: rows[i] must start opens[i], so both must keep the
        // same length and order.
        int[] rows = {R.id.user_personinfo_lay, R.id.user_two_lay, R.id.user_three_lay, R.id.user_four_lay, R.id.user_five_lay};
        Class<?>[] opens = {PersonInfoActivity.class, FamilymemberActivity.class, SeetingActivity.class, OpinionActivity.class, AbountUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(opens[i].getName(), next(a).getComponent().getClassName());
        }
        // The opinion screen must fill its phone field from the same stored username.
        assertEquals("13800000000", text(start(OpinionActivity.class), R.id.opinion_iphone));
    }

    @Test
    public void eachScreenClosesOnItsBackArrow() {
        // screens and backs are parallel: backs[i] is the back-arrow id of screens[i].
        // PersonInfoActivity and CodeActivity have their own ids, and the others share top_left.
        Class<?>[] screens = {FamilymemberActivity.class, SeetingActivity.class, OpinionActivity.class, AbountUsActivity.class,
                VersionAbountActivity.class, PersonInfoActivity.class, CodeActivity.class, BirthdayActivity.class,
                SexActivity.class, PetNameActivity.class};
        int[] backs = {R.id.top_left, R.id.top_left, R.id.top_left, R.id.top_left, R.id.top_left, R.id.person_top_left,
                R.id.code_top_left, R.id.top_left, R.id.top_left, R.id.top_left};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> into a Class of Activity so the generic start helper
            // accepts it; it throws if an entry is not an Activity.
            Activity a = start(screens[i].asSubclass(Activity.class));
            click(a, backs[i]);
            // The simple name labels the failure, so the message names the screen whose arrow did
            // not close it.
            assertTrue(screens[i].getSimpleName(), a.isFinishing());
        }
    }

    @Test
    public void logOutClearsTheAccountAndOpensLogin() {
        SPUtils.putStringValue("username", "13800000000");
        SPUtils.putStringValue("passworld", "secret1");
        // The cookie list is static, so it is filled here to prove that logging out empties it.
        GetCookiesInterceptor.cookies.add("JSESSIONID=1");
        MainActivity a = myTab().get();
        click(a, R.id.user_six_lay);
        assertTrue(GetCookiesInterceptor.cookies.isEmpty());
        // Logging out must leave an empty string under the key rather than remove it; with the key
        // removed, the null default would come back and this would fail.
        assertEquals("", SPUtils.getStringValue("username", null));
        assertEquals("", SPUtils.getStringValue("passworld", null));
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void personInfoShowsStoredValuesAndHandsOnTheQrUrl() {
        // Only a body whose retu is success passes its erweima on as the url; the next test sends
        // the same body with fail.
        server.reply("/profile.html", "{\"retu\":\"success\",\"erweima\":\"http://qr.example/qr.png\"}");
        SPUtils.putStringValue("pet_name", "Tom");
        SPUtils.putStringValue("birth_day", "1990-01-05");
        SPUtils.putBooleanValue("sex_woman", true);
        final PersonInfoActivity a = start(PersonInfoActivity.class);
        assertEquals("个人资料", text(a, R.id.person_top_title));
        assertEquals("Tom", text(a, R.id.person_name));
        assertEquals("1990-01-05", text(a, R.id.person_birdate_text));
        assertEquals("女", text(a, R.id.person_xinbie_text));
        final Intent[] code = new Intent[1];
        // The profile answer is handled off the main thread, so the click is repeated until the
        // started intent carries the url. Each try pops its own intent.
        TestServer.await(() -> {
            click(a, R.id.person_code);
            code[0] = next(a);
            return "http://qr.example/qr.png".equals(code[0].getStringExtra("url"));
        });
        assertEquals(CodeActivity.class.getName(), code[0].getComponent().getClassName());
        // Starting CodeActivity with that intent should make it fetch the url, which the server
        // then records under /qr.png.
        Robolectric.buildActivity(CodeActivity.class, code[0]).setup();
        TestServer.await(() -> server.last("/qr.png") != null);
    }

    @Test
    public void qrUrlStaysEmptyWhenTheProfileServiceRefusesOrFails() throws Exception {
        for (boolean refuse : new boolean[]{true, false}) {
            // Cleared each round so that last() below sees this round's profile request and not
            // the one from the round before.
            server.requests.clear();
            // With refuse, the body carries a url but retu is fail; otherwise the request fails
            // outright. Either way the url extra must stay empty.
            if (refuse) server.reply("/profile.html", "{\"retu\":\"fail\",\"erweima\":\"http://qr.example/qr.png\"}");
            else server.fail("/profile.html");
            PersonInfoActivity a = start(PersonInfoActivity.class);
            TestServer.await(() -> server.last("/profile.html") != null);
            // await only proves that the request was made; the short sleep gives its handling time
            // to finish before the click reads the url.
            Thread.sleep(300);
            click(a, R.id.person_code);
            Intent code = next(a);
            // An empty string, not null, is expected when no url was taken.
            assertEquals("", code.getStringExtra("url"));
            // CodeActivity must still start when its url is empty.
            Robolectric.buildActivity(CodeActivity.class, code).setup();
        }
    }

    @Test
    public void pickedAvatarIsStored() {
        PersonInfoActivity a = start(PersonInfoActivity.class);
        click(a, R.id.person_touxiang_re);
        // The avatar row starts the picker for a result, so its intent sits in the for-result
        // queue and next() would not find it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Arrays.asList("/sdcard/Pictures/a.jpg")));
        // Hands the picker's result back to the activity as if the picker had returned; outputList
        // holds the chosen path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("file:///sdcard/Pictures/a.jpg", SPUtils.getStringValue("user_image", ""));
    }

    private static ClearDateDialog pickBirthday(Activity a) {
        click(a, R.id.birthday_year_re);
        // The birthday row must open a ClearDateDialog; the cast fails if the latest dialog is of
        // another kind.
        return (ClearDateDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(ClearDateDialog d, int button) {
        // Clicks the dialog's button directly, then idles the looper so the effects of its
        // listener show before the asserts.
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorsSaveNicknameSexBirthdayAndAddress() {
        PetNameActivity pet = start(PetNameActivity.class);
        set(pet, R.id.pet_name, " Tom ");
        click(pet, R.id.top_right_text);
        // The nickname is stored with its spaces kept, while the address fields below are trimmed.
        assertEquals(" Tom ", SPUtils.getStringValue("pet_name", ""));
        click(start(SexActivity.class), R.id.sex_man);
        assertTrue(SPUtils.getBooleanValue("sex_man", false));
        BirthdayActivity bir = start(BirthdayActivity.class);
        ClearDateDialog d = pickBirthday(bir);
        // DatePicker months start at zero, so month 10 is November and the saved text is
        // 2001-11-23.
        d.updateDate(2001, 10, 23);
        press(d, DialogInterface.BUTTON_POSITIVE);
        click(bir, R.id.top_right_text);
        assertEquals("2001-11-23", SPUtils.getStringValue("birth_day", ""));
        AddressActivity ad = start(AddressActivity.class);
        set(ad, R.id.address_shouhun, " Li ");
        set(ad, R.id.address_you_zheng, "100000 ");
        click(ad, R.id.addree_right_text);
        // " Li " and "100000 " must be stored trimmed, as Li and 100000.
        assertEquals("Li", SPUtils.getStringValue("are_shouhun", null));
        assertEquals("100000", SPUtils.getStringValue("are_you_zheng", null));
        // A new AddressActivity must show the saved receiver, so the screen reads its stored
        // values when it starts.
        assertEquals("Li", text(start(AddressActivity.class), R.id.address_shouhun));
        // Saving also closes the screen.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void sexKeepsAtMostOneChecked() {
        SPUtils.putBooleanValue("sex_man", true);
        SexActivity a = start(SexActivity.class);
        assertTrue(((CheckBox) a.findViewById(R.id.sex_man)).isChecked());
        // Checking woman must uncheck man and store false for it.
        click(a, R.id.sex_woman);
        assertFalse(((CheckBox) a.findViewById(R.id.sex_man)).isChecked());
        assertFalse(SPUtils.getBooleanValue("sex_man", true));
        assertTrue(SPUtils.getBooleanValue("sex_woman", false));
        // Clicking woman a second time unchecks it, so both values can be false: at most one is
        // checked, not always exactly one.
        click(a, R.id.sex_woman);
        assertFalse(SPUtils.getBooleanValue("sex_woman", true));
    }

    @Test
    public void birthdayIsPaddedReopensOnThePickAndClears() {
        BirthdayActivity a = start(BirthdayActivity.class);
        ClearDateDialog d = pickBirthday(a);
        // Month 0 and day 5 must be padded to two digits, which gives 1990-01-05.
        d.updateDate(1990, 0, 5);
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1990-01-05", text(a, R.id.birthday_year));
        // The reopened dialog must start at the picked date, here the year 1990.
        assertEquals(1990, pickBirthday(a).getDatePicker().getYear());
        // The neutral button clears the date, and saving afterwards stores an empty string, not
        // null.
        press(d, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("", text(a, R.id.birthday_year));
        click(a, R.id.top_right_text);
        assertEquals("", SPUtils.getStringValue("birth_day", null));
    }

    @Test
    public void addressBackLeavesWithoutSaving() {
        // Road 1 is stored beforehand; the back arrow must leave it in place even though the field
        // now holds Road 2.
        SPUtils.putStringValue("are_detail", "Road 1");
        AddressActivity a = start(AddressActivity.class);
        set(a, R.id.address_detail, "Road 2");
        click(a, R.id.addree_top_left);
        assertEquals("Road 1", SPUtils.getStringValue("are_detail", null));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionCodeAndOpensTheAgreement() {
        AbountUsActivity a = start(AbountUsActivity.class);
        assertEquals("关于我们", text(a, R.id.top_title));
        assertEquals("1", text(a, R.id.abountus_version));
        // On the about screen the agreement row uses the user_personinfo_lay id.
        click(a, R.id.user_personinfo_lay);
        Intent i = next(a);
        assertEquals(VersionAbountActivity.class.getName(), i.getComponent().getClassName());
        // Started with the intent the row produced, the agreement screen must show its own title.
        assertEquals("APP软件许可及服务协议", text(Robolectric.buildActivity(VersionAbountActivity.class, i).setup().get(), R.id.top_title));
    }
}
