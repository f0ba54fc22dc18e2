/*
 * Hosts either the search entry page or the results page in the content area. The choice depends
 * on whether the starting intent has a keyword extra. The results fragment is kept only until the
 * first onStart, which runs the keyword search once its view exists.
 */
package com.ixsaro.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** 搜索: the entry page, or with a keyword extra the results of that keyword. */
public class SearchActivity extends AppCompatActivity {

    /**
     * Intent extra key; DtkSearchPresenterImpl.search uses it to open the results for a word.
     */
    public static final String KEYWORD = "keyword";

    /**
     * Non-null only between onCreate and the first onStart, and only when a keyword was given.
     */
    private AllSearchFragment results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has its fragment restored for it, and results stays null, so the
        // search does not run again.
        if (savedInstanceState == null) {
            // A missing extra opens the entry page; any non-null keyword opens the results.
            boolean entry = getIntent().getStringExtra(KEYWORD) == null;
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    entry ? DtkSearchFragment.newInstance("") : (results = AllSearchFragment.newInstance(""))).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the fragment's view exists from here on
        if (results != null) {
            results.searchKeyword(getIntent().getStringExtra(KEYWORD));
            // Cleared so later onStart calls, such as returning from another screen, do not search
            // again.
            results = null;
        }
    }
}
