/*
 * Stores the application context when the app starts so static helpers can reach it; getContext
 * returns null until onCreate has run.
 */
package com.ixsaro.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static caches that are called without one.
 */
public class GuideApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
