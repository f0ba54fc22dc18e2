/*
 * Logged-in user; its token goes with every favourites request.
 */
package com.ixsaro.shoppingguide.model;

/**
 * 登录用户
 */
public class UserBean {
    private String name;
    private String token;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
