/*
 * Fragment showing a tabbed view pager with loading and error views, driven by IndexDdqPresenter.
 * findViews inflates the layout and stores some views in static fields that the static getters
 * expose to other classes, while onCreateView binds the remaining views through ButterKnife.
 * initAppBarListener records the app bar offset, marks the view prepared and tries the first load,
 * which runs only when the page is both visible and prepared and the pager has no adapter yet. The
 * instance getters hand the bound views to the presenter through IndexDdqView, and resume and
 * pause report page statistics.
 */
package com.ixsaro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.ixsaro.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixsaro.shoppingguide.ui.widget.HackyViewPager;
import com.ixsaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.ixsaro.shoppingguide.util.PageTrackUtil;
import com.ixsaro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

/**
 * @desc : 首页咚咚抢页面
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * appBarLayout 垂直方向偏移量
     */
    public static int verticalOffset = 0;
    /**
     * These views are static, so each findViews call overwrites them. The getters return the
     * latest inflated views, or null before any inflate and after onDestroyView.
     */
    public static CoordinatorLayout coordinatorLayout;
    private static LinearLayout indexLayout;
    private static TextView titleText;
    private static TextView subtitleText;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout tabBackground;
    private static LinearLayout headerLayout;
    @Bind(R.id.tp)
    RelativeLayout relativeTabBac;
    @Bind(R.id.su)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a3x)
    HackyViewPager viewpager;
    /**
     * Created in initPresenter; if it is still null when loadDataIfVisible reaches loadData, the
     * resulting exception is caught and logged rather than loading.
     */
    private IndexDdqPresenter presenter;

    /**
     * 加载中布局
     */
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    /**
     * 错误提示图片
     */
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    /**
     * 错误提示文字
     */
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    /**
     * 错误重新加载按钮
     */
    @Bind(R.id.ag)
    Button btnErrorReload;
    /**
     * 错误重新加载布局
     */
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * 获取 tab背景
     */
    public static RelativeLayout getTabBackground() {
        return tabBackground;
    }

    /**
     * 获取 首页 LinearLayout 容器
     */
    public static LinearLayout getIndexLayout() {
        return indexLayout;
    }

    /**
     * 获取 coordinatorLayout
     */
    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    /**
     * 获取 appBarLayout
     */
    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 获取 头部容器
     */
    public static LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * 判断返回按键
     */
    public static boolean isBackKey(int keyCode, KeyEvent event) {
        // Returns true only for KEYCODE_BACK and false for every other key. The event argument is
        // not read.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 构建新的 IndexDdqNewFragment 实例
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag is kept in the arguments bundle under the key "tag", which the framework
        // restores when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These view getters return ButterKnife-bound fields, so they stay null until onCreateView has
     * bound them.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadDataIfVisible() {
        // 可见且视图已初始化时加载数据
        if (userVisible && viewPrepared) {
            // Any exception thrown by the load is logged instead of propagating, and a later call
            // can try again because the adapter check still passes.
            try {
                // Once the pager has an adapter, every later call skips loading: the first visible
                // call with no adapter loads, and a call after an adapter is attached does
                // nothing.
                if (null != viewpager && null == viewpager.getAdapter()) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onPageResumed() {
        // The page name passed here matches the one in onPagePaused, so the start and end reports
        // pair up.
        super.onPageResumed();
        // 统计逻辑
        StatService.onPageStart(getActivity(), "咚咚抢");
        i.b(getClass().getSimpleName() + "_咚咚抢");
        PageTrackUtil.trackPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onPagePaused() {
        super.onPagePaused();
        // 统计逻辑
        if (pageStatEnabled) {
            // The page end is reported only while pageStatEnabled is set.
            StatService.onPageEnd(getActivity(), "咚咚抢");
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base call because ButterKnife looks up the @Bind ids inside the
        // view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initAppBarListener() {
        // 监听AppBarLayout位移
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
            }
        });
        // Setting the flag before the call lets an already visible page load at once; otherwise
        // loadDataIfVisible does nothing until userVisible is also true.
        viewPrepared = true;
        loadDataIfVisible();
    }

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment的布局
        rootView = inflater.inflate(R.layout.bf, container, false);

        tabBackground = rootView.findViewById(R.id.t3);
        headerLayout = rootView.findViewById(R.id.m2);
        indexLayout = rootView.findViewById(R.id.m3);

        titleText = rootView.findViewById(R.id.xj);
        subtitleText = rootView.findViewById(R.id.xk);
        coordinatorLayout = rootView.findViewById(R.id.b6);
        appBarLayout = rootView.findViewById(R.id.x);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, so getters such as getViewPager return null
        // afterwards. The static views are cleared too, so they and the offset listener no longer
        // hold the old views and this fragment.
        ButterKnife.unbind(this);
        coordinatorLayout = null;
        indexLayout = headerLayout = null;
        titleText = subtitleText = null;
        appBarLayout = null;
        tabBackground = null;
    }


    /**
     * Returns the bound view with id tp, which is a different view from the static tabBackground
     * found by id t3.
     */
    @Override
    public RelativeLayout getRelativeTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    /**
     * Returns the inherited activity field rather than calling getActivity.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
