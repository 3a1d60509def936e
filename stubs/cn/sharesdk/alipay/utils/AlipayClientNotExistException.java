/*
 * Stand-in for the Alipay client's error "the Alipay app is not installed" (the Alipay SDK is not
 * available here).
 */
package cn.sharesdk.alipay.utils;

public class AlipayClientNotExistException extends Exception {
    public AlipayClientNotExistException() {
        super("The Alipay app is not installed");
    }
}
