/*
 * Single call that loads the 咚咚抢 sessions, also used to retry.
 */
package com.ixsaro.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}
