/*
 * Runs a search page: it binds six header views, wires the back button, and passes loading and
 * searching to a presenter it creates. It gives its views back to that presenter through the
 * SearchView getters. On each resume, and on refocus while it has been resumed and not hidden
 * since, it compares clipboard text with the last cached keyword and offers a confirm dialog to
 * search new text. Data loading waits until the inherited visible and prepared flags are both
 * true. Page statistics start on resume and end when the fragment becomes invisible, if enabled.
 */
package com.ixsaro.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.data.cache.KeywordCache;
import com.ixsaro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixsaro.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.ixsaro.shoppingguide.page.search.presenter.SearchPresenter;
import com.ixsaro.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixsaro.shoppingguide.ui.widget.CleanableEditText;
import com.ixsaro.shoppingguide.ui.widget.dialog.confirm.KeywordDialogBuilder;
import com.ixsaro.shoppingguide.util.common.ClipboardKeyword;
import com.ixsaro.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.core.StatAgent;

public class AllSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, SearchView {

    private static String TAG = AllSearchFragment.class.getSimpleName();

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
    @Bind(R.id.pn)
    LinearLayout linearRightIconSearchAll;
    private SearchPresenter presenter;
    /**
     * Set true after the first check on resume and false when hidden, so onRefocus repeats the
     * clipboard check only while the page is shown.
     */
    private boolean needsKeywordCheck = false;

    /**
     * Stores the type tag in the arguments bundle under "category_tag", which the framework keeps
     * when it recreates the fragment.
     */
    public static AllSearchFragment newInstance(String typeTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", typeTag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 检查关键词变化并显示搜索对话框
     */
    private void checkKeywordChanged() {
        // The dialog appears only when the clipboard holds non-empty text that differs from the
        // cached keyword, and the keyword is cached right after. For example, with "tea" on the
        // clipboard the first check prompts and caches it, and later checks stay silent until the
        // clipboard changes.
        String lastKeyword = KeywordCache.getKeyword();
        String currentKeyword = ClipboardKeyword.getKeyword();
        if (!lastKeyword.equals(currentKeyword) && currentKeyword != null && !currentKeyword.equals("")) {
            showSearchConfirmDialog(currentKeyword);
            KeywordCache.saveKeyword(currentKeyword);
        }
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bp, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the returned view; any code that touches those
        // fields needs this to have run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The back button hides the soft keyboard from the search field while the field is still
        // bound, then closes the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        prepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // lazyLoad and searchKeyword call the presenter without a null check, so it has to exist
        // before either runs.
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onRefocus() {
        super.onRefocus();
        // Skipped before the first resume and after the page is hidden, so a refocus never prompts
        // for a page that is not shown.
        if (needsKeywordCheck) {
            checkKeywordChanged();
        }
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
        // The check runs before the flag is set, so this call happens on every resume whatever the
        // flag's value.
        checkKeywordChanged();
        needsKeywordCheck = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only when the inherited pageStatEnabled flag is set, while
        // onResume always reports the start.
        if (pageStatEnabled) {
            StatAgent.onPageEnd();
        }
        needsKeywordCheck = false;
    }

    @Override
    protected void lazyLoad() {
        // There is no loaded-once guard, so every call made while visible and prepared asks the
        // presenter to load again.
        if (visible && prepared) {    //可见，而且已经初始化好布局了再走以下代码
            presenter.loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why getSearchKeyword and the back handler
        // check edtSearchKeyword for null.
        ButterKnife.unbind(this);
    }

    public String getSearchKeyword() {
        // Returns the trimmed text, for example "  tea " gives "tea", or an empty string once the
        // views are unbound.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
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
        return linearRightIconSearchAll;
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

            presenter.doSearch(goods_search_hot_new);
        }
    }

    private void showSearchConfirmDialog(final String keyword) {
        // Without an attached activity no dialog is built, although checkKeywordChanged still
        // caches the keyword.
        if (activity != null) {
            String msg = "" + keyword + "";
            SpannableString message = new SpannableString(msg);
            message.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, msg.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            KeywordDialogBuilder builder = new KeywordDialogBuilder(activity);
            builder.setMessage(message);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Builds the same kind of search item as searchKeyword, but passes it to
                    // searchSuggested and does not update the search field or the label itself.
                    Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
                    goods_search_hot_new.setAct(1);
                    goods_search_hot_new.setName(keyword);
                    goods_search_hot_new.setDescribe(keyword);

                    if (presenter != null) {
                        presenter.searchSuggested(goods_search_hot_new);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only dismisses; the keyword stays cached, so it is not offered again.
                    dialog.dismiss();
                }
            });

            // 显示提示窗口，显示搜索关键词
            builder.create().show();
        }
    }

}
