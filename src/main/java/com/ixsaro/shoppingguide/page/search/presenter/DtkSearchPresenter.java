/*
 * Contract for the search entry page: load tags, bind events, search a word, reload history.
 */
package com.ixsaro.shoppingguide.page.search.presenter;

import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    void loadData();

    void initEvents();

    void search(Goods_Search_Hot_New word);

    /**
     * Called when the page gets focus again; it reloads the history tags.
     */
    void onRefocus();
}
