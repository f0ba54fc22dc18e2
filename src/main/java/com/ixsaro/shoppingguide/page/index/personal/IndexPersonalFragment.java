/*
 * Shows the personal-center tab. It binds the layout's widgets, exposes them to an
 * IndexPersonalPresenter through the IndexPersonalView getters, and turns row clicks into
 * presenter calls. The base fragment's hooks drive the flow: createContentView inflates the
 * layout, onCreateView binds it, and initEvents wires the listeners, starts the presenter and
 * loads data. onVisible and onInvisible mark page start and end with StatService. Visibility work
 * runs only while pageEnabled is true, and the first visible pass sends a logged-out user to the
 * login screen once per instance.
 */
package com.ixsaro.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.ixsaro.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.ixsaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixsaro.shoppingguide.page.personal.setting.UserSettingActivity;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixsaro.shoppingguide.ui.widget.NotifyingScrollView;
import com.ixsaro.shoppingguide.util.common.LogUtil;
import com.ixsaro.shoppingguide.util.common.LoginUtil;
import com.ixsaro.shoppingguide.util.PageTrackUtil;
import com.ixsaro.shoppingguide.util.TitleBarScrollHelper;
import com.xckj.stat.sdk.b.i;

/**
 * 个人中心
 */
public class IndexPersonalFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;

    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;

    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;

    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;

    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status_pro)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    /**
     * Created in initPresenter. onResume, loadData, onVisible and initEvents all dereference it,
     * so initPresenter has to run before any of them.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Set to true by the first checkLogin call whether or not the user is logged in, so the login
     * screen opens at most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * On every scroll change, passes the new and old vertical offsets to TitleBarScrollHelper
     * together with the title bar layout. scrollPersonal must already be bound when this runs.
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                TitleBarScrollHelper.updateTitleBar(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }


    /**
     * Reached on every visible pass, but only the first pass asks LoginUtil. If LoginUtil reports
     * no login, that pass starts UserLoginActivity from the host activity.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtil.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * 进入设置界面
     */
    private void gotoSetting() {
        // Starts the settings screen through getActivity(), so it only works while the fragment is
        // attached.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode is compared and event is ignored, so event may even be null. For example,
        // KEYCODE_BACK gives false and KEYCODE_MENU gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public IndexPersonalFragment() {
    }

    /**
     * Stores tag in the arguments bundle under the key "tag". When the framework recreates the
     * fragment with the empty public constructor, it restores that bundle.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisible makes the same call under the same flag, so onPageVisible can be reached from
        // both paths.
        if (pageEnabled) {
            presenter.onPageVisible();
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // Runs only once initEvents has set isPrepared. If the presenter's load throws, the
        // exception is logged and not rethrown.
        if (loadEnabled && isPrepared) {
            try {
                presenter.loadData();
                loadEnabled = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // onPageStart here pairs with onPageEnd in onInvisible under the same page name. Unlike
        // that end call, nothing on this path is wrapped in try/catch, so an exception from it
        // propagates out of onVisible.
        if (pageEnabled) {//页面start
            presenter.onPageVisible();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //百度
            StatService.onPageStart(getActivity(), "我的页面");
            i.b(getClass().getSimpleName() + "_我的页面");
            //登录检测
            checkLogin();
            //页面跟踪
            PageTrackUtil.trackPage(getContext(),"我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (pageEnabled) {//页面end
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            //百度
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                i.d();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns null when the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView(), which supplies the view. Until this line every @Bind
        // field, and so every View getter, is null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }


    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // Passing false keeps the inflated tree detached; container supplies only the layout
        // parameters.
        contentView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    protected void initEvents() {
        // Each listener here is this fragment, so every click lands in onClick and is told apart
        // by view id. A new clickable row needs both a line here and a case there.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);

        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);

        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);


        // Runs after the listeners are set and before isPrepared becomes true, so presenter.init
        // always precedes the first presenter.loadData triggered from here.
        presenter.init();

        //滚动监听
        initScrollListener();


        //加载数据
        isPrepared = true;//视图加载完毕
        // loadData is also the base class's hook and may run again later. It does nothing until
        // isPrepared is true and loadEnabled allows it.
        loadData();
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getPersonalShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every @Bind field, so the view getters return null until onCreateView binds a new
        // view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The order row (30002) and the cart row (30001) go to openShopPage, and the rows from
        // favorite to help go to openPersonalItem with 20005 through 20010. Share and the two
        // update checks have their own presenter methods. Any other id reaches default and does
        // nothing.
        switch (v.getId()) {
            //设置
            case R.id.linear_personal_to_setting:
                gotoSetting();
                break;
            //我的订单
            case R.id.linear_to_my_order:
                presenter.openShopPage(30002);
                break;
            //进入购物车
            case R.id.linear_to_my_car:
                presenter.openShopPage(30001);
                break;
            //我的页面：收藏
            case R.id.linear_personal_favorite:
                presenter.openPersonalItem(20005);
                break;
            //我的页面：足迹
            case R.id.linear_personal_foot:
                presenter.openPersonalItem(20006);
                break;
            //我的页面：意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPersonalItem(20007);
                break;
            //我的页面：联系客服
            case R.id.linear_personal_service:
                presenter.openPersonalItem(20008);
                break;
            //我的页面：关于我们
            case R.id.linear_personal_about_us:
                presenter.openPersonalItem(20009);
                break;
            //我的页面：帮助
            case R.id.linear_personal_help:
                presenter.openPersonalItem(20010);
                break;
            //我的页面：分享
            case R.id.linear_personal_share:
                presenter.share();
                break;
            //我的页面：检测更新(旧版)
            case R.id.linear_personal_update_old:
                presenter.checkUpdateOld();
                break;
            //我的页面：检测更新(新版)
            case R.id.linear_personal_update_pro:
                presenter.checkUpdatePro();
                break;

            default:
                break;
        }
    }
}
