/*
 * Stand-in for the share SDK's share-content holder (the SDK is not available here): only its
 * class a, the platform-specific form of a share that Platform.filterShareContent returns.
 * Written from Alipay's use, not from the SDK.
 */
package cn.sharesdk.framework.b.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

public class f {
    public static class a {
        /** The text. */
        public String b;
        /** The urls. */
        public ArrayList<String> c = new ArrayList<String>();
        /** The image urls. */
        public ArrayList<String> d = new ArrayList<String>();
        /** The image paths. */
        public ArrayList<String> e = new ArrayList<String>();
        /** The bitmaps. */
        public ArrayList<Bitmap> f = new ArrayList<Bitmap>();
        /** The platform's own map of values. */
        public HashMap<String, Object> g;
    }
}
