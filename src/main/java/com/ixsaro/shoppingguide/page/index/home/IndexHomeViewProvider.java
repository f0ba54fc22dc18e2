/*
 * Declares the views and host objects the home screen exposes. IndexHomeFragment implements it by
 * returning its bound fields, the static views from inflateViews, its activity and itself.
 */
package com.ixsaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaro.shoppingguide.ui.widget.DragFloatView;
import com.ixsaro.shoppingguide.ui.widget.HackyViewPager;
import com.ixsaro.shoppingguide.ui.widget.MyGridView;
import com.ixsaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页
 */

public interface IndexHomeViewProvider {
    /**
     * The fragment returns a static grid, which is null after its onDestroyView.
     */
    MyGridView getGridView();

    TextView getTitleSearchView();

    ImageView getFloatImageView();

    DragFloatView getDragFloatView();

    View getCutLineView();

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
