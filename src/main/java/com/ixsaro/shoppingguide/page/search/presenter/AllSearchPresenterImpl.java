package com.ixsaro.shoppingguide.page.search.presenter;

import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.page.search.SearchView;

public class AllSearchPresenterImpl implements SearchPresenter {

    private final SearchView view;

    public AllSearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void doSearch(Goods_Search_Hot_New word) {
    }

    @Override
    public void searchSuggested(Goods_Search_Hot_New word) {
    }
}
