/*
 * Both methods pass the page name to i.a together with the context and the fixed event name
 * "page_view"; recordPage only forwards to trackPage.
 */
package com.ixsaro.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.b.i;

/**
 * 页面跟踪: hands the page name on to the statistics SDK
 */
public class PageTrackUtil {

    public static void trackPage(Context context, String pageName) {
        i.a(context, "page_view", pageName);
    }

    public static void recordPage(Context context, String pageName) {
        trackPage(context, pageName);
    }
}
