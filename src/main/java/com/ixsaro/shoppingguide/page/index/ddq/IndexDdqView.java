/*
 * Exposes the 咚咚抢 page's widgets to IndexDdqPresenterImpl. These are the loading and error layouts
 * shown around a request, plus the pager, indicator and child fragment manager that hold one goods
 * page per session.
 */
package com.ixsaro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixsaro.shoppingguide.ui.widget.HackyViewPager;
import com.ixsaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢页面视图
 */
public interface IndexDdqView {

    Activity getHostActivity();

    FragmentManager getChildFragmentManager();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getRelativeTabBackground();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getLoadingLayout();
}
