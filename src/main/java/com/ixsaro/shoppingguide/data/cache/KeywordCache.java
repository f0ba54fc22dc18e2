/*
 * Keeps one string, keyword, in the private preferences file keyword_cache, read back as an empty
 * string until one is saved. saveKeyword applies asynchronously and, like getKeyword, needs
 * GuideApplication's context to be set.
 */
package com.ixsaro.shoppingguide.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsaro.shoppingguide.GuideApplication;

/**
 * 上次提示过的剪贴板关键词
 */
public class KeywordCache {

    private static SharedPreferences preferences() {
        return GuideApplication.getContext().getSharedPreferences("keyword_cache", Context.MODE_PRIVATE);
    }

    public static String getKeyword() {
        return preferences().getString("keyword", "");
    }

    public static void saveKeyword(String keyword) {
        preferences().edit().putString("keyword", keyword).apply();
    }
}
