/*
 * Tests the ddq and nine tabs against the local API server, using data/ddqnine.json and
 * data/ddqnine2.json. The activity is built in a field initializer, so each test gets a fresh
 * index screen. tab() clicks a tab and remembers the visible fragment in shown, and the refresh
 * test later calls onRefresh on it. Goods texts are read from the pager's current page fragment
 * and awaited by polling until an expected text appears.
 */
package com.ixsaro.shoppingguide.page.index.ddq;

import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.TestApi;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;
import com.ixsaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import shopapi.ShopApiServer;

import static com.ixsaro.shoppingguide.TestApi.texts;
import static com.ixsaro.shoppingguide.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNineTest {

    private final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
    /**
     * The last non-hidden fragment found by tab(). It keeps its value between calls.
     */
    private Fragment shown;

    /** Picks the tab and returns its page's view. */
    private View tab(int id) {
        activity.findViewById(id).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A hidden fragment leaves the previous value, so the loop ends on the last visible
            // one.
            shown = fragment.isHidden() ? shown : fragment;
        }
        return shown.getView();
    }

    /** Texts of the goods page the pager shows. */
    private static List<String> goods(View page) {
        ViewPager pager = page.findViewById(R.id.a3x);
        // For an existing position, instantiateItem hands back the fragment already added, so this
        // reads the page on screen instead of making a new one. No adapter means no goods yet.
        return pager.getAdapter() == null ? Arrays.asList()
                : texts(((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView());
    }

    private static void waitForGoods(View page, String shown, String hidden) {
        // Waits for one page's text, then checks the other page's text is absent: S1 shown and S2
        // not, for example.
        waitFor(() -> goods(page).contains(shown));
        assertFalse(goods(page).contains(hidden));
    }

    /** Drags down across the view. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // 21 events from y 0 to 800 in steps of 40, all at x 50 with one timestamp: DOWN at 0,
        // MOVE in between, UP at 800.
        for (int y = 0; y <= 800; y += 40) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 800 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, y, 0));
        }
    }

    @Test
    public void ddqSessionsFillTheIndicatorAndPages() throws Exception {
        ShopApiServer server = TestApi.start("data/ddqnine.json");
        try {
            View page = tab(R.id.tab_ddq);
            // nv is shown while the first load is pending and hidden once goods arrive.
            assertTrue(page.findViewById(R.id.nv).isShown());
            waitForGoods(page, "S1", "S2");
            assertFalse(page.findViewById(R.id.nv).isShown());
            RecyclerIndicatorView indicator = page.findViewById(R.id.su);
            // The indicator labels are the session times from the data file.
            assertEquals(Arrays.asList("10:00", "15:00"), texts(indicator));
            // Clicking the second indicator item moves the pager to the S2 page.
            indicator.getChildAt(1).performClick();
            waitForGoods(page, "S2", "S1");
            ViewPager pager = page.findViewById(R.id.a3x);
            // Moving the pager back selects indicator position 0, so the two follow each other in
            // both directions.
            pager.setCurrentItem(0);
            assertEquals(0, indicator.getSelectedPosition());
            // Switching to nine and back must keep the same adapter, so the ddq pages are not
            // rebuilt.
            Object adapter = pager.getAdapter();
            tab(R.id.tab_nine);
            tab(R.id.tab_ddq);
            assertSame(adapter, pager.getAdapter());
        } finally {
            server.stop();
        }
    }

    @Test
    public void nineTabsFillTheNavigationStripAndPages() throws Exception {
        ShopApiServer server = TestApi.start("data/ddqnine.json");
        try {
            View page = tab(R.id.tab_nine);
            assertTrue(page.findViewById(R.id.nv).isShown());
            waitForGoods(page, "N1", "N2");
            // The tab names appear both in bs and in the sx strip.
            assertEquals(Arrays.asList("T1", "T2"), texts(page.findViewById(R.id.bs)));
            RecyclerView navigation = page.findViewById(R.id.sx);
            assertEquals(Arrays.asList("T1", "T2"), texts(navigation));
            // Clicking the second strip entry brings up the N2 page.
            navigation.getChildAt(1).performClick();
            waitForGoods(page, "N2", "N1");
        } finally {
            server.stop();
        }
    }

    @Test
    public void nineRefreshesOnlyWithTheBarOpen() throws Exception {
        ShopApiServer server = TestApi.start("data/ddqnine.json");
        // Set up outside try, because page and swipe are still needed after the first server
        // stops.
        View page = tab(R.id.tab_nine);
        SwipeRefreshLayout swipe = page.findViewById(R.id.ve);
        AppBarLayout bar = page.findViewById(R.id.x);
        try {
            waitForGoods(page, "N1", "N2");
            // Collapsing bs's bar x disables the swipe, so a drag then starts no refresh.
            // Expanding it enables the swipe again.
            bar.setExpanded(false, false);
            waitFor(() -> !swipe.isEnabled());
            pull(swipe);
            assertFalse(swipe.isRefreshing());
            bar.setExpanded(true, false);
            waitFor(swipe::isEnabled);
        } finally {
            server.stop();
        }
        // The second file brings goods N3 and tab T3, so a finished refresh can be told apart from
        // the first load.
        server = TestApi.start("data/ddqnine2.json");
        try {
            pull(swipe);
            assertTrue(swipe.isRefreshing());
            // Robolectric draws no frames, so the spinner's animation never ends to tell the listener.
            ((SwipeRefreshLayout.OnRefreshListener) shown).onRefresh();
            // After the refresh, the pages and the tab names come from ddqnine2, and the spinner
            // has stopped.
            waitForGoods(page, "N3", "N1");
            assertEquals(Arrays.asList("T3", "T1"), texts(page.findViewById(R.id.bs)));
            assertFalse(swipe.isRefreshing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedLoadShowsTheErrorAndReloadRecovers() throws Exception {
        int[] tabs = {R.id.tab_ddq, R.id.tab_nine};
        // No server is running yet, so both tabs end on ly with nv hidden.
        for (int id : tabs) {
            View page = tab(id);
            waitFor(() -> page.findViewById(R.id.ly).isShown());
            assertFalse(page.findViewById(R.id.nv).isShown());
        }
        ShopApiServer server = TestApi.start("data/ddqnine.json");
        try {
            for (int id : tabs) {
                // ag reloads each tab. ddq then shows S1 and nine shows N1, and neither shows N2.
                View page = tab(id);
                page.findViewById(R.id.ag).performClick();
                waitForGoods(page, id == R.id.tab_ddq ? "S1" : "N1", "N2");
                assertFalse(page.findViewById(R.id.ly).isShown());
            }
        } finally {
            server.stop();
        }
    }
}
