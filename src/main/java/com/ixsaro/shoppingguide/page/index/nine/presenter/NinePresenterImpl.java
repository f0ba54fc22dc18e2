package com.ixsaro.shoppingguide.page.index.nine.presenter;

import com.ixsaro.shoppingguide.page.index.nine.IndexNineView;

public class NinePresenterImpl implements NinePresenter {

    private final IndexNineView view;

    public NinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void refresh() {
    }
}
