/*
 * Resolves the activity the launcher would start for this package, runs it through a full
 * Robolectric lifecycle, and checks that its layout has EditTexts for the username and the
 * password.
 */
package cn.sytevel.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity of the package. */
    @Test
    public void launcherIntentOpensTheLoginScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("cn.sytevel.android");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Setting the resolved class gives the activity the same explicit intent the launcher
        // would send. If the manifest had no launcher activity, info would be null and the test
        // would fail here.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the views exist by the
        // time they are looked up.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertTrue(activity.findViewById(R.id.login_username) instanceof EditText);
        assertTrue(activity.findViewById(R.id.login_passworld) instanceof EditText);
    }
}
