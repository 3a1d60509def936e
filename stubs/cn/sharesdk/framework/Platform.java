/*
 * Stand-in for the share SDK's platform base class (the SDK is not available here): what a
 * platform such as cn.sharesdk.alipay.friends.Alipay calls or overrides, and the SDK's own
 * entry points that drive it (setDevinfo, setPlatformActionListener, share). Written from
 * Alipay's calls, not from the SDK.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.b.b.f;

import java.util.HashMap;

public abstract class Platform {
    /** Action code of a share. */
    public static final int ACTION_SHARE = 9;

    protected final Context context;
    protected PlatformActionListener listener;
    private final HashMap<String, String> devinfo = new HashMap<String, String>();

    public Platform(Context context) {
        this.context = context;
    }

    /** The one way settings get in: stores one and lets the platform read its settings again. */
    public void setDevinfo(String key, String value) {
        devinfo.put(key, value);
        initDevInfo(getClass().getSimpleName());
    }

    /** A setting of this platform (see setDevinfo), null when not set. */
    protected String getDevinfo(String key) {
        return devinfo.get(key);
    }

    /** No server hands settings out here, so this is the local setting under its local name. */
    protected String getNetworkDevinfo(String networkKey, String localKey) {
        return getDevinfo(localKey);
    }

    /** Registration (authorization) of an action has finished: reports it to the listener. */
    protected void afterRegister(int action, Object extra) {
        if (listener != null) {
            listener.onComplete(this, action, null);
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (checkAuthorize(ACTION_SHARE, params)) {
            doShare(params);
        }
    }

    protected abstract void initDevInfo(String name);

    protected abstract int getPlatformId();

    protected abstract void setNetworkDevinfo();

    protected abstract void doAuthorize(String[] permissions);

    protected abstract boolean checkAuthorize(int action, Object extra);

    protected abstract void doShare(ShareParams shareParams);

    protected abstract void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params,
                                               HashMap<String, String> headers);

    protected abstract HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> rawInfo);

    protected abstract HashMap<String, Object> getFollowings(int count, int page, String account);

    protected abstract HashMap<String, Object> getFollowers(int count, int page, String account);

    protected abstract HashMap<String, Object> getBilaterals(int count, int page, String account);

    protected abstract f.a filterShareContent(ShareParams shareParams, HashMap<String, Object> defaultRes);

    /** What a share carries. */
    public static class ShareParams {
        /**
         * This stub keeps only these six values in plain fields; the SDK's ShareParams carries
         * many more, such as a share type.
         */
        private String text;
        private String title;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }

    /** Hears how a platform's action ended. */
    public interface PlatformActionListener {
        void onComplete(Platform platform, int action, HashMap<String, Object> res);

        void onError(Platform platform, int action, Throwable t);

        void onCancel(Platform platform, int action);
    }
}
