/*
 * The views and host that the 9块9 page presenter works on. NinePresenterImpl builds the horizontal
 * navigation list, the tab strip and the pager through it. It also uses the loading layout, the
 * error layout with its reload button and the swipe layout to show how a load is going.
 */
package com.ixsaro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixsaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 九块九页面视图
 */
public interface IndexNineView {

    Activity getHostActivity();

    /**
     * Fragment manager given to the pager adapter, which holds one goods-list page per tab.
     */
    FragmentManager getPagerFragmentManager();

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    /**
     * Its refreshing state is cleared when a load ends, whether it succeeded or failed.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    /**
     * Gets a new retry listener after every failed load.
     */
    Button getBtnErrorReload();
}
