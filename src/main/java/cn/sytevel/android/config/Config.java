/*
 * Holds app-wide settings: a compile-time debug flag and the base URLs for network services and
 * the app download link.
 */
package cn.sytevel.android.config;

public class Config {
	/**
	 * 调试状态，默认true
	 */
	public static final boolean DEBUG = true;

    /**
     * Non-final, so they can be reassigned, but ApiManager reads each only when it first builds
     * that service.
     */
    public static String URL_DOMAIN = "http://www.vendor.example/";
	public static String DEVICE_URL_DOMAIN = "https://gateway.partner.example/";
	public static String FIND_DEVICE_URL_DOMAIN = "http://web.vendor.example/";
	public static String NEW_LOGIN_URL_DOMAIN = "http://www.login.example:7777/";
	public static String APP_DOWN_URL = "http://www.vendor.example";
	public static String CODE_URL = "";

}
