/*
 * Shows a page made of a navigation list, a tab strip and a view pager with pull-to-refresh, in an
 * MVP setup where NinePresenterImpl does the loading and reaches the views through the
 * IndexNineView getters. inflateContentView inflates the content view and onCreateView binds the
 * annotated fields. initViews then adds the tab strip, wires refresh and the app bar listener,
 * marks the fragment prepared and attempts the first load. Data is requested only while the
 * fragment is visible and prepared and the pager still has no adapter. Toolbar views and the app
 * bar offset are kept in static fields.
 */
package com.ixsaro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.index.nine.presenter.NinePresenter;
import com.ixsaro.shoppingguide.page.index.nine.presenter.NinePresenterImpl;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixsaro.shoppingguide.ui.widget.HackyViewPager;
import com.ixsaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixsaro.shoppingguide.util.PageTrackUtil;
import com.xckj.stat.sdk.b.i;

/**
 * 九块九 Fragment
 */
public class IndexNineNewFragment extends BaseChildFragment implements IndexNineView, View.OnClickListener, OnRefreshListener {

    @Bind(R.id.sx)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.vi)
    FrameLayout indicatorBase;
    /**
     * ButterKnife does not bind this field. initViews finds it inside the inflated indicator
     * layout, so it is null before initViews runs.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.a3x)
    HackyViewPager viewpager;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;

    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Each instance's own refresh layout. The static views below hold whatever the most recent
     * instance inflated, and a second instance overwrites them. onDestroyView clears them.
     */
    public SwipeToLoadLayout swipeToLoadLayout;

    //下面是Toolbar部分
    private static RelativeLayout headerLayout;//头部布局
    private static LinearLayout leftSideLayout;//左侧菜单布局
    private static LinearLayout rightSideLayout;//右侧菜单布局
    private static TextView leftTitleView;
    private static TextView rightTitleView;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last offset passed to the listener set up in initViews. A value of 0 or more means
     * the app bar is fully expanded, and a negative value means it is scrolled up.
     */
    public static int verticalOffset = 0;

    //MVP中的Presenter变量定义
    NinePresenter presenter;

    /**
     * createPresenter must have run first, or presenter is null. This listener is registered only
     * in initViews.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Returns null until initViews has run on some instance, and again after its onDestroyView.
     */
    public static LinearLayout getLeftSideLayout() {
        return leftSideLayout;
    }

    public static RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    public static LinearLayout getRightSideLayout() {
        return rightSideLayout;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK. The event argument does not affect the
     * result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /**
     * The tag is stored in the argument Bundle under "tag", which Android restores when it
     * recreates the fragment, unlike a constructor field.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    /**
     * onRefresh and loadDataIfNeeded both use presenter, so this must run before either of them.
     */
    @Override
    public void createPresenter() {
        presenter = new NinePresenterImpl(this);
    }

    @Override
    protected void loadDataIfNeeded() {
        // Both visible and isPrepared must be true. initViews sets isPrepared and then calls this
        // method, so that call loads data only if the fragment is already visible.
        if (visible && isPrepared) {
            try {
                // A pager that already has an adapter counts as loaded, so later calls do not
                // request the data again. The catch discards any exception, including one from a
                // viewpager that is not yet bound.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Passes i.b a label made of the simple class name plus a fixed suffix, and passes
        // PageTrackUtil a separate fixed label for this page.
        i.b(getClass().getSimpleName()
                + "_\u4e5d\u5757\u4e5d");
        PageTrackUtil.trackPage(getContext(), "9\u57579");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isStatStarted) {
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because it needs the returned view. It fills
        // the eight @Bind fields through IndexNineNewFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        // The indicator is inflated with attachToRoot set to false and then added explicitly, so
        // it becomes a child of indicatorBase. indicatorBase must already be bound, or this
        // throws.
        View indicator =
                LayoutInflater.from(getActivity()).inflate(
                        R.layout.gr, indicatorBase, false);
        indicatorBase.addView(indicator);
        tabLayout = indicatorBase.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        //设置滚动标签的时候预留的滚动区域
        tabLayout.setScrollOffset(5);
        //添加下拉刷新事件
        swipeToLoadLayout.setOnRefreshListener(this);
        //先禁止下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //ToolBar部分
        headerLayout = rootView.findViewById(R.id.t3);
        // These lookups use the rootView set in inflateContentView, so that method must have run
        // first. Each new instance overwrites these shared static fields.
        leftSideLayout = rootView.findViewById(R.id.m2);
        rightSideLayout = rootView.findViewById(R.id.m3);
        leftTitleView = rootView.findViewById(R.id.xj);
        rightTitleView = rootView.findViewById(R.id.xk);
        //AppBarLayout偏移监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                IndexNineNewFragment.verticalOffset = offset;
                // For example, an offset of -120 while the bar is scrolled up turns refresh off,
                // and an offset of 0 turns it back on, so a pull refreshes only when the app bar
                // is fully expanded.
                if (offset >= 0) {
                    //允许刷新
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    //禁止刷新
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        isPrepared = true;
        loadDataIfNeeded();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.bj, container, false);
        // These views are looked up by hand, not by ButterKnife. initViews needs swipeToLoadLayout
        // and appBarLayout from here before it can wire its listeners.
        swipeToLoadLayout = rootView.findViewById(R.id.ve);
        coordinatorLayout = rootView.findViewById(R.id.b6);
        appBarLayout = rootView.findViewById(R.id.x);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated binder clears the @Bind fields. The static views are cleared here, so they
        // and the offset listener no longer hold the old views and this fragment.
        ButterKnife.unbind(this);
        headerLayout = null;
        leftSideLayout = rightSideLayout = null;
        leftTitleView = rightTitleView = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        // Returns the bound button, which is null before onCreateView binds it and again after
        // onDestroyView unbinds it.
        return btnErrorReload;
    }
}
