/*
 * Loads the 9块9 tabs from "nine/tabs". From one list it builds three views: the pager with one
 * goods page per tab, the tab strip bound to it, and a horizontal navigation list whose items
 * select pager pages. All three follow the same order of tabs. done() closes every load: it hides
 * the loading layout, sets the error layout and stops the swipe refresh. A failure also arms the
 * reload button, which calls loadData again.
 */
package com.ixsaro.shoppingguide.page.index.nine.presenter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaro.shoppingguide.network.ApiClient;
import com.ixsaro.shoppingguide.network.ApiResponse;
import com.ixsaro.shoppingguide.page.index.nine.IndexNineView;
import com.ixsaro.shoppingguide.ui.adapter.GoodsPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.ixsaro.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl.ITEMS;

/** 9块9P层: the tabs into the navigation list, the tab strip and one goods-list page each. */
public class NinePresenterImpl implements NinePresenter {

    private final IndexNineView view;

    public NinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    /** 70002 first load (shows the loading layout), 70001 reload. */
    @Override
    public void loadData(int loadType) {
        // Only 70002 shows the loading layout; every other value, such as the 70001 used by
        // refresh and retry, keeps it hidden.
        view.getLinearLoading().setVisibility(loadType == 70002 ? View.VISIBLE : View.GONE);
        // The callback expects a list of string maps, each with "title" and "id" keys.
        ApiClient.post("nine/tabs", Collections.<String, String>emptyMap(), ITEMS,
                new ApiClient.Callback<ApiResponse<List<Map<String, String>>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Map<String, String>>> response) {
                        // Hides the error layout that a failed earlier load may have shown.
                        done(View.GONE);
                        // Final because the navigation adapter below reads it for text and count.
                        final List<String> titles = new ArrayList<>();
                        List<String> tags = new ArrayList<>();
                        for (Map<String, String> tab : response.getData()) {
                            titles.add(tab.get("title"));
                            // A tab with id "4" gives the tag "nine=4", a name=value pair; a
                            // missing "id" key gives "nine=null".
                            tags.add("nine=" + tab.get("id"));
                        }
                        // Final so the item click listeners can switch its page.
                        final ViewPager pager = view.getViewPager();
                        // A new adapter on every success, so a reload replaces all pages.
                        pager.setAdapter(new GoodsPagerAdapter(view.getPagerFragmentManager(), titles, tags));
                        view.getTabLayout().setupWithViewPager(pager);
                        RecyclerView navigation = view.getNavigationRecycler();
                        // Each load sets a new horizontal layout manager and adapter, replacing
                        // what an earlier load set.
                        navigation.setLayoutManager(new LinearLayoutManager(navigation.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                            @Override
                            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                                TextView text = new TextView(parent.getContext());
                                // Padding in pixels, since setPadding takes pixels.
                                text.setPadding(36, 24, 36, 24);
                                return new RecyclerView.ViewHolder(text) {
                                };
                            }

                            @Override
                            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                ((TextView) holder.itemView).setText(titles.get(position));
                                // Navigation item i selects page i; this holds because titles and
                                // tags were built in one loop.
                                holder.itemView.setOnClickListener(v -> pager.setCurrentItem(position));
                            }

                            @Override
                            public int getItemCount() {
                                // Same size as the pager's page list, so every item has a page.
                                return titles.size();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        // Shows the error layout while keeping any pages from an earlier success.
                        done(View.VISIBLE);
                        // Replaces the listener on every failure; the retry uses 70001, so it
                        // shows no loading layout.
                        view.getBtnErrorReload().setOnClickListener(v -> loadData(70001));
                    }
                });
    }

    /**
     * Shared end of both outcomes; errorVisibility is View.GONE after success and View.VISIBLE
     * after failure.
     */
    private void done(int errorVisibility) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(errorVisibility);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    @Override
    public void refresh() {
        // A pull-to-refresh already shows its own spinner, so the loading layout stays hidden.
        loadData(70001);
    }
}
