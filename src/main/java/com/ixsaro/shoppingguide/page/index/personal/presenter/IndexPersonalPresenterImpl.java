/*
 * Runs the personal page. The view shows the user only when the logged-in token differs from the
 * last one shown; the shownToken field keeps that state between visits. A shown user triggers a
 * "savings" request whose sum fills the savings block. Entry codes map to a tab of the host, an
 * activity or a URL string resource. Both update checks share checkUpdate, which compares the
 * server's version_code with the installed one and queues a download when the server's is higher.
 */
package com.ixsaro.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1225493.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixsaro.shoppingguide.model.UserBean;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;
import com.ixsaro.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.ixsaro.shoppingguide.page.index.home.bean.ResponseGetCouponTimes.DataBean.TotalSavingBean;
import com.ixsaro.shoppingguide.page.index.personal.IndexPersonalView;
import com.ixsaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixsaro.shoppingguide.util.common.LoginUtil;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Mine tab: the user and saved money, the entries' pages, share and the two update checks. */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * Data is kept as a raw JsonObject; checkUpdate reads version_code, version_name and url by
     * key.
     */
    private static final Type VERSION = new TypeToken<ApiResponse<JsonObject>>() {
    }.getType();
    /**
     * Indexed by type - 20007: 20007 suggestion, 20008 service, 20009 about, 20010 help.
     */
    private static final int[] ITEM_URLS = {R.string.personal_url_suggestion, R.string.personal_url_service,
            R.string.personal_url_about, R.string.personal_url_help};

    private final IndexPersonalView view;
    // token of the user shown; "" until first shown, null when logged out
    private String shownToken = "";

    /**
     * Holds no state besides shownToken, which starts at its initial value.
     */
    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Both channel labels start with the installed version name until a check overwrites them.
        String name = app().versionName;
        view.getVersionNameOldView().setText(name);
        view.getVersionNameProView().setText(name);
        // Only opens the login screen; the user appears when onPageVisible next sees a new token.
        view.getLoginRegisterView().setOnClickListener(v -> {
            Activity activity = view.getHostActivity();
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
        });
    }

    @Override
    public void loadData() {
        // Shares the token check, so a call with an unchanged user does nothing.
        onPageVisible();
    }

    @Override
    public void onPageVisible() {
        // A missing user is treated as a null token, the same as being logged out.
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        String token = user == null ? null : user.getToken();
        // The initial value differs from null, so the first call always draws the page. A later
        // visit with the same token skips the redraw and the savings request; login, logout or a
        // new token draws again.
        if (!TextUtils.equals(token, shownToken)) {
            shownToken = token;
            showUser(user);
        }
    }

    private void showUser(UserBean user) {
        // The savings block is hidden first, so no old sum shows while a new one loads or after a
        // logout.
        view.getLoginRegisterView().setVisibility(user == null ? View.VISIBLE : View.GONE);
        view.getUserNameView().setVisibility(user == null ? View.GONE : View.VISIBLE);
        view.getSaveMoneyBaseLayout().setVisibility(View.GONE);
        if (user == null) {
            return;
        }
        view.getUserNameView().setText(user.getName());
        // The savings request runs again every time a new token is shown.
        ApiClient.post("savings", Collections.singletonMap("token", user.getToken()), ResponseGetCouponTimes.class,
                new ApiClient.Callback<ResponseGetCouponTimes>() {
                    @Override
                    public void onSuccess(ResponseGetCouponTimes response) {
                        // Adds coupon_num over all entries; a null list leaves 0. Because saved is
                        // a long, the text always ends in ".00": 12 shows as "12.00".
                        long saved = 0;
                        List<TotalSavingBean> savings = response.getData().getTotal_saving();
                        for (int i = 0; savings != null && i < savings.size(); i++) {
                            saved += savings.get(i).getCoupon_num();
                        }
                        view.getSaveMoneyValueView().setText(String.format(Locale.CHINA, "%.2f", (double) saved));
                        view.getSaveMoneyBaseLayout().setVisibility(View.VISIBLE);
                    }

                    // On failure the savings block stays hidden.
                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * The string resource holds the URL; ACTION_VIEW hands it to the app that opens such links.
     */
    private void openUrl(int urlId) {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlId))));
    }

    @Override
    public void openShopPage(int type) {
        // Only 30002 opens the order URL; any other code opens the cart URL.
        openUrl(type == 30002 ? R.string.personal_url_order : R.string.personal_url_cart);
    }

    @Override
    public void openPersonalItem(int type) {
        Activity activity = view.getHostActivity();
        // 20005 casts the host to IndexActivity, so this code is valid only on that host.
        if (type == 20005) {
            ((IndexActivity) activity).showTab(IndexActivity.TAB_COLLECT);
        } else if (type == 20006) {
            // 20006 opens BrowseGoodsActivity inside the app.
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            // Every other code must be between 20007 and 20010, or the index leaves the four-entry
            // array.
            openUrl(ITEM_URLS[type - 20007]);
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        // Plain text from a string resource, shown through the system chooser with no title.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text));
        activity.startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void checkUpdateOld() {
        // The old channel passes no status view, so it shows no download status.
        checkUpdate("old", view.getVersionNameRemindOldView(), view.getVersionNameOldView(),
                view.getVersionNameNotificationOldView(), null);
    }

    @Override
    public void checkUpdatePro() {
        // Only the pro channel passes a status layout, shown once a download is queued.
        checkUpdate("pro", view.getVersionNameRemindProView(), view.getVersionNameProView(),
                view.getVersionNameNotificationProView(), view.getDownloadStatusProLayout());
    }

    /**
     * Reads the installed package's version name and code. The checked exception for its own
     * package name is rethrown unchecked, so callers need no try.
     */
    private PackageInfo app() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the newest version of the channel, labelled so, and downloads it when it is newer than the app. */
    private void checkUpdate(String channel, final TextView remind, final TextView name, final TextView notification,
                             final View status) {
        // The channel is the only parameter; the response is handled by the view labels passed in.
        ApiClient.post("version", Collections.singletonMap("channel", channel), VERSION,
                new ApiClient.Callback<ApiResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(ApiResponse<JsonObject> response) {
                        Activity activity = view.getHostActivity();
                        JsonObject version = response.getData();
                        // A server code of 12 against an installed 11 counts as newer; equal or
                        // lower does not.
                        boolean newer = version.get("version_code").getAsInt() > app().versionCode;
                        // Labels change on every success, so the line shows the newest version
                        // even when no update is needed.
                        remind.setText(R.string.personal_newest_version);
                        name.setText(version.get("version_name").getAsString());
                        notification.setVisibility(newer ? View.VISIBLE : View.GONE);
                        if (!newer) {
                            // Return early, so nothing is downloaded when the app is up to date.
                            Toast.makeText(activity, R.string.personal_up_to_date, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE))
                                .enqueue(new DownloadManager.Request(Uri.parse(version.get("url").getAsString())));
                        // Set only after the download request is queued, and only for a channel
                        // that has a status view.
                        if (status != null) {
                            status.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Shows the failure message; the labels keep their text.
                        Toast.makeText(view.getHostActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
