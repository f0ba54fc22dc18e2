/*
 * A child fragment page whose views are driven by a CollectPresenter. onCreateView binds the
 * views, and initData wires pull-to-refresh, sets the title, and asks the presenter to set up the
 * views and load with code 70002. The presenter reaches each view back through the getters that
 * implement CollectView. Showing the page, resuming and refreshing each load again with code
 * 70001. Showing the page also starts UserLoginActivity once if LoginUtil reports no login, then
 * records the page under the current title.
 */
package com.ixsaro.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.favorite.CollectView;
import com.ixsaro.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.ixsaro.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.ixsaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixsaro.shoppingguide.util.PageTrackUtil;
import com.ixsaro.shoppingguide.util.common.LogUtil;
import com.ixsaro.shoppingguide.util.common.LoginUtil;

import core.helper.FragmentHelper;

/**
 * 【主页】
 * 我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {

    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    @Bind(R.id.av)
    CheckBox checkbox_collect_all;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.wr)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wn)
    TextView tv_collect_all_remind;
    @Bind(R.id.wk)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wm)
    TextView tv_collect_all_num;
    @Bind(R.id.wl)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wq)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wp)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.ws)
    TextView tv_collect_manage;
    @Bind(R.id.vh)
    RecyclerView recyclerGoodsList;
    //--->跳转登录
    @Bind(R.id.al)
    TextView btn_to_login;

    /**
     * Created only in initPresenter. initData, onRefresh, showPage and onResume all call it with
     * no null check, so initPresenter must run before any of them.
     */
    private CollectPresenter presenter;

    /**
     * Becomes true on the first checkLogin call whether or not the user is logged in, and is never
     * reset. The login screen is therefore started at most once per fragment instance, even if the
     * page is shown again while still logged out.
     */
    private boolean loginChecked = false;
    //检测登录
    private void checkLogin(){
        if(!loginChecked){
            //判断
            if(!LoginUtil.isLoggedIn(getContext())){
                // The login screen is started through the host activity, so the fragment must be
                // attached when checkLogin runs.
                Intent login = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(login);
                loginChecked = true;
            }else{
                loginChecked = true;
            }
        }
    }


    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    //数据
    private String title = "Title";

    protected FragmentHelper helper;
    //顶部，返回
    @Bind(R.id.ns)
    LinearLayout linearRightBack;
    //下拉刷新控件
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //页面其他控件
    @Bind(R.id.t3)//悬浮按钮
            RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)//悬浮按钮-1
            LinearLayout linearFloatBtnNum;
    @Bind(R.id.xj)//悬浮按钮-2
            TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xk)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.eh)//错误提示界面
            ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nv)//动画控件
            LinearLayout linearLoading;
    @Bind(R.id.bq)
    TextView tvLoadingMessage;
    @Bind(R.id.xz)//标题
            TextView tvGoodsListTitle;

    @Bind(R.id.o3)
    LinearLayout linear_not_login;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.nb)
    LinearLayout linear_invalid_base;
    @Bind(R.id.nc)
    LinearLayout linear_invalid_cbx;


    /**
     * Puts the tag into the arguments Bundle under "tag" instead of a field, so Android restores
     * it when it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    /**
     * Returns at once unless the page is both visible and prepared. initData sets isPrepared just
     * before its own call here, so that call passes the prepared check whenever the page is
     * already visible.
     */
    @Override
    protected void ensureLoaded() {
        if (!isVisibleToUser || !isPrepared)
            return;
        try {


            isVisibleToUser = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }

    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    /**
     * mSwipeToLoadLayout calls this after initData registers the fragment as its listener. It
     * loads with the same code used by showPage and onResume.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * Does nothing beyond the base call until isViewCreated is true. The order is load first, then
     * the login check, then page recording. title is still "Title" until initData replaces it, so
     * showing the page before initData would record the placeholder.
     */
    @Override
    protected void showPage() {
        super.showPage();
        if(isViewCreated){
           presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //检测登录
            checkLogin();
            //记录页面
            PageTrackUtil.recordPage(getContext(),title);
        }
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void hidePage() {
        super.hidePage();
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * isPrepared is set first so that the ensureLoaded call at the end passes its prepared check.
     * The listener and title steps use bound views, and presenter.initViews runs before the first
     * loadData, which uses code 70002 rather than the 70001 used by the other load paths.
     */
    @Override
    protected void initData() {
        isPrepared = true;
        //手动刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //标题处理
        title = "我的收藏";

        //初始化
        tvGoodsListTitle.setText(title);

        //控件初始化页面分类
        presenter.initViews();
        //页面数据初始化
        presenter.loadData(70002);

        ensureLoaded();
    }

    /**
     * Passing false inflates the layout against container's parameters without attaching it, and
     * the result is kept in rootView.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.be, container, false);
        helper = new FragmentHelper();

    }


    /**
     * Unbinding runs after the base teardown and sets every bound field back to null. Any view
     * access after this point gets null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }


    /**
     * Returns null while the fragment is not attached to an activity, which is how
     * Fragment.getActivity behaves.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Reloads only when isViewCreated is true, so a resume before the views exist skips loadData.
     * The debug log runs either way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}
