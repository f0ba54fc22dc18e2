package com.ixsaro.shoppingguide.page.favorite.presenter;

import com.ixsaro.shoppingguide.page.favorite.CollectView;

public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
