/*
 * Robolectric tests that drive SearchActivity through its views and check what it starts, shows
 * and stores. Each test runs a ShopApiServer over data/search.json, started before the test and
 * stopped after it, so every list the screen loads comes from that file. The helpers share the
 * controller and activity fields. open builds an activity from an intent. openEntry saves search
 * words into GuideDatabase before opening a plain SearchActivity. searched and history read back
 * the keyword of the next started intent and the stored words. Checks that follow loading wait
 * through TestApi.waitFor on a condition instead of asserting straight after setup.
 */
package com.ixsaro.shoppingguide.page.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.TestApi;
import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.model.db.GuideDatabase;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server and no test sees
     * another's.
     */
    private ShopApiServer server;
    /**
     * Rebound by every open call: once a test opens a second activity, box() and the other helpers
     * act on that new screen.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        // The words and goods asserted below come from this data file, not from the test code.
        server = TestApi.start("data/search.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test touches them.
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible();
        activity = controller.get();
    }

    /**
     * Words are saved before the activity exists, so the screen finds them on its first load; they
     * are saved in the order given.
     */
    private void openEntry(String... history) {
        for (String name : history) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(name);
            GuideDatabase.get(RuntimeEnvironment.getApplication()).saveSearch(word);
        }
        open(new Intent());
        // Returns only once R.id.dh is shown, so callers start from a screen where that view is
        // already visible.
        TestApi.waitFor(() -> activity.findViewById(R.id.dh).isShown());
    }

    private EditText box() {
        return activity.findViewById(R.id.cq);
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so a second call only
     * sees a later start; null means nothing was started.
     */
    private String searched() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getStringExtra(SearchActivity.KEYWORD);
    }

    /**
     * Keeps the order getSearchHistory returns; the tests expect newest first, e.g. saving 面包 and
     * then searching 耳机 gives [耳机, 面包].
     */
    private List<String> history() {
        List<String> names = new ArrayList<>();
        for (Goods_Search_Hot_New word : GuideDatabase.get(activity).getSearchHistory()) {
            names.add(word.getName());
        }
        return names;
    }

    @Test
    public void homeSearchBarOpensEntryWithHotWordsCategoriesAndHistory() {
        // Starts from the real home screen so the route into SearchActivity is covered too, then
        // opens whatever intent the ql click started.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
        index.findViewById(R.id.ql).performClick();
        open(shadowOf(index).getNextStartedActivity());
        // Waits on both views together, since either one may fill before the other.
        TestApi.waitFor(() -> TestApi.texts(activity.findViewById(R.id.df)).size() == 2
                && TestApi.texts(activity.findViewById(R.id.dh)).size() == 2);
        assertEquals(Arrays.asList("耳机", "面包"), TestApi.texts(activity.findViewById(R.id.dh)));
        assertEquals(Arrays.asList("女装", "美食"), TestApi.texts(activity.findViewById(R.id.df)));
        // Nothing was saved to the history in this test, and R.id.mx is expected to stay hidden.
        assertFalse(activity.findViewById(R.id.mx).isShown());

        ((ViewGroup) activity.findViewById(R.id.df)).getChildAt(1).performClick();
        // Clicking the second df child (index 1) must start a search for 美食 and also record it, so
        // dg then lists exactly that one word.
        assertEquals("美食", searched());
        assertEquals(Arrays.asList("美食"), TestApi.texts(activity.findViewById(R.id.dg)));
    }

    @Test
    public void typingListsRelatedWordsAndClearingHidesThem() {
        openEntry();
        // The three related words expected below depend on the data file, not on the test.
        box().setText("耳");
        ListView list = activity.findViewById(R.id.rj);
        TestApi.waitFor(() -> activity.findViewById(R.id.kt).isShown());
        // populateItems makes the ListView create its item views so TestApi.texts has children to
        // read.
        shadowOf(list).populateItems();
        assertEquals(Arrays.asList("耳机", "蓝牙耳机", "头戴耳机"), TestApi.texts(list));
        // Position 2 is the third word, 头戴耳机, so the started search must carry exactly that
        // keyword, and kt must hide once a word is picked.
        shadowOf(list).performItemClick(2);
        assertEquals("头戴耳机", searched());
        assertFalse(activity.findViewById(R.id.kt).isShown());

        // Emptying the box must also leave kt hidden, even though no item was picked this time.
        box().setText("");
        assertFalse(activity.findViewById(R.id.kt).isShown());
    }

    @Test
    public void searchRecordsHistoryAndListsMatchingGoods() {
        openEntry("面包");
        activity.findViewById(R.id.pm).performClick();
        assertNull("an empty box searches nothing", searched());
        box().setText("耳机");
        // The keyboard's search action must start the results intent and put 耳机 ahead of the saved
        // 面包 in the history.
        box().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList("耳机", "面包"), history());

        // Opens the started intent, so from here on activity and box() refer to the results
        // screen.
        open(results);
        RecyclerView list = activity.findViewById(R.id.search_result_list);
        // Waits for the first goods to arrive; the data file must hold exactly two goods whose
        // titles contain 耳机.
        TestApi.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("耳机", ((TextView) activity.findViewById(R.id.a1n)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = TestApi.texts(list);
        assertTrue(shown.contains("蓝牙耳机") && shown.contains("头戴耳机"));

        // A second search runs on the same screen: pv is clicked, the box is retyped and pn
        // submits. The data file is expected to hold no goods for 面包机, so the same list drops to 0
        // items and search_result_empty shows.
        activity.findViewById(R.id.pv).performClick();
        box().setText("面包机");
        activity.findViewById(R.id.pn).performClick();
        TestApi.waitFor(() -> activity.findViewById(R.id.search_result_empty).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
        // The newer search goes to the front, giving three words newest first.
        assertEquals(Arrays.asList("面包机", "耳机", "面包"), history());
    }

    @Test
    public void clearButtonEmptiesHistory() {
        openEntry("耳机");
        assertEquals(Arrays.asList("耳机"), TestApi.texts(activity.findViewById(R.id.dg)));
        // After the lh click, the stored history must be empty and mx hidden.
        activity.findViewById(R.id.lh).performClick();
        assertTrue(history().isEmpty());
        assertFalse(activity.findViewById(R.id.mx).isShown());
    }

    @Test
    public void backHidesKeyboardAndCloses() {
        openEntry();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the check below proves the ns click hid it, not that it
        // never appeared.
        keyboard.showSoftInput(box(), 0);
        activity.findViewById(R.id.ns).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refocusShowsWordSearchedMeanwhile() {
        openEntry();
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("面包");
        GuideDatabase.get(activity).saveSearch(word);
        // The word is saved while the screen is already open, then window focus is toggled off and
        // on. dg must then list the word, so the screen rereads the history when focus comes back,
        // not only at creation.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertEquals(Arrays.asList("面包"), TestApi.texts(activity.findViewById(R.id.dg)));
    }
}
