/*
 * Favourites presenter: initViews wires the list and listeners once, and loadData then fetches.
 */
package com.ixsaro.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void initViews();

    void loadData(int loadType);
}
