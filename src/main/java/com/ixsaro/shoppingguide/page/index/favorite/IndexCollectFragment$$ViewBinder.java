/*
 * Attaches each view field of IndexCollectFragment to the view with the matching resource id
 * inside the given source, and clears the same fields again. bind fills thirty-four fields in one
 * pass, and unbind sets those same thirty-four back to null. After unbind the fragment keeps no
 * references to the views. Each id here matches the id in the @Bind annotation on the same field
 * of the fragment, so a change to one must be made in the other.
 */
package com.ixsaro.shoppingguide.page.index.favorite;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;

/**
 * The type bound lets one binder serve IndexCollectFragment or any subclass of it, because every
 * assignment goes through the target's own fields.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how views are looked up, and source is the root that is searched; the
     * fragment passes its inflated view through ButterKnife.bind. The quoted description in each
     * call is the text reported when a lookup fails. The calls run in order, so an exception at
     * one field leaves every later field unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error instead of returning null when the id is absent from
        // source. castView then checks the view against the field's declared type, so the title
        // field only ever receives a TextView.
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(
                source, R.id.xz, "field 'tvGoodsListTitle'"), R.id.xz, "field 'tvGoodsListTitle'");
        target.linearRightBack = finder.castView(finder.findRequiredView(
                source, R.id.ns, "field 'linearRightBack'"), R.id.ns, "field 'linearRightBack'");
        target.linear_collect_manage = finder.castView(finder.findRequiredView(
                source, R.id.lj, "field 'linear_collect_manage'"), R.id.lj, "field 'linear_collect_manage'");
        target.tv_collect_manage = finder.castView(finder.findRequiredView(
                source, R.id.ws, "field 'tv_collect_manage'"), R.id.ws, "field 'tv_collect_manage'");
        target.linear_invalid_base = finder.castView(finder.findRequiredView(
                source, R.id.nb, "field 'linear_invalid_base'"), R.id.nb, "field 'linear_invalid_base'");
        target.linear_invalid_cbx = finder.castView(finder.findRequiredView(
                source, R.id.nc, "field 'linear_invalid_cbx'"), R.id.nc, "field 'linear_invalid_cbx'");
        // castView infers its result type from the field being assigned. This is how the two
        // checkbox fields get CheckBox instances with no explicit cast written here.
        target.checkbox_collect_invalid = finder.castView(finder.findRequiredView(
                source, R.id.aw, "field 'checkbox_collect_invalid'"), R.id.aw, "field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind = finder.castView(finder.findRequiredView(
                source, R.id.wr, "field 'tv_collect_invalid_remind'"), R.id.wr, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_bracket1 = finder.castView(finder.findRequiredView(
                source, R.id.wo, "field 'tv_collect_invalid_bracket1'"), R.id.wo, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num = finder.castView(finder.findRequiredView(
                source, R.id.wq, "field 'tv_collect_invalid_num'"), R.id.wq, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 = finder.castView(finder.findRequiredView(
                source, R.id.wp, "field 'tv_collect_invalid_bracket2'"), R.id.wp, "field 'tv_collect_invalid_bracket2'");
        // The all-items group repeats the shape of the invalid-items group bound just above: a
        // base row, a checkbox row, a checkbox and four text views.
        target.linear_all_base = finder.castView(finder.findRequiredView(
                source, R.id.l9, "field 'linear_all_base'"), R.id.l9, "field 'linear_all_base'");
        target.linear_all_cbx = finder.castView(finder.findRequiredView(
                source, R.id.l_, "field 'linear_all_cbx'"), R.id.l_, "field 'linear_all_cbx'");
        target.checkbox_collect_all = finder.castView(finder.findRequiredView(
                source, R.id.av, "field 'checkbox_collect_all'"), R.id.av, "field 'checkbox_collect_all'");
        target.tv_collect_all_remind = finder.castView(finder.findRequiredView(
                source, R.id.wn, "field 'tv_collect_all_remind'"), R.id.wn, "field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 = finder.castView(finder.findRequiredView(
                source, R.id.wk, "field 'tv_collect_all_bracket1'"), R.id.wk, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num = finder.castView(finder.findRequiredView(
                source, R.id.wm, "field 'tv_collect_all_num'"), R.id.wm, "field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 = finder.castView(finder.findRequiredView(
                source, R.id.wl, "field 'tv_collect_all_bracket2'"), R.id.wl, "field 'tv_collect_all_bracket2'");
        target.linear_collect_delete = finder.castView(finder.findRequiredView(
                source, R.id.li, "field 'linear_collect_delete'"), R.id.li, "field 'linear_collect_delete'");
        // The list and the swipe layout are required like every other field, so a layout that
        // lacks either fails here, before the floating-button and error views are assigned.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(
                source, R.id.vh, "field 'recyclerGoodsList'"), R.id.vh, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(
                source, R.id.ve, "field 'mSwipeToLoadLayout'"), R.id.ve, "field 'mSwipeToLoadLayout'");
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(
                source, R.id.t3, "field 'relativeFloatBtn'"), R.id.t3, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(
                source, R.id.m2, "field 'linearFloatBtnNum'"), R.id.m2, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(
                source, R.id.xj, "field 'tvFloatBtnNumCurrent'"), R.id.xj, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(
                source, R.id.xk, "field 'tvFloatBtnNumTotal'"), R.id.xk, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(
                source, R.id.m3, "field 'linearFloatBtnToTop'"), R.id.m3, "field 'linearFloatBtnToTop'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(
                source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(
                source, R.id.xc, "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(
                source, R.id.ag, "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(
                source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(
                source, R.id.nv, "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.tvLoadingMessage = finder.castView(finder.findRequiredView(
                source, R.id.bq, "field 'tvLoadingMessage'"), R.id.bq, "field 'tvLoadingMessage'");
        // The last pair is bound only after all list, error and loading views have succeeded, so a
        // failure earlier in bind leaves these fields null.
        target.linear_not_login = finder.castView(finder.findRequiredView(
                source, R.id.o3, "field 'linear_not_login'"), R.id.o3, "field 'linear_not_login'");
        target.btn_to_login = finder.castView(finder.findRequiredView(
                source, R.id.al, "field 'btn_to_login'"), R.id.al, "field 'btn_to_login'");
    }

    /**
     * Clears fields in the same order that bind assigns them. ButterKnife.unbind in the fragment's
     * onDestroyView reaches this method, and from then on the fragment's getters return null until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
