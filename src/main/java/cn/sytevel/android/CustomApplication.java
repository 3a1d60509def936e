/*
 * Stores the application context in a static field at startup, so getContext() can hand it to code
 * that has no context of its own.
 */
package cn.sytevel.android;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the classes that have none of their own.
 */
public class CustomApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }
}
