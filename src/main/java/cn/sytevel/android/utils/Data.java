/*
 * Mutable holder pairing an int type code with string content.
 */
package cn.sytevel.android.utils;

public class Data {
    public int type;
    public String content;
}
