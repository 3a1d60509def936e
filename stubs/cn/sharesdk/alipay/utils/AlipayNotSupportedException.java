/*
 * Stand-in for the Alipay client's error "the installed Alipay app cannot take a share" (the Alipay
 * SDK is not available here).
 */
package cn.sharesdk.alipay.utils;

public class AlipayNotSupportedException extends Exception {
    public AlipayNotSupportedException() {
        super("The installed Alipay app cannot take a share");
    }
}
