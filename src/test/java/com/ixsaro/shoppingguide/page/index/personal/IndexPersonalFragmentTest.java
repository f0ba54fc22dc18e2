/*
 * Tests the personal tab and the screens it opens against the local API server with
 * data/personal.json, started in @Before and stopped in @After. mine() builds the index screen and
 * switches to the personal tab. It keeps the activity in a field that click, shown, text and next
 * act on. next() takes the next intent the activity started, so each call consumes one. login()
 * finishes a login on a separate screen, then pauses and resumes the index screen so the tab shows
 * the new state.
 */
package com.ixsaro.shoppingguide.page.index.personal;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1225493.R;
import com.google.gson.Gson;
import com.ixsaro.shoppingguide.TestApi;
import com.ixsaro.shoppingguide.model.NormGoodsBean;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;
import com.ixsaro.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;
import com.ixsaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixsaro.shoppingguide.page.personal.setting.UserSettingActivity;
import com.ixsaro.shoppingguide.util.TitleBarScrollHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private ShopApiServer server;
    /**
     * Whichever screen a test is inspecting. The helpers below act on it.
     */
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server = TestApi.start("data/personal.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ActivityController<IndexActivity> mine() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup().visible();
        activity = controller.get();
        click(R.id.tab_personal);
        return controller;
    }

    /** Logs in on the login screen that intent starts, then comes back to the index screen. */
    private void login(Intent intent, String name, ActivityController<IndexActivity> index) {
        // Built from the intent the index screen started, as the app itself would launch it.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().visible().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_password)).setText("1");
        login.findViewById(R.id.login_submit).performClick();
        TestApi.waitFor(login::isFinishing);
        // Pause then resume makes the tab read the stored login again.
        index.pause().resume();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        // isShown is false when the view or any ancestor is not visible.
        return activity.findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAfterLoginAndTheLoginTextAfterLogout() {
        ActivityController<IndexActivity> index = mine();
        // Opening the tab with no user starts the login screen at once. That intent is reused
        // below to log in.
        Intent prompt = next();
        assertEquals(UserLoginActivity.class.getName(), prompt.getComponent().getClassName());
        assertTrue(shown(R.id.tv_personal_login_register));
        assertFalse(shown(R.id.linear_personal_save_money_base));

        login(prompt, "ming", index);
        TestApi.waitFor(() -> shown(R.id.linear_personal_save_money_base));
        assertEquals("ming", text(R.id.tv_personal_user_name));
        // Saved money is shown with two decimals: 42.00 for ming, 5.00 for hong.
        assertEquals("42.00", text(R.id.tv_personal_save_money_value));
        assertFalse(shown(R.id.tv_personal_login_register));

        click(R.id.linear_personal_to_setting);
        // Logs out on the settings screen started by the settings entry. The resume below shows
        // the logged-out state.
        Robolectric.buildActivity(UserSettingActivity.class, next()).setup().get().findViewById(R.id.setting_logout).performClick();
        index.pause().resume();
        assertTrue(shown(R.id.tv_personal_login_register));
        assertFalse(shown(R.id.tv_personal_user_name) || shown(R.id.linear_personal_save_money_base));

        click(R.id.tv_personal_login_register);
        login(next(), "hong", index);
        TestApi.waitFor(() -> shown(R.id.linear_personal_save_money_base));
        assertEquals("hong", text(R.id.tv_personal_user_name));
        assertEquals("5.00", text(R.id.tv_personal_save_money_value));
        // A user is stored on return, so no new login screen was started.
        assertNull(next());
    }

    @Test
    public void entriesOpenTheirPages() {
        mine();
        // Drops the login intent that opening the tab started.
        next();
        click(R.id.linear_personal_to_setting);
        assertEquals(UserSettingActivity.class.getName(), next().getComponent().getClassName());
        // Parallel arrays: each entry opens a view intent on /files/ plus its page name.
        int[] entries = {R.id.linear_to_my_order, R.id.linear_to_my_car, R.id.linear_personal_suggestion,
                R.id.linear_personal_service, R.id.linear_personal_about_us, R.id.linear_personal_help};
        String[] pages = {"order", "cart", "suggestion", "service", "about", "help"};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            Intent intent = next();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://localhost:18090/files/" + pages[i], intent.getDataString());
        }
        click(R.id.linear_personal_foot);
        assertEquals(BrowseGoodsActivity.class.getName(), next().getComponent().getClassName());
        // Favourites switch the index screen to the collect tab instead of starting a screen.
        click(R.id.linear_personal_favorite);
        assertEquals(IndexActivity.TAB_COLLECT, ((IndexActivity) activity).getCurrentTab());
    }

    @Test
    public void footprintListsBrowsedGoodsNewestFirst() {
        ActivityController<BrowseGoodsActivity> controller = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().visible();
        activity = controller.get();
        assertTrue(shown(R.id.browse_goods_empty));
        // Records goods 1 then goods 2 straight into the database. Gson's lenient parsing accepts
        // the unquoted keys and single quotes.
        for (String id : new String[]{"1", "2"}) {
            GuideDatabase.get(activity).recordFootprint(new Gson().fromJson("{id: " + id + ", title: 'goods " + id + "'}", NormGoodsBean.class));
        }
        // Pause and resume make the screen reload its list.
        controller.pause().resume();
        // goods 2 was recorded last, so it must be at index 0, with goods 1 after it.
        TestApi.waitFor(() -> TestApi.texts(activity.getWindow().getDecorView()).indexOf("goods 1") > 0);
        assertEquals(0, TestApi.texts(activity.getWindow().getDecorView()).indexOf("goods 2"));
    }

    @Test
    public void shareSendsTheShareText() {
        mine();
        next();
        click(R.id.linear_personal_share);
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the send intent.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.personal_share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updatesDownloadOnlyANewerVersion() {
        mine();
        // The old entry finds no newer version: it shows a toast and keeps version 1.0.
        click(R.id.linear_personal_update_old);
        TestApi.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.personal_up_to_date), ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", text(R.id.tv_personal_version_name_old));

        click(R.id.linear_personal_update_pro);
        // The pro entry finds 3.1 and shows its download status.
        TestApi.waitFor(() -> shown(R.id.linear_download_status_pro));
        assertEquals("3.1", text(R.id.tv_personal_version_name_pro));
        assertEquals(activity.getString(R.string.personal_newest_version), text(R.id.tv_personal_version_name_remind_pro));
        assertTrue(shown(R.id.tv_personal_version_name_notification_pro));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // the first request is the pro one: the old entry started none
        assertEquals("http://localhost:18090/files/pro.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void titleBarFadesInWithScrolling() {
        mine();
        View scroll = activity.findViewById(R.id.scroll_personal);
        Drawable bar = activity.findViewById(R.id.linear_personal_title_base).getBackground();
        // THRESHOLD_DP converted to pixels by the display density and truncated.
        int threshold = (int) (activity.getResources().getDisplayMetrics().density * TitleBarScrollHelper.THRESHOLD_DP);
        // Waits for layout, since a view with zero height does not scroll.
        TestApi.waitFor(() -> scroll.getHeight() > 0);
        scroll.scrollTo(0, threshold / 2);
        // Half the threshold gives about half of 255, 127 give or take 2 for rounding. The full
        // threshold gives 255 and the top gives 0.
        assertEquals(127, bar.getAlpha(), 2);
        scroll.scrollTo(0, threshold);
        assertEquals(255, bar.getAlpha());
        scroll.scrollTo(0, 0);
        assertEquals(0, bar.getAlpha());
    }
}
