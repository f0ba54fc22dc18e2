/*
 * Fetches the 咚咚抢 sessions and builds the page from them, with one indicator label and one
 * goods-list page per session. Indicator clicks and pager swipes are kept in step. A failure shows
 * the reload layout, whose button runs loadData again.
 */
package com.ixsaro.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.index.ddq.IndexDdqView;
import com.ixsaro.shoppingguide.ui.adapter.GoodsPagerAdapter;
import com.ixsaro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** 咚咚抢P层: the sessions into the indicator and one goods-list page each. */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /** [{id, time}] of ddq/sessions, or [{id, title}] of nine/tabs. */
    public static final Type ITEMS = new TypeToken<ApiResponse<List<Map<String, String>>>>() {
    }.getType();

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Shown before the request; each callback hides it.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // An empty map still makes ApiClient send a POST, with an empty form body.
        ApiClient.post("ddq/sessions", Collections.<String, String>emptyMap(), ITEMS,
                new ApiClient.Callback<ApiResponse<List<Map<String, String>>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Map<String, String>>> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        List<String> times = new ArrayList<>();
                        List<String> tags = new ArrayList<>();
                        // Order is kept, so session i gives label i and page i; for example {id:
                        // "2", time: "10:00"} gives the label 10:00 and the page tag session=2.
                        for (Map<String, String> session : response.getData()) {
                            times.add(session.get("time"));
                            tags.add("session=" + session.get("id"));
                        }
                        final ViewPager pager = view.getViewPager();
                        final RecyclerIndicatorView indicator = view.getIndicatorView();
                        pager.setAdapter(new GoodsPagerAdapter(view.getChildFragmentManager(), times, tags));
                        indicator.setItems(times);
                        // Position 0 matches the pager's first page before any swipe.
                        indicator.setSelectedPosition(0);
                        // Indicator clicks move the pager, and the listener below moves the
                        // indicator on swipes, so both stay on the same position.
                        indicator.setOnItemClickListener(pager::setCurrentItem);
                        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                indicator.setSelectedPosition(position);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // Retrying reruns the whole load, so the loading layout shows again and a
                        // success rebuilds the adapter.
                        view.getErrorReloadButton().setOnClickListener(v -> loadData());
                    }
                });
    }
}
