/*
 * Connects IndexHomeFragment's @Bind fields to its views. bind looks up each of the 16 ids in
 * source through the Finder and stores each view on the target, cast to that field's type. unbind
 * sets the same 16 fields back to null. The fragment's ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView reach these two methods. So the fields are usable only after
 * bind and never after unbind.
 */
package com.ixsaro.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that error. castView fails when the view is not of the field's type. In both cases
        // binding stops at that id.
        target.linearTitleSearchBac = finder.castView(finder.findRequiredView(source, R.id.ql, "field 'linearTitleSearchBac'"), R.id.ql, "field 'linearTitleSearchBac'");
        target.tvTitleSearchDesc = finder.castView(finder.findRequiredView(source, R.id.a1n, "field 'tvTitleSearchDesc'"), R.id.a1n, "field 'tvTitleSearchDesc'");
        target.linearTitleFoot = finder.castView(finder.findRequiredView(source, R.id.qi, "field 'linearTitleFoot'"), R.id.qi, "field 'linearTitleFoot'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.qu, "field 'linearTodayDeploy'"), R.id.qu, "field 'linearTodayDeploy'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.vi, "field 'tab'"), R.id.vi, "field 'tab'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.qd, "field 'linearTab'"), R.id.qd, "field 'linearTab'");
        target.linear_tab_pick = finder.castView(finder.findRequiredView(source, R.id.qe, "field 'linear_tab_pick'"), R.id.qe, "field 'linear_tab_pick'");
        target.tv_tab_pick = finder.castView(finder.findRequiredView(source, R.id.a28, "field 'tv_tab_pick'"), R.id.a28, "field 'tv_tab_pick'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.dragFloatViewBase = finder.castView(finder.findRequiredView(source, R.id.c9, "field 'dragFloatViewBase'"), R.id.c9, "field 'dragFloatViewBase'");
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'"), R.id.m4, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'"), R.id.ei, "field 'imageFloatContent'");
        // The field is a plain View, so the found view is stored without castView.
        target.viewCutLineIndicator = finder.findRequiredView(source, R.id.a3h, "field 'viewCutLineIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared here, so the fragment no longer holds the destroyed
        // view tree.
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
