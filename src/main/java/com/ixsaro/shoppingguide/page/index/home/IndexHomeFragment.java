/*
 * Fragment for the index home screen. inflateViews finds the category dropdown, pager and header
 * views and keeps them in static fields, and onCreateView binds the remaining fields with
 * ButterKnife. initViews then wires the clicks and starts an IndexPresenter, which reaches the
 * views through the IndexHomeViewProvider getters. Tapping the deploy bar opens or closes a
 * category grid over the ViewPager, and choosing a grid item or the pick tab moves the pager.
 * Static members let callers close the menu, handle Back, reload categories or jump to a pushed
 * category without an instance; onDestroyView and onDestroy clear that shared state.
 */
package com.ixsaro.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.config.push.PushCidCache;
import com.ixsaro.shoppingguide.model.db.Today_Classify;
import com.ixsaro.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixsaro.shoppingguide.page.index.aindex.IndexActivity;
import com.ixsaro.shoppingguide.page.index.home.presenter.IndexPresenter;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixsaro.shoppingguide.ui.widget.DragFloatView;
import com.ixsaro.shoppingguide.ui.widget.HackyViewPager;
import com.ixsaro.shoppingguide.ui.widget.MyGridView;
import com.ixsaro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixsaro.shoppingguide.util.PageTrackUtil;
import com.ixsaro.shoppingguide.util.common.DensityUtil;
import com.ixsaro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

