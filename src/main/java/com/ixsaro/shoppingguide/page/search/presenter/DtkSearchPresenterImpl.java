package com.ixsaro.shoppingguide.page.search.presenter;

import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.page.search.DtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
    }

    @Override
    public void onRefocus() {
    }
}
