/*
 * Exposes the 我的收藏 screen's widgets so CollectPresenterImpl can drive it without touching the
 * layout. The presenter fetches views through these getters every time it needs them. It toggles
 * the manage-mode rows (the all and invalid base layouts and the delete layout) and the loading,
 * error and not-logged-in layouts, and it writes the counts into the two Num texts.
 */
package com.ixsaro.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 我的收藏视图
 */
public interface CollectView {

    Activity getHostActivity();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    /**
     * The presenter looks up the view with id al inside this layout and makes it open the login
     * screen.
     */
    LinearLayout getLinearNotLogin();
}
