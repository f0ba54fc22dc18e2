/*
 * Tests login and the favourites tab against the local API server loaded from data/collect.json,
 * which @Before starts and @After stops. Helpers build the login and index screens and find the
 * IndexCollectFragment among the activity's fragments. Views are looked up inside that fragment's
 * own view. The tab reads the user saved through LoginUtil, so tests finish a login before opening
 * it. Every server reply is awaited with waitFor.
 */
package com.ixsaro.shoppingguide.page.favorite;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.TestApi;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;
import com.ixsaro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixsaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixsaro.shoppingguide.page.personal.setting.UserSettingActivity;
import com.ixsaro.shoppingguide.util.common.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private ShopApiServer server;

    @Before
    public void startApi() throws Exception {
        server = TestApi.start("data/collect.json");
    }

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Fills both fields and submits once. Returns the still-open screen, so callers can type again
     * or wait for it to finish.
     */
    private static UserLoginActivity login(String name, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().visible().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    private static IndexActivity openCollect() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_collect).performClick();
        return activity;
    }

    private static IndexCollectFragment collect(IndexActivity activity) {
        // All tab pages sit in one fragment manager, so the list is scanned by type. Gives null if
        // the tab was never opened, and the helpers below then throw NullPointerException.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof IndexCollectFragment) {
                return (IndexCollectFragment) page;
            }
        }
        return null;
    }

    private static View view(IndexActivity activity, int id) {
        // Searching only the fragment's view keeps an id that also appears in another tab page
        // from being found there.
        return collect(activity).getView().findViewById(id);
    }

    private static int shown(IndexActivity activity) {
        // Counts adapter items, not laid-out rows, so rows off screen count too.
        return ((RecyclerView) view(activity, R.id.vh)).getAdapter().getItemCount();
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static boolean visible(IndexActivity activity, int id) {
        return view(activity, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginRefusesEmptyAndWrongInputThenStoresTheUserAndLogoutForgetsIt() {
        UserLoginActivity login = login("ann", "");
        // Checked with no wait: the empty password is refused on the click itself, before any
        // request.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_password)).setText("bad");
        login.findViewById(R.id.login_submit).performClick();
        // The wrong password does reach the server, so its toast is awaited.
        TestApi.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal, no user is stored and the screen stays open.
        assertFalse(LoginUtil.isLoggedIn(login) || login.isFinishing());
        ((EditText) login.findViewById(R.id.login_password)).setText("pw1");
        login.findViewById(R.id.login_submit).performClick();
        // The screen finishing marks a successful login. The user's name is then read back from
        // preferences.
        TestApi.waitFor(login::isFinishing);
        assertEquals("ann", LoginUtil.getUser(login).getName());

        UserSettingActivity setting = Robolectric.buildActivity(UserSettingActivity.class).setup().visible().get();
        // Logout clears the user and closes settings synchronously, so no wait is needed.
        setting.findViewById(R.id.setting_logout).performClick();
        assertFalse(LoginUtil.isLoggedIn(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void notLoggedInShowsTheLoginButton() {
        IndexActivity activity = openCollect();
        assertTrue(visible(activity, R.id.o3));
        // With no user, the tab shows o3 and has already started the login screen before any
        // click. Each getNextStartedActivity call consumes one started intent.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // So this second check proves that clicking al starts the login screen again.
        view(activity, R.id.al).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheUsersFavouritesWithCountsAndRefreshes() {
        // Waits for the login to finish first, so the tab sees a stored user when it opens.
        TestApi.waitFor(login("ann", "pw1")::isFinishing);
        IndexActivity activity = openCollect();
        // nv is visible straight after opening, before the reply arrives.
        assertTrue(visible(activity, R.id.nv));
        TestApi.waitFor(() -> shown(activity) == 3);
        assertTrue(TestApi.texts(view(activity, R.id.vh)).containsAll(Arrays.asList("Valid A", "Gone B", "Valid C")));
        // The counts are 3 and 1. The delete test shows wq falling to 0 and wm to 2 once Gone B is
        // removed.
        assertEquals(Arrays.asList("3", "1"), Arrays.asList(text(activity, R.id.wm), text(activity, R.id.wq)));
        assertFalse(visible(activity, R.id.nv) || visible(activity, R.id.o3) || visible(activity, R.id.ly));
        // With a user stored, opening the tab starts no login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) view(activity, R.id.ve);
        // Sets the refreshing state and calls onRefresh directly instead of dragging. The wait
        // ends when the fragment clears that state after its reload, which still gives 3 items.
        swipe.setRefreshing(true);
        collect(activity).onRefresh();
        TestApi.waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, shown(activity));
    }

    @Test
    public void manageModeDeletesTheInvalidGoods() {
        TestApi.waitFor(login("ann", "pw1")::isFinishing);
        IndexActivity activity = openCollect();
        TestApi.waitFor(() -> shown(activity) == 3);
        // ws turns on manage mode, making l9, nb and li visible.
        view(activity, R.id.ws).performClick();
        assertTrue(visible(activity, R.id.l9) && visible(activity, R.id.nb) && visible(activity, R.id.li));
        // After aw, clicking li deletes. The list then shrinks from 3 to 2 and Gone B is gone.
        view(activity, R.id.aw).performClick();
        view(activity, R.id.li).performClick();
        TestApi.waitFor(() -> shown(activity) == 2);
        assertFalse(TestApi.texts(view(activity, R.id.vh)).contains("Gone B"));
        assertEquals(Arrays.asList("2", "0"), Arrays.asList(text(activity, R.id.wm), text(activity, R.id.wq)));
        // lj leaves manage mode and hides the three views again.
        view(activity, R.id.lj).performClick();
        assertFalse(visible(activity, R.id.l9) || visible(activity, R.id.nb) || visible(activity, R.id.li));

        // A fresh index screen loads from the server, so matching counts show the delete reached
        // the server and not only the local list.
        IndexActivity again = openCollect();
        TestApi.waitFor(() -> shown(again) > 0);
        assertEquals(Arrays.asList("2", "0"), Arrays.asList(text(again, R.id.wm), text(again, R.id.wq)));
    }

    @Test
    public void failedLoadShowsTheErrorAndReloadLoadsAgain() throws Exception {
        // bob logs in while the server runs. Stopping it then makes the tab's load fail, and ly
        // appears.
        TestApi.waitFor(login("bob", "pw2")::isFinishing);
        server.stop();
        IndexActivity activity = openCollect();
        TestApi.waitFor(() -> visible(activity, R.id.ly));
        // The restarted server reads collect.json again, and bob logs in once more before the
        // reload.
        server = TestApi.start("data/collect.json");
        TestApi.waitFor(login("bob", "pw2")::isFinishing);
        // ag reloads the tab. bob has one favourite in the data, and ly hides once it arrives.
        view(activity, R.id.ag).performClick();
        TestApi.waitFor(() -> shown(activity) == 1);
        assertFalse(visible(activity, R.id.ly));
    }
}
