/*
 * The login screen. A tap on submit reads name and password and checks that neither is empty, then
 * posts them to "login". The activity is its own callback: a local empty-field error and a server
 * failure both end as a toast through onFailure. A success saves the returned user with LoginUtil
 * and closes the screen.
 */
package com.ixsaro.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1225493.R;
import com.google.gson.reflect.TypeToken;
import com.ixsaro.shoppingguide.model.UserBean;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

/** 登录: the API checks name and password; a good login stores the user and closes the screen. */
public class UserLoginActivity extends AppCompatActivity implements ApiClient.Callback<ApiResponse<UserBean>> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // The only entry to the login; nothing is sent until the button is tapped.
        findViewById(R.id.login_submit).setOnClickListener(v -> login());
    }

    private void login() {
        String name = ((EditText) findViewById(R.id.login_name)).getText().toString();
        String password = ((EditText) findViewById(R.id.login_password)).getText().toString();
        // Nothing is trimmed, so only fully empty fields are stopped here and no request is sent
        // for them.
        if (name.isEmpty() || password.isEmpty()) {
            onFailure(getString(R.string.login_empty));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        // A new request is sent on every tap; the answer comes back to this activity.
        ApiClient.post("login", params, new TypeToken<ApiResponse<UserBean>>() {
        }.getType(), this);
    }

    @Override
    public void onSuccess(ApiResponse<UserBean> response) {
        // The user is saved before finish, so it is stored before the previous screen comes back.
        LoginUtil.saveUser(this, response.getData());
        finish();
    }

    @Override
    public void onFailure(String message) {
        // Shows both server messages and the local empty-field message.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
