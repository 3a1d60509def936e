/*
 * Common base for the app's screens, built on FragmentActivity so subclasses can host support
 * fragments, plus one helper that shows a long toast.
 */
package cn.sytevel.android;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * The caller supplies the context, so any context can be used, not only this activity.
     */
    public void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
