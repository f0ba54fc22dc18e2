/*
 * Copies views from an inflated layout into the fields of an AllSearchFragment, and later clears
 * them. bind finds each of the six views by resource id in the source, casts it to the field's
 * declared type and assigns it. unbind sets the same six fields back to null.
 */
package com.ixsaro.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // layout, so every one of these views must exist.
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
        view = finder.findRequiredView(source, R.id.pn, "field 'linearRightIconSearchAll'");
        target.linearRightIconSearchAll = finder.castView(view, R.id.pn, "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy once its
        // view is destroyed.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
