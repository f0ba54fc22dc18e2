/*
 * The search bar both search pages share: host, edit box, keyword display and the search action.
 */
package com.ixsaro.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaro.shoppingguide.ui.widget.CleanableEditText;

/**
 * 搜索页视图
 */
public interface SearchView {

    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextLayout();

    /**
     * Displays the searched keyword, which can differ from the text typed in the edit box.
     */
    TextView getSearchKeywordText();

    LinearLayout getRightSearchIcon();

    /**
     * The word currently typed, which the search action and the right icon send to searchKeyword.
     */
    String getSearchKeyword();

    /**
     * Entry point every presenter uses to run a search for a word.
     */
    void searchKeyword(String keyword);
}