/**
 * 首页
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViewProvider {

    //首页视图P层
    private static IndexPresenter presenter;

    /**
     * Set only by jumpToPushedCategory, to true when the menu mask exists and
     * IndexActivity.isPushJump is set, and reset to false by onDestroyView.
     */
    public static boolean isIndexVisible = false;

    //首页分类TabLayout
    private CustomTabLayout tabLayout;

    //首页可见性监听
    private VisibilityListener visibilityListener;

    @Bind(R.id.ql)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1n)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qi)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qu)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.vi)
    FrameLayout tab;
    @Bind(R.id.qd)
    LinearLayout linearTab;
    @Bind(R.id.qe)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a28)
    TextView tv_tab_pick;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.c9)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    @Bind(R.id.a3h)
    View viewCutLineIndicator;

    /**
     * These views are static and are found in inflateViews. Every instance shares them, and the
     * most recently inflated view wins. onDestroyView clears them. The static methods below
     * depend on them.
     */
    private static LinearLayout linearMenuMask;
    private static TextView textHint;
    /**
     * 0 means the category menu is closed and 1 means it is open. toggleMenu and initViews write
     * it, and the deploy-bar click reads it to choose between opening and closing.
     */
    private static int menuState;
    private static ImageView imageArrow;
    /**
     * Holds the latest grid animation. The closing one carries a listener that touches static
     * views, which is why onDestroyView detaches it.
     */
    private static Animation animationGrid;
    private static MyGridView gridCategory;
    private static Animation animationTop;
    private static Animation animationHide;
    private static View viewGridShadow;
    private static RelativeLayout relativeOverlay;
    private static LinearLayout linearFloatPanel;
    /**
     * Public static, so it can be read without an instance; it is null before the first
     * inflateViews and after onDestroyView.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout linearTabContainer;
    private static TextView textHeaderLeft, textHeaderRight;
    private static LinearLayout linearCategoryMenu;
    private static View viewMask;

    /**
     * These getters return the static views from the latest inflateViews, or null once
     * onDestroyView has run.
     */
    public static View getViewGridShadow() {
        return viewGridShadow;
    }

    public static RelativeLayout getOverlayLayout() {
        return relativeOverlay;
    }

    public static LinearLayout getFloatPanel() {
        return linearFloatPanel;
    }

    public static TextView getHeaderLeftText() {
        return textHeaderLeft;
    }

    public static TextView getHeaderRightText() {
        return textHeaderRight;
    }

    public static LinearLayout getCategoryLayout() {
        return linearCategoryMenu;
    }

    /**
     * Needs createPresenter to have run, because presenter is assigned only there, and onDestroy
     * not to have run, because it clears it.
     */
    public static void reloadCategories() {
        presenter.loadCategories();
    }


    /**
     * 跳转推送指定分类
     */
    public static void jumpToPushedCategory() {
        // Acts only when the menu views exist and a push jump is pending; the same result is
        // published in isIndexVisible.
        isIndexVisible = linearMenuMask != null && IndexActivity.isPushJump;
        if (isIndexVisible) {
            // Closes the menu before switching pages, as selectPage does.
            toggleMenu(false);
            List<Today_Classify> todayClassifyList = IndexPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // Each cid is compared as its decimal string, and the last match wins. With no match
            // or an empty list the page stays 0. For cids 3, 7, 9 and a push cid of "7",
            // currentPage becomes 1.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String pushCid = PushCidCache.getPushCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(pushCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing the flag makes later calls do nothing until IndexActivity sets it again.
            IndexActivity.isPushJump = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }


    /**
     * Shared by the grid item click and the pick tab. It closes the menu, then smoothly scrolls
     * the pager to the page.
     */
    private void selectPage(int position) {
        toggleMenu(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 监听返回处理
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // For Back, an open menu is closed and the key is consumed (true), while a closed menu
        // returns false so the caller handles Back. Any other key code also returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMenuMask.isShown()) {
                toggleMenu(false);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 实现打开分类效果
     */
    private void setupGridClicks() {
        // Runs on every menu open, so initCategoryGrid is called again and the click listener is
        // replaced each time. Grid positions are used directly as pager page indices, so grid item
        // i must match page i.
        presenter.initCategoryGrid();
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // The overlay is hidden after the page change; opening the menu hides it as well.
                relativeOverlay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开搜索
     */
    private void openSearch() {
        // The menu is closed before the presenter's search call, in the same order as
        // openFootprint.
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        toggleMenu(false);
        presenter.toSearch();
    }

    /**
     * 打开我的足迹
     */
    private void openFootprint() {
        i.a(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleMenu(false);
        // The intent is built from getContext but started through the activity field.
        Intent intent = new Intent(this.getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The index is stored under the key "tag" in the arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static IndexHomeFragment newInstance(String index) {
        Bundle args = new Bundle();
        args.putString("tag", index);
        IndexHomeFragment todayFragment = new IndexHomeFragment();
        todayFragment.setArguments(args);
        return todayFragment;
    }

    /**
     * 显示/隐藏分类菜单
     */
    private static void toggleMenu(boolean isShow) {
        // Works on static views and the static activity field, so inflateViews must have run. Both
        // branches call animationTop.reset() first, so animationTop must already be loaded; the
        // deploy-bar click loads it before calling here.
        if (isShow) {
            animationTop.reset();
            animationTop = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animationTop);
            linearMenuMask.setVisibility(View.VISIBLE);
            animationGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridCategory.startAnimation(animationGrid);
            textHint.setVisibility(View.VISIBLE);
            menuState = 1;

            relativeOverlay.setVisibility(View.GONE);
        } else if (linearMenuMask.isShown()) {
            animationTop.reset();
            animationTop = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageArrow.startAnimation(animationTop);
            animationGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
            gridCategory.startAnimation(animationGrid);
            animationHide = AnimationUtils.loadAnimation(activity, R.anim.y);
            // The hint goes when the closing animation starts. The mask stays until the animation
            // ends, so the grid inside it stays visible while it animates out.
            animationGrid.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    textHint.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    viewMask.setClickable(true);

                    linearMenuMask.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // menuState drops to 0 at once, before the animation ends, so a deploy tap during the
            // close takes the open branch.
            menuState = 0;

        }
    }


    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.log("IndexTodayNewsFragment_onResume---->");

    }

    @Override
    public void createPresenter() {
        // Replaces the static presenter, so reloadCategories reaches the presenter of the most
        // recently created instance.
        presenter = new IndexPresenter(this);
    }


    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Passes the simple class name plus a suffix, such as IndexHomeFragment_首页, to i.b.
        i.b(getClass().getSimpleName() + "_首页");
        PageTrackUtil.trackPage(this.getContext(), "首页");

        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");

        // The listener, when one is set, hears true here and false from onInvisible.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        // i.d() and the log run only when the isPrepared flag is set.
        if (isPrepared) {
            i.d();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridCategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has returned the root view, and goes through this
        // class's ViewBinder.
        ButterKnife.bind(this, view);

        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");

        return view;
    }

    @Override
    public TextView getTitleSearchView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }


    @Override
    protected void initViews() {
        // Needs the static views from inflateViews, the bound fields and presenter to be set,
        // since it uses all three.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The tab layout is inflated without attaching, added to the tab frame, and then found by
        // id inside it.
        tab.addView(inflater.inflate(R.layout.go, tab, false));
        tabLayout = tab.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // A negative offset of 20 + 8 = 28 dp, converted to pixels by DensityUtil.
        tabLayout.setScrollOffset(-DensityUtil.dpToPx(20d + 8d));

        // All four presenter calls need createPresenter to have run first.
        presenter.initData();
        presenter.loadCategories();
        presenter.initFloatView();
        presenter.initErrorReload();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Reset because menuState is static and an earlier instance may have left it at 1.
        menuState = 0;

        // A tap on either mask closes the menu.
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });

        linearMenuMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // animationTop is loaded here before toggleMenu calls reset on it; without this
                // load, the first tap would reach a null animationTop.
                animationTop = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animationTop);
                // Opening re-wires the grid first; closing also makes the pager unfocusable.
                if (menuState == 0) {
                    setupGridClicks();
                    toggleMenu(true);
                } else if (menuState == 1) {
                    toggleMenu(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // Only the scroll state is used, to recolour the pick tab text.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The idle state gets colour bd, and any other state gets colour ab.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bd));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.ab));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and shows the first page.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views kept in static fields are looked up here; the @Bind fields are filled
        // separately, in onCreateView.
        rootView = inflater.inflate(R.layout.bi, container, false);
        viewPager = rootView.findViewById(R.id.a3x);
        linearMenuMask = rootView.findViewById(R.id.kx);
        imageArrow = rootView.findViewById(R.id.gf);
        gridCategory = rootView.findViewById(R.id.dy);
        textHint = rootView.findViewById(R.id.a2e);
        viewMask = rootView.findViewById(R.id.a3p);
        textHeaderLeft = rootView.findViewById(R.id.xj);
        textHeaderRight = rootView.findViewById(R.id.xk);
        linearFloatPanel = rootView.findViewById(R.id.m2);
        linearCategoryMenu = rootView.findViewById(R.id.m3);
        relativeOverlay = rootView.findViewById(R.id.t3);
        linearTabContainer = rootView.findViewById(R.id.qm);
        viewGridShadow = rootView.findViewById(R.id.a3g);

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the @Bind fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
        // The static views go with the view, so they no longer hold its tree and activity. A
        // closing animation's listener reads them, so it is dropped first.
        if (animationGrid != null) {
            animationGrid.setAnimationListener(null);
        }
        linearMenuMask = linearFloatPanel = linearTabContainer = linearCategoryMenu = null;
        textHint = textHeaderLeft = textHeaderRight = null;
        viewGridShadow = viewMask = null;
        imageArrow = null;
        gridCategory = null;
        relativeOverlay = null;
        viewPager = null;
        // After this reset, jumpToPushedCategory matches only a cid of "-1" until a new push cid
        // is cached.
        PushCidCache.setPushCid("-1");
        isIndexVisible = false;

        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter holds this fragment, so the static field lets it go with the fragment.
        presenter = null;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // tabLayout is found in initViews, so this returns null before initViews has run.
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }


    @Override
    public void onClick(View view) {
        // Only the search bar and footprint views get this listener, in initViews; other ids fall
        // to default and do nothing.
        switch (view.getId()) {
            case R.id.ql:
                openSearch();
                break;
            case R.id.qi:
                openFootprint();
                break;
            default:
                break;
        }
    }
}
