/*
 * Inflates a layout without a parent, shows it in an alert-style PopWindow and returns that view.
 */
package cn.sytevel.android.utils;

import android.app.Activity;
import android.view.View;

import com.hmy.popwindow.PopWindow;

/**
 * 加载PopupView
 */
public class ShowPopWindowUtils {
    /**
     * 功能描述：加载popView，并返回对象
     */
    public static View showpop(Activity activity, int layoutid) {
        View customView = View.inflate(activity,layoutid,null);
        new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(customView).show();

        // Returned after show so callers can look up and wire its children.
        return customView;
    }
}
