/*
 * Declares getters for a list screen, so a caller can drive it without knowing the concrete class.
 * It exposes the activity, page tag, recycler view with its GridLayoutManager and the
 * swipe-to-load layout. It also exposes the header and footer layouts and texts, the filter and
 * ordering views, the reload button and the empty view.
 */
package com.ixsaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixsaro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixsaro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexListViewProvider {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getHeaderRelativeLayout();

    LinearLayout getHeaderLinearLayout();

    TextView getHeaderTextView();

    TextView getHeaderSubTextView();

    LinearLayout getFooterLinearLayout();

    LinearLayout getFooterLayout();

    LinearLayout getFilterLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getEmptyView();


}
