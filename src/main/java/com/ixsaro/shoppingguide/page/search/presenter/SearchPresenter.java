/*
 * Search presenter contract: load start data, search a word, and fetch suggestions for a word.
 */
package com.ixsaro.shoppingguide.page.search.presenter;

import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;

public interface SearchPresenter {

    void loadData();

    void doSearch(Goods_Search_Hot_New word);

    void searchSuggested(Goods_Search_Hot_New word);
}
