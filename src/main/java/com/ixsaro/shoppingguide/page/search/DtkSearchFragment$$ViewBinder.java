/*
 * Copies the views of the search layout into the nineteen @Bind fields of a DtkSearchFragment, and
 * clears them again. bind finds each view by resource id in the source, casts it to the field's
 * declared type and assigns it: layouts, a list view, a scroll view, text views and tag flow
 * layouts. unbind nulls exactly the same fields. The two methods must stay in step, because a
 * field added to only one of them either stays unbound or keeps a view after teardown.
 */
package com.ixsaro.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each view is cast right after it is found, before
    // the next lookup overwrites it.
    View view;
    // Every lookup is required: a missing id stops binding with an error that names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.ns, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.ns, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.pu, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.pu, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.cq, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = finder.castView(view, R.id.cq, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pv, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.pv, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.a1n, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.a1n, "field 'tvSearchKeyword'");
    // The right search icon uses a different id here than in AllSearchFragment's binder, so the
    // two layouts differ at this view.
    view = finder.findRequiredView(source, R.id.pm, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = finder.castView(view, R.id.pm, "field 'linearRightIconSearch'");
    view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.rj, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.rj, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.ul, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.ul, "field 'searchHistoryScrollview'");
    // The hot, category and history sections each bind a container, a title text and a tag flow
    // layout, in that order.
    view = finder.findRequiredView(source, R.id.n8, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.n8, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.a1m, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.a1m, "field 'tvSearchHot'");
    view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.a1k, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.a1k, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.df, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.df, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.a1l, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.a1l, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
    target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the fragment release the old view hierarchy after its view is
    // destroyed; the fragment's null checks on edtSearchKeyword rely on this.
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}
