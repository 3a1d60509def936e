/*
 * Holds the title and icon that one menu row shows; the icon is loaded from its resource id once,
 * when the item is made.
 */
package cn.sytevel.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * One entry of a TitlePopup: its title and icon.
 */
public class ActionItem {
    public CharSequence mTitle;
    public Drawable mDrawable;

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context, drawableId);
    }
}
