/*
 * Contract for the 9块9 page loader: a coded load type, plus refresh.
 */
package com.ixsaro.shoppingguide.page.index.nine.presenter;

public interface NinePresenter {

    void loadData(int loadType);

    void refresh();
}
