package com.ixsaro.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1225493.R;
import com.ixsaro.shoppingguide.ui.widget.HackyViewPager;
import com.ixsaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder <T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if an id is absent and names the field in the message. A layout
        // missing any of these views therefore fails at bind time.
        target.relativeTabBac = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.tp, "field 'relativeTabBac'"), R.id.tp, "field 'relativeTabBac'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView((View) finder
                .findRequiredView(source, R.id.su, "field 'recIndicator'"),
                R.id.su, "field 'recIndicator'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder
                .findRequiredView(source, R.id.a3x, "field 'viewpager'"),
                R.id.a3x, "field 'viewpager'");
        target.linearLoading = (LinearLayout) finder.castView(finder
                .findRequiredView(source, R.id.nv,
                        "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.imageErrorReminder = (ImageView) finder.castView(finder
                .findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"),
                R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(finder
                .findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"),
                R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView(finder
                .findRequiredView(source, R.id.ag, "field 'btnErrorReload'"),
                R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(finder
                .findRequiredView(source, R.id.ly,
                        "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind. Adding a @Bind field to the fragment needs a line
        // in both methods.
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
