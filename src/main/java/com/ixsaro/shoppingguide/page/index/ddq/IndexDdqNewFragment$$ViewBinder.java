/*
 * Binds the eight views of IndexDdqNewFragment for ButterKnife. bind looks up each view by id in
 * source and assigns it to the matching fragment field, and unbind sets the same eight fields back
 * to null. The ids and field names here must stay in step with the @Bind annotations in the
 * fragment, since ButterKnife.bind and ButterKnife.unbind in the fragment reach this class.
 */
package com.ixsaro.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;

public class IndexDdqNewFragment$$ViewBinder <T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an error naming the field when the id is absent from the layout,
     * and castView casts the view to the field's type, so a layout missing any of these ids stops
     * binding.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.relativeTabBac = finder.castView(finder.findRequiredView(source,
                R.id.tp, "field 'relativeTabBac'"), R.id.tp, "field 'relativeTabBac'");
        target.recIndicator = finder.castView(finder
                .findRequiredView(source, R.id.su, "field 'recIndicator'"),
                R.id.su, "field 'recIndicator'");
        target.viewpager = finder.castView(finder
                .findRequiredView(source, R.id.a3x, "field 'viewpager'"),
                R.id.a3x, "field 'viewpager'");
        target.linearLoading = finder.castView(finder
                .findRequiredView(source, R.id.nv,
                        "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder
                .findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"),
                R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder
                .findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"),
                R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder
                .findRequiredView(source, R.id.ag, "field 'btnErrorReload'"),
                R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder
                .findRequiredView(source, R.id.ly,
                        "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * Clears exactly the fields assigned in bind, so adding a bound view means adding it to both
     * methods.
     */
    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
