/*
 * Adapts a share platform to the shared Platform base. It reads an app id from developer settings.
 * On share, it passes that id and the context to the helper c and checks its state: it either
 * reports a specific error to the listener or hands c a share object built from the parameters.
 * Authorization is treated as always granted. Follow, timeline, user info, friend list and custom
 * protocol requests are answered only with a cancel callback. filterShareContent separately turns
 * ShareParams into an f.a record.
 */
package cn.sharesdk.alipay.friends;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.alipay.utils.AlipayClientNotExistException;
import cn.sharesdk.alipay.utils.AlipayNotSupportedException;
import cn.sharesdk.alipay.utils.a;
import cn.sharesdk.alipay.utils.c;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.b.b.f;

import java.util.HashMap;

/**
 * 支付宝分享
 */
public class Alipay extends Platform {
    public static final String NAME = Alipay.class.getSimpleName();
    public static final int ACTION_SEND = Integer.MAX_VALUE;

    /**
     * Set by initDevInfo or setNetworkDevinfo, whichever ran last. It is passed to c on every
     * isClientValid and doShare call, and it is null if neither has run.
     */
    private String appId;

    public Alipay(Context context) {
        super(context);
    }

    @Override
    protected void initDevInfo(String name) {
        appId = getDevinfo("AppId");
    }

    /**
     * 获取平台名称
     *
     * @return String 平台名称
     */
    public String getName() {
        return NAME;
    }

    /**
     * 获取平台版本号
     *
     * @return int 平台版本号
     */
    public int getVersion() {
        return 1;
    }

    @Override
    protected int getPlatformId() {
        return 50;
    }

    @Override
    protected void setNetworkDevinfo() {
        // Overwrites any appId read by initDevInfo with the result of looking up app_id and AppId.
        appId = getNetworkDevinfo("app_id", "AppId");
    }

    @Override
    protected void doAuthorize(String[] permissions) {
        afterRegister(1, null);
    }

    /**
     * Grants every action regardless of the extra, so share and profile calls go ahead without a
     * prior authorize step.
     */
    @Override
    protected boolean checkAuthorize(int action, Object extra) {
        // 对于需要Token才能进一步进行的操作，都要重写该方法。
        // action表示之前想要进行的操作，extra在分享前为ShareParams，在获取用户资料前为String[]
        // 在回调前的原始返回数据在extra中返回。如果返回true，表示已经获取到了有效授权。
        return true;
    }

    /**
     * 判断平台是否已安装切可用
     *
     * @return true表示平台已安支付宝客户端，可以直接分享；否则为false
     */
    public boolean isClientValid() {
        // Calls a(context, appId) on the instance from c.a() before reading d(), in the same order
        // doShare uses.
        c alipay = c.a();
        alipay.a(context, appId);
        return alipay.d();
    }

    @Override
    protected void doShare(Platform.ShareParams shareParams) {
        try {
            c alipay = c.a();
            alipay.a(context, appId);
            // When d() is false, the error is AlipayClientNotExistException if c() is false,
            // otherwise AlipayNotSupportedException if b() is false, otherwise the generic
            // Throwable. For example, c() true and b() false gives AlipayNotSupportedException.
            if (!alipay.d()) {
                Throwable t = new Throwable("The alipay is not available!");
                if (!alipay.c()) {
                    t = new AlipayClientNotExistException();
                } else if (!alipay.b()) {
                    t = new AlipayNotSupportedException();
                }

                if (listener != null) {
                    listener.onError(this, ACTION_SHARE, t);
                }
                return;
            }

            // The share object receives this platform, then the params and listener, and only
            // after that is it passed to alipay.a.
            a sh = new a(this);
            sh.a(shareParams, listener);
            alipay.a(sh);
        } catch (Throwable t) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, t);
            }
        }
    }

    /**
     * Does no work and only cancels with code 6. timeline, userInfor and getFriendList follow the
     * same pattern with codes 7, 8 and 2.
     */
    protected void follow(String account) {
        // 不支持关注功能
        if (listener != null) {
            // 关注操作不适合
            listener.onCancel(this, 6);
        }
    }

    protected void timeline(int count, int page, String account) {
        // 不支持获取动态功能
        if (listener != null) {
            // 不适合该操作
            listener.onCancel(this, 7);
        }
    }

    protected void userInfor(String account) {
        // 不支持获取信息
        if (listener != null) {
            // 不适合该操作
            listener.onCancel(this, 8);
        }
    }

    protected void getFriendList(int count, int page, String account) {
        if (listener != null) {
            listener.onCancel(this, 2);
        }
    }

    /**
     * Ignores url, method, params and headers and cancels with the caller's own action value.
     */
    @Override
    protected void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params,
                                      HashMap<String, String> headers) {
        if (listener != null) {
            listener.onCancel(this, action);
        }
    }

    /**
     * This method and the three friendship queries below all return null rather than a map.
     */
    @Override
    protected HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> rawInfo) {
        return null;
    }

    @Override
    protected HashMap<String, Object> getFollowings(int count, int page, String account) {
        return null;
    }

    @Override
    protected HashMap<String, Object> getFollowers(int count, int page, String account) {
        return null;
    }

    @Override
    protected HashMap<String, Object> getBilaterals(int count, int page, String account) {
        return null;
    }

    /**
     * 将分享请求参数，转化为平台专属的参数格式。该方法多用于在调用平台接口前，将ShareParams进行二次过滤处理。
     *
     * @param shareParams 待分享的内容
     * @param defaultRes  默认的返回值
     * @return f.a 平台专属的参数格式
     */
    @Override
    protected f.a filterShareContent(Platform.ShareParams shareParams, HashMap<String, Object> defaultRes) {
        f.a shareContent = new f.a();
        String text = shareParams.getText();
        String imgUrl = shareParams.getImageUrl();
        String imagePath = shareParams.getImagePath();
        Bitmap viewToShare = shareParams.getImageData();
        // Only one image source is kept, checked in this order: a non-empty image URL, then any
        // non-null image path (an empty path still counts), then bitmap data. For example, with
        // both imageUrl and imagePath set, only the URL goes into d.
        if (!TextUtils.isEmpty(imgUrl)) {
            shareContent.d.add(imgUrl);
        } else if (imagePath != null) {
            shareContent.e.add(imagePath);
        } else if (viewToShare != null) {
            shareContent.f.add(viewToShare);
        }
        String url = shareParams.getUrl();
        // The url goes into c only when non-null, but the url key below is written even when it is
        // null.
        if (url != null) {
            shareContent.c.add(url);
        }
        HashMap<String, Object> swxParams = new HashMap<String, Object>();
        swxParams.put("title", shareParams.getTitle());
        swxParams.put("url", url);
        swxParams.put("content", text);
        // Maps to the same list object as shareContent.d, so it holds the URL only when the first
        // image branch ran.
        swxParams.put("image", shareContent.d);

        shareContent.b = text;
        shareContent.g = swxParams;

        return shareContent;
    }

    public boolean hasShareCallback() {
        return true;
    }
}
