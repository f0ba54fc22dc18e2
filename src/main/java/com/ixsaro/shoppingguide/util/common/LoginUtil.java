/*
 * Keeps the logged-in user as a single Gson JSON string under the key user in a private
 * SharedPreferences file. Being logged in only means that string exists. saveUser writes it,
 * getUser reads it back, and logout removes it.
 */
package com.ixsaro.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixsaro.shoppingguide.model.UserBean;

/**
 * 登录用户, kept in SharedPreferences
 */
public class LoginUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("login_user", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    public static UserBean getUser(Context context) {
        String json = preferences(context).getString("user", null);
        // A missing key gives null, which makes isLoggedIn false. Otherwise the stored JSON is
        // parsed into a new UserBean on every call.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static void saveUser(Context context, UserBean user) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getUser right after this call already sees the new user.
        preferences(context).edit().putString("user", new Gson().toJson(user)).apply();
    }

    public static void logout(Context context) {
        preferences(context).edit().remove("user").apply();
    }
}
