/*
 * Declares getters for a recycler-based screen: its activity, a RecyclerView with its
 * GridLayoutManager, and a swipe-to-load layout. It also exposes a relative layout, two linear
 * layouts, two text views and a further view.
 */
package com.ixsaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerViewProvider {
    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    TextView getFirstTextView();

    TextView getSecondTextView();

    LinearLayout getSecondLinearLayout();

    View getView();

    GridLayoutManager getGridLayoutManager();
}
