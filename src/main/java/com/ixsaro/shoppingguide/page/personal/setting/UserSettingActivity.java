/*
 * A settings screen whose logout button logs the user out through LoginUtil and then closes
 * itself.
 */
package com.ixsaro.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.util.common.LoginUtil;

/** 设置: the logout button logs the user out and closes the screen. */
public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        findViewById(R.id.setting_logout).setOnClickListener(v -> {
            // Logout runs before finish, so the previous screen returns after the user is already
            // logged out.
            LoginUtil.logout(this);
            finish();
        });
    }
}
