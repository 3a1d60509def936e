/*
 * Stand-in for the Alipay client side of a share (the Alipay SDK is not available here): finds the
 * Alipay app through the PackageManager by its package name and hands it the share as an Intent.
 * Written from Alipay's calls, not from the SDK.
 */
package cn.sharesdk.alipay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class c {
    /** The Alipay app's package name. */
    private static final String PACKAGE = "com.eg.android.AlipayGphone";
    private static c instance;

    private Context context;
    private String appId;

    /** The one instance. */
    public static synchronized c a() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public void a(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** Whether the Alipay app is installed. */
    public boolean c() {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app can take a share: one of its activities answers the share Intent. */
    public boolean b() {
        return context.getPackageManager().resolveActivity(send(), 0) != null;
    }

    /** Installed and able to take a share. */
    public boolean d() {
        return c() && b();
    }

    /** Hands the handler's share to the app. */
    public void a(a handler) {
        Intent intent = send().putExtra("appId", appId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.putParams(intent);
        context.startActivity(intent);
        handler.sent();
    }

    private Intent send() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(PACKAGE);
    }
}
