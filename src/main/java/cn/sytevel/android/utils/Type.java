package cn.sytevel.android.utils;

/**
 * Values run 0 to 5. New ones must not reuse a number.
 */
public interface Type {


    //左侧返回按钮
    int LEFT_MENU = 0;
    //右侧搜索按钮
    int RIGHT_MENU = 1;
    //左右按钮同时显示
    int LEFT_AND_RIGHT_MENU = 2;
    //左侧按钮带长度
    int LEFT_LONG_MENU = 3;
    //右侧按钮带长度
    int RIGHT_LONG_MENU = 4;
    //左右两侧按钮都带长度
    int LEFT_AND_RIGHT_LONG_MENU = 5;


}
