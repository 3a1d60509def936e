/*
 * Holds shared event codes and a payload string; 1001 and 1003 must stay distinct.
 */
package cn.sytevel.android.rxbus;

public class RxConstants {
    public static final int LOAN_BORROW_CODE = 1001;//借款

    public static final int BACK_PRESSED_CODE = 1003;//back键

    public static final String BACK_PRESSED_DATA = "backPressed";//back键
}
