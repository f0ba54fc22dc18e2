// Stand-in for the statistics SDK's event and page tracker: only logs what it is told.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

public class i {
    private static final String TAG = "StatTracker";

    public static void a(Context context, String event, String label) {
        Log.d(TAG, "event " + event + " " + label);
    }

    public static void b(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void d() {
        Log.d(TAG, "page end");
    }
}
