/*
 * Single callback that passes its implementer a string tag on each call.
 */
package cn.sytevel.android.utils.x5webview;

public interface JavaSciptFunction {
    /**
     * 功能描述：JS方法回调
     */
    void onJsFunctionCalled(String tag);
}
