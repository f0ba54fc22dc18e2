/*
 * Connects the eight annotated view fields of IndexNineNewFragment to views in its layout, and
 * releases them again. ButterKnife finds this class from the fragment's class name plus
 * $$ViewBinder when the fragment calls ButterKnife.bind, and runs unbind when ButterKnife.unbind
 * is called in onDestroyView.
 */
package com.ixsaro.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required. If an id is missing from source, the finder throws with the
        // quoted field description, so a layout that lacks any of these views fails at bind time
        // rather than later.
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView(source, R.id.sx, "field 'recyclerNineNewNavigation'"),
                R.id.sx, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.vi, "field 'indicatorBase'"),
                R.id.vi, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a3x, "field 'viewpager'"),
                R.id.a3x, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nv, "field 'linearLoading'"),
                R.id.nv, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"),
                R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"),
                R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'"),
                R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"),
                R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields. tabLayout and swipeToLoadLayout are not touched here.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
