/*
 * Stand-in for the Alipay client's share handler (the Alipay SDK is not available here): made from
 * the platform, given the share and the listener; c hands the share to the app and this tells the
 * listener. Written from Alipay's calls, not from the SDK.
 */
package cn.sharesdk.alipay.utils;

import android.content.Intent;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class a {
    private final Platform platform;
    private Platform.ShareParams params;
    private Platform.PlatformActionListener listener;

    public a(Platform platform) {
        this.platform = platform;
    }

    public void a(Platform.ShareParams params, Platform.PlatformActionListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** Puts the share on the Intent that goes to the app. */
    void putParams(Intent intent) {
        intent.putExtra(Intent.EXTRA_TITLE, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, params.getText())
                .putExtra("url", params.getUrl())
                .putExtra("imageUrl", params.getImageUrl())
                .putExtra("imagePath", params.getImagePath())
                .putExtra("imageData", params.getImageData());
    }

    /** The app has the share. */
    void sent() {
        if (listener != null) {
            listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
