/*
 * Contract for the personal page: setup, user display, entry pages, sharing and two update checks.
 */
package com.ixsaro.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    /**
     * Sets the version labels and the login entry.
     */
    void init();

    void loadData();

    void onPageVisible();

    /**
     * Takes a type code that picks the page to open.
     */
    void openShopPage(int type);

    /**
     * Takes a type code that picks one personal entry.
     */
    void openPersonalItem(int type);

    void share();

    void checkUpdateOld();

    void checkUpdatePro();
}
