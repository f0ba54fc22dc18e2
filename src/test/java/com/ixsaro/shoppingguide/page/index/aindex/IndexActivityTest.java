/*
 * Checks the index screen's bottom bar without any server. The screen starts on the home tab. The
 * test then clicks each tab in turn, ending back on home. Each time it checks that the tab is
 * selected, exactly one fragment is not hidden, that fragment has the expected class, it contains
 * the expected view id, and its view is shown.
 */
package com.ixsaro.shoppingguide.page.index.aindex;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixsaro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixsaro.shoppingguide.page.index.home.IndexHomeFragment;
import com.ixsaro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixsaro.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startsOnHomeAndEachTabShowsItsPage() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        // The three arrays line up by index: tab id, page class, and a view id found in that page.
        // Home comes last, so switching back to an already-made page is covered too.
        int[] tabs = {R.id.tab_ddq, R.id.tab_nine, R.id.tab_collect, R.id.tab_personal, R.id.tab_home};
        Class<?>[] pages = {IndexDdqNewFragment.class, IndexNineNewFragment.class, IndexCollectFragment.class,
                IndexPersonalFragment.class, IndexHomeFragment.class};
        int[] roots = {R.id.su, R.id.sx, R.id.xz, R.id.scroll_personal, R.id.a3x};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertTrue(activity.findViewById(tabs[i]).isSelected());
            android.support.v4.app.Fragment shown = null;
            for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Pages are switched by hiding and showing, so the one non-hidden fragment is the
                // current page. A second non-hidden fragment fails the message check.
                if (!fragment.isHidden()) {
                    assertTrue("one page at a time", shown == null);
                    shown = fragment;
                }
            }
            // If every fragment is hidden, shown stays null and this line throws.
            assertEquals(pages[i], shown.getClass());
            assertNotNull(shown.getView().findViewById(roots[i]));
            assertTrue(shown.getView().isShown());
        }
    }
}
