/*
 * Keeps one string, push_cid, in the private preferences file push_cache; getPushCid gives "-1"
 * when none is saved. setPushCid's apply() updates memory at once and disk later, and both methods
 * need GuideApplication's context to be set.
 */
package com.ixsaro.shoppingguide.config.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsaro.shoppingguide.GuideApplication;

/**
 * 推送指定的分类id, "-1" when there is none
 */
public class PushCidCache {

    private static SharedPreferences preferences() {
        return GuideApplication.getContext().getSharedPreferences("push_cache", Context.MODE_PRIVATE);
    }

    public static String getPushCid() {
        return preferences().getString("push_cid", "-1");
    }

    public static void setPushCid(String cid) {
        preferences().edit().putString("push_cid", cid).apply();
    }
}
