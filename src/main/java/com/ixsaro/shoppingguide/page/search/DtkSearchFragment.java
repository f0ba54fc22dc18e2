/*
 * Runs a fuller search page. Besides the search header it binds hot, category and history keyword
 * sections built on tag flow layouts, a related-word list and a clear-history control, and it
 * returns each through the DtkSearchView getters so the presenter it creates can fill and wire
 * them. Loading and event wiring run once per fragment, the first time the inherited visible and
 * prepared flags are both true. Refocus is passed on to the presenter, and searchKeyword puts a
 * keyword into the header and hands it to the presenter's search. Page statistics start on resume
 * and end when the fragment is hidden, if enabled.
 */
package com.ixsaro.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.ixsaro.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixsaro.shoppingguide.ui.widget.CleanableEditText;
import com.ixsaro.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.core.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.ns)
    LinearLayout linear_left_back;
    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1n)
    TextView tvSearchKeyword;
    @Bind(R.id.pm)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.rj)
    ListView list_relative_search_word;
    @Bind(R.id.ul)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.n8)
    LinearLayout linearHotList;
    @Bind(R.id.a1m)
    TextView tvSearchHot;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1k)
    TextView tvSearchCategory;
    @Bind(R.id.df)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1l)
    TextView tvSearchHistory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;

    private DtkSearchPresenter presenter;
    /**
     * Never reset, so loadData and initEvents run at most once per fragment instance, even across
     * later visibility changes.
     */
    private boolean dataLoaded = false;

    /**
     * Stores the type tag under "category_tag" in the arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static DtkSearchFragment newInstance(String typeTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", typeTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.br, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the returned view; initView and the getters need this to have
        // run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hides the soft keyboard from the search field while the field is still bound, then
        // closes the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marking the layout ready and then calling lazyLoad starts loading at once if the
        // fragment is already visible.
        prepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefocus call the presenter without a null check, so it has to be created
        // before either runs.
        presenter = new DtkSearchPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onRefocus() {
        super.onRefocus();
        presenter.onRefocus();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (pageStatEnabled) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Unlike AllSearchFragment, whose lazyLoad loads again on every call, this load is
        // guarded. The flag is set only after both presenter calls, so events are wired after the
        // first load starts.
        if (visible && prepared && !dataLoaded) {    //可见，而且已经初始化好布局了再走以下代码
            presenter.loadData();
            presenter.initEvents();
            dataLoaded = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so getters called after this return null and
        // getSearchKeyword falls back to an empty string.
        ButterKnife.unbind(this);
    }

    public String getSearchKeyword() {
        // Returns the trimmed field text; for example, "  tea " gives "tea".
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        // Needs an attached activity, because it dereferences activity directly.
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTextLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordText() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightSearchIcon() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }

    public void searchKeyword(String keyword) {
        // 更新显示文本
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
            goods_search_hot_new.setAct(1);
            goods_search_hot_new.setName(keyword);
            goods_search_hot_new.setDescribe(keyword);

            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);

            // 将光标移至最后
            edtSearchKeyword.setSelection(keyword.length());

            // Goes through the presenter's search method, whereas AllSearchFragment calls
            // doSearch.
            presenter.search(goods_search_hot_new);
        }
    }

}
