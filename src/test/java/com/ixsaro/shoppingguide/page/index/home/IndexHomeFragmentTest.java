/*
 * Tests the home tab of the index screen: category tabs and pages, the category menu, error and
 * reload, release of the activity, entry buttons, push jumps by category id, the floating view c9,
 * and tapping a goods row. start() can launch the local API server with a data file. It builds the
 * activity through a kept controller, so tests can send new intents or destroy it, and returns
 * pager a3x. startLoaded() also waits until the current page lists goods. @After stops the server
 * if one was started.
 */
package com.ixsaro.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.TestApi;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;
import com.ixsaro.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;
import com.ixsaro.shoppingguide.page.index.home.presenter.IndexPresenter;
import com.ixsaro.shoppingguide.page.search.SearchActivity;
import com.ixsaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    private ShopApiServer server;
    private IndexActivity activity;
    /**
     * Kept so tests can call newIntent or run the lifecycle through to destroy.
     */
    private ActivityController<IndexActivity> controller;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private ViewPager start(String data, Intent intent) throws Exception {
        // A null data name starts no server, so the first load fails.
        server = data == null ? null : TestApi.start(data);
        controller = Robolectric.buildActivity(IndexActivity.class, intent);
        activity = controller.setup().visible().get();
        return activity.findViewById(R.id.a3x);
    }

    private ViewPager startLoaded(String data, Intent intent) throws Exception {
        final ViewPager pager = start(data, intent);
        // The adapter stays null when categories fail, so this waits for both the adapter and
        // goods on the current page.
        TestApi.waitFor(() -> pager.getAdapter() != null && pageTexts(pager).size() > 0);
        return pager;
    }

    private static java.util.List<String> pageTexts(ViewPager pager) {
        // instantiateItem returns the fragment already at that position. Its view is null until
        // created, which gives an empty list.
        View page = ((GoodsListFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem())).getView();
        return page == null ? java.util.Collections.<String>emptyList() : TestApi.texts(page.findViewById(R.id.goods_list_recycler));
    }

    @Test
    public void categoriesFillTabsAndPagesWithTheirOwnGoods() throws Exception {
        final ViewPager pager = startLoaded("data/home.json", null);
        // The static list in IndexPresenter holds the three categories of home.json.
        assertEquals(3, IndexPresenter.todayClassifyList.size());
        CustomTabLayout tabs = activity.findViewById(R.id.bs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("家居", tabs.getTabAt(1).getText().toString());
        // Each page lists only its own goods: page 1 has its own rows once selected, and none of
        // page 0's.
        assertTrue(pageTexts(pager).contains("帆布鞋"));
        pager.setCurrentItem(1);
        TestApi.waitFor(() -> pageTexts(pager).contains("抱枕"));
        assertTrue(pageTexts(pager).contains("收纳盒"));
        assertTrue(!pageTexts(pager).contains("帆布鞋"));
    }

    @Test
    public void categoryMenuPicksAPageAndClosesOnMaskOrBack() throws Exception {
        ViewPager pager = startLoaded("data/home.json", null);
        View mask = activity.findViewById(R.id.kx);
        // qu opens the menu and shows kx. The grid has one entry per category, with the third at
        // index 2.
        activity.findViewById(R.id.qu).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        GridView grid = activity.findViewById(R.id.dy);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("母婴", grid.getAdapter().getItem(2));
        // Picking the third entry moves the pager to index 2 and closes the menu.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, pager.getCurrentItem());
        closesAfterAnimation(mask);

        activity.findViewById(R.id.qu).performClick();
        // Clicking a3p also closes an open menu.
        activity.findViewById(R.id.a3p).performClick();
        closesAfterAnimation(mask);

        activity.findViewById(R.id.qu).performClick();
        // Back while the menu is open is consumed, so onKeyDown returns true and the screen does
        // not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        closesAfterAnimation(mask);
        assertTrue(!activity.isFinishing());

        // qe sends the pager back to the first page.
        activity.findViewById(R.id.qe).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    private static void closesAfterAnimation(View mask) {
        // Moves the main looper clock on by one second so the closing animation can end. kx must
        // then be GONE.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestApi.waitFor(() -> mask.getVisibility() == View.GONE);
    }

    @Test
    public void failedCategoriesShowErrorAndReloadRecovers() throws Exception {
        // No server, so the category load fails: ly shows and the pager has no adapter.
        ViewPager pager = start(null, null);
        View error = activity.findViewById(R.id.ly);
        TestApi.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertNull(pager.getAdapter());
        server = TestApi.start("data/home.json");
        activity.findViewById(R.id.ag).performClick();
        // After ag with a server running, the adapter gets one page per category: 3.
        TestApi.waitFor(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void leavingTheAppLetsItsActivityGo() throws Exception {
        java.lang.ref.WeakReference<IndexActivity> left = startAndLeave();
        // Up to 20 rounds of GC and 50 ms sleeps, about one second. The destroyed activity must
        // become unreachable by then.
        for (int i = 0; i < 20 && left.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(left.get());
    }

    /**
     * Runs in its own method so no local of the test keeps the activity alive. The fields are
     * cleared for the same reason.
     */
    private java.lang.ref.WeakReference<IndexActivity> startAndLeave() throws Exception {
        startLoaded("data/home.json", null);
        // Waits for c9 and opens and closes the menu first, so what those show must be released
        // too.
        TestApi.waitFor(() -> activity.findViewById(R.id.c9).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.qu).performClick();
        activity.findViewById(R.id.a3p).performClick();
        controller.pause().stop().destroy();
        // Runs delayed tasks due in the next second, so none still holds the activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        java.lang.ref.WeakReference<IndexActivity> left = new java.lang.ref.WeakReference<>(activity);
        activity = null;
        controller = null;
        return left;
    }

    @Test
    public void searchBarAndFootprintOpenTheirScreens() throws Exception {
        // No server needed, since these buttons only start activities.
        start(null, null);
        activity.findViewById(R.id.ql).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.qi).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushedCategoryLandsOnItsPageAndUnknownStaysOnFirst() throws Exception {
        // Category id 9 is the third in home.json, so the pager lands on index 2 once categories
        // load.
        Intent push = new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "9");
        final ViewPager pager = start("data/home.json", push);
        TestApi.waitFor(() -> pager.getCurrentItem() == 2);
        // The static push flag is cleared once the jump is done.
        assertTrue(!IndexActivity.isPushJump);

        // With categories already loaded, a new intent jumps at once: unknown id 42 goes to index
        // 0, and id 8 to index 1.
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "42"));
        assertEquals(0, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "8"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void floatShowsPictureOpensLinkAndCloses() throws Exception {
        start("data/home.json", null);
        View floatView = activity.findViewById(R.id.c9);
        // c9 appears once the home.json reply includes its data. ei opens a view intent, and m4
        // hides c9.
        TestApi.waitFor(() -> floatView.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ei).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link comes from the data file and carries the test port.
        assertEquals("http://localhost:18090/files/event", opened.getDataString());
        activity.findViewById(R.id.m4).performClick();
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void noFloatWhenTheApiHasNone() throws Exception {
        final ViewPager pager = start("data/home-plain.json", null);
        TestApi.waitFor(() -> pager.getAdapter() != null);
        // Sleeps and idles once more, so any late reply has been handled before checking that c9
        // stays GONE.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.c9).getVisibility());
    }

    @Test
    public void tappingAGoodsRowRecordsItAndOpensItsLink() throws Exception {
        final ViewPager pager = startLoaded("data/home.json", null);
        // The fragment at position 0, already created by the adapter.
        View page = ((GoodsListFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 0)).getView();
        RecyclerView list = page.findViewById(R.id.goods_list_recycler);
        // Clicking the first row opens its link and records the goods as the newest footprint.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost:18090/files/a1", opened.getDataString());
        assertEquals("a1", GuideDatabase.get(activity).getFootprint().get(0).getId());
    }
}
