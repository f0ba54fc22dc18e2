/*
 * The search entry page's views, on top of the shared search bar: blocks and tag flows for hot
 * words, categories and history. It also has the clear-history control and the related-word list
 * shown while typing.
 */
package com.ixsaro.shoppingguide.page.search;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索入口视图: hot words, categories, history and related words
 */
public interface DtkSearchView extends SearchView {

    Intent getHostIntent();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    /**
     * A tap clears the stored search history and reloads the history tags.
     */
    LinearLayout getClearHistoryLayout();

    /**
     * Shown only while the typed text has related words.
     */
    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();
}
